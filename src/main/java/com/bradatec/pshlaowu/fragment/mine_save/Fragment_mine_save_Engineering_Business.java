/*
 * Shows a paged list of the user's saved entries, fetched with Request_UserCollectList using "3"
 * as its type argument, and lets the user check and delete rows in an edit mode. The first
 * onTopStack calls send() if the user is online. Later loads come from pull-to-refresh, load-more,
 * a click on the empty view, event 289 or a finished delete, and each of these goes through
 * onRefresh or onLoadMore into send(). onResponseOk passes request type 1052 to
 * initUserCollectList, where isRefresh and page_now decide whether the new rows replace or extend
 * listInfo. Edit-mode state lives in the adapter and the parent reads and changes it through
 * onEvent codes.
 */
package com.bradatec.pshlaowu.fragment.mine_save;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Mine_Save;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.mRequest.userRequest.mineSave.Request_UserCollectList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class 
Fragment_mine_save_Engineering_Business extends BaseFragment
        implements AdapterView.OnItemClickListener, XListView.IXListViewListener,
        View.OnClickListener, Adapter_Mine_Save.DelEvent {
    @ViewInject(R.id.listview)
    public XListView listView;
    /**
     * Rows asked for per request, and also the threshold in initUserCollectList: a reply with
     * fewer rows than this ends paging.
     */
    public int page_size = 5;
    /**
     * One-based page for the next request; onRefresh resets it to 1, and it grows by one only
     * after a full page arrives.
     */
    public int page_now = 1;
    private Adapter_Mine_Save adapter;
    /**
     * The adapter is built on this same list object, so rows cleared or added here appear once
     * notifyDataSetChanged runs.
     */
    private List<Entity_ProjectList.ProjectList> listInfo = new ArrayList<Entity_ProjectList.ProjectList>();
    /**
     * Stays true until the first onTopStack; while it is true, event 289 does nothing, so no
     * reload goes out before the first load.
     */
    public boolean isFirst = true;
    /**
     * onRefresh sets it and onLoadMore clears it; initUserCollectList reads it to choose between
     * replacing and appending rows.
     */
    protected boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_list;
    }

    @Override
    public void bind() {
        adapter = new Adapter_Mine_Save(getActivity(), listInfo);
        adapter.DelMineType = 3;
        adapter.setDelEvent(this);
        listView.setAdapter(adapter);
        adapter.setShowTppe(2);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more stays off until initUserCollectList receives a full page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        // Passes this fragment along with the list; onClick treats a click on R.id.layout_novalues
        // as a refresh.
        AppUtil.setListViewNoValueView(listView, this);

    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Answers parent commands by code and returns a value where one is needed; any other path
        // returns null.
        switch (eventCode) {
            case 289:
                MLog.e("tag", "Fragment_mine_save_Engineering_Business");
                if (!isFirst) {
                    onRefresh();
                }
                break;

            // There is no break, so control falls into 1001: the caller gets the new edit state,
            // and pull-to-refresh is switched off while editing and back on afterwards.
            case 1000://切换编辑状态
                adapter.setEditState(!adapter.isEditState());
            case 1001://查询编辑状态
                boolean editState = adapter.isEditState();
                listView.setPullRefreshEnable(!editState);
                return editState;

            // The select-all toggle works only in edit mode and returns the new state; outside
            // edit mode it falls through to the final null.
            case 1002:
                if (adapter.isEditState()) {
                    boolean state = adapter.getSelectorAllState();
                    adapter.setSelectorAllState(!state);
                    return adapter.getSelectorAllState();
                }
                break;
            case 1003:
                if (adapter.isEditState())
                    adapter.delAllCheckedItem();
                break;
            case 1004:
                return adapter.getSelectorAllState();
            case 1005:
                return adapter.getCheckedCount();
        }

        return null;
    }

    @Override
    public void onTopStack() {
        // Only the first call loads data, and only for an online user; later calls just redraw the
        // rows already held.
        if (isFirst) {
            isFirst = false;
            if (UserComm.IsOnLine()) {
                send();
            }
        } else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    private void send() {
        // The dialog is shown only while an activity is attached; both onResponseOk and
        // onResponseError hide it.
        if (getActivity() != null)
            showAndDismissLoadDialog(true, null);

        SendRequest(new Request_UserCollectList(UserComm.userInfo.uid, page_now,
                page_size, "3", "1"));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        // Only request type 1052 fills the list; any other reply just hides the dialog and stops
        // the indicators.
        switch (Responedata.getRequestTypeId()) {
            case 1052:
                Entity_ProjectList data = response
                        .getProjectList();
                initUserCollectList(data);
                break;
        }
    }

    private void initUserCollectList(Entity_ProjectList data) {
        // On a refresh the old rows go first, so a refresh that returns no rows leaves the list
        // empty.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // The stats go to the parent whenever a reply body exists, even if it holds no rows.
            SendPrent(264, data.stats);
        }
        if (data != null && data.dataset != null) {
            // With page_size 5: a 5-row reply enables load-more and moves page_now from 1 to 2,
            // while a 3-row reply disables load-more and leaves page_now unchanged.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();

        } else {
            listView.setPullLoadEnable(false);
        }


    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        stopRefresh();
        MLog.e("" + Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {

        return "工程商";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions run one ahead of listInfo, so a click at position 1 reads
        // listInfo.get(0).
        position -= 1;
        if (adapter.isEditState()) {
            // In edit mode a tap flips the row's check mark, then sends code 1004 to the parent.
            adapter.setItemCheckedSate(position, !listInfo.get(position).isCheck);
            SendPrent(1004);
        } else {
            // Outside edit mode the row's uid and head_pic go to the parent under code 205, which
            // handles the navigation.
            Bundle bundle = new Bundle();
            bundle.putString("uid", listInfo.get(position).uid);
            MLog.d("uid==" + listInfo.get(position).uid);
            bundle.putString("share_url", listInfo.get(position).head_pic);
            bundle.putString("goStr", "工程商介绍");
            SendPrent(205, bundle);

        }
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 and flags the reply to replace the current rows.
        isRefresh = true;
        page_now = 1;
        send();
    }

    @Override
    public void onLoadMore() {
        // page_now was already advanced by the last full page, so this request fetches the next
        // page and appends it.
        isRefresh = false;
        send();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }

    @Override
    public void DelRequestOver() {
        // After the adapter reports a finished delete, the list reloads from page 1.
        onRefresh();
    }
}
