/*
 * Shows a paged list of labour providers fetched from the server and lets the user narrow it with
 * a keyword, a labour-type panel, a skill or category panel, a More panel for price, service
 * length, age, sex or sort, a region panel, three certification options and an order-frequency
 * toggle. All filters meet in one shared Request_LabourList held in request; each handler updates
 * it or builds a fresh one, then calls Refresh and sendGetData, which fills in the paging,
 * keyword, user and flag fields and sends it. sendGetData keeps the returned key in listKey so
 * onResponseOk binds only the latest list reply, and initData then appends or replaces rows and
 * advances page_now. DataInit creates the panels and asks RequestBaseSetting for their option
 * lists, which initSortData loads; bind wires the list and search box and needs
 * popWindowLabourUtil from DataInit.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_LabourList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.findlabour.PopWindowLabour;
import com.bradatec.pshlaowu.popwind.findlabour.PopWindowLabourUtil;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_WorkAera;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_type;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the list, the search box, every panel and the base-setting request, so
 * all the callbacks below share the same request, page and filter fields.
 */
public class Fragment_FindLabourService extends BaseFragment implements
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, PopWindowLabour.OnConfirmListener,
        XListView.IXListViewListener, PopWindowListener, View.OnClickListener,
        RequestBaseSetting.BaseSettingListener, Popwindow_findlabour_WorkAera.OnRegionSelectListener, TextWatcher {

    /**
     * Adapter over listInfo; it shows that same list, so every change to listInfo is followed by
     * notifyDataSetChanged.
     */
    private Adapter_LabourList adapter_detail_class_listView;
    /**
     * 列表
     */
    @ViewInject(R.id.fragment_findlabour_listview)
    public XListView fragment_findlabour_listview;
    @ViewInject(R.id.fragment_findlabour_type)
    public LinearLayout fragment_findlabour_type;
    @ViewInject(R.id.fragment_findlabour_reputation_tex)
    public TextView fragment_findlabour_reputation_tex;
    @ViewInject(R.id.fragment_findlabour_reputation)
    public LinearLayout fragment_findlabour_reputation;

    @ViewInject(R.id.fragment_findlabour_type_text)
    public TextView fragment_findlabour_type_text;
    @ViewInject(R.id.fragment_findlabour_type_img)
    public ImageView fragment_findlabour_type_img;
    @ViewInject(R.id.fragment_findlabour_reputation_img)
    public ImageView img_OderImg;

    @ViewInject(R.id.fragment_findlabour_time_img)
    public ImageView fragment_findlabour_time_img;
    @ViewInject(R.id.fragment_findlabour_projecttype)
    public LinearLayout fragment_findlabour_projecttype;
    @ViewInject(R.id.fragment_findlabour_projecttype_text)
    public TextView fragment_findlabour_projecttype_text;
    @ViewInject(R.id.fragment_findlabour_projecttype_img)
    public ImageView fragment_findlabour_projecttype_img;
    @ViewInject(R.id.fragment_findlabour_reputation_img)
    public ImageView fragment_findlabour_reputation_img;

    @ViewInject(R.id.fragment_findlabour_more)
    public LinearLayout fragment_findlabour_more;
    @ViewInject(R.id.fragment_findlabour_more_text)
    public TextView fragment_findlabour_more_text;

    /**
     * 搜索框
     */
    @ViewInject(R.id.findlabour_search_edittext)
    public EditText findlabour_search_edittext;
    @ViewInject(R.id.textClose)
    public TextView textClose;

    /**
     * popwindow技能，并设置数据
     */
    private PopWindowLabour popWindowLabourWorker;
    /**
     * 更多
     */
    private PopWindowLabour popWindowLabourMore;
    /**
     * 【求职招聘】【需求类型】选择栏目以及数据
     */
    private PopWindowLabourUtil popWindowLabourUtil;

    /**
     * Passed negated to RequestBaseSetting.initData, so it is false on the first call from
     * DataInit and true on later calls from onRefresh.
     */
    protected boolean isFirstLaunch = true;

    /**
     * 求职列表的实体
     */
    private ArrayList<Entity_ProjectList.ProjectList> listInfo = new ArrayList<Entity_ProjectList.ProjectList>();
    /**
     * 从服务器获取的工种列表数据
     */
    private List<Entity_ListItem> labourList;


    /**
     * 请求分页参数，匹配网络请求
     */
    public int page_size = 6;
    /**
     * The page the next request asks for: Refresh sets it to 1 and initData moves it forward after
     * each page that is not the last.
     */
    public int page_now = 1;

    /**
     * 记录选择的项目工种位置
     */
    private int leftPosition;

    /**
     * 请求实体
     */
    private Request_LabourList request = new Request_LabourList(page_now, page_size);
    private boolean isFirst = true;
    /**
     * 区分上拉刷新，下拉加载
     */
    protected boolean isRefresh = false;

    @ViewInject(R.id.tv_ReceiverOrder)
    public TextView tv_ReceiverOrder;//接单频率


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_findlabourservice;
    }

    /**
     * 请求排序参数
     */
    protected String applycountorder;

    /**
     * Wires the list, the search box and the labour-type panel to this fragment. It calls
     * popWindowLabourUtil.setListener, so DataInit must have created that panel first. Load-more
     * starts off and is turned on by initData once a full page arrives.
     */
    @Override
    public void bind() {


        adapter_detail_class_listView = new Adapter_LabourList(getActivity(),
                listInfo);
        fragment_findlabour_listview.setAdapter(adapter_detail_class_listView);
        fragment_findlabour_listview.setOnItemClickListener(this);
        findlabour_search_edittext.setOnEditorActionListener(this);
        findlabour_search_edittext.addTextChangedListener(this);//给输入框添加内容监听
        fragment_findlabour_listview.setXListViewListener(this);
        fragment_findlabour_listview.setPullLoadEnable(false);
        fragment_findlabour_listview.setPullRefreshEnable(true);
        fragment_findlabour_listview
                .setRefreshTime(TimeUtil.getCurrTime());
        popWindowLabourUtil.setListener(this);

        AppUtil.setListViewNoValueView(fragment_findlabour_listview, this);
    }

    private String keyword; // 关键词

    /**
     * Handles tagged messages from the host. Tags 330 and 273 return a value (the loading-dialog
     * state and is_approve); every other tag returns null.
     */
    @Override
    public Object onEvent(int tag, Object data) {
        Object obj = null;
        switch (tag) {
            case 352:
                // The list is emptied at once and the page reset, but isRefresh is not changed, so
                // initData appends the new rows to the empty list.
                listInfo.clear();
                adapter_detail_class_listView.notifyDataSetChanged();
                keyword = (String) data;

                page_now = 1;
                sendGetData();

                break;
            case 289:
                onRefresh();
                break;
            case 275:
                int id = laowuType;
                if (data != null) {
                    if (data instanceof Integer) {
                        int temp = (Integer) data;
                        int position;
                        // Id 0 selects left position 0 directly; any other id is looked up, e.g.
                        // id 8 found at labourList index 1 gives position 2, and an unknown id
                        // gives -1, which setMemberType receives as it is.
                        if (temp == 0) {
                            position = 0;
                        } else {
                            position = getLaowuTypePosition(temp + "");//左边位置的id
                        }
                        setMemberType(position, temp);
                    }
                }
                break;
            case 330:
                // The dialog is dismissed only when it is showing and data is Boolean true;
                // otherwise nothing changes.
                obj = IsLoadDialogShow();
                if (obj instanceof Boolean
                        && true == (Boolean) obj) {
                    if (data != null && data instanceof Boolean
                            && true == (Boolean) data) {
                        showAndDismissLoadDialog(false, null);
                    }
                }
                break;
            case 264:
                // Switches sendGetData to SearchTex as its keyword source, hides the search box
                // and empties the list before the reload. A null data keeps the previous
                // SearchTex.
                IsSearch = true;
                page_now = 1;
                listInfo.clear();
                adapter_detail_class_listView.notifyDataSetChanged();
                findlabour_search_edittext.setVisibility(View.GONE);
                if (data != null) {
                    SearchTex = (String) data;
                }
                onRefresh();
                break;
            case 274:
                if (data != null) {
                    // data must be a Boolean here; the new flag goes out on the reload as "1" or
                    // "0".
                    is_approve = (Boolean) data;
                }
                Refresh();
                sendGetData();
                break;
            case 273:
                // Falls through to default, which only breaks, so is_approve is what gets
                // returned.
                obj = is_approve;

            default:
                break;
        }

        return obj;
    }

    /**
     * 根据工种Id查找左侧位置
     *
     * @param type 标签Id
     * @return 找到时为下标加一，否则为-1
     */
    private int getLaowuTypePosition(String type) {
        // The id is compared as a string with each labour type's id; e.g. ids "5" and "8" with
        // type "8" give 2. A null labourList, before the base settings arrive, also gives -1.
        int position = -1;
        if (labourList != null) {
            for (int i = 0; i < labourList.size(); i++) {
                if (type.equals(labourList.get(i).getId())) {
                    position = i + 1;
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * 停止下拉刷新
     */
    private void stopRefresh() {
        // Ends both the pull-to-refresh and the load-more animation, whichever is running, once
        // any reply has come in.
        fragment_findlabour_listview.stopRefresh();
        fragment_findlabour_listview.stopLoadMore();
    }

    /**
     * 显示"全部"为选中，其余认证选项为未选中
     */
    private void showApproveAll() {
        // Orange marks the chosen option and grey the others; each option has a Check view and a
        // None view, and only one of the pair is visible at a time.
        rb_left.setTextColor(Color.parseColor("#ffff4400"));
        rb_center.setTextColor(Color.parseColor("#ff444444"));
        rb_right.setTextColor(Color.parseColor("#ff444444"));
        rb_right2.setTextColor(Color.parseColor("#ff444444"));
        tv_leftNone.setVisibility(View.INVISIBLE);
        tv_centerNone.setVisibility(View.VISIBLE);
        tv_rightNone.setVisibility(View.VISIBLE);
        tv_right2None.setVisibility(View.VISIBLE);
        tv_leftCheck.setVisibility(View.VISIBLE);
        tv_centerCheck.setVisibility(View.INVISIBLE);
        tv_rightCheck.setVisibility(View.INVISIBLE);
        tv_right2Check.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void DataInit() {
        // Builds the three panels before bind uses them, then starts the base-setting request that
        // fills their option lists.
        popWindowLabourUtil = new PopWindowLabourUtil(getActivity(), findlabour_line, fragment_findlabour_type_img, fragment_findlabour_type_text);

        popWindowLabourUtil.setReSumeToTitile(true);

        popWindowLabourWorker = new PopWindowLabour(getActivity(), fragment_findlabour_projecttype, 1, fragment_findlabour_projecttype_text, fragment_findlabour_projecttype_img, R.style.PopAnimationSilideTop);

        popWindowLabourMore = new PopWindowLabour(getActivity(), fragment_findlabour_more, 2, fragment_findlabour_more_text, fragment_findlabour_time_img, R.style.PopAnimationSilideTop);

        popWindowLabourMore.setOnConfirmListener(this);
        // Both PopWindowLabour panels report their confirmations to this fragment as their
        // OnConfirmListener.
        popWindowLabourWorker.setOnConfirmListener(this);
        sendGetSearchRequest();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        MLog.e(Responedata.getDataByString());
        Response_Base response = new Response_Base(Responedata);

        // Only request type 1031 is bound, and only when its key matches listKey, so a slower
        // reply to an older filter cannot overwrite the list. Stale and other replies still reach
        // the lines below that stop the refresh animation and hide the loading dialog.
        switch (Responedata.getRequestTypeId()) {
            //求职市场列表
            case 1031:
                if (!listKey.equals(Responedata.RequestKey)) break;
                if (response.getRequestState()) {
                    Entity_ProjectList data = response.getProjectList();
                    initData(data);
                } else {
                    Toa(response.getMsg());
                }

                break;

            default:
                break;
        }
        stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    /**
     * 初始化工作地点的popWindow
     */
    private void initDataRegionCityPop(List<Entity_RegionCityAddress> dataList) {
        // A null or empty area list leaves popWorkAera null, and the region tab then does nothing
        // when tapped.
        if (dataList != null && dataList.size() > 0) {
            popWorkAera = new Popwindow_findlabour_WorkAera(fragment_findlabour_reputation, dataList,getActivity());
            popWorkAera.setBindView(fragment_findlabour_reputation_tex,
                    fragment_findlabour_reputation_img);
            popWorkAera.setOnRegionSelectListener(this);
        }
    }

    private void initDataPublicSort(List<Entity_Craft> dataList) {
        // A null list leaves the skill panel's previous data in place.
        if (dataList != null) {
            popWindowLabourWorker.setWorker(dataList);
        }
    }

    private void initDataMoreSort(List<Entity_TwoItem> dataList) {
        if (dataList != null) {
            popWindowLabourMore.setMoreRightList(dataList);
        }
    }

    /**
     * 请求后获取的数据，进行界面绑定
     */
    private void initData(Entity_ProjectList data) {

        // Clearing on reply rather than on request keeps the old rows visible until the new page
        // arrives; load-more replies skip this and append.
        if (isRefresh) {
            listInfo.clear();
            adapter_detail_class_listView.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            listInfo.addAll(data.dataset);
            adapter_detail_class_listView.notifyDataSetChanged();

            // A page shorter than page_size (6) means no more rows, so load-more is turned off; a
            // full page turns it on.
            if (data.dataset.size() < page_size) {
                fragment_findlabour_listview.setPullLoadEnable(false);
            } else {
                fragment_findlabour_listview.setPullLoadEnable(true);
            }

            //下拉，上拉刷新
            if (data.pageInfo.getPage_count() != 0) {
                int count = data.pageInfo.getPage_count();

                if (page_now >= count) {
                    fragment_findlabour_listview.setPullLoadEnable(false);
                } else {
                    page_now++;
                }

            }

        } else {
            // A reply without a dataset ends paging; when isRefresh is set the list has already
            // been emptied above.
            fragment_findlabour_listview.setPullLoadEnable(false);
        }

    }

    /**
     * Any failure, whichever request it belongs to, stops the refresh animation, hides the dialog
     * and shows the server's error text.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {

        stopRefresh();
        showAndDismissLoadDialog(false, "");
        MLog.e("找劳务出错");

        Toa(Responedata.getErrorMsg());

    }

    @Override
    public String getFragmentTag() {
        return "Fragment_FindLabourService";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Handles taps on the filter tabs, the order-frequency toggle, the certification options and
     * the clear button. Each tab first closes the other PopWindowLabour panels so they do not
     * overlap.
     */
    @ClickEvent({R.id.fragment_findlabour_type,

            R.id.fragment_findlabour_reputation,

            R.id.fragment_findlabour_more,
            R.id.fragment_findlabour_projecttype,

            R.id.lin_ReceiverOrder,
            R.id.rb_left,
            R.id.rb_center,
            R.id.rb_right,
            R.id.rb_right2, R.id.textClose})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // layout_novalues is not listed in ClickEvent; a tap on it reloads the first page.
            case R.id.layout_novalues:
                onRefresh();
                break;

            case R.id.fragment_findlabour_type:// 【求职招聘】【需求类型】选择栏目

                if (popWindowLabourWorker.isShow()) {
                    popWindowLabourWorker.dismiss();
                }

                if (popWindowLabourMore.isShow()) {
                    popWindowLabourMore.dismiss();
                }

                // Hands the tap to the labour-type panel after closing the skill and More panels.
                popWindowLabourUtil.showAndMiss(0);

                break;
            case R.id.fragment_findlabour_reputation:
                // popWorkAera exists only once the base settings supplied a non-empty work area
                // list.
                if (popWorkAera != null) {
                    popWorkAera.showAndDismiss();
                }
                break;
            case R.id.fragment_findlabour_projecttype://【技能】
                if (popWindowLabourUtil.isShow()) {
                    popWindowLabourUtil.dismiss();
                }

                if (popWindowLabourMore.isShow()) {
                    popWindowLabourMore.dismiss();
                }
                // Left positions 0, 2 and 3 use the category panel built from the sort list;
                // position 1 uses the skill list, shown only once it has entries. The category
                // panel is null until initSortData has run, and this branch only opens it.
                if (leftPosition == 2 || leftPosition == 3 || leftPosition == 0) {
                    if (findprotect_type != null && !findprotect_type.IsShow()) {
                        findprotect_type.Show();
                    }
                } else {
                    if ((popWindowLabourWorker.getWorkList()) != (null)
                            && (popWindowLabourWorker.getWorkList()).size() > 0) {
                        popWindowLabourWorker.showAndMiss();
                    }
                }
                break;

            case R.id.fragment_findlabour_more:
                if (popWindowLabourUtil.isShow()) {
                    popWindowLabourUtil.dismiss();
                }
                if (popWindowLabourWorker.isShow()) {
                    popWindowLabourWorker.dismiss();
                }

                popWindowLabourMore.showAndMiss();
                break;
            case R.id.lin_ReceiverOrder: //【接单频率】
                // Each tap flips the selection; applycountorder becomes "1" when the toggle turns
                // on and "2" when it turns off, e.g. first tap: selected false becomes true and
                // the order is "1". The list then reloads from page 1.
                boolean selected = tv_ReceiverOrder.isSelected();
                tv_ReceiverOrder.setSelected(!selected);
                applycountorder = selected ? "2" : "1";
                Refresh();
                sendGetData();

                break;
            case R.id.rb_center: //认证通过
                // Flips one certification flag, then repaints all three boxes from the flags and
                // highlights "all" only when none of them is set.
                is_approve = !is_approve;
                if (is_approve) {
                    rb_center.setTextColor(Color.parseColor("#ffff4400"));
                    tv_centerNone.setVisibility(View.INVISIBLE);
                    tv_centerCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_center.setTextColor(Color.parseColor("#ff444444"));
                    tv_centerNone.setVisibility(View.VISIBLE);
                    tv_centerCheck.setVisibility(View.INVISIBLE);

                }

                if (is_prove) {
                    rb_right.setTextColor(Color.parseColor("#ffff4400"));
                    tv_rightNone.setVisibility(View.INVISIBLE);
                    tv_rightCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_right.setTextColor(Color.parseColor("#ff444444"));
                    tv_rightNone.setVisibility(View.VISIBLE);
                    tv_rightCheck.setVisibility(View.INVISIBLE);

                }

                if (is_specialty) {
                    rb_right2.setTextColor(Color.parseColor("#ffff4400"));
                    tv_right2None.setVisibility(View.INVISIBLE);
                    tv_right2Check.setVisibility(View.VISIBLE);
                } else {
                    rb_right2.setTextColor(Color.parseColor("#ff444444"));
                    tv_right2None.setVisibility(View.VISIBLE);
                    tv_right2Check.setVisibility(View.INVISIBLE);

                }

                rb_left.setTextColor(Color.parseColor("#ff444444"));
                tv_leftNone.setVisibility(View.VISIBLE);
                tv_leftCheck.setVisibility(View.INVISIBLE);

                if (!is_approve && !is_prove && !is_specialty) {
                    rb_left.setTextColor(Color.parseColor("#ffff4400"));
                    tv_leftNone.setVisibility(View.INVISIBLE);
                    tv_leftCheck.setVisibility(View.VISIBLE);
                }
                // The flags go out as "1" or "0" in sendGetData, so the reload applies the new
                // combination.
                Refresh();
                sendGetData();
                break;

            case R.id.rb_right://带证上岗
                // Same repaint as the rb_center case, with is_prove flipped instead.
                is_prove = !is_prove;
                if (is_approve) {
                    rb_center.setTextColor(Color.parseColor("#ffff4400"));
                    tv_centerNone.setVisibility(View.INVISIBLE);
                    tv_centerCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_center.setTextColor(Color.parseColor("#ff444444"));
                    tv_centerNone.setVisibility(View.VISIBLE);
                    tv_centerCheck.setVisibility(View.INVISIBLE);

                }

                if (is_prove) {
                    rb_right.setTextColor(Color.parseColor("#ffff4400"));
                    tv_rightNone.setVisibility(View.INVISIBLE);
                    tv_rightCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_right.setTextColor(Color.parseColor("#ff444444"));
                    tv_rightNone.setVisibility(View.VISIBLE);
                    tv_rightCheck.setVisibility(View.INVISIBLE);

                }
                if (is_specialty) {
                    rb_right2.setTextColor(Color.parseColor("#ffff4400"));
                    tv_right2None.setVisibility(View.INVISIBLE);
                    tv_right2Check.setVisibility(View.VISIBLE);
                } else {
                    rb_right2.setTextColor(Color.parseColor("#ff444444"));
                    tv_right2None.setVisibility(View.VISIBLE);
                    tv_right2Check.setVisibility(View.INVISIBLE);

                }

                rb_left.setTextColor(Color.parseColor("#ff444444"));
                tv_leftNone.setVisibility(View.VISIBLE);
                tv_leftCheck.setVisibility(View.INVISIBLE);


                if (!is_approve && !is_prove && !is_specialty) {
                    rb_left.setTextColor(Color.parseColor("#ffff4400"));
                    tv_leftNone.setVisibility(View.INVISIBLE);
                    tv_leftCheck.setVisibility(View.VISIBLE);
                }
                Refresh();
                sendGetData();
                break;

            case R.id.rb_right2: //特种人才
                // Same repaint again, with is_specialty flipped.
                is_specialty = !is_specialty;

                if (is_approve) {
                    rb_center.setTextColor(Color.parseColor("#ffff4400"));
                    tv_centerNone.setVisibility(View.INVISIBLE);
                    tv_centerCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_center.setTextColor(Color.parseColor("#ff444444"));
                    tv_centerNone.setVisibility(View.VISIBLE);
                    tv_centerCheck.setVisibility(View.INVISIBLE);

                }

                if (is_prove) {
                    rb_right.setTextColor(Color.parseColor("#ffff4400"));
                    tv_rightNone.setVisibility(View.INVISIBLE);
                    tv_rightCheck.setVisibility(View.VISIBLE);
                } else {
                    rb_right.setTextColor(Color.parseColor("#ff444444"));
                    tv_rightNone.setVisibility(View.VISIBLE);
                    tv_rightCheck.setVisibility(View.INVISIBLE);

                }

                if (is_specialty) {
                    rb_right2.setTextColor(Color.parseColor("#ffff4400"));
                    tv_right2None.setVisibility(View.INVISIBLE);
                    tv_right2Check.setVisibility(View.VISIBLE);
                } else {
                    rb_right2.setTextColor(Color.parseColor("#ff444444"));
                    tv_right2None.setVisibility(View.VISIBLE);
                    tv_right2Check.setVisibility(View.INVISIBLE);

                }

                rb_left.setTextColor(Color.parseColor("#ff444444"));
                tv_leftNone.setVisibility(View.VISIBLE);
                tv_leftCheck.setVisibility(View.INVISIBLE);


                if (!is_approve && !is_prove && !is_specialty) {
                    rb_left.setTextColor(Color.parseColor("#ffff4400"));
                    tv_leftNone.setVisibility(View.INVISIBLE);
                    tv_leftCheck.setVisibility(View.VISIBLE);
                }

                Refresh();
                sendGetData();
                break;

            case R.id.rb_left: //全部
                // Clears all three flags, so the request sends "0" for each.
                is_approve = false;
                is_prove = false;
                is_specialty = false;

                showApproveAll();

                Refresh();
                sendGetData();
                break;
            case R.id.textClose:
                // Clearing the text hides textClose through afterTextChanged but does not reload
                // the list.
                findlabour_search_edittext.setText("");
                break;

            default:
                break;
        }

    }



    @Override
    public void onQuitTopStack() {
        // On leaving the top of the stack, notifies the parent with tag 219 and closes the
        // labour-type, skill and More panels if they are showing.
        super.onQuitTopStack();
        SendPrent(219);

        if (popWindowLabourWorker != null && popWindowLabourWorker.isShow()) {
            popWindowLabourWorker.dismiss();
        }
        if (popWindowLabourUtil != null && popWindowLabourUtil.isShow()) {
            popWindowLabourUtil.allDismiss();
        }

        if (popWindowLabourMore != null && popWindowLabourMore.isShow()) {
            popWindowLabourMore.dismiss();
        }

    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        boolean flag = false;

        // Consumes the key only to close the labour-type panel; any other case returns false and
        // leaves the key to the caller.
        if (popWindowLabourUtil.isShow()) {
            popWindowLabourUtil.dismiss();
            flag = true;
        }


        return flag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // List positions run one ahead of listInfo indices, so position 1 is listInfo[0]; position
        // 0 and positions past the data are ignored.
        int temp = position - 1;
        if (temp >= 0 && temp < listInfo.size()) {
            String labour_type = listInfo.get(position - 1).member_type;
            // Rows without a member type or uid cannot open a detail page, so the tap is dropped.
            if (labour_type == null || "".equals(labour_type)) {
                return;
            }

            String uid = listInfo.get(position - 1).uid;
            if (uid == null || "".equals(uid)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", labour_type);
            bundle.putString("labour_id", uid);
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
            bundle.putString("id", listInfo.get(position - 1).id);
            // Passes the type, uid, head picture and id to the parent under tag 205.
            SendPrent(205, bundle);

        }
    }


    @Override
    public void onTopStack() {
        // Each time the fragment returns to the top it notifies the parent (tags 258 and 242),
        // drops the keyword, search text, region and certification filters and reloads page 1. The
        // labour type, skill, category and More filters held in request stay.
        SendPrent(258, "已认证");
        SendPrent(242, null);

        //清空关键词(如果有的话)
        keyword = "";
        SearchTex = "";
        page_now = 1;
        ids = null;
        is_approve = false;
        is_prove = false;
        is_specialty = false;
        showApproveAll();

        Refresh();
        sendGetData();
    }

    //搜索栏，点击的搜索事件
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either action id starts a search; the method returns true for every action, so the
        // editor does no handling of its own.
        if (actionId == EditorInfo.IME_ACTION_NONE
                || actionId == EditorInfo.IME_ACTION_SEARCH) {

            AppUtil.hideSofeInputMethod(getActivity(), (EditText) v);

            //重新创建请求实体
            request = null;
            // A new request is built with the typed keyword, which is also kept in the keyword
            // field that sendGetData sends.
            request = new Request_LabourList(page_now, page_size);
            // The fresh request drops the craft, category and More filters of the old one; fields
            // that sendGetData sets, such as the flags and the region, are filled again. While
            // IsSearch is set, sendGetData replaces this keyword with SearchTex.
            String keyword = v.getText().toString().trim();
            listInfo.clear();
            adapter_detail_class_listView.notifyDataSetChanged();
            request.keyword = keyword;
            this.keyword = keyword;
            page_now = 1;
            //发起请求
            sendGetData();
        }
        return true;
    }

    /**
     * 下拉、上拉刷新只用到这三个方法
     */
    public void Refresh() {
        // Makes the next reply replace the list (initData empties listInfo first), restarts at
        // page 1 and turns load-more back on until initData sees the page count. Every filter
        // change pairs it with sendGetData.
        isRefresh = true;
        page_now = 1;
        fragment_findlabour_listview.setPullLoadEnable(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 and repeats the base-setting request while the skill list
        // is still empty.
        Refresh();
        sendGetData();
        //如果技能数据没有保存，可以重新获取
        if (popWindowLabourWorker.getWorkers() == null
                || popWindowLabourWorker.getWorkers().size() == 0) {
            sendGetSearchRequest();
        }
    }

    @Override
    public void onLoadMore() {
        // Leaves page_now as initData advanced it, so this fetches the next page and its reply is
        // appended.
        isRefresh = false;
        sendGetData();
    }

    /**
     * 网络请求，求职市场列表
     */
    private void sendGetData() {
        // Shows the loading dialog before the request is built; onResponseOk and onResponseError
        // hide it.
        showAndDismissLoadDialog(true, "");

        if (loadingDialog != null) {
            loadingDialog.setOutCancle(true);
        }

        // Paging is copied in on every send, so a freshly built request also carries the current
        // page_now and page_size.
        request.p = page_now;
        request.page_size = page_size;

        // Keyword source: SearchTex while IsSearch is set, otherwise keyword, with an empty
        // keyword sent as null. A null keyword leaves request.keyword as it was, such as the value
        // onEditorAction put there.
        if (!IsSearch) {
            if (keyword != null) {
                request.keyword = keyword.length() == 0 ? null : keyword;

            }

        } else {
            request.keyword = SearchTex;
        }

        // The user id is sent only while a user is logged in.
        if (UserComm.IsOnLine()) {
            request.uid = UserComm.userInfo.uid;
        } else {
            request.uid = null;
        }

        // Region ids, certification flags, labour type and city are filled again on every send;
        // laowuType 0 goes out as "0", which DetectionRequest reads as no type chosen.
        request.province_ids = ids;
        request.is_approve = is_approve ? "1" : "0";
        request.is_prove = is_prove ? "1" : "0";
        request.is_specialty = is_specialty ? "1" : "0";
        request.member_type = "" + laowuType;
        request.city_id = UserComm.AppCity;
        request.applycountorder = applycountorder;


        // Recolors the tab titles from the request just filled, before it is sent.
        DetectionRequest();

        // Keeps the key of this send so onResponseOk ignores replies to earlier requests.
        listKey = SendRequest(request);

    }

    /**
     * popupwindow左侧点击事件
     */
    @Override
    public void onEvent(int what, int possition, int id) {
        // Left list of the labour-type panel: records the position, retitles the skill tab
        // (position 1 shows "技能", any other "种类"), clears the More filters and then either reloads
        // for the new type or, when id is -999, only recolors the titles.
        this.leftPosition = possition;


        if (possition == 1) {
            fragment_findlabour_projecttype_text.setText("技能");
        } else {
            fragment_findlabour_projecttype_text.setText("种类");

        }

        // Positions 2–3 and the others use different right-hand lists, so the category check is
        // cleared only when the choice moves between the two groups; UpLeftPostion starts at -1,
        // so the first choice clears it too. Example: 3 after 2 keeps the check, 1 after 2 clears
        // it.
        if (possition == 2 || possition == 3) {
            if (UpLeftPostion < 2 || UpLeftPostion > 3) {
                findprotect_type.setChecedIndex(-1);
            }
        } else {
            // Any choice outside positions 2 and 3, position 1 included, drops the chosen skill id
            // from the request.
            request.craft_id = null;
            if (UpLeftPostion < 0 || UpLeftPostion > 1) {
                findprotect_type.setChecedIndex(-1);
            }
        }
        UpLeftPostion = possition;
        // Goes through setOnReset, so price, service length, age, sex and sort are cleared and
        // isReset is set before any reload.
        clearMoreSelectData();

        if (id != -999) {
            setMemberType(possition, id);
        } else {
            DetectionRequest();
        }

    }

    /**
     * popwindow右边技能定制点击事件
     */
    @Override
    public void setOnWorkerCimfirm(String craft_id) {
        // The "@IsDismiss" value only recolors the titles. Any other value, null included, starts
        // a new request with that craft id; the category and More filters of the old request are
        // not carried over, and the reload starts from page 1.
        if (craft_id != null && craft_id.equals("@IsDismiss")) {
            DetectionRequest();
        } else {
            //重新创建请求实体
            request = null;
            request = new Request_LabourList(page_now, page_size);
            MLog.e("stringBuilder ==== " + craft_id);
            request.craft_id = craft_id;
            Refresh();
            sendGetData();
        }

    }

    /**
     * popWindow区域选择
     */
    @Override
    public void onRegion(String id, String is_tax, String is_free) {
        if (!JudgeUtil.isNull(id)) {
            ids = id;
        } else {
            ids = null;

        }
        onRefresh();
    }

    /**
     * （定制化服务）
     * <p/>
     * 注：单价 服务年限 年龄 性别
     */
    @Override
    public void setConfirm(String min_price, String max_price, int service_length, int age, String sex) {

        // service_length is raised by one here and age by one when sent; an age of -1 sends no
        // age. Example: service_length 0 sends "1", age 2 sends "3".
        service_length = service_length + 1;
        Request_LabourList last = request;
        request = new Request_LabourList(page_now, page_size);
        // The craft and category chosen in their own popups stay in force.
        request.craft_id = last.craft_id;
        request.user_category = last.user_category;
        MLog.e(min_price + " = min_price");
        MLog.e(max_price + " = max_price");
        MLog.e(service_length + " = service_length");
        MLog.e(age + " = age");
        MLog.e(sex + " = sex");
        // Blank prices become null so they are left out; null stays null and any other text is
        // kept untrimmed, e.g. "  " gives null and " 50" stays " 50".
        min_price = min_price == null ? min_price : min_price.trim()
                .length() == 0 ? null : min_price;

        max_price = max_price == null ? max_price : max_price.trim()
                .length() == 0 ? null : max_price;
        request.min_price = min_price;
        request.max_price = max_price;
        request.service_length = service_length == -1 ? null : service_length
                + "";
        request.age = age == -1 ? null : age + 1 + "";

        request.sex = sex;

        // Execution type "2" goes out with these filters; setMoreRightConfirm sends "3" with its
        // price and sort choice.
        request.execution_type = "2";

        MLog.d("setConfirm");
        fragment_findlabour_more_text.setTextColor(getResources()
                .getColor(R.color.color_in_botton_orange));

        // Right after a reset, a confirm with no value chosen clears execution_type and turns the
        // More title back to its default color, undoing the orange set above. isReset is then
        // cleared, so only the first confirm after a reset is checked this way.
        if (isReset && JudgeUtil.isNull(request.min_price)
                && JudgeUtil.isNull(request.max_price)
                && JudgeUtil.isNull(request.sex) && service_length < 1
                && age < 1) {
            request.execution_type = null;
            fragment_findlabour_more_text.setTextColor(getResources()
                    .getColor(R.color.color_findproject_tab_textcolor));
        }

        // Keeps the panel's execution type in step with the request.
        popWindowLabourMore.setExecution_type(request.execution_type);
        isReset = false;

        Refresh();
        sendGetData();
    }

    /**
     * 更多右边技能 定制点击事件
     */
    @Override
    public void setMoreRightConfirm(String min_price, String max_price,
                                    String sort_id, int leftPosition) {
        // Works like setConfirm for the price and sort choice; the fresh request keeps only the
        // craft and category, so any service length, age or sex set through setConfirm is dropped.
        Request_LabourList last = request;
        request = new Request_LabourList(page_now, page_size);
        request.craft_id = last.craft_id;
        request.user_category = last.user_category;
        min_price = min_price == null ? min_price : min_price.trim()
                .length() == 0 ? null : min_price;

        max_price = max_price == null ? max_price : max_price.trim()
                .length() == 0 ? null : max_price;
        request.min_price = min_price;
        request.max_price = max_price;
        request.execution_type = "3";
        request.sort_id = sort_id;

        fragment_findlabour_more_text.setTextColor(getResources()
                .getColor(R.color.color_in_botton_orange));
        // After a reset, no price and no sort means no filter: execution_type is cleared and the
        // title recolored.
        if (isReset && JudgeUtil.isNull(request.min_price)
                && JudgeUtil.isNull(request.max_price)
                && JudgeUtil.isNull(request.sort_id)) {
            request.execution_type = null;
            fragment_findlabour_more_text.setTextColor(getResources()
                    .getColor(R.color.color_findproject_tab_textcolor));
        }
        popWindowLabourMore.setExecution_type(request.execution_type);
        isReset = false;

        Refresh();
        sendGetData();
    }

    /**
     * 重置事件
     */
    @Override
    public void setOnReset() {

        // Clears the More filters on the current request in place without reloading; isReset lets
        // the next confirm with nothing chosen drop execution_type as well.
        request.min_price = null;
        request.max_price = null;
        request.service_length = null;
        request.age = null;
        request.sex = null;

        request.sort_id = null;
        request.execution_type = null;
        isReset = true;
        popWindowLabourMore.setExecution_type(null);
    }

    /**
     * 设置劳务类型，并清空关键词、地区与认证等筛选条件
     *
     * @param type 左侧位置
     * @param id   劳务类型Id
     */
    public void setMemberType(int type, int id) {

        // type is the left position checked in the labour-type panel and id the labour type sent
        // as member_type. The craft, category and More filters on the request are not touched
        // here.
        MLog.d("aaaaa", "left=" + type + "@id=" + id);

        popWindowLabourUtil.setCheckedIndex(type);
        popWindowLabourUtil.reSumeToTitle();
        laowuType = id;
        //清空关键词(如果有的话)
        keyword = "";
        SearchTex = "";
        ids = null;
        is_approve = false;
        is_prove = false;
        is_specialty = false;
        showApproveAll();

        Refresh();
        sendGetData();
    }

    /**
     * 根据请求实体设置标题颜色
     */
    protected void DetectionRequest() {
        // The type title is red only when a labour type other than "0" is set.
        boolean UsertypeState = request.member_type != null;

        if (UsertypeState && request.member_type.equals("0")) {
            UsertypeState = false;
        }

        // The skill title is red for any craft id at positions 2 and 3; at other positions only a
        // craft id containing "_" counts. Example: at position 1, "12" stays black and "12_3"
        // turns red.
        boolean OderTypeState = request.craft_id != null;
        if (OderTypeState && leftPosition != 2 && leftPosition != 3) {
            OderTypeState = request.craft_id.indexOf("_") != -1;

        }
        fragment_findlabour_type_text.setTextColor(UsertypeState ? Color_r
                : Color_b);
        fragment_findlabour_projecttype_text
                .setTextColor(OderTypeState ? Color_r : Color_b);

    }

    /**
     * Title colors: Color_r for an active filter, Color_b for none.
     */
    protected int Color_r = Color.parseColor("#ED1B23");
    protected int Color_b = Color.parseColor("#FF000000");

    /**
     * Sort list from the base settings; item i is shown at position i+1 in the category panel,
     * after "全部".
     */
    public List<Entity_TwoItem> list_new_types; //项目类型列表
    protected RequestBaseSetting requestBaseSetting;

    /**
     * Search text from event 264; onTopStack and setMemberType clear it.
     */
    public String SearchTex = "";
    private String listKey = "";//最后一次列表请求的key，只显示它的结果
    /**
     * Region ids sent as province_ids; null when no region is chosen.
     */
    public String ids = "";
    /**
     * Certification filters, each sent as "1" or "0".
     */
    public boolean is_approve = false;
    public boolean is_prove = false;
    public boolean is_specialty = false;
    /**
     * Set by event 264; switches sendGetData's keyword source to SearchTex.
     */
    public boolean IsSearch = false;
    //是否重置过更多中的筛选
    protected boolean isReset = false;
    // 劳务类型
    protected int laowuType = 0;

    /**
     * 记录上一次选择的左侧的item position
     */
    int UpLeftPostion = -1;
    /**
     * 认证通过，带证上岗，特种人才
     */
    @ViewInject(R.id.rb_left)
    public RadioButton rb_left;
    @ViewInject(R.id.rb_center)
    public CheckBox rb_center;
    @ViewInject(R.id.rb_right)
    public CheckBox rb_right;
    @ViewInject(R.id.rb_right2)
    public CheckBox rb_right2;
    @ViewInject(R.id.findlabour_line)
    public TextView findlabour_line;

    //初始化 "默认"选择框
    @ViewInject(R.id.tv_leftCheck)
    public TextView tv_leftCheck;//默认 选中
    @ViewInject(R.id.tv_leftNone)
    public TextView tv_leftNone;//默认 未选中

    //初始化 "已认证通过"选择框
    @ViewInject(R.id.tv_centerCheck)
    public TextView tv_centerCheck; //已认证通过选中
    @ViewInject(R.id.tv_centerNone)
    public TextView tv_centerNone;// 已认证通过 未选中

    //初始化 "带证上岗"选择框
    @ViewInject(R.id.tv_rightCheck)
    public TextView tv_rightCheck; //带证上岗 选中
    @ViewInject(R.id.tv_rightNone)
    public TextView tv_rightNone;//带证上岗 未选中

    //初始化 "特种人才"选择框
    @ViewInject(R.id.tv_right2Check)
    public TextView tv_right2Check; //特种人才 选中
    @ViewInject(R.id.tv_right2None)
    public TextView tv_right2None;// 特种人才 未选中


    /**
     * Created only when the base settings include a work area list.
     */
    private Popwindow_findlabour_WorkAera popWorkAera;
    /**
     * Category panel, rebuilt on every initSortData call and null until the first one.
     */
    private Popwindow_findlabour_type findprotect_type;

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the clear button only while the box holds text.
        if (editable.length() > 0){
            textClose.setVisibility(View.VISIBLE);
        }else {
            textClose.setVisibility(View.GONE);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 接口：
     * 服务项目的排序分类 +工种 +更多+地区
     */
    private void sendGetSearchRequest() {
        // Creates the base-setting request once and reuses it; its reply arrives in
        // updateBaseSettingSucess or updateBaseSettingFail.
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        // The argument is false only on the first call, from DataInit, and true on later calls
        // from onRefresh.
        requestBaseSetting.initData(!isFirstLaunch);
        isFirstLaunch = false;
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        initSortData(data);
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {
        // The failure callback still receives sort data and binds it the same way; initSortData
        // skips a null.
        initSortData(projectSort);
    }

    /**
     * 绑定项目数据
     *
     * @param data
     */
    private void initSortData(Entity_Project_Sort data) {

        // Each list is loaded into its panel only when non-empty, so a partial reply leaves the
        // other panels as they were; the category panel, however, is rebuilt every time, with only
        // an empty list when the sort list is missing.
        if (data != null) {

            //技能数据装载
            if (data.getDataset().getCraft_new() != null
                    && data.getDataset().getCraft_new().size() > 0) {
                List<Entity_Craft> crafts = data.getDataset().getCraft_new();
                initDataPublicSort(crafts);
            }

            List<String> list_type = new ArrayList<String>();
            list_new_types = data.getDataset().getSortlist();

            if (list_new_types != null) {
                // The sort list goes to the parent under tag 371 even when it is empty.
                SendPrent(371, list_new_types);

            }


            // Position 0 is "全部"; the category titles follow in sort list order.
            if (list_new_types != null && list_new_types.size() > 0) {
                list_type.add("全部");
                for (int i = 0; i < list_new_types.size(); i++) {
                    Entity_TwoItem entity = list_new_types.get(i);
                    list_type.add(entity.getTitle());
                }
            }


            findprotect_type = new Popwindow_findlabour_type(findlabour_line, list_type, getActivity());
            findprotect_type.bindView(fragment_findlabour_projecttype_text, fragment_findlabour_projecttype_img, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
            findprotect_type.setReSumeToTitile(true);
            findprotect_type.setFirstUpdataColor(false);
            findprotect_type.setPopwindowOnclickListener(new PopWindowListener() {

                @Override
                public void onEvent(int what, int possition, int id) {
                    // Acts only while the panel is open, then closes it and reloads with the new
                    // category.
                    if (findprotect_type != null && findprotect_type.IsShow()) {
                        findprotect_type.setChecedIndex(possition);
                        findprotect_type.dismiss();


                        // Maps the panel position back to the sort list: position 0 clears the
                        // category and tags the title "-1", position n uses item n-1, e.g. 2 gives
                        // list_new_types[1].
                        if (possition != 0) {
                            String id1 = list_new_types.get(possition - 1).getId();
                            fragment_findlabour_projecttype_text.setTag(id1);
                            request.user_category = id1;
                        } else {
                            fragment_findlabour_projecttype_text.setTag("-1");
                            request.user_category = null;
                        }

                        Refresh();
                        sendGetData();
                    }
                }

            });


            //劳务模块工种分类
            if (data.getDataset().getLabour_type() != null
                    && data.getDataset().getLabour_type().size() > 0) {
                // Kept for getLaowuTypePosition, which maps an id from event 275 to its left
                // position.
                labourList = data.getDataset().getLabour_type();

                popWindowLabourUtil.setNetData(labourList);

            }

            //更多模块各个子项目的排列
            if (data.getDataset().getSortlist() != null
                    && data.getDataset().getSortlist().size() > 0) {
                initDataMoreSort(data.getDataset().getSortlist());
            }

            //地区的请求
            if (data.getDataset().getWork_area() != null //地区
                    && data.getDataset().getWork_area().size() > 0) {

                List<Entity_RegionCityAddress> regionDataList = data.getDataset()
                        .getWork_area();
                initDataRegionCityPop(regionDataList);
            }

        }

    }

    /**
     * 清除 更多中的数据
     */
    private void clearMoreSelectData() {
        // Empties and closes the More panel, resets its title color and execution type, and clears
        // the More fields on the request through setOnReset; does nothing before DataInit has
        // created the panel.
        if (popWindowLabourMore != null) {
            popWindowLabourMore.clearAllData();
            popWindowLabourMore.onDismiss();

            fragment_findlabour_more_text.setTextColor(getResources()
                    .getColor(R.color.color_findproject_tab_textcolor));
            popWindowLabourMore.setExecution_type(null);
            setOnReset();
        }
    }

}
