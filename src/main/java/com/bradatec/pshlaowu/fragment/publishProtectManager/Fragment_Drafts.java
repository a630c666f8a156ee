/*
 * Shows the user's draft projects as a paged, pull-to-refresh list, loaded through request type
 * 1034 with project type "2", and the adapter shows a delete control. The first visible call while
 * online goes through onRefresh. Refresh, load-more, EventUpdate posts, parent messages 264 and
 * 270, and a tap on the empty view all end in send, which takes its key from the parent through
 * message 298. initMyProject clears rows after a refresh, appends new ones and advances page_now
 * after each full page. Tapping a row always forwards the project to the parent with message 280.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

import android.content.Intent;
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
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Drafts extends BaseFragment implements
        AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {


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

    public boolean isFirst = false;
    /**
     * Holds the request last built by send; each send replaces it.
     */
    private Request_MyProject request;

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
        // Load-more stays off until a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        AppUtil.setListViewNoValueView(listView, this);
    }


    @Override
    protected void DataInit() {
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo,2);
        listView.setAdapter(adapter);
        // Shows the delete control in every row; onItemClick also passes isShowDel true, so the
        // next screen gets the same setting.
        adapter.setIsShowDel(true);

    }

    /**
     * @param savedInstanceState 若Fragment被销毁后再重生,此处是关于Fragment的保存的数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, each EventUpdate reloads from
        // page one.
        EventBus.getDefault().register(this);
    }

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

    public String getKey() {
        // Returns the parent's search key only when the answer is a String, otherwise null.
        Object Obj = SendPrent(298, null);
        String s = null;
        if (Obj != null && Obj instanceof String)
            s = (String) Obj;
        return s;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {//当该Fragment可见时
            isLoad = true;
            if (!isFirst) {//只有第一次查看该Fragment才进行获取数据
                // isFirst is set only once the online check passes, so a first view while offline
                // fetches on the next visible call.
                if (UserComm.IsOnLine()) {
                    isFirst = true;
                    // Goes through onRefresh, so the first load starts at page 1 with isRefresh
                    // true.
                    onRefresh();
                }
            } else {//不是第一次查看时刷新一下当前的listVIew
                // Later visible calls only redraw the current rows and send no request.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * fragment之间数据传递使用
     */
    @Override
    public Object onEvent(int msgwhat, Object onj) {
        // Messages 264 and 270 reload from page one; every message still reaches the base class.
        switch (msgwhat) {
            case 264:
            case 270:
                onRefresh();
                break;


        }

        return super.onEvent(msgwhat, onj);
    }
    private void send(String key) {
        showAndDismissLoadDialog(true, "");
        // Type "2" goes both to the constructor and to request.type; the key is passed as is, and
        // a blank key is not turned into null as in the all tab.
        request = new Request_MyProject(UserComm.userInfo.uid, "2", page_now, page_size, key);
        request.type = "2";
        SendRequest(request);
        // Refresh time is stamped when the request is sent, not when it returns.
        if (listView != null)
            listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Indicators stop before the request type is checked, so any successful reply ends them.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1034:
                if (response.getRequestState()) {
                    Entity_MyProgectForPublic data = response.getMyProgectForPublic();
                    initMyProject(data);
                } else {
                    Toa(response.getErrMsg());

                }
                break;

        }
    }

    private void initMyProject(Entity_MyProgectForPublic data) {
        // Only a reply to onRefresh clears the old rows; a load-more reply is appended after them.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            // With page_size 5, a reply of five rows turns load-more on and moves page_now from 1
            // to 2; four rows turn it off and page_now stays.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            // Null data or dataset ends paging without changing page_now.
            listView.setPullLoadEnable(false);
        }
    }

    public boolean isLoad = false;

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // No logging here; rows and page_now stay as they were.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
    }

    /**
     * 获取对应fragment的标签
     *
     * @return 对应fragment的标签
     */
    @Override
    public String getFragmentTag() {
        return "草稿箱";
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
        Bundle bundle=new Bundle();
        // Adapter position 1 maps to listInfo index 0; the id is stored with putSerializable under
        // "project_id".
        bundle.putSerializable("project_id",listInfo.get(position-1).id);
        bundle.putInt("start_type", 1);
        bundle.putBoolean("isShowDel",true);
        bundle.putString("pic_url", listInfo.get(position - 1).pic_url);
        // Message 280 with start_type 1, whatever the row's status.
        SendPrent(280, bundle);
    }

    /**
     * Starts the activity named by GoActivityStr with the Breathe animation, passing data along
     * and false as given.
     */
    private void toNextPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType myAnimationType = null;
        myAnimationType = AnimationUtil.MyAnimationType.Breathe;

        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, myAnimationType, false);
    }

    /**
     * Written by onRefresh and onLoadMore, and read later by initMyProject when the reply arrives.
     */
    protected boolean isRefresh = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        // page_now must be reset before send, because send reads it when building the request.
        page_now = 1;
        send(getKey());
    }

    @Override
    public void onLoadMore() {
        // Keeps page_now, which initMyProject already advanced after the last full page.
        isRefresh = false;
        send(getKey());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; handling of the result is left to the base class call above.
        MLog.d("onActivityResult3");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                // Tapping the empty-list placeholder reloads from page one.
                onRefresh();
                break;
        }
    }
}
