/*
 * Lists the user's saved entries page by page, fetched with Request_UserCollectList using "1" as
 * its type argument, with an edit mode for checking and deleting rows. The first onTopStack loads
 * page 1 if the user is online. Pull-to-refresh, load-more, a click on the empty view, event 289
 * and a completed delete all go through onRefresh or onLoadMore into send(). Replies of type 1052
 * reach initUserCollectList, which uses isRefresh and page_now to clear or extend listInfo, the
 * list the adapter is built on. The adapter keeps the edit and selection state, and the parent
 * drives it through onEvent codes.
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

public class Fragment_mine_save_Labour
        extends BaseFragment
        implements AdapterView.OnItemClickListener,
        XListView.IXListViewListener, View.OnClickListener, Adapter_Mine_Save.DelEvent {
    @ViewInject(R.id.listview)
    public XListView listView;
    /**
     * Page length for each request and the cutoff that decides whether more pages exist.
     */
    public int page_size = 5;
    /**
     * Next page to request, starting at 1; it advances only when a reply fills a whole page.
     */
    public int page_now = 1;
    private Adapter_Mine_Save adapter;
    /**
     * The adapter receives this very list, so every clear or addAll here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private List<Entity_ProjectList.ProjectList> listInfo = new ArrayList<Entity_ProjectList.ProjectList>();
    /**
     * Marks that the first load has not happened yet; until then event 289 is ignored.
     */
    public boolean isFirst = true;
    /**
     * Chooses replace (true, from onRefresh) or append (false, from onLoadMore) for the next
     * reply.
     */
    protected boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_list;
    }

    @Override
    public void bind() {
        adapter = new Adapter_Mine_Save(getActivity(), listInfo);
        adapter.DelMineType = 1;
        adapter.setShowTppe(1);
        adapter.setDelEvent(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Paging stays off until a full page is received.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        // The empty-list view reports its clicks to onClick, which refreshes on
        // R.id.layout_novalues.
        AppUtil.setListViewNoValueView(listView, this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Each code either changes adapter state or reports it; codes not matched return null.
        switch (eventCode) {
            case 289:
                MLog.e("tag", "Fragment_mine_save_Labour");
                if (!isFirst) {
                    onRefresh();
                }
                break;
            // Falls through into 1001 on purpose: the toggled state is returned, and
            // pull-to-refresh is blocked while editing.
            case 1000://切换编辑状态
                adapter.setEditState(!adapter.isEditState());
            case 1001://查询编辑状态
                boolean editState = adapter.isEditState();
                listView.setPullRefreshEnable(!editState);
                return editState;
            // Select-all is flipped only in edit mode and the resulting state is returned;
            // otherwise the result is null.
            case 1002:
                if (adapter.isEditState()) {
                    boolean state = adapter.getSelectorAllState();
                    adapter.setSelectorAllState(!state);
                    return adapter.getSelectorAllState();
                }
                break;

            // Deletes checked rows only while editing; the adapter then calls DelRequestOver,
            // which reloads.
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
        // Loads once, on the first call and only for an online user; afterwards it only redraws
        // the current rows.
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

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        // Only type 1052 replies are parsed; other types only hide the dialog and the refresh
        // indicators.
        switch (Responedata.getRequestTypeId()) {
            case 1052:
                Entity_ProjectList data = response
                        .getProjectList();
                initUserCollectList(data);
                break;
        }
    }

    private void initUserCollectList(Entity_ProjectList data) {
        // A refresh empties the rows before adding the reply, so a failed or empty refresh reply
        // shows an empty list.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // The stats reach the parent for any non-null reply, including one with no dataset.
            SendPrent(264, data.stats);
        }
        if (data != null && data.dataset != null) {
            // For page_size 5: 5 rows mean more may follow, so load-more is enabled and page_now
            // goes from 1 to 2; 4 rows end paging with page_now unchanged.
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
        return "劳务";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions from the list view are one higher than listInfo indexes; position 1 is
        // listInfo.get(0).
        position -= 1;
        if (adapter.isEditState()) {
            // While editing, a tap toggles that row's check mark and code 1004 tells the parent.
            adapter.setItemCheckedSate(position, !listInfo.get(position).isCheck);
            SendPrent(1004);
        } else {
            // Otherwise member_type, uid, id and head_pic are bundled under the keys the detail
            // screen reads and passed to the parent with code 205.
            Bundle bundle = new Bundle();
            bundle.putString("type", listInfo.get(position).member_type);
            bundle.putString("labour_id", listInfo.get(position).uid);
            bundle.putString("id", listInfo.get(position).id);
            bundle.putString("pic_url", listInfo.get(position).head_pic);
            bundle.putString("goStr", "Activity_Labour_Detail");
            SendPrent(205, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1, with the reply set to replace the list.
        isRefresh = true;
        page_now = 1;
        send();
    }

    private void send() {
        // The dialog is shown only when an activity is attached; both response handlers dismiss
        // it.
        if (getActivity() != null)
            showAndDismissLoadDialog(true, null);
        SendRequest(new Request_UserCollectList(UserComm.userInfo.uid, page_now,
                page_size, "1", "1"));
    }

    @Override
    public void onLoadMore() {
        // Reuses page_now, already moved past the last full page, so the reply is appended.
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
        // A finished delete triggers a reload from page 1.
        onRefresh();
    }
}
