/*
 * Shows a paged, pull-to-refresh list of the user's projects, loaded through request type 1034
 * with no project type set. The first time the tab becomes visible while online it sends page one,
 * with a search key obtained from the parent through SendPrent(298). onRefresh resets to page one
 * and sets isRefresh, and onLoadMore keeps the current page; both end in send. onResponseOk hands
 * the result to initMyProject, which clears rows only after a refresh, appends the new ones and
 * advances page_now only when a full page came back. A row click builds a Bundle that depends on
 * the row's status and passes it to the parent.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublicManager;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForPublic;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager.Request_MyProject;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_All extends BaseFragment implements
        AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {


    /**
     * Rows shown by the adapter; initMyProject clears the list only on refresh and otherwise
     * appends, calling notifyDataSetChanged after each change.
     */
    private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();

    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;

    private Adapter_ProjectPublicManager adapter;

    /**
     * 每次获取数据的条数
     */
    public int page_size = 5;

    /**
     * 当前页
     */
    public int page_now = 1;

    /**
     * Set before the online check, so a first view while offline does not fetch again on later
     * views; a refresh or event is then needed to load.
     */
    public boolean isFirst = false;


    /**
     * 获取资源id的接口
     *
     * @return 对应布局的资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void bind() {

        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more starts off and is switched on only by initMyProject after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        // This fragment is passed as the click listener for the empty-list placeholder; onClick
        // refreshes when R.id.layout_novalues is tapped.
        AppUtil.setListViewNoValueView(listView, this);
    }


    @Override
    protected void DataInit() {
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo, getActivity(), 2);
        listView.setAdapter(adapter);
    }

    /**
     * @param savedInstanceState 若Fragment被销毁后再重生,此处是关于Fragment的保存的数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, each posted EventUpdate
        // reaches onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for every EventUpdate, and each one reloads from page
     * one.
     */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }

    /**
     * 这里要进行销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * fragment之间数据传递使用
     */
    @Override
    public Object onEvent(int msgwhat, Object onj) {
        // Messages 264 and 270 from other fragments reload from page one; every message, handled
        // or not, still goes to the base class.
        switch (msgwhat) {
            case 264:
            case 270:
                onRefresh();
                break;


        }

        return super.onEvent(msgwhat, onj);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {//当该Fragment可见时
            if (!isFirst) {//只有第一次查看该Fragment才进行获取数据
                isFirst = true;
                if (UserComm.IsOnLine()) {
                    // Calls send directly, not onRefresh, so page_now and isRefresh keep their
                    // initial values 1 and false; the first page is appended without clearing.
                    send(getKey());
                }
            } else {//不是第一次查看时刷新一下当前的listVIew
                adapter.notifyDataSetChanged();
            }
        }
    }


    public String getKey() {
        // The parent answers message 298 with the current search key; any non-String answer, null
        // included, yields null.
        Object Obj = SendPrent(298, null);
        String s = null;
        if (Obj != null && Obj instanceof String)
            s = (String) Obj;
        return s;
    }


    /**
     * 发送请求
     *
     * @param key 从父fragment获取的关键字，空白时按null处理
     */
    private void send(String key) {
        // A blank key such as "  " becomes null, so the request carries no key instead of
        // whitespace.
        if (key != null && key.trim().length() == 0)
            key = null;
        showAndDismissLoadDialog(true, "");
        // Passes null as the second argument and leaves request.type unset, unlike the drafts and
        // full tabs.
        Request_MyProject request = new Request_MyProject(UserComm.userInfo.uid, null, page_now, page_size, key);
        SendRequest(request);
        if (listView != null)
            listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Indicators stop before the request type is checked, so they end on every successful
        // reply.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {

            case 1034:
                if (response.getRequestState()) {
                    Entity_MyProgectForPublic data = response.getMyProgectForPublic();
                    initMyProject(data);
                } else {
                    // On a failed state the server message is shown and the list and page_now stay
                    // unchanged.
                    Toa(response.getErrMsg());

                }
                break;

        }
    }


    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * 获取数据
     *
     * @param data
     */
    private void initMyProject(Entity_MyProgectForPublic data) {
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
            // With page_size 5, five rows turn load-more on and move page_now from 1 to 2; three
            // rows turn it off and page_now stays.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // On a network error only the indicators stop and the body is logged; rows and page_now
        // stay as they were.
        stopRefresh();
        showAndDismissLoadDialog(false, "");

        MLog.e(Responedata.getDataByString() + "");
    }

    /**
     * 获取对应fragment的标签
     *
     * @return 对应fragment的标签
     */
    @Override
    public String getFragmentTag() {
        return "全部";
    }

    /**
     * 是否放在坑位里
     *
     * @return true为需要
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Message 236 is used for every status except "3".
        int MSG_WHAT=236;
        Bundle bundle = new Bundle();
        bundle.putString("type","5");
        // Adapter positions are offset by one from listInfo, so position 1 maps to index 0.
        bundle.putString("project_id",listInfo.get(position-1).id);
        bundle.putString("pic_url",listInfo.get(position-1).pic_url);
        String status=listInfo.get(position - 1).status_explain_value;
        // Null becomes "" because a switch on a null String throws NullPointerException; "" then
        // falls to default.
        if(status==null)
            status="";
        switch (status){
            // Statuses "1" and "5" get the same bundle: bottom_type 3, and project_stop true only
            // when the row's project_stop equals "1".
            case "1":
                bundle.putInt("bottom_type", 3);
                bundle.putBoolean("project_stop","1".equals(listInfo.get(position-1).project_stop));//项目禁止状态
                break;
            case "5":
                bundle.putInt("bottom_type",3);
                bundle.putBoolean("project_stop","1".equals(listInfo.get(position-1).project_stop));//项目禁止状态
                break;
            case "2":
                bundle.putSerializable("keyword", listInfo.get(position - 1));
                bundle.putInt("bottom_type", 4);
                break;
            case "3":
                // Replaces project_id with the same id as a Serializable and switches to message
                // 280; the type and pic_url entries put earlier remain.
                bundle.putSerializable("project_id",listInfo.get(position-1).id);
                MSG_WHAT=280;
                bundle.putInt("start_type", 1);
                break;
            default:
                break;
        }
        SendPrent(MSG_WHAT, bundle);
    }
    /**
     * Set true by onRefresh and false by onLoadMore, and read later by initMyProject when the
     * reply arrives.
     */
    protected boolean isRefresh = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        // The reset must come before send, because send reads page_now when it builds the request.
        page_now = 1;
        send(getKey());
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        send(getKey());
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
