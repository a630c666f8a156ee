/*
 * Shows a paged list with pull-to-refresh, fed by one of two requests chosen by FragmentType,
 * which getFragmentTag reads from the "fragmentType" argument: type 0 sends Request_LabourService
 * for the current user, any other type sends Request_LabourServiceProject for project_id and
 * keyword. onRefresh, onLoadMore, first visibility, EventUpdate posts and several parent event
 * codes all funnel into sendRequest. Request type ids 1051 and 1059 are handled the same way,
 * through initMyProject. That method shares page_now, isRefresh and listInfo with the request
 * side: it clears or appends rows, advances the page and enables load-more only after a full page.
 * Row clicks and adapter callbacks are forwarded to the parent through SendPrent.
 */
package com.bradatec.pshlaowu.fragment.labourInfoManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Labour_Info_Manager_ListView;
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
 * Serves as its own XListView listener, row click listener, adapter comment listener and click
 * listener for the empty view that initMyProject installs.
 */
public class Fragment_Take_Effect extends BaseFragment implements Adapter_Labour_Info_Manager_ListView.CommentListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {
    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;
    /**
     * Built in DataInit over the same listInfo instance, so every clear or addAll on listInfo must
     * be followed by notifyDataSetChanged.
     */
    private Adapter_ProjectPublicManager adapter;
    /**
     * Set only through event 10000; while it is null or empty, sendByProjectID sends nothing and
     * just stops the refresh header.
     */
    protected String project_id;
    int type = 0;
    /**
     * 返回的数组
     */
    private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();
    /**
     * 请求的个数
     */
    public int page_size = 5;
    /**
     * 请求的页码
     */
    public int page_now = 1;
    /**
     * 关键字
     */
    protected String keyword = null;
    /**
     * 是否第一次显示
     */
    public boolean isFirst = false;

    /**
     * 是否刷新
     */
    protected boolean isRefresh = false;
    /**
     * 是否加载
     */
    private boolean isLoad = false;
    /**
     * fragmentType
     */
    protected int FragmentType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the bus drops its reference
        // to this fragment when the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus finds this method by its name and calls it on the main thread; any
     * EventUpdate post reloads from page 1.
     */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }

    @Override
    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more starts off and is switched on only by initMyProject, once a response brings a
        // full page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    @Override
    protected void DataInit() {
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo, getActivity());
        // Passes FragmentType as it stands at this moment; it changes from 0 only after
        // getFragmentTag has read the arguments.
        adapter.setType(FragmentType);
        adapter.setFragmentIndex(2);
        listView.setAdapter(adapter);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // isFirst is set even when the user is offline, so the next time the fragment becomes
            // visible it goes through onRefresh instead.
            if (!isFirst) {
                isFirst = true;
                if (UserComm.IsOnLine()) {
                    MLog.d("setUserVisibleHint  setUserVisibleHint");
                    sendRequest();
                }
            } else {
                onRefresh();
            }
        }
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Codes 264 and 290 reload from page 1; 270 stores a String keyword, empties the list and
        // queries by project id; 10000 only stores the project id. Every code is still passed on
        // to the base class.
        switch (eventCode) {
            case 264:
                onRefresh();
                break;
            case 270:
                if (obj != null) {
                    // The cast throws ClassCastException if the payload is not a String.
                    keyword= (String) obj;
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    sendByProjectID();
                }
                break;
            case 290:
                onRefresh();
                break;
            case 10000:
                project_id= (String) obj;
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void send() {
        showAndDismissLoadDialog(true, "");
        // The keyword is not part of this request; only the user's uid, "1" and the paging values
        // are sent.
        SendRequest(new Request_LabourService(UserComm.userInfo.uid, "1", page_now, page_size));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }

    }

    /**
     *对应的项目人员
     */
    private void sendByProjectID() {
        // Stopping the refresh here keeps the pull header from spinning when no request is sent.
        if (project_id==null||"".equals(project_id)){
            stopRefresh();
            return ;
        }
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_LabourServiceProject(project_id, "1", page_now, page_size,keyword));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        MLog.d("aaaaa", Responedata.getDataByString());
        // The header and the loading dialog are cleared before the switch, so this happens for
        // every request type id.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1051:
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();

                    initMyProject(data);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            case 1059:
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();
                    initMyProject(data);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            case 290:
                // Re-sends with the current page_now and isRefresh, without resetting them first.
                sendRequest();//重新获取最新数据
                break;
        }
    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    private void initMyProject(Entity_MyProgect data) {
        // The empty view is attached on the first response; it uses this fragment as its click
        // listener, so tapping layout_novalues calls onRefresh.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        // After onRefresh the old rows stay on screen until this point. After onLoadMore isRefresh
        // is false, so the new page is appended.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            SendPrent(264, data.stats);
        }
        if (data != null && data.dataset != null) {
            // With page_size 5: a page of 5 rows enables load-more and moves page_now from 1 to 2;
            // a page of 3 disables it and leaves page_now at 1.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            // A null dataset turns load-more off but keeps the rows already shown.
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        MLog.e("" + Responedata.getDataByString());
    }

    protected String FragmentTypeToTag(int typeId) {
        String result = "已合作";
        switch (typeId) {
            case 0:
                result = "已合作";
                break;
            case 1:
                result = "已合作";
                break;
        }
        return result;
    }

    @Override
    public String getFragmentTag() {
        // Refreshes FragmentType from the arguments on each call; the default is 0 when the key is
        // absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            FragmentType = bundle.getInt("fragmentType", 0);
        }
        MLog.d("FragmentType==" + FragmentType);
        return FragmentTypeToTag(FragmentType);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onClick(int positon) {
        // The position is ignored; every comment click just sends event 235 to the parent.
        SendPrent(235, null);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is shifted down by one before indexing listInfo, so position 1
        // reads listInfo[0].
        Bundle bundle = new Bundle();
        // Type 0 rows hand project fields to the parent; other types hand member fields. Both send
        // bottom_type 2 with event 236.
        if (FragmentType == 0) {
            bundle.putString("type", "5");
            bundle.putString("project_id", listInfo.get(position - 1).project_id);
            bundle.putString("pic_url", listInfo.get(position - 1).pic_url);
            bundle.putInt("bottom_type",2);
        } else {
            bundle.putString("type", listInfo.get(position - 1).member_type);
            bundle.putString("labour_id", listInfo.get(position - 1).uid);
            bundle.putString("id", listInfo.get(position - 1).member_skill_id);
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
            bundle.putInt("bottom_type",2);
        }
        SendPrent(236, bundle);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Restarting at page 1 together with isRefresh makes initMyProject replace the list
        // instead of appending to it.
        page_now = 1;
        sendRequest();
    }


    @Override
    public void onLoadMore() {
        isRefresh = false;
        MLog.d("onLoadMoreonLoadMoreonLoadMore");
        // page_now was already advanced by the previous full page, so this fetches the next page.
        sendRequest();
    }

    private void sendRequest() {
        // The request is chosen by the same FragmentType test as the row click handling in
        // onItemClick.
        if (FragmentType == 0) {
            send();
        } else {
            sendByProjectID();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;

        }
    }
}
