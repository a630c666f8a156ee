/*
 * Shows the user's managed posts with their people in a pull-to-refresh list that loads one page
 * at a time, and opens the screens for adding or editing posts and people. The server answers
 * arrive in onResponseOk by request type: 1102 carries a list page, which initData merges into
 * listInfo, and 1104 carries the result of a delete. Paging state is shared by now_page and
 * isRefresh, and is reset by onRefresh and advanced by initData. A delete goes through a
 * confirmation dialog whose tag Bundle carries the ids to OnBottomBtnClick. Event 264 from a
 * sibling fragment reloads the list from page one.
 */
package com.bradatec.pshlaowu.fragment.limmitManager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_MineManager;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_MineManager;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_JurisdictGroup;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_MineManager;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MineManager extends BaseFragment implements Adapter_MineManager.OnItemClickListener, View.OnClickListener, XListView.IXListViewListener, BaseDialog.ExDialogCallBack {
    private Adapter_MineManager adapter;
    /**
     * Chooses between replacing the list (true, set by onRefresh) and appending to it (false, set
     * by onLoadMore); it starts false, so the first load from DataInit appends to the still-empty
     * list.
     */
    private boolean isRefresh;
    /**
     * Page number sent with the next list request; it starts at 1, is reset to 1 on refresh, and
     * only initData increments it, after it gets a full page.
     */
    private int now_page = 1;

    @ViewInject(R.id.listView)
    public XListView listView;
    @ViewInject(R.id.textAddItem)
    public TextView textAddItem;

    /**
     * The adapter holds this same list instance, so any change here must be followed by
     * adapter.notifyDataSetChanged().
     */
    public List<Entity_MineManager.DataSet> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_mine_manager;
    }

    @Override
    protected void DataInit() {

        listView.setPullRefreshEnable(true);
        // Load-more stays off until a full page has arrived, because initData turns it on only
        // then.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter = new Adapter_MineManager(getActivity(), listInfo = new ArrayList<Entity_MineManager.DataSet>()));
        adapter.setOnItemClickListener(this);
        sendRequest();
    }

    private void sendRequest() {
        // The refresh time shown in the list header is stamped when the request is sent, not when
        // the answer comes.
        listView.setRefreshTime(DateUtil.getCurrTime());
        Request_MineManager request = new Request_MineManager(now_page);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Fragment_SetJob sends event 264 here after a post is saved, so the list is fetched
            // again from page one.
            case 264:
                onRefresh();
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The pull-to-refresh and load-more indicators stop before the request type is checked, so
        // they also stop for answers this fragment ignores.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1102:
                Entity_MineManager data = responseBase.getMineManager();
                initData(data);
                break;
            case 1104:
                Toa(responseBase.getErrMsg());
                // A list reload follows only a delete that the server accepted; a refused delete
                // only shows the message.
                if (responseBase.getRequestState()) {
                    onRefresh();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }


    private void initData(Entity_MineManager data) {
        // The empty-list view is installed once, on the first answer, and this fragment is its
        // click listener, so onClick's default branch can reload.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        // On refresh the old rows are dropped before the new page is appended; on load-more they
        // stay.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }

        // Unless the server sends is_add_show equal to "1", the icons are removed from
        // textAddItem; the view itself stays visible and clickable.
        if (data != null && data.showStaues != null && !"1".equals(data.showStaues.is_add_show)) {
            textAddItem.setCompoundDrawables(null, null, null, null);
        }
        if (data != null && data.dataset != null) {
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();

            // a page shorter than the page size is the last one
            if (data.dataset.size() < data.pageInfo.getPage_size()) {
                listView.setPullLoadEnable(false);
            } else {
                // Example: with a page size of 10, a page of 10 rows turns load-more on and moves
                // now_page from 1 to 2, while a page of 7 turns it off and leaves now_page
                // unchanged.
                listView.setPullLoadEnable(true);
                now_page++;
            }
        } else {
            // No dataset in the answer counts as the last page.
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    @ClickEvent({R.id.textAddItem})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textAddItem:
                // Each navigation pushes the target tag onto the host activity's stack first and
                // then sends the event; here a null payload tells Fragment_SetJob to open with
                // empty fields for a new post.
                getCommActivity().PushFragmentStack("添加岗位");
                SendBrotherFragment("添加岗位", 320, null);
                break;

            default:
                // Any clicked view other than textAddItem reloads from page one.
                onRefresh();
                break;
        }
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    private CommFragmentActivity getCommActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public String getFragmentTag() {
        return "我的管理";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onAddClick(Adapter_MineManager adapter, int position) {
        // The adapter reports INVALID_POSITION when it can't resolve the row, and nothing opens
        // then.
        if (position == AdapterView.INVALID_POSITION) {
            return;
        }
        getCommActivity().PushFragmentStack("新增人员");
        // The post's id goes with code 320, so the next screen knows which post the new person
        // belongs to.
        SendBrotherFragment("新增人员", 320, listInfo.get(position).getId());
    }

    @Override
    public void onItemClick(Adapter_MineManager adapter, int fPosition, int position) {
        // fPosition indexes a post in listInfo, and position indexes a person inside that post's
        // getPeople_child() list.
        if (fPosition == AdapterView.INVALID_POSITION) {
            return;
        }
        // A valid person index opens that person; otherwise the tap was on the post row itself,
        // and Fragment_SetJob opens with the post id to edit it.
        if (position != AdapterView.INVALID_POSITION) {
            Entity_UserInfo userInfo = listInfo.get(fPosition).getPeople_child().get(position);
            getCommActivity().PushFragmentStack("新增人员");
            SendBrotherFragment("新增人员", 264, userInfo);
        } else {
            getCommActivity().PushFragmentStack("添加岗位");
            SendBrotherFragment("添加岗位", 320, listInfo.get(fPosition).getId());
        }
    }

    @Override
    public void onDelClick(Adapter_MineManager adapter, int position, String uid) {
        if (position == AdapterView.INVALID_POSITION) {
            return;
        }
        // The post id and person uid travel in the dialog's tag, so the confirmation callback can
        // rebuild the delete request without storing state in the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("id", listInfo.get(position).getId());
        bundle.putString("uid", uid);
        new SimpleDialog(getActivity()).setContextTex("您确认要删除吗?").setDialog_Tag(bundle).setTopVisibility(false).setCallBack(this).show();
    }

    private void sendDelRequest(String id, String uid) {
        Request_JurisdictGroup request = new Request_JurisdictGroup(id, uid);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    private void stopRefresh() {
        // Guards against a network answer arriving while listView is null.
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        now_page = 1;

        sendRequest();
    }

    @Override
    public void onLoadMore() {
        // now_page is left as is here; initData already moved it to the next page after the last
        // full page.
        isRefresh = false;

        sendRequest();
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // The dialog is dismissed for every button, but only button position 2 sends the delete.
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        String id = bundle.getString("id");
        String uid = bundle.getString("uid");

        switch (postion) {
            case 2:
                sendDelRequest(id, uid);
                break;

            default:
                break;
        }
    }
}
