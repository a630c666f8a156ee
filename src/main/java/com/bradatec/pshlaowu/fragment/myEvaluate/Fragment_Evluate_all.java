/*
 * Shows the signed-in user's comments in a pull-to-refresh XListView and fetches them from the
 * server one page at a time. DataInit builds the backing list and adapter, bind connects them to
 * the injected view and requests the first page, and onResponseOk passes each successful type-1049
 * reply to initCommentList, which replaces or appends rows and decides whether load-more stays on.
 * The fields now_page and isRefresh link onRefresh and onLoadMore to initCommentList. The fragment
 * also listens on the default EventBus for a "Reflash" update and posts each parsed Entity_Comment
 * back to the bus.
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

public class Fragment_Evluate_all extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, XListView.IXListViewListener, Adapter_All_Comment.OnImageClickListener, View.OnClickListener {
    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listView_allList;
    /**
     * Created once in DataInit and handed to the adapter. initCommentList changes this same list
     * and then calls notifyDataSetChanged.
     */
    List<Entity_Comment_Item> list_allLists;
    Adapter_All_Comment adapter_all_comment;
    /**
     * Page number for the next request, starting at 1. onRefresh resets it, and initCommentList
     * advances it only after a full page arrives.
     */
    protected int now_page = 1;
    /**
     * True while the pending request came from onRefresh, so initCommentList clears old rows
     * before adding new ones. onLoadMore sets it false so rows are appended, and the first request
     * from bind runs with the default false.
     */
    protected boolean isRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_msglists;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives EventUpdate
        // posts while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Only an update whose data equals "Reflash" triggers
     * a reload from page 1; any other value is ignored.
     */
    public void onEventMainThread(EventUpdate data) {
        if (data.getData() != null && "Reflash".equals(data.getData())) {
            onRefresh();
        }
    }

    /**
     * Needs both the injected list view and the adapter from DataInit. Load-more starts disabled
     * until initCommentList sees a full page, and page 1 is requested right away.
     */
    @Override
    public void bind() {
        listView_allList.setAdapter(adapter_all_comment);
        listView_allList.setPullRefreshEnable(true);
        listView_allList.setPullLoadEnable(false);
        listView_allList.setXListViewListener(this);
        listView_allList.setOnItemClickListener(this);
        listView_allList.setRefreshTime(DateUtil.getCurrTime());
        adapter_all_comment.setOnImageClickListener(this);
        sendGetMyCommentList();
        // Passes this fragment as the click listener; onClick answers R.id.layout_novalues by
        // refreshing.
        AppUtil.setListViewNoValueView(listView_allList, this);
    }

    @Override
    protected void DataInit() {
        list_allLists = new ArrayList<>();
        adapter_all_comment = new Adapter_All_Comment(getActivity(), list_allLists, getActivity());
    }

    @Override
    public String getFragmentTag() {
        return "我的评价";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void OnExitClick(BaseDialog dialog, View me) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int Value, View me) {
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Either a refresh or a load-more may have failed, so both indicators are stopped before
        // the loading dialog is hidden.
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        // Only request type 1049 is handled. A failed state shows the server's error message as a
        // toast and leaves rows and now_page unchanged.
        switch (Responedata.getRequestTypeId()) {
            case 1049:
                Response_Comment_List response_comment_list = new Response_Comment_List(Responedata);
                if (response_comment_list.getRequestState()) {
                    Entity_Comment entity_comment = response_comment_list.getComment_List();
                    initCommentList(entity_comment);
                } else
                    Toa(response_comment_list.getErrMsg());
                break;
        }
    }

    /**
     * Applies one page of results. On a refresh with now_page 1 that returns a full page of
     * PageSize items, old rows are cleared and the new ones added, load-more turns on and now_page
     * becomes 2, so the next onLoadMore asks for page 2. A shorter page turns load-more off and
     * keeps now_page. A null or empty dataset only turns load-more off and keeps the current rows,
     * even on a refresh.
     */
    private void initCommentList(Entity_Comment entity_comment) {
        // Posted before any check, so subscribers receive the result even when it is empty.
        EventBus.getDefault().post(entity_comment);
        if (entity_comment != null && entity_comment.getDataset() != null && entity_comment.getDataset().size() != 0) {
            List<Entity_Comment_Item> list = entity_comment.getDataset();
            if (list != null && list.size() != 0) {
                if (isRefresh)
                    list_allLists.clear();
                list_allLists.addAll(list);
                adapter_all_comment.notifyDataSetChanged();
            }
            if (list.size() < Request_GetMyCommentList.PageSize)
                listView_allList.setPullLoadEnable(false);
            else {
                listView_allList.setPullLoadEnable(true);
                now_page++;
            }
        } else {
            listView_allList.setPullLoadEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // The flag and the page must be set before sending, because the request is built from
        // now_page and the reply handler reads isRefresh.
        isRefresh = true;
        now_page = 1;
        sendGetMyCommentList();
        // Also notifies the parent with SendPrent code 272 on every refresh.
        SendPrent(272);
    }

    @Override
    public void onLoadMore() {
        // now_page stays as it is here, because initCommentList already advanced it after the last
        // full page.
        isRefresh = false;
        sendGetMyCommentList();
    }

    private void stopRefresh() {
        if (listView_allList != null) {
            listView_allList.stopRefresh();
            listView_allList.stopLoadMore();
        }
    }

    private void sendGetMyCommentList() {
        // When the user is offline, only the "登录超时" (login timeout) toast is shown. No request is
        // sent, and neither the dialog nor the list indicators change.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            // A null or empty uid sends nothing.
            if (uid != null && !"".equals(uid)) {
                listView_allList.setRefreshTime(DateUtil.getCurrTime());
                // The page goes out as a string. The third argument is "2" when
                // UserComm.getUserClassify() is true and "1" otherwise. Among these fragments,
                // only this request sets to_my to "1".
                Request_GetMyCommentList request_getMyCommentList = new Request_GetMyCommentList(uid, now_page + "", (UserComm.getUserClassify()) ? "2" : "1");
                request_getMyCommentList.to_my="1";
                showAndDismissLoadDialog(true, "");
                SendRequest(request_getMyCommentList);
            }
        } else {
            Toa("登录超时");
        }
    }

    /**
     * Forwards the tapped image URL from the adapter to the parent with code 264.
     */
    @Override
    public void onImageClick(String imgurl) {
        SendPrent(264, imgurl);
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state id triggers a reload; other ids are ignored.
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
