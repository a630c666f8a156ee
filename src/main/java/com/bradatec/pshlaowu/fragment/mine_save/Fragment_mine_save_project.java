/*
 * Displays the user's saved entries in pages, requested with Request_UserCollectList using "2" as
 * its type argument, and supports checking and deleting rows in an edit mode. The first onTopStack
 * requests page 1 if the user is online. Refreshes and further pages come through onRefresh and
 * onLoadMore, which both call send(). Type 1052 replies feed initUserCollectList, which clears or
 * extends listInfo according to isRefresh and advances page_now. A tap either toggles a row in
 * edit mode, hands a bundle to the parent, or starts a detail activity directly, depending on the
 * row's status_explain_value.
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
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_mine_save_project extends BaseFragment
        implements AdapterView.OnItemClickListener, XListView.IXListViewListener,
        View.OnClickListener, Adapter_Mine_Save.DelEvent {
    @ViewInject(R.id.listview)
    public XListView listView;
    /**
     * Rows per request and the cutoff for paging: a reply shorter than this disables load-more.
     */
    public int page_size = 5;
    /**
     * Next page number, starting at 1; reset by onRefresh and raised only after a full page.
     */
    public int page_now = 1;
    private Adapter_Mine_Save adapter;
    /**
     * The same list object backs the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<Entity_ProjectList.ProjectList> listInfo = new ArrayList<Entity_ProjectList.ProjectList>();
    /**
     * True until the first onTopStack, which makes event 289 a no-op before the first load.
     */
    public boolean isFirst = true;
    /**
     * Tells initUserCollectList whether to replace the rows (after onRefresh) or append to them
     * (after onLoadMore).
     */
    protected boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_list;
    }

    @Override
    public void bind() {
        adapter = new Adapter_Mine_Save(getActivity(), listInfo);
        adapter.DelMineType = 2;
        adapter.setShowTppe(0);
        adapter.setDelEvent(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more is disabled until a full page has arrived.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        // Empty-view clicks land in onClick, which refreshes on R.id.layout_novalues.
        AppUtil.setListViewNoValueView(listView, this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Maps parent event codes to adapter actions or queries; any unmatched code returns null.
        switch (eventCode) {
            case 289:
                if (!isFirst) {
                    onRefresh();
                }

                break;
            // Deliberate fall-through into 1001, so the caller receives the toggled state and
            // pull-to-refresh is off during editing.
            case 1000://切换编辑状态
                adapter.setEditState(!adapter.isEditState());
            case 1001://查询编辑状态
                boolean editState = adapter.isEditState();
                listView.setPullRefreshEnable(!editState);
                return editState;
            // Flips select-all only while editing and returns the new value; outside edit mode the
            // result is null.
            case 1002:
                if (adapter.isEditState()) {
                    boolean state = adapter.getSelectorAllState();
                    adapter.setSelectorAllState(!state);
                    return adapter.getSelectorAllState();
                }
                break;

            // Removes checked rows only in edit mode; the adapter's DelRequestOver callback then
            // reloads the list.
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
        // The first call loads data if the user is online; every later call only refreshes the
        // display.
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
        if (getActivity() != null)
            showAndDismissLoadDialog(true, null);

        SendRequest(new Request_UserCollectList(UserComm.userInfo.uid, page_now,
                page_size, "2", "1"));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        // Only type 1052 updates the list; other replies merely end the dialog and the indicators.
        switch (Responedata.getRequestTypeId()) {
            case 1052:
                Entity_ProjectList data = response
                        .getProjectList();
                initUserCollectList(data);
                break;
        }
    }

    private void initUserCollectList(Entity_ProjectList data) {
        // A refresh clears the rows first, so a refresh whose reply has no dataset leaves the list
        // empty.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        // Unlike a null-only check, the stats go to the parent only when the reply also has a
        // dataset.
        if (data != null && data.dataset != null) {
            SendPrent(264, data.stats);
            // With page_size 5, a 5-row page enables load-more and turns page_now from 1 into 2; 2
            // rows disable it and keep page_now.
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

        return "工程";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list view reports positions one above listInfo indexes; position 1 reads
        // listInfo.get(0).
        position -= 1;
        // In edit mode a tap flips the row's check mark and notifies the parent with 1004.
        if (adapter.isEditState()) {
            adapter.setItemCheckedSate(position, !listInfo.get(position).isCheck);
            SendPrent(1004);
        } else {
            Bundle bundle = new Bundle();

            // A row whose status_explain_value is "1" goes to the parent with code 205 and its id
            // and pic_url; any other value, null included, opens Activity_Experience_Detail here
            // with the id as experience_id.
            if ("1".equals(listInfo.get(position).status_explain_value)) {
                bundle.putString("type", "5");
                bundle.putString("project_id", listInfo.get(position).id);
                bundle.putString("pic_url", listInfo.get(position).pic_url);
                bundle.putString("goStr", "Activity_Labour_Detail");
                SendPrent(205, bundle);
            } else {
                bundle.putString("experience_id", listInfo.get(position).id);
                toNextPage("Activity_Experience_Detail", bundle);
            }
        }
    }

    /**
     * Starts the activity named by GoActivityStr with the breathe animation, passing bundle and
     * false to ActivityUtil.
     */
    private void toNextPage(String GoActivityStr, Bundle bundle) {
        AnimationUtil.MyAnimationType myAnimationType = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, bundle,
                myAnimationType, false);

    }

    @Override
    public void onRefresh() {
        // Returns to page 1 and marks the reply as replacing the rows.
        isRefresh = true;
        page_now = 1;
        send();
    }

    @Override
    public void onLoadMore() {
        // page_now already points past the last full page, so the next page is appended.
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
        // Once the adapter finishes a delete, the list reloads from page 1.
        onRefresh();
    }
}
