/*
 * Shows a paged, pull-to-refresh list of projects from the server and lets the user narrow it by
 * time range, category, kind and price, region, keyword and an approval toggle. DataInit creates
 * the time popup and the category/payment popup, and bind relies on popWindowUtil already existing
 * before it wires the list, the search box and the first sort-settings request. The
 * RequestBaseSetting callbacks fill the popups and the region popup with options. Each filter
 * change writes into the single shared `request`, resets paging through clearList, and sends
 * FindProRequestSend. onResponseOk applies a list response only when its key matches listKey, and
 * initData then replaces or appends rows and advances page_now.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_ProjectList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_KindItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_WorkAera;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowUtil;
import com.bradatec.pshlaowu.popwind.findproject.Popwindow_TimeOfProject;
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
 * The fragment is itself the listener for list clicks, editor actions, popup selections, region
 * picks, settings results and text changes, so every callback below lands on this one object.
 */
public class Fragment_FindProtect extends BaseFragment implements AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener, Popwindow_TimeOfProject.onSaveListener, XListView.IXListViewListener,
        PopWindowUtil.popTowListEvent, View.OnClickListener, RequestBaseSetting.BaseSettingListener, Popwindow_findlabour_WorkAera.OnRegionSelectListener
        ,TextWatcher{

    @ViewInject(R.id.fragment_findproject_listview)
    public XListView fragment_findproject_listview;
    @ViewInject(R.id.findproject_search_edittext)
    public EditText findproject_search_edittext;



    @ViewInject(R.id.fragment_findproject_timeproject)
    public LinearLayout fragment_findproject_timeproject;
    @ViewInject(R.id.fragment_findproject_type)
    public LinearLayout fragment_findproject_type;
    @ViewInject(R.id.fragment_findproject_payment)
    public LinearLayout fragment_findproject_payment;
    /**
     * Tapping this layout toggles the region popup, which is also anchored to it.
     */
    @ViewInject(R.id.fragment_findproject_reputation) //城市选择
    public LinearLayout fragment_findproject_reputation;

    @ViewInject(R.id.fragment_findproject_reputation_tex)
    public TextView fragment_findproject_reputation_tex;

    /**
     * Created only when the sort settings carry a non-empty work-area list, so it can stay null;
     * every use checks for null first.
     */
    private Popwindow_findlabour_WorkAera popWorkAera;

    @ViewInject(R.id.fragment_findproject_time_img)
    public ImageView fragment_findproject_time_img;
    @ViewInject(R.id.fragment_findproject_time_text)
    public TextView fragment_findproject_time_text;
    @ViewInject(R.id.fragment_findproject_type_img)
    public ImageView fragment_findproject_type_img;
    @ViewInject(R.id.fragment_findproject_type_text)
    public TextView fragment_findproject_type_text;
    @ViewInject(R.id.fragment_findproject_pay_img)
    public ImageView fragment_findproject_pay_img;
    @ViewInject(R.id.fragment_findproject_pay_text)
    public TextView fragment_findproject_pay_text;
    @ViewInject(R.id.findproject_line)
    public TextView findproject_line;
    @ViewInject(R.id.fragment_findproject_reputation_img)
    public ImageView img_OderImg;



    /**
     * Time-range popup; its onSave callback writes start_time and end_time into `request`.
     */
    private Popwindow_TimeOfProject popwindow_timeOfProject;
    /**
     * Category and payment popup; selectTab 0 opens the category side and 1 the payment side.
     */
    private PopWindowUtil popWindowUtil;



    private Adapter_ProjectList adapter_findProjec_list;

    private int selectTab = 0;
    /**
     * Backing list shared with the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Entity_ProjectList.ProjectList> listInfo = new ArrayList<>();
    public int page_size = 12;//每一页显示的条数
    /**
     * Holds the next page to request: after page 1 of 3 loads, initData raises it to 2, so the
     * next load-more asks for page 2.
     */
    public int page_now = 1;//当前页数
    /**
     * One mutable request reused for every list call, so filter fields such as project_type,
     * price, construct_project and the time range stay in place until a callback overwrites them;
     * p and page_size are reassigned on each send.
     */
    private Request_ProjectList request = new Request_ProjectList(page_now, page_size);
    /**
     * While true, SearchTex rather than keyword is sent as the search keyword; only event 264 sets
     * it.
     */
    public boolean IsSearch = false;
    public String SearchTex = null;
    /**
     * Sent as is_approve "1" or "0" by FindProRequestSend; FindProRequestSend2 ignores it and
     * sends null.
     */
    public boolean is_assure = false;
    /**
     * Index 0 holds "全部", so entry i here matches list_new_types at i - 1.
     */
    public List<String> leftData = new ArrayList<>();       //pop 用左边数据
    public List<String> rightData = new ArrayList<>();      //pop 用右边数据
    public List<List<String>> leftData1 = new ArrayList<>();
    public List<List<String>> rightData2 = new ArrayList<>();
    @ViewInject(R.id.rb_left)   public RadioButton rb_left;
    @ViewInject(R.id.rb_center) public RadioButton rb_center;
    @ViewInject(R.id.tv_leftCheck)   public TextView tv_leftCheck;
    @ViewInject(R.id.tv_leftNone)    public TextView tv_leftNone;
    @ViewInject(R.id.tv_centerCheck) public TextView tv_centerCheck;
    @ViewInject(R.id.tv_centerNone)  public TextView tv_centerNone;
    /**
     * These four fields use the same ids as the time, pay, type and region text fields above, so
     * they refer to the same views under other names.
     */
    @ViewInject(R.id.fragment_findproject_time_text) public TextView tex_JobTime;
    @ViewInject(R.id.fragment_findproject_pay_text)  public TextView tex_Jobpay;
    @ViewInject(R.id.fragment_findproject_type_text) public TextView tex_type;
    @ViewInject(R.id.textClose) public TextView textClose;
    @ViewInject(R.id.fragment_findproject_reputation_tex) public TextView tex_reputation;

    protected RequestBaseSetting requestBaseSetting;

    /**
     * Category entries from the sort settings, in the same order as leftData from index 1 on.
     */
    public List<Entity_TwoItem> list_new_types;
    /**
     * Kind entries; index i lines up with rightData[i] and with the sub-list at i that goes to the
     * popup.
     */
    public List<Entity_KindItem> list__new_payment;
    /**
     * Region id sent as province_ids; onTopStack resets it to "", and clearing the region sets it
     * to null.
     */
    protected String ids;

    private boolean isFirstStart=true;
    /**
     * When true, the next applied list response replaces listInfo instead of appending to it.
     */
    protected boolean isRefresh=false;
    /**
     * Red marks a header whose filter is active and black one that is not; see DetectionRequest.
     */
    protected int Color_r = Color.parseColor("#ED1B23");
    protected int Color_b = Color.parseColor("#000000");
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_findproject;
    }

    @Override
    public void bind() {
        adapter_findProjec_list = new Adapter_ProjectList(getActivity(), listInfo);
        adapter_findProjec_list.setCredentialtype(false);
        fragment_findproject_listview.setAdapter(adapter_findProjec_list);
        fragment_findproject_listview.setOnItemClickListener(this);
        findproject_search_edittext.setOnEditorActionListener(this);
        findproject_search_edittext.addTextChangedListener(this);

        //设置listview属性
        fragment_findproject_listview.setXListViewListener(this);
        // initData turns loading more back on only when the server reports further pages.
        fragment_findproject_listview.setPullLoadEnable(false);//false底部不加载更多
        fragment_findproject_listview.setPullRefreshEnable(true);
        fragment_findproject_listview.setRefreshTime(TimeUtil.getCurrTime());
        //popwind 监听
        popWindowUtil.setPopTowListEvent(this);
        popWindowUtil.IsDissmisCallBackState = true;
        // Passes this fragment as the empty-view handler; onClick refreshes when layout_novalues
        // is tapped.
        AppUtil.setListViewNoValueView(fragment_findproject_listview, this);

        // Fetches the category, kind and region options; the results arrive in
        // updateBaseSettingSucess or updateBaseSettingFail.
        getSearchSortRequest();
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        Object object = null;
        switch (eventCode) {
            case 273:
                MLog.d("aaaaa","EventCode_getTopState");
                // Returns the current approval flag, boxed as a Boolean.
                object = is_assure;
                break;
            case 274:
                MLog.d("aaaaa","EventCode_setTopState");
                // A null obj keeps the current flag. clearList does not empty the rows, so they
                // are replaced only when the response arrives.
                if (obj != null) is_assure = (boolean) obj;
                clearList();
                FindProRequestSend();
                break;
            case 264:
                IsSearch = true;
                clearList();
                // Hides the search box and switches to SearchTex; onRefresh then reloads page 1
                // with that text.
                findproject_search_edittext.setVisibility(View.GONE);
                if (obj != null) SearchTex = (String) obj;
                onRefresh();
                break;
            case 352:
                listInfo.clear();
                adapter_findProjec_list.notifyDataSetChanged();
                // Empties the rows at once and takes the keyword from obj. IsSearch is left
                // unchanged, so this keyword is sent only while IsSearch is false.
                keyword = (String) obj;
                page_now = 1;
                FindProRequestSend();
                break;
            case 330:
                object = IsLoadDialogShow();
                // Dismisses the dialog only when it is showing and obj is Boolean true; the
                // showing state is still returned to the caller.
                if ((object instanceof Boolean && true == (boolean) object) && (obj != null && obj instanceof Boolean && true == (boolean) obj)) {
                    showAndDismissLoadDialog(false, null);
                }
                break;

            case 289:
                onRefresh();
                break;
        }
        return object;
    }

    /**
     * 停止列表的刷新和加载更多
     */
    private void stopRefresh() {
        // Both indicators are stopped because either a pull-down or a pull-up may have started the
        // request.
        fragment_findproject_listview.stopRefresh();
        fragment_findproject_listview.stopLoadMore();
    }


    @Override
    protected void DataInit() {

        // "-1" marks the state with no category chosen; onPopTypeCheckChage writes a category id
        // here or sets "-1" again.
        tex_type.setTag("-1");
        // The popup is anchored under findproject_line and updates the type and pay header icons
        // and texts itself.
        popWindowUtil = new PopWindowUtil(getActivity(), findproject_line, fragment_findproject_type_img, fragment_findproject_pay_img,
                fragment_findproject_type_text, fragment_findproject_pay_text,tex_type);
        popwindow_timeOfProject = new Popwindow_TimeOfProject(findproject_line, getActivity());
        // The down and up icons show the time header closed and open.
        popwindow_timeOfProject.bindView(fragment_findproject_time_text,fragment_findproject_time_img, R.mipmap.ic_findproject_down,R.mipmap.ic_findproject_up);
        //设置选中日期后的接口
        popwindow_timeOfProject.setOnSaveListener(this);
        // Type 1 is the starting state; DetectionRequest switches it to 2 once both ends of a
        // range are set.
        popwindow_timeOfProject.setTimePopType(1);
        popwindow_timeOfProject.IsDissmisCallBackState = true;
        popwindow_timeOfProject.IsDIsmissNoEditTextColor = true;
        popWindowUtil.setDIsmissNoEditTextColor(true);

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Logs every raw response body before it is handled.
        MLog.e("data","data:"+Responedata.getDataByString());
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
        //发现-项目信息列表
            case 1013:
                // Drops any list response that is not from the latest send. For example, if two
                // filter taps send two requests, the first reply no longer matches listKey and is
                // ignored; the loading dialog is still dismissed below.
                if (!listKey.equals(Responedata.RequestKey)) break;
                if (response.getRequestState()) {
                    Entity_ProjectList data = response.getProjectList();
                    initData(data);
                } else {
                    // On a failed state the server message goes to Toa and the list stays as it
                    // was.
                    Toa(response.getMsg());
                }
                break;
        }
        // Runs for every response type, including dropped ones, so the dialog never stays open
        // after a reply.
        showAndDismissLoadDialog(false, null);
    };


    /**
     * Null or empty input leaves popWorkAera unchanged, which on first load means it stays null.
     */
    private void initDataRegionCityPop(List<Entity_RegionCityAddress> dataList) {
        if (dataList != null && dataList.size() > 0) {
            popWorkAera = new Popwindow_findlabour_WorkAera(fragment_findproject_reputation, dataList, getActivity());
            popWorkAera.setBindView(fragment_findproject_reputation_tex, img_OderImg);
            //设置城市地区点击监听
            popWorkAera.setOnRegionSelectListener(this);
        }
    }

    /**
     * Rebuilds the popup options. Left gets "全部" plus category titles, right gets kind titles, and
     * each kind's sub-list goes into twoItemList at the same index. An empty category or kind list
     * keeps that side's previous strings.
     */
    private void initSortPopWindowData(Entity_Project_Sort entity_project_sort) {
        if (entity_project_sort != null){
                //第一个弹孔的数据
                list_new_types = entity_project_sort.getDataset().getSortlist();
                if (list_new_types != null && list_new_types.size() > 0) {
                        leftData1.clear();
                        leftData.clear();
                        // Position 0 therefore means "all categories", and onPopTypeCheckChage
                        // maps any other position p to list_new_types[p - 1].
                        leftData.add("全部");
                    for (int i = 0; i < list_new_types.size(); i++) {
                        Entity_TwoItem entity = list_new_types.get(i);
                        leftData.add(entity.getTitle());
                    }
                }
                //第二个弹孔数据
            list__new_payment = entity_project_sort.getDataset().getKind();
            List<List<Entity_TwoItem>> twoItemList = new ArrayList<>();
                if (list__new_payment != null && list__new_payment.size() > 0) {
                        rightData2.clear();
                        rightData.clear();
                    for (int i = 0; i < list__new_payment.size(); i++) {
                        Entity_KindItem entity = list__new_payment.get(i);
                        rightData.add(entity.getSort_title());
                        twoItemList.add(entity.getList());
                    }
                }
                // Runs whenever the entity is non-null, so it also runs when one side kept its old
                // data.
                popWindowUtil.setData(leftData, leftData1, rightData, twoItemList);
            }
    }

    private void initData(Entity_ProjectList data) {
        //是否刷新
        if (isRefresh) {
            isRefresh = false;
            listInfo.clear();
            adapter_findProjec_list.notifyDataSetChanged();
        }

        // A missing dataset turns load-more off; after a refresh the list is then left empty.
        if (data != null && data.dataset != null) {
            if (data.dataset != null) {
                listInfo.addAll(data.dataset);
            }
            adapter_findProjec_list.notifyDataSetChanged();
            //分页处理

            if(Integer.valueOf(data.pageInfo.getPage_now()) < data.pageInfo.getPage_count()) {
                fragment_findproject_listview.setPullLoadEnable(true);
            }else {
                fragment_findproject_listview.setPullLoadEnable(false);
            }
            // Skipped when page_count is 0. Otherwise the local page_now either stops paging or
            // moves to the next page: local 2 with count 3 becomes 3.
            if (data.pageInfo.getPage_count() != 0) {
                int count = data.pageInfo.getPage_count();
                if (page_now >= count) {
                        fragment_findproject_listview.setPullLoadEnable(false);
                } else {
                    page_now++;

                }
            }

        } else {
                fragment_findproject_listview.setPullLoadEnable(false);
            }
    };

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // On failure only the spinners and dialog are reset; rows and isRefresh are left
        // untouched, so the next successful reply still replaces them if a refresh was pending.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        MLog.e("找工程失败");
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_FindProtect";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.fragment_findproject_timeproject, R.id.fragment_findproject_type,
            R.id.fragment_findproject_payment, R.id.rb_left, R.id.rb_center, R.id.fragment_findproject_reputation,R.id.textClose})
    public void showPopWindows(View v) {
        switch (v.getId()) {
            //地区筛选
            case R.id.fragment_findproject_reputation:
                    // Does nothing until region data has arrived.
                    if (popWorkAera != null) popWorkAera.showAndDismiss();
                break;
            case R.id.fragment_findproject_timeproject:
                // Closes the category/payment popup first so only one popup is open at a time.
                if (popWindowUtil.isOneShow()) popWindowUtil.allDismiss();
                popwindow_timeOfProject.show();
                break;
            case R.id.fragment_findproject_payment:
                // Closes the time popup first, for the same reason.
                if (popwindow_timeOfProject.IsShow())
                    popwindow_timeOfProject.dismiss();
                //招标方式
                selectTab = 1;
                popWindowUtil.show(selectTab);
                break;
            case R.id.fragment_findproject_type:
                if (popwindow_timeOfProject.IsShow())
                    popwindow_timeOfProject.dismiss();
                //工程分类
                selectTab = 0;
                popWindowUtil.show(selectTab);
                break;
            case R.id.rb_left:
                // The left tab highlights itself, then reloads page 1 through FindProRequestSend2,
                // which leaves out the approval filter.
                rb_left.setTextColor(Color.parseColor("#ffff4400"));
                rb_center.setTextColor(Color.parseColor("#ff444444"));
                tv_leftNone.setVisibility(View.INVISIBLE);
                tv_centerNone.setVisibility(View.VISIBLE);
                tv_leftCheck.setVisibility(View.VISIBLE);
                tv_centerCheck.setVisibility(View.INVISIBLE);
                clearList();
                adapter_findProjec_list.notifyDataSetChanged();
                FindProRequestSend2();
                break;
            case R.id.rb_center:
                rb_center.setTextColor(Color.parseColor("#ffff4400"));
                rb_left.setTextColor(Color.parseColor("#ff444444"));
                tv_leftNone.setVisibility(View.VISIBLE);
                tv_centerNone.setVisibility(View.INVISIBLE);
                tv_leftCheck.setVisibility(View.INVISIBLE);
                tv_centerCheck.setVisibility(View.VISIBLE);
                // Flips the approval flag on every tap, even when this tab is already selected, so
                // two taps in a row send "1" and then "0" or the reverse.
                is_assure = is_assure ? false : true;
                clearList();
                adapter_findProjec_list.notifyDataSetChanged();
                FindProRequestSend();
                break;
            case R.id.textClose:
                // Clearing the text only hides this button through afterTextChanged; it does not
                // run a new search.
                findproject_search_edittext.setText("");
                break;

        }
    }

    private String keyword;//找工程搜索关键字
    private String listKey = "";//最后一次列表请求的key，只显示它的结果
    /*
    调用获取找工程数据的请求（不按认证状态筛选）
     */
    public void FindProRequestSend2() {
        showAndDismissLoadDialog(true, null);
        // Lets a tap outside the dialog cancel it; the dialog may not exist yet, hence the null
        // check.
        if(loadingDialog != null) loadingDialog.setOutCancle(true);
        request.p = page_now;
        request.page_size = page_size;
        // Outside search mode a null keyword leaves request.keyword as it was, and "" clears it to
        // null. In search mode SearchTex is sent as it is, including "".
        if (!IsSearch) {
            if (keyword != null) {
                request.keyword = keyword.length() == 0 ? null : keyword;
            }
        } else {
            request.keyword = SearchTex;
        }
        // The user id goes out only while UserComm reports the user as online.
        if(UserComm.IsOnLine()) request.uid = UserComm.userInfo.uid;
        else request.uid = null;
        request.province_ids = ids;
        // Null leaves the approval state out of this request, unlike FindProRequestSend.
        request.is_approve = null;
        request.city_id = UserComm.AppCity;
        // Recolors the filter headers from the filters now stored on `request` before the request
        // is sent.
        DetectionRequest();
        // Stores the key of this send so onResponseOk ignores replies from earlier sends.
        listKey = SendRequest(request);
    }




    /*
        调用获取找工程数据的请求
         */
    public void FindProRequestSend() {
        showAndDismissLoadDialog(true, null);
        if(loadingDialog != null) loadingDialog.setOutCancle(true);
        request.p = page_now;
        request.page_size = page_size;
        if (!IsSearch) {
            if (keyword != null) {
                request.keyword = keyword.length() == 0 ? null : keyword;
            }
        } else {
            request.keyword = SearchTex;
        }
        if(UserComm.IsOnLine()) request.uid = UserComm.userInfo.uid;
        else request.uid = null;
        request.province_ids = ids;
        // The same fields as FindProRequestSend2, except that the approval toggle is sent as "1"
        // or "0".
        request.is_approve = is_assure ? "1" : "0";
        request.city_id = UserComm.AppCity;
        DetectionRequest();
        listKey = SendRequest(request);
    }

    //工程分类 分类列表 //薪资范围刷新列表

    private void getSearchSortRequest(){
        if (requestBaseSetting==null){
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        requestBaseSetting.initData(true);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        boolean state = true;
        if (popwindow_timeOfProject.IsShow()) {
            popwindow_timeOfProject.dismiss();
        } else if (popWindowUtil.isOneShow()) {
            popWindowUtil.allDismiss();
        } else {
            state = false;
        }
        return state;
    };

    @Override
    public void onQuitTopStack() {
        super.onQuitTopStack();
        if (popwindow_timeOfProject.IsShow())
            popwindow_timeOfProject.dismiss();
        if (popWindowUtil.isOneShow()) popWindowUtil.allDismiss();
        SendPrent(219);
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one, so position 1 opens listInfo[0] and position 0 is ignored.
        // The bounds check also covers rows that vanish after a refresh.
        int temp = position - 1;
        if (temp < listInfo.size() && temp >= 0) { //防止由于下拉刷新所导致的bug(当数据刷新后，position >  listInfo.size())
            String type = "5";                       // [type]:1招工|2发工资|3维权|4工资报酬 5  找工程
            String project_id = listInfo.get(position - 1).id;
            if (project_id != null && !"".equals(project_id)  ){
                Bundle data = new Bundle();
                data.putString("type", type);
                data.putString("project_id",project_id);
                //图片的URL
                data.putString("pic_url",listInfo.get(position -1).pic_url);
                //通知首页开启工程详情的Fragment
                SendPrent(205, data);
            }

        }

    };



    @Override
    public void onTopStack() {
        //更新标题
        SendPrent(258, "已认证");
        // Sends code 242 to the parent with no payload.
        SendPrent(242, null);
        keyword = "";
        SearchTex = "";
        page_now = 1;
        isRefresh = true;
        ids = "";
        is_assure = false;
        sendGetData();
        //工程分类/薪资范围刷新列表
        getSearchSortRequest();
        isFirstStart=false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MLog.e("actionId", "actionId:" + actionId);
        if (actionId == 3 || actionId == 1) {
            //点击搜索按钮开始搜索
            AppUtil.hideSofeInputMethod(getActivity(), (EditText) v);
            String keyword = v.getText().toString().trim();
            listInfo.clear();
            adapter_findProjec_list.notifyDataSetChanged();
            //开始搜索
            this.keyword = keyword;
            page_now = 1;
            FindProRequestSend();
        }
        return true;
    };



    @Override
    public void onSave(String startTime, String endTime) {
        // The marker "@@MM" only recolors the headers and sends nothing. Any other value, null
        // included, is stored as the range and reloads page 1.
        if (startTime != null && startTime.equals("@@MM")) {
            DetectionRequest();
        } else {
            page_now = 1;
            listInfo.clear();
            adapter_findProjec_list.notifyDataSetChanged();
            request.start_time = startTime;
            request.end_time = endTime;
            FindProRequestSend();
        }
    }

    @Override
    public void onRefresh() {
        if (list_new_types == null || list_new_types.size() == 0)
        //分类数据为空时重新请求分类数据
        getSearchSortRequest();
        isRefresh = true;
        page_now = 1;
        // Enabled before the reply arrives; initData then sets the final state from the page info.
        fragment_findproject_listview.setPullLoadEnable(true);
        FindProRequestSend();

        if (popWorkAera == null || popWorkAera.getList_data() == null || popWorkAera.getList_data().size() == 0) {
            getSearchSortRequest();
        }
    }

    @Override
    public void onLoadMore() {
        // Appends rows: initData has already moved page_now to the next page, and isRefresh false
        // keeps the current rows.
        isRefresh = false;
        FindProRequestSend();
    };

    @Override
    public void onPopTypeCheckChage(int leftPosition, int rightPosition) {
        if (rightPosition != -999 && leftPosition != -1) {
            request.construct_project = null;
            request.price = null;
            if (leftPosition != 0){
                String id = list_new_types.get(leftPosition - 1).getId();
                tex_type.setTag(id);
                request.project_type = id;
            }else{
                tex_type.setTag("-1");
                request.project_type = null;
            }

            clearList();
            FindProRequestSend();
        } else {
            DetectionRequest();
        }
    }

    @Override
    public void onPopPayCheckChage(int leftPosition, String rightID) {
        if ((leftPosition != -999 && "-999".equals(rightID) == false) && leftPosition != -1) {
            request.construct_project = list__new_payment.get(leftPosition).getId();
            request.price = rightID;
            clearList();
            FindProRequestSend();
        }else if("-1000".equals(rightID)) {
            request.construct_project = list__new_payment.get(leftPosition).getId();
            request.price = null;
            clearList();
            FindProRequestSend();
        }
    }

    /**
     * Prepares a page-1 reload without emptying listInfo; isRefresh makes the next reply replace
     * the rows.
     */
    public void clearList() {
        isRefresh = true;
        page_now = 1;
        fragment_findproject_listview.setPullRefreshEnable(true);//可以刷新
        fragment_findproject_listview.setPullLoadEnable(true); //可以加载更多
    }

    private void sendGetData() {
        FindProRequestSend();

    }

    /**
     * The pay header turns red when price is set. The time header turns red, and the time popup
     * switches to type 2, only when both start and end are set; a start with a null end stays
     * black with type 1.
     */
    protected void DetectionRequest() {
            boolean JobTypeState = request.project_type != null ? true : false;
            boolean JobPayState = request.price != null ? true : false;
            boolean JobTimeSatte = (request.start_time != null && request.end_time != null) ? true : false;

            tex_Jobpay.setTextColor(JobPayState ? Color_r : Color_b);
            tex_JobTime.setTextColor(JobTimeSatte ? Color_r : Color_b);
            popwindow_timeOfProject.setTimePopType(JobTimeSatte ? 2 : 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        initSortData(data);
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {
        initSortData(projectSort);
    }



    /**
     * Refills the sort popups, and rebuilds the region popup each time the work-area list is
     * non-empty.
     */
    private void initSortData(Entity_Project_Sort data) {
        if (data != null){
            initSortPopWindowData(data);
                if (data.getDataset().getWork_area() != null && data.getDataset().getWork_area().size() > 0){
                    List<Entity_RegionCityAddress> regionDataList = data.getDataset().getWork_area();
                    //城市地区初始化
                    initDataRegionCityPop(regionDataList);
                }
        }
    }

    @Override
    public void onRegion(String id,String is_tax,String is_free) {
        clearList();
        if (!JudgeUtil.isNull(id)) ids = id;
        else ids = null;
        sendGetData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length()>0){
            textClose.setVisibility(View.VISIBLE);
        }else{
            textClose.setVisibility(View.GONE);
        }
    }
}
