/*
 * Shows a paged, pull-to-refresh list of a user's project cases, experience entries or in-progress
 * projects, chosen from the intent extras. DataInit reads detail_uid, data_type and fromBusiness,
 * creates the matching adapter over the shared caseList_and_experience_list, and sends the first
 * request. The refresh and load-more callbacks resend the request for the same mode. Every reply
 * comes back through onResponseOk, which hands it to setupList to rebuild the shared list and
 * notify whichever adapter is in use. The mode fields fromBusiness and data_type are set once and
 * then steer every branch, with fromBusiness checked first.
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_Detail_Experience_ListView;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_Deatail_All_Case;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_getCaseList;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_Case_And_Experience_List;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.PageNumUtil;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Activity_All_Case_And_Experience extends BaseActivity implements TopBar.onTopBarEvent, AdapterView.OnItemClickListener, PageNumUtil.OnRefreshListener {
    @ViewInject(R.id.all_case_topbar)
    public TopBar all_case_topbar;
    @ViewInject(R.id.all_case_listview)
    public XListView all_case_listview;

    protected String uid;

    protected Adapter_Deatail_All_Case adapter_all_case;
    //  用来控制经验和案例的数据加载
    protected int data_type; // 233 案例，其余为经验
    protected Adapter_Detail_Experience_ListView adapter_detail_experience_listView;

    // 从其他页面加载进来的
    protected boolean fromBusiness = false;

    /**
     * Tracks paging for the list view and is built in DataInit over the same list instance the
     * adapters display; its page number goes into every request.
     */
    protected PageNumUtil pageNumUtil;
    /**
     * The one backing list shared by whichever adapter is active and by pageNumUtil; it is filled
     * in place rather than replaced, so the adapters keep seeing the current rows.
     */
    protected List<Entity_ProjectCaseList.ProjectCase> caseList_and_experience_list;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_all_cases;
    }

    @Override
    protected void DataInit() {
        caseList_and_experience_list = new ArrayList<>();
        pageNumUtil = new PageNumUtil(all_case_listview, Request_getCaseList.Page_Size, caseList_and_experience_list);

        final Bundle data = getIntent().getExtras();
        // Nothing loads unless data_type is present: with no extras or no data_type, no adapter is
        // set and no request is sent, so the list stays empty.
        if (data != null && data.getInt("data_type", -1) != -1) {
            uid = data.getString("detail_uid", "");
            data_type = data.getInt("data_type");
            fromBusiness = data.getBoolean("fromBusiness", false);

            // fromBusiness takes precedence over data_type: when it is true the in-progress list
            // loads whatever data_type holds, and the title is overridden.
            if (fromBusiness) {
                all_case_topbar.setTex_title("在招项目");
                initIngData();
            } else {
                if (data_type == 233) {
                    initCaseListData();
                } else {
                    all_case_topbar.setTex_title(getResources().getString(R.string.activity_labour_detail_experience));
                    initxperienceListData();
                }
            }
        }
    }

    @Override
    protected void onBind() {
        // onBind dereferences pageNumUtil, so it relies on DataInit having built it first.
        all_case_topbar.setTopBarEvent(this);
        all_case_listview.setOnItemClickListener(this);
        TopBarUtil.alterMessNum(all_case_topbar);
        pageNumUtil.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, all_case_topbar,null);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this,all_case_topbar).OnTopBarRightClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are shifted by one before indexing, so tapping position 1 opens
        // caseList_and_experience_list.get(0). The target screen follows the same mode as loading:
        // in-progress projects go to labour detail with type "5" and the picture URL, cases go to
        // case detail by project_id, and anything else goes to experience detail by experience_id.
        if (fromBusiness) {
            if (caseList_and_experience_list != null) {
                final String GoActivityStr = "Activity_Labour_Detail";
                Bundle data = new Bundle();
                data.putString("type", "5");
                data.putString("project_id", caseList_and_experience_list.get(position - 1).id);
                data.putString("pic_url", caseList_and_experience_list.get(position - 1).getPic_url());
                toNextPage(GoActivityStr, data);
            }
        } else {
            if (data_type == 233) {
                Bundle Project_data = new Bundle();
                Project_data.putString("project_id", caseList_and_experience_list.get(position - 1).id);
                toNextPage("Activity_Case_Detail", Project_data);
            } else {
                Bundle Experience_data = new Bundle();
                Experience_data.putString("experience_id", caseList_and_experience_list.get(position - 1).id);
                toNextPage("Activity_Experience_Detail", Experience_data);
            }
        }
    }

    /**
     * Starts the named activity with the Breathe animation and the given extras.
     */
    private void toNextPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
    }

    /*
       初始化请求数据
    */
    private void initCaseListData() {
        adapter_all_case = new Adapter_Deatail_All_Case(this,caseList_and_experience_list);
        all_case_listview.setAdapter(adapter_all_case);
        sendCaseRequest();
    }

    private void initIngData() {
        adapter_all_case = new Adapter_Deatail_All_Case(this,caseList_and_experience_list);
        all_case_listview.setAdapter(adapter_all_case);
        sendIngRequest();
    }

    private void initxperienceListData() {
        adapter_detail_experience_listView = new Adapter_Detail_Experience_ListView(this, caseList_and_experience_list);
        all_case_listview.setAdapter(adapter_detail_experience_listView);
        sendExperienceRequest();
    }

    /*
     *
     *   发送请求
     */
    private void sendExperienceRequest() {
        // With a missing or empty uid the request is skipped entirely, so no loading dialog
        // appears and the list is left as it is.
        if (uid != null && !"".equals(uid)) {
            showAndDismissLoadDialog(true, "");
            Request_getCaseList request_getExperience = new Request_getCaseList("2", uid,pageNumUtil.getPage_num() + "");
            SendRequest(request_getExperience);
            pageNumUtil.setRefreshTime();
        }
    }

    private void sendIngRequest() {
        if (uid != null && !"".equals(uid)) {
            showAndDismissLoadDialog(true, "");
            // The in-progress list is the only request here that passes "1" as the first argument;
            // the case and experience requests both pass "2". The current page number is sent as a
            // string.
            Request_getCaseList request_getExperience = new Request_getCaseList("1", uid,pageNumUtil.getPage_num() + "");
            SendRequest(request_getExperience);
            pageNumUtil.setRefreshTime();
        }
    }


    private void sendCaseRequest() {
        if (uid != null && !"".equals(uid)) {
            showAndDismissLoadDialog(true, "");
            Request_getCaseList request_getCaseList = new Request_getCaseList("2", uid, pageNumUtil.getPage_num() + "");
            SendRequest(request_getCaseList);
            pageNumUtil.setRefreshTime();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // On failure a dialog is shown and both the refresh state and the loading dialog are
        // closed, but the list is left untouched.
        SimpleDialog.ShowDialogOne(this, "获取数据失败");
        pageNumUtil.stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Case_And_Experience_List response_case_and_experience_list = new Response_Case_And_Experience_List(Responedata);
        // Data is applied only when the response reports success; refresh and the loading dialog
        // are stopped in either case.
        if (response_case_and_experience_list.getRequestState()) {
            setupList(response_case_and_experience_list.getCase_And_Experience_List());
        }
        pageNumUtil.stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    public void setupList(Entity_ProjectCaseList data) {
        // The current mode picks which adapter pageNumUtil.clearList receives. In-progress and
        // case modes share adapter_all_case, since both of their init methods created it.
        if (fromBusiness) {
            pageNumUtil.clearList(adapter_all_case);
        } else {
            if (data_type == 233) {
                pageNumUtil.clearList(adapter_all_case);
            } else {
                pageNumUtil.clearList(adapter_detail_experience_listView);
            }
        }

        // A null result or an empty dataset disables pull-to-load-more. Otherwise the page info
        // goes to pageNumUtil, the new rows are appended to the shared list, and the active
        // adapter is told to redraw.
        if (data != null && data.dataset.size() != 0) {
            if (data_type == 233) {
                pageNumUtil.setLoadMoreListeners(data.pageInfo);
            } else {
                pageNumUtil.setLoadMoreListeners(data.pageInfo);
            }
            caseList_and_experience_list.addAll(data.dataset);
            if (fromBusiness || data_type == 233) {
                adapter_all_case.notifyDataSetChanged();
            } else {
                adapter_detail_experience_listView.notifyDataSetChanged();
            }
        } else {
            all_case_listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void onUtilRefresh() {
        if (fromBusiness) {
            sendIngRequest();
        } else {
            if (data_type == 233) {
                sendCaseRequest();
            } else {
                all_case_topbar.setTex_title(getResources().getString(R.string.activity_labour_detail_experience));
                sendExperienceRequest();
            }
        }
    }

    @Override
    public void onUtilLoadMore() {
        if (fromBusiness) {
            sendIngRequest();
        } else {
            if (data_type == 233) {
                sendCaseRequest();
            } else {
                all_case_topbar.setTex_title(getResources().getString(R.string.activity_labour_detail_experience));
                sendExperienceRequest();
            }
        }
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
