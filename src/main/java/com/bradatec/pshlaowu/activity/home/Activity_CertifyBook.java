/*
 * Lists certification records page by page, narrowed by four filter popups and a search keyword.
 * onBind starts two requests together: the record page through sendSkillAuthorListRequest, and the
 * filter options through RequestBaseSetting, whose callback fills each popup. Every filter choice,
 * search action or pull-up sets page_now and resends the record request with all current filter
 * fields, and initData then replaces listInfo when page_now is 1 or appends to it otherwise.
 * Tapping a record opens Activity_MineAuthor with the record's first certificate and score image
 * URLs.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.home.Adapter_CertifyBook;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mRequest.home.Request_SkillAuthor;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.findlabour.PopWindowLabourUtil;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Activity_CertifyBook extends CommActivity implements OnRefreshViewLintener, RequestBaseSetting.BaseSettingListener, TextView.OnEditorActionListener, OnRItemClick {
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.recyclerview)
    public RecyclerView recyclerview;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    @ViewInject(R.id.findproject_search_edittext)
    public EditText etSearch;
    private Adapter_CertifyBook adapter;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Created inline with the adapter in onBind; initData changes it and then calls
     * notifyDataSetChanged.
     */
    private List<Entity_ProjectList.ProjectList> listInfo;
    /**
     * Page sent with the next record request; every filter or search change sets it to 1, and a
     * pull-up takes it from the refresh util's page info.
     */
    private int page_now = 1;
    /**
     * Each popup is tied to one header image and text pair in initPop and gets its options from
     * initSortData.
     */
    private PopWindowLabourUtil popWindowLabourUtilDate;
    private PopWindowLabourUtil popWindowLabourUtilSchool;
    private PopWindowLabourUtil popWindowLabourUtilSkill;
    @ViewInject(R.id.findlabour_line)
    public TextView findlabour_line;

    @ViewInject(R.id.fragment_findlabour_time_img)
    public ImageView fragment_findlabour_time_img;
    @ViewInject(R.id.fragment_findlabour_more_text)
    public TextView fragment_findlabour_more_text;
    @ViewInject(R.id.fragment_findlabour_projecttype_text)
    public TextView fragment_findlabour_projecttype_text;
    @ViewInject(R.id.fragment_findlabour_projecttype_img)
    public ImageView fragment_findlabour_projecttype_img;
    @ViewInject(R.id.fragment_findlabour_type_text)
    public TextView fragment_findlabour_type_text;
    @ViewInject(R.id.fragment_findlabour_type_img)
    public ImageView fragment_findlabour_type_img;
    @ViewInject(R.id.fragment_findlabour_reputation_img)
    public ImageView fragment_findlabour_reputation_img;
    @ViewInject(R.id.fragment_findlabour_reputation_tex)
    public TextView fragment_findlabour_reputation_tex;

    private PopWindowLabourUtil popWindowLabourUtil;


    /**
     * 请求参数，未选择时为 null
     */
    private String member_type;
    private String school_id;
    private String craft_id;
    private String keyword;
    private String prove_time;


    private RequestBaseSetting requestBaseSetting;
    /**
     * Filter options from the base-setting response, one list per popup; popup position n maps to
     * index n - 1 here, because position 0 clears the filter.
     */
    private List<Entity_ListItem> labour_List, date_List, school_List, skill_List;
    /**
     * Makes the first RequestBaseSetting.initData call pass false and every later call pass true.
     */
    protected boolean isFirstLaunch = true;


    /**
     * Opens with no keyword extra, so onBind keeps the default title and the first request carries
     * no keyword.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_CertifyBook.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    /**
     * onBind reads this extra, switches the title to the search title and pre-fills the search
     * box, and the first request is filtered by it.
     */
    public static void openActivity(Activity activity, String keyword) {
        Intent intent = new Intent(activity, Activity_CertifyBook.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify_book;
    }

    @Override
    protected void onBind() {
        keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            topBar.setTex_title("鉴定搜索");
            etSearch.setText(keyword);

        }


        // This layout manager never scrolls vertically, so the RecyclerView does no vertical
        // scrolling of its own inside the refresh view.
        recyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, this);
        recyclerview.setAdapter(adapter = new Adapter_CertifyBook(this, listInfo = new ArrayList<>()));
        xrefreshview.setHideFooterWhenComplete(true);
        // Load more stays off until initData handles a page-1 response.
        xrefreshview.setPullLoadEnable(false);
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);

        initPop();
        etSearch.setOnEditorActionListener(this);

        // Both requests go out at once; the record page does not wait for the filter options to
        // arrive.
        sendSkillAuthorListRequest();
        sendGetSearchRequest();

        adapter.setRClick(this);

    }

    private void initPop() {
        popWindowLabourUtil = new PopWindowLabourUtil(this, findlabour_line, fragment_findlabour_type_img, fragment_findlabour_type_text);
        popWindowLabourUtilSkill = new PopWindowLabourUtil(this, findlabour_line, fragment_findlabour_projecttype_img, fragment_findlabour_projecttype_text);
        popWindowLabourUtilSchool = new PopWindowLabourUtil(this, findlabour_line, fragment_findlabour_reputation_img, fragment_findlabour_reputation_tex);
        popWindowLabourUtilDate = new PopWindowLabourUtil(this, findlabour_line, fragment_findlabour_time_img, fragment_findlabour_more_text);

        popWindowLabourUtil.setReSumeToTitile(true);
        popWindowLabourUtilSkill.setReSumeToTitile(true);
        popWindowLabourUtilSchool.setReSumeToTitile(true);
        popWindowLabourUtilDate.setReSumeToTitile(true);
    }


    private void sendGetSearchRequest() {
        // Created once and reused, with this activity as its listener for both success and
        // failure.
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        requestBaseSetting.initData(!isFirstLaunch);
        isFirstLaunch = false;
    }


    /**
     * 获取鉴定记录
     */
    private void sendSkillAuthorListRequest() {
        // Asks for 10 records per page; every current filter field is copied in, so changing one
        // filter or the keyword keeps the others in force.
        Request_SkillAuthor skillAuthor = new Request_SkillAuthor(page_now, 10);
        skillAuthor.member_type = member_type;
        skillAuthor.keyword = keyword;
        skillAuthor.craft_id = craft_id;
        skillAuthor.school_id = school_id;
        skillAuthor.prove_time = prove_time;

        showAndDismissLoadDialog(true, "");
        SendRequest(skillAuthor);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is hidden for every response before its type id is checked.
        showAndDismissLoadDialog(false, "");


        Entity_ProjectList data;
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1127:
                if (response.getRequestState()) {
                    data = response.getProjectList();
                    initData(data);

                } else {
                    Toa(response.getMsg());
                }
                break;
        }
    }

    private void initData(Entity_ProjectList data) {
        // Page 1 means a new query (first load, filter change or search), so old rows are dropped
        // and load more is turned back on.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        // When the response has no rows, the no-value view is shown in place of the list.
        if (data.getDataset() != null && data.getDataset().size() > 0) {
            ll_NoValue.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            listInfo.addAll(data.getDataset());
        } else {
            ll_NoValue.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);

        if (data.getPageInfo() != null) {
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);

            // Load more stops once the pages fetched cover the total: on page 3 with page_size 10
            // and total 25, 3 * 10 = 30 >= 25 turns it off, while page 2 gives 20 < 25 and leaves
            // it on. Both values are parsed from strings, so a non-numeric one throws
            // NumberFormatException.
            if (page_now * Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }


    @ClickEvent({R.id.fragment_findlabour_more, R.id.fragment_findlabour_projecttype, R.id.fragment_findlabour_reputation, R.id.fragment_findlabour_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_findlabour_type:
                popWindowLabourUtil.setListener(new PopWindowListener() {
                    @Override
                    public void onEvent(int tag, int leftPosition, int rightPosition) {
                        member_type = (leftPosition == 0) ? null : labour_List.get(leftPosition - 1).getId();
                        page_now = 1;
                        sendSkillAuthorListRequest();
                    }
                });
                popWindowLabourUtil.showAndMiss(0);
                break;
            case R.id.fragment_findlabour_projecttype:
                popWindowLabourUtilSkill.setListener(new PopWindowListener() {
                    @Override
                    public void onEvent(int tag, int leftPosition, int rightPosition) {
                        craft_id = (leftPosition == 0) ? null : skill_List.get(leftPosition - 1).getId();
                        page_now = 1;
                        sendSkillAuthorListRequest();
                    }
                });
                popWindowLabourUtilSkill.showAndMiss(0);
                break;
            case R.id.fragment_findlabour_reputation:
                popWindowLabourUtilSchool.setListener(new PopWindowListener() {
                    @Override
                    public void onEvent(int tag, int leftPosition, int rightPosition) {
                        school_id = (leftPosition == 0) ? null : school_List.get(leftPosition - 1).getId();
                        page_now = 1;
                        sendSkillAuthorListRequest();
                    }
                });
                popWindowLabourUtilSchool.showAndMiss(0);
                break;
            case R.id.fragment_findlabour_more:
                popWindowLabourUtilDate.setListener(new PopWindowListener() {
                    @Override
                    public void onEvent(int tag, int leftPosition, int rightPosition) {
                        prove_time = (leftPosition == 0) ? null : date_List.get(leftPosition - 1).getId();
                        page_now = 1;
                        sendSkillAuthorListRequest();
                    }
                });
                popWindowLabourUtilDate.showAndMiss(0);
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        // page_now comes from the util's stored page info rather than from the nowPage or nextPage
        // arguments; with no page info yet, no request is sent.
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendSkillAuthorListRequest();
        }
        // Runs right after the request is sent, without waiting for its response.
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        initSortData(data);
    }

    private void initSortData(Entity_Project_Sort data) {

        if (data != null) {
            // Each option list and its popup are replaced only when the response has a non-empty
            // list for it; otherwise the earlier options stay.
            if (data.getDataset().getAppraisal_labour_type() != null && data.getDataset().getAppraisal_labour_type().size() > 0) {
                labour_List = data.getDataset().getAppraisal_labour_type();
                popWindowLabourUtil.setNetData(labour_List);
            }
            if (data.getDataset().getCraft_map_new() != null && data.getDataset().getCraft_map_new().size() > 0) {
                skill_List = data.getDataset().getCraft_map_new();
                popWindowLabourUtilSkill.setNetData(skill_List);
            }
            if (data.getDataset().getSchool_type() != null && data.getDataset().getSchool_type().size() > 0) {
                school_List = data.getDataset().getSchool_type();
                popWindowLabourUtilSchool.setNetData(school_List);
            }
            if (data.getDataset().getTime_weed() != null && data.getDataset().getTime_weed().size() > 0) {
                date_List = data.getDataset().getTime_weed();
                popWindowLabourUtilDate.setNetData(date_List);
            }
        }
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort data) {
        initSortData(data);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search runs on IME_ACTION_NONE as well as IME_ACTION_SEARCH; the trimmed text replaces
        // keyword even when it is empty, and page 1 makes the result replace the list.
        if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtil.hideSofeInputMethod(this, (EditText) v);
            keyword = v.getText().toString().trim();
            page_now = 1;
            sendSkillAuthorListRequest();
        }
        // Returning true for every action marks it handled, so the editor's default action
        // handling is skipped.
        return true;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {
        //点击跳转详情
        String up = "", down = "";
        // Each URL is the first entry of its list, or an empty string when that list is null or
        // empty; postion indexes listInfo directly.
        if (listInfo.get(postion).getCertificate_url() != null && listInfo.get(postion).getCertificate_url().size() > 0) {
            up = listInfo.get(postion).getCertificate_url().get(0);
        }
        if (listInfo.get(postion).getScore_img_url() != null && listInfo.get(postion).getScore_img_url().size() > 0) {
            down = listInfo.get(postion).getScore_img_url().get(0);
        }
        Activity_MineAuthor.openActivity(this, up, down);
    }
}
