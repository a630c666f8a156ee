/*
 * Lists project records in pages with pull-to-refresh, using a uid query when the fragmentType
 * argument is 0 and otherwise a query by the project id that event 10000 supplies. sendRequest
 * picks the query, onResponseOk parses the reply, and initMyProject merges it into listInfo, which
 * backs the adapter. Paging state lives in page_now and isRefresh: onRefresh resets to page 1 and
 * replaces rows, and onLoadMore appends the next page. Reloads are also triggered by EventUpdate
 * posts and by host event codes, and row taps send a detail bundle up through SendPrent.
 */
package com.bradatec.pshlaowu.fragment.labourInfoManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublicManager;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager.Request_LabourService;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager.Request_LabourServiceProject;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 已报名等拒绝的方工信息
 */

public class Fragment_Sign_Up_Refuse extends BaseFragment implements AdapterView
        .OnItemClickListener,XListView.IXListViewListener,View.OnClickListener {
    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;
    private Adapter_ProjectPublicManager adapter;
    int type = 2;
    private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();
    /**
     * Rows per request; a reply shorter than this is treated as the last page.
     */
    public int page_size = 5;
    public int page_now = 1;
    protected String keyword=null;
    protected String project_id;
    /**
     * Marks that the first visible load has happened; later visibility changes refresh.
     */
    public boolean isFirst = false;
    /**
     * Decides in initMyProject whether listInfo is cleared (refresh) or appended to (load more).
     */
    protected boolean isRefresh = false;
    /**
     * Defaults to 0 and is overwritten from the arguments in getFragmentTag; 0 means the uid query
     * and project-keyed detail bundles.
     */
    protected int FragmentType = 0;
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and released in onDestroy, so EventUpdate
        // posts stop arriving after destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any EventUpdate post reloads from page 1.
     */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }
    @Override
    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more stays disabled until a reply fills a whole page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
    }
    @Override
    protected void DataInit() {
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo,getActivity());
        adapter.setType(FragmentType);
        listView.setAdapter(adapter);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The first time the page becomes visible it loads only if a user is online; later
            // visible transitions call onRefresh without that check.
            if (!isFirst) {
                isFirst = true;
                if (UserComm.IsOnLine()) {
                    sendRequest();
                }
            } else {
                onRefresh();
            }
        }
    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 270://按关键字搜索
                if (obj != null) {
                    // The keyword is kept for later project queries, and the list is emptied
                    // before the new query so stale rows are not shown.
                    keyword = (String) obj;
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    sendByProjectID();
                }
                break;
            case 290://刷新
                onRefresh();
                break;
            case 10000://设置选择的项目id
                // Stored for sendByProjectID, which sends nothing while this is null or empty.
                project_id = (String) obj;
                break;
            case 264://项目统计删除后重新刷新
                // Empties the list and reloads through the uid query with the current page_now.
                listInfo.clear();
                send();
                break;
        }
        return super.onEvent(eventCode, obj);
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Indicators stop before parsing so they end on both success and error replies.
        stopRefresh();
        showAndDismissLoadDialog(false,"");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1051:
            case 1059:
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();
                    initMyProject(data);
                }else{
                    Toa(response.getErrMsg());
                }
                break;
        }
    }
    private void stopRefresh() {
        if (listView!=null){
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }
    private void initMyProject(Entity_MyProgect data) {
        // Installs the no-data view only once, wiring its clicks to onClick.
        if (listView.getEmptyView()==null)  AppUtil.setListViewNoValueView(listView,this);
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // Stats go up on every non-null reply, even when dataset is null.
            SendPrent(264, data.stats);//项目统计
        }
        if (data != null && data.dataset != null) {
            // Example with page_size 5: 5 rows keep load-more on and advance page_now to 2; 4 rows
            // turn it off and page_now stays.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                // page_now advances only after a full page, so the next load-more asks for the
                // following page.
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        stopRefresh();
        MLog.e(Responedata.getDataByString());
    }

    protected String FragmentTypeToTag(int typeId) {
        String result = "未合作";
        switch (typeId) {
            case 0:
                result = "未合作";
                break;
            case 1:
                result = "未合作";
                break;
        }
        return result;
    }
    @Override
    public String getFragmentTag() {
        // Reading the argument here is what sets FragmentType; without arguments it keeps its
        // current value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            FragmentType = bundle.getInt("fragmentType");
        }
        return FragmentTypeToTag(FragmentType);
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Type 0 builds a project-keyed bundle; other types build a worker-keyed one from
        // member_type, uid and member_skill_id.
        if (FragmentType == 0){
            bundle.putString("type", "5");
            // position - 1 because the list's first row is not a data row; tapping row 1 opens
            // listInfo index 0.
            bundle.putString("project_id", listInfo.get(position - 1).project_id);
            bundle.putString("pic_url", listInfo.get(position - 1).pic_url);
            bundle.putInt("bottom_type",0);
        }else {
            bundle.putString("type", listInfo.get(position - 1).member_type);
            bundle.putString("labour_id", listInfo.get(position - 1).uid);
            bundle.putString("id", listInfo.get(position - 1).member_skill_id);
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
            bundle.putInt("bottom_type",0);
        }
        SendPrent(236, bundle);//跳转到详情
    }
    @Override
    public void onRefresh() {
        // Page 1 with isRefresh true, so the reply replaces the existing rows.
        isRefresh = true;
        page_now = 1;
        sendRequest();
    }
    @Override
    public void onLoadMore() {
        // Uses the page_now that the last full reply already advanced, and appends the result.
        isRefresh = false;
        sendRequest();
    }
    private void send() {
        // The request carries the signed-in user's uid, the fixed code "3", and the current paging
        // values.
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_LabourService(UserComm.userInfo.uid,
                "3", page_now, page_size));
        if (listView != null)
            listView.setRefreshTime(DateUtil.getCurrTime());

    }
    private void sendByProjectID() {
        // An empty or missing project id skips the request but still stops the indicators, ending
        // any pull in progress.
        if (project_id != null && !"".equals(project_id)) {
            showAndDismissLoadDialog(true,"");
            // Sends the fixed code "5" with the current keyword, which is null until a 270 search
            // event sets it.
            SendRequest(new Request_LabourServiceProject(project_id, "5", page_now, page_size
                    , keyword));
            if (listView != null)
                listView.setRefreshTime(DateUtil.getCurrTime());
        } else {
            stopRefresh();
        }
    }
    private void sendRequest(){
        // FragmentType 0 selects the uid query; any other value selects the project query.
        if (FragmentType==0){
            send();
        }else {
            sendByProjectID();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The no-data view set up in initMyProject lands here and triggers a full refresh.
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
