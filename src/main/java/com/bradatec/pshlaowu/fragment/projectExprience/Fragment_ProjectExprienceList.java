/*
 * Shows the current user's project cases as a paged, pull-to-refresh list and opens the
 * add-experience screen from a button or a row. DataInit picks one of two adapters by user
 * classification, builds a single request object and asks for the first page. onRefresh and
 * onLoadMore change page_num and isRefresh before each send, and onResponseOk reads isRefresh to
 * decide whether a page replaces or extends listInfo. Failed load-more requests roll page_num back
 * so the same page is asked for again.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_Deatail_All_Case;
import com.bradatec.pshlaowu.adpter.other.Adapter_Detail_Experience_ListView;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_ProjectCaseList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 *         description :工程经历列表
 */
public class Fragment_ProjectExprienceList extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.xListView)
    public XListView xListView;
    private MyBaseAdpter adapter;
    private Request_ProjectCaseList request;
    /**
     * Backing list for the adapter; it is cleared and extended in place and each change is
     * followed by notifyDataSetChanged, and it is never reassigned.
     */
    private List<Entity_ProjectCaseList.ProjectCase> listInfo = new ArrayList<Entity_ProjectCaseList.ProjectCase>();
    /**
     * True when the pending request came from pull-to-refresh, so a successful page replaces the
     * list; false means the page is appended.
     */
    protected boolean isRefresh = false;
    private int page_num = 1;
    /**
     * Also the threshold for load-more: a page with fewer than this many items turns load-more
     * off.
     */
    private int page_size = 5;

    @Override//获取布局文件
    public int getLayoutId() {
        return R.layout.xlistview_layout;
    }


    @Override//数据初始化
    protected void DataInit() {
        if (UserComm.getUserClassify()) {
            adapter = new Adapter_Deatail_All_Case(getActivity(), listInfo);
        } else {
            adapter = new Adapter_Detail_Experience_ListView(getActivity(), listInfo);
        }
        xListView.setAdapter(adapter);
        initXlistView();
        // Built once and reused for every page; only its p field changes afterwards.
        request = new Request_ProjectCaseList(UserComm.userInfo.uid, page_num, page_size, "2");
        sendProjectCaseRequest();
    }

    /**
     * 初始化xListView
     */
    private void initXlistView() {
        // Load-more stays off until a response returns a full page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setRefreshTime(TimeUtil.getCurrTime());
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        AppUtil.setListViewNoValueView(xListView,null,"亲,暂无内容喔~");
    }

    @Override//事件回调统一入口
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264:
                // Event 264 reloads from the first page, and the event is still passed on to the
                // superclass afterwards.
                onRefresh();//页面有需要联动刷新界面的进行局部掉用onRefresh方法
            default:
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    /**
     * 获取工程经历列表
     */
    private void sendProjectCaseRequest(){
        showAndDismissLoadDialog(true, "");
        // The reused request is given the current page number right before each send.
        request.p = page_num;
        SendRequest(request);
    }

    @Override//请求成功统一数据接口
    public void onResponseOk(BaseHttpResponse Responedata) {

        // Both indicators are stopped whatever gesture started the request.
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1035:
                if (response.getRequestState()){
                    Entity_ProjectCaseList data = response.ProjectCaseList();
                    initProjectCaseList(data);
                }else {
                    // Only a load-more past page one is undone, e.g. page_num went from 2 to 3 and
                    // the server refused, so it returns to 2.
                    if (!isRefresh && page_num > 1) {
                        page_num--;
                    }
                    Toa(response.getMsg());
                }
                break;
            default:
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    private void initProjectCaseList(Entity_ProjectCaseList data) {
        if(data!=null&&data.dataset!=null){
            // Refresh discards the old rows first; load-more keeps them and appends.
            if(isRefresh){
                listInfo.clear();
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
            // With page_size 5, a page of 3 items disables load-more, while exactly 5 enables it
            // even if the next page turns out empty.
            if (data.dataset.size() < page_size){
                xListView.setPullLoadEnable(false);
            }else {
                xListView.setPullLoadEnable(true);
            }

        }else {
            // A missing payload or dataset empties the list, even when the request was a
            // load-more.
            listInfo.clear();
            adapter.notifyDataSetChanged();
            xListView.setPullLoadEnable(false);
        }
    }

    /**
     * 停止刷新获取完成
     */
    private void stopRefresh() {
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override//请求失败统一返回接口
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        // A transport failure gets the same page rollback as a refused request.
        if (!isRefresh && page_num > 1) {
            page_num--;
        }
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override//获取当前Fragment标签
    public String getFragmentTag() {
        return "工程经历";
    }

    @Override//获取注解开关
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent(R.id.textCommit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCommit:
                // The add-experience fragment is pushed first, then both sibling fragments get
                // event 240 with no payload.
                getCommActivity().PushFragmentStack("添加经历");
                SendBrotherFragment("公共选择", 240, null);
                SendBrotherFragment("添加经历", 240, null);
                break;
        }
    }

    @Override
    public void onTopStack() {
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(0);
            topBar.setLeftMode(1);
        }
    }

    /**
     * 获取容纳当前Fragment的CommFragmentActivity
     */
    private CommFragmentActivity getCommActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public void onRefresh() {

        // Setting isRefresh and resetting to page one makes the next success replace the whole
        // list.
        isRefresh = true;
        page_num = 1;
        sendProjectCaseRequest();
    }

    @Override
    public void onLoadMore() {
        // Cleared so the coming page is appended rather than replacing the list.
        isRefresh = false;
        // page_num rises before the send and is rolled back if the request fails, so the next
        // load-more asks for the same page again.
        page_num++;
        sendProjectCaseRequest();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getCommActivity().PushFragmentStack("添加经历");
        SendBrotherFragment("公共选择", 240, null);
        // The clicked position is shifted down by one before indexing listInfo, and the chosen
        // case's id goes out with event 251 instead of the null sent by onClick.
        SendBrotherFragment("添加经历", 251, listInfo.get(position - 1).id);
    }
}
