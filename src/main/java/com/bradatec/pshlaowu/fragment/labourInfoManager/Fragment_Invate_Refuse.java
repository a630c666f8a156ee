/*
 * Shows a paged, pull-to-refresh list of project records, loaded by one of two list requests
 * chosen by the fragmentType argument: 0 queries by the signed-in user's uid, and any other value
 * queries by a project id received through event 10000. Requests leave through sendRequest and
 * come back in onResponseOk, where initMyProject merges them into listInfo for the adapter.
 * page_now and isRefresh are the shared paging state: a refresh restarts at page 1 and replaces
 * the list, and load-more appends. EventUpdate posts and host event codes trigger reloads, and a
 * row tap passes a detail bundle up through SendPrent.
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
 * 邀请该方被拒绝
 */

public class Fragment_Invate_Refuse extends BaseFragment implements AdapterView
        .OnItemClickListener,XListView.IXListViewListener,View.OnClickListener {

    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;
    private Adapter_ProjectPublicManager adapter;
    int type = 4;
    private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();//项目信息
    /**
     * Also the full-page threshold in initMyProject: a reply with fewer rows than this ends
     * paging.
     */
    public int page_size = 5;//每页个数
    public int page_now = 1;//当前页数
    protected String keyword=null;//关键字
    protected String project_id;//项目id
    /**
     * Flips on the first visible transition; every later visible transition refreshes instead.
     */
    public boolean isFirst = false;//是否第一次加载
    /**
     * True makes initMyProject clear listInfo before adding the reply; false, as set by load-more,
     * appends.
     */
    protected boolean isRefresh = false;//是否刷新
    /**
     * Stays 0 until getFragmentTag reads the fragmentType argument; it selects both the request in
     * sendRequest and the bundle contents in onItemClick.
     */
    protected int FragmentType = 0;
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }
    @Override
    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more starts off and is switched on only after a reply returns a full page.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so EventUpdate posts reach this instance only
        // between these two callbacks.
        EventBus.getDefault().register(this);//注册Eventbus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
    }
    /**
     * Eventbus回调
     * */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first visible transition loads only when a user is online and does not clear the
        // list; each later one goes through onRefresh, which does not check the online state.
        if (isVisibleToUser) {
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
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog and list indicators are cleared before parsing, so they end whether the reply
        // succeeds or reports an error.
        showAndDismissLoadDialog(false,"");
        stopRefresh();//关闭列表刷新或加载更多
        Response_Base response = new Response_Base(Responedata);//基础解析
        switch (Responedata.getRequestTypeId()){
            case 1051://方工询问企业
            case 1059://企业询问方工
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();
                    initMyProject(data);//加载项目列表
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
    /**
     * 加载数据
     * */
    private void initMyProject(Entity_MyProgect data) {
        // The no-data view is attached once, with this fragment as its click listener, so a tap on
        // it reaches onClick and refreshes.
        if (listView.getEmptyView()==null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // Stats are passed up on every non-null reply, including load-more pages.
            SendPrent(264, data.stats);//项目统计
        }
        if (data != null && data.dataset != null) {
            // With page_size 5: a reply of 5 rows enables load-more and moves page_now from 1 to 2
            // for the next request; a reply of 3 rows disables it and leaves page_now unchanged.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);//没有更多数据
            } else {
                listView.setPullLoadEnable(true);//有更多数据
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            listView.setPullLoadEnable(false);//没有更多数据
        }
    }
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false,"");
        MLog.e(Responedata.getDataByString());
    }
    /**
     * 类型转Title样式
     * */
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
        // FragmentType is assigned here as a side effect; if there are no arguments it keeps its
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
        // Type 0 opens a detail keyed by project; other types open one keyed by the worker's uid
        // and skill id.
        if (FragmentType == 0){
            bundle.putString("type", "5");//企业
            // The list's first row is not a data row, so position 1 maps to listInfo index 0.
            bundle.putString("project_id", listInfo.get(position - 1).project_id);//工程id
            bundle.putString("pic_url", listInfo.get(position - 1).pic_url);//头像
            bundle.putInt("bottom_type",0);
        }else {
            bundle.putString("type", listInfo.get(position - 1).member_type);//工人
            bundle.putString("labour_id", listInfo.get(position - 1).uid);//用户id  labour_id
            bundle.putString("id", listInfo.get(position - 1).member_skill_id);//工序id
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);//头像
            bundle.putInt("bottom_type",0);
        }
        SendPrent(236, bundle);//跳转到详情
    }
    @Override
    public void onRefresh() {
        // Resetting page_now restarts paging, and isRefresh makes the reply replace the current
        // rows.
        isRefresh = true;
        page_now = 1;
        sendRequest();
    }

    /**
     * XListView 加载更多
     * */
    @Override
    public void onLoadMore() {
        // page_now already points at the next page, because initMyProject advanced it after the
        // last full reply.
        isRefresh = false;
        sendRequest();
    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 290://方工端企业删除数据完成后刷新
                onRefresh();
                break;
            case 270://方工按关键字搜索
                // A null keyword is ignored; otherwise the list is emptied at once and the project
                // query reruns with the new keyword and the current page_now.
                if (obj != null) {
                    keyword = (String) obj;
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    sendByProjectID();
                }
                break;
            case 10000://设置选择的项目id
                // Only stored here; the next sendByProjectID call reads it.
                project_id = (String) obj;
                break;
            case 264://项目统计删除后重新刷新
                // Reloads through send(), the uid query, using the current isRefresh and page_now.
                listInfo.clear();
                send();
                break;
        }
        return super.onEvent(eventCode, obj);
    }
    /**
     * 方供询问企业信息列表
     * */
    private void send() {
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_LabourService(UserComm.userInfo.uid,
                "5", page_now, page_size));
        if (listView != null)
            listView.setRefreshTime(DateUtil.getCurrTime());

    }
    /**
     * 企业项目下询问列表
     * */
    private void sendByProjectID() {
        // Without a non-empty project id nothing is sent, and the indicators are stopped so a pull
        // does not keep spinning.
        if (project_id != null && !"".equals(project_id)) {
            showAndDismissLoadDialog(true,"");
            SendRequest(new Request_LabourServiceProject(project_id, "3", page_now, page_size
                    , keyword));
            if (listView != null)
                listView.setRefreshTime(DateUtil.getCurrTime());
        } else {
            stopRefresh();
        }
    }
    /**
     * 发送网络请求
     * */
    private void sendRequest(){
        // The choice depends on FragmentType, so it follows whatever getFragmentTag last read.
        if (FragmentType==0){//方工
            send();
        }else {
            sendByProjectID();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Reached only from the no-data view that initMyProject installs.
            case R.id.layout_novalues://无数据显示
                onRefresh();
                break;
        }
    }
}
