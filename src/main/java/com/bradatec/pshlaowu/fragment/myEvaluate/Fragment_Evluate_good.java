/*
 * Shows a paged, pull-to-refresh list of comment items fetched for the logged-in user. DataInit
 * builds the backing list and adapter, and bind, which relies on that adapter already existing,
 * wires the XListView and asks for page one. Pull-to-refresh, a tap on the empty-state view and an
 * EventBus "Reflash" update all go through onRefresh. onResponseOk hands the type 1049 result to
 * initCommentList, which replaces or appends rows and uses the page size to decide whether
 * load-more stays on. now_page and isRefresh carry state from the request side to the response
 * side.
 */
package com.bradatec.pshlaowu.fragment.myEvaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_All_Comment;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment_Item;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetMyCommentList;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_Comment_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Evluate_good extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, XListView.IXListViewListener, Adapter_All_Comment.OnImageClickListener, View.OnClickListener {

    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listView_goodList;
    /**
     * Rows shown by the adapter built from this list in DataInit; responses clear or append to it
     * and then call notifyDataSetChanged.
     */
    List<Entity_Comment_Item> list_goodLists;
    Adapter_All_Comment adapter_good_comment;
    /**
     * True while the pending request came from onRefresh, so its response replaces rows instead of
     * appending; onLoadMore sets it back to false.
     */
    protected boolean isRefresh;
    /**
     * 1-based page number read when a request is built; reset to 1 on refresh and advanced only
     * after a full page arrives.
     */
    protected int now_page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_msglists;
    }

    @Override
    public void findview() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventMainThread receive EventUpdate posts; onDestroy unregisters so a destroyed
        // fragment gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an update whose data equals "Reflash" reloads the list; null data or any other value is
     * ignored.
     */
    public void onEventMainThread(EventUpdate update) {
        if (update.getData() != null && "Reflash".equals(update.getData())) {
            onRefresh();
        }
    }

    @Override
    public void bind() {
        listView_goodList.setPullRefreshEnable(true);
        // Load-more stays off until a response returns a full page.
        listView_goodList.setPullLoadEnable(false);
        listView_goodList.setXListViewListener(this);
        listView_goodList.setRefreshTime(DateUtil.getCurrTime());
        listView_goodList.setAdapter(adapter_good_comment);
        listView_goodList.setOnItemClickListener(this);
        adapter_good_comment.setOnImageClickListener(this);
        // isRefresh is still false here, so the first page is appended to the empty list.
        sendGetMyCommentList();
        // The empty-state view's click comes back to onClick as layout_novalues.
        AppUtil.setListViewNoValueView(listView_goodList, this);
    }

    @Override
    protected void DataInit() {
        list_goodLists = new ArrayList<>();
        adapter_good_comment = new Adapter_All_Comment(getActivity(), list_goodLists, getActivity());
    }

    @Override
    public String getFragmentTag() {
        return "对我的评价";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Error and success both stop the pull indicators and close the loading dialog opened in
        // sendGetMyCommentList.
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        // Only request type 1049 is handled; responses with any other id are ignored.
        switch (Responedata.getRequestTypeId()) {
            case 1049:
                Response_Comment_List response_comment_list = new Response_Comment_List(Responedata);
                if (response_comment_list.getRequestState()) {
                    Entity_Comment entity_comment = response_comment_list.getComment_List();
                    initCommentList(entity_comment);
                } else {
                    Toa(response_comment_list.getErrMsg());
                }
                break;
        }
    }

    private void initCommentList(final Entity_Comment entity_comment) {
        // The entity is rebroadcast before any checks, so other subscribers get it even when it
        // has no rows.
        EventBus.getDefault().post(entity_comment);
        // A missing or empty dataset only turns load-more off; the shown rows and now_page stay as
        // they were.
        if (entity_comment == null || entity_comment.getDataset() == null || entity_comment.getDataset().size() == 0) {
            listView_goodList.setPullLoadEnable(false);
            return;
        }
        List<Entity_Comment_Item> list = entity_comment.getDataset();
        if (list != null && list.size() != 0) {
            if (isRefresh)
                list_goodLists.clear();
            list_goodLists.addAll(list);
            adapter_good_comment.notifyDataSetChanged();
        }
        // Example: if PageSize were 10, ten rows would enable load-more and move now_page from 1
        // to 2, while seven rows would mark the list complete and leave now_page unchanged.
        if (list.size() < Request_GetMyCommentList.PageSize) {
            listView_goodList.setPullLoadEnable(false);
        } else {
            listView_goodList.setPullLoadEnable(true);
            now_page++;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        now_page = 1;
        sendGetMyCommentList();
        // Only a refresh, not a load-more, also sends code 272 to the parent.
        SendPrent(272);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // now_page already points past the last full page, so the next page is fetched and
        // appended.
        sendGetMyCommentList();
    }

    /**
     * Stops both indicators because either a refresh or a load-more may be running.
     */
    private void stopRefresh() {
        if (listView_goodList != null) {
            listView_goodList.stopRefresh();
            listView_goodList.stopLoadMore();
        }
    }

    /**
     * 发送获取列表请求
     */
    private void sendGetMyCommentList() {
        // When offline, the user is shown a login-timeout message and nothing is sent; when online
        // but the uid is null or empty, nothing happens and no dialog opens.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            if (uid != null && !"".equals(uid)) {
                showAndDismissLoadDialog(true, "");
                listView_goodList.setRefreshTime(DateUtil.getCurrTime());
                // The third argument is "2" when getUserClassify() returns true and "1" otherwise;
                // to_my is set after construction but before sending.
                Request_GetMyCommentList request_getMyCommentList = new Request_GetMyCommentList(uid, now_page + "", UserComm.getUserClassify() ? "2" : "1");
                request_getMyCommentList.to_my = "2";
                SendRequest(request_getMyCommentList);
            }
        } else {
            Toa("登录超时");
        }
    }

    @Override
    public void onImageClick(String url) {
        // Passes the tapped image URL to the parent with code 264.
        SendPrent(264, url);
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state view is handled; its click reloads from page one.
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
