/*
 * Lists the user's comments of type "2", tagged "中评" (neutral review), in a pull-to-refresh
 * XListView with page-by-page loading. DataInit makes the backing list and adapter, bind attaches
 * them to the injected view and fetches the first page, and onResponseOk routes each successful
 * type-1049 reply into initCommentList. onRefresh and onLoadMore set now_page and isRefresh before
 * each request, and initCommentList reads them to decide whether to replace or append rows. This
 * fragment does not use EventBus.
 */
package com.bradatec.pshlaowu.fragment.myEvaluate;

import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_All_Comment;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment_Item;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetMyCommentList;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_Comment_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Evluate_center extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, BaseDialog.ExDialogCallBack, XListView.IXListViewListener, Adapter_All_Comment.OnImageClickListener {
    /**
     * Built in DataInit over list_centerLists. It must exist before bind sets it on the view.
     */
    Adapter_All_Comment adapter_center_comment;
    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listView_centerList;
    List<Entity_Comment_Item> list_centerLists;
    /**
     * Page for the next request, starting at 1. It moves forward only after a full page and
     * returns to 1 on refresh.
     */
    protected int now_page = 1;
    /**
     * Set true by onRefresh so the next reply clears old rows first. Set false by onLoadMore, and
     * false by default for the first request from bind, so rows are appended.
     */
    protected boolean isRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_msglists;
    }

    @Override
    public void findview() {
    }

    /**
     * Load-more stays disabled until a full page arrives, and the first page is requested
     * immediately.
     */
    @Override
    public void bind() {
        listView_centerList.setPullRefreshEnable(true);
        listView_centerList.setPullLoadEnable(false);
        listView_centerList.setXListViewListener(this);
        listView_centerList.setRefreshTime(DateUtil.getCurrTime());
        listView_centerList.setAdapter(adapter_center_comment);
        listView_centerList.setOnItemClickListener(this);
        adapter_center_comment.setOnImageClickListener(this);
        sendGetMyCommentList();
        AppUtil.setListViewNoValueView(listView_centerList, this);
    }

    @Override
    protected void DataInit() {
        list_centerLists = new ArrayList<>();
        adapter_center_comment = new Adapter_All_Comment(getActivity(), list_centerLists, getActivity());
    }

    @Override
    public String getFragmentTag() {
        return "中评";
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
        // Stops both pull indicators, since the failed request may have been either kind, then
        // hides the loading dialog.
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        // Handles only request type 1049. A failed state toasts the error message and changes
        // neither rows nor now_page.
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
     * On a refresh (isRefresh true) that returns PageSize items, the old rows are cleared, the new
     * ones added, load-more enabled and now_page raised from 1 to 2. Fewer than PageSize items
     * disables load-more and leaves now_page as it is. A null or empty dataset skips the list
     * update entirely and only disables load-more.
     */
    private void initCommentList(Entity_Comment entity_comment) {
        if (entity_comment != null && entity_comment.getDataset() != null && entity_comment.getDataset().size() != 0) {
            List<Entity_Comment_Item> list = entity_comment.getDataset();
            if (list != null && list.size() != 0) {
                if (isRefresh)
                    list_centerLists.clear();
                list_centerLists.addAll(list);
                adapter_center_comment.notifyDataSetChanged();
            }
            if (list.size() < Request_GetMyCommentList.PageSize)
                listView_centerList.setPullLoadEnable(false);
            else {
                listView_centerList.setPullLoadEnable(true);
                now_page++;
            }
        } else {
            listView_centerList.setPullLoadEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Both fields must be set before sendGetMyCommentList, because the request carries
        // now_page and the reply handler checks isRefresh. SendPrent(272) also informs the parent.
        isRefresh = true;
        now_page = 1;
        sendGetMyCommentList();
        SendPrent(272);
    }

    @Override
    public void onLoadMore() {
        // Reuses the now_page that initCommentList advanced after the previous full page.
        isRefresh = false;
        sendGetMyCommentList();
    }

    private void stopRefresh() {
        if (listView_centerList != null) {
            listView_centerList.stopRefresh();
            listView_centerList.stopLoadMore();
        }
    }

    private void sendGetMyCommentList() {
        // Offline, the user sees only a toast. Nothing is sent, and the dialog and indicators stay
        // as they were.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            // A null or empty uid skips the request.
            if (uid != null && !"".equals(uid)) {
                // Shown here and hidden again in onResponseOk and onResponseError.
                showAndDismissLoadDialog(true, "");
                listView_centerList.setRefreshTime(DateUtil.getCurrTime());
                // Arguments are uid, page, type "2"; the page number comes before the comment type.
                Request_GetMyCommentList request_getMyCommentList = new Request_GetMyCommentList(uid, now_page + "", "2");
                SendRequest(request_getMyCommentList);
            }
        } else {
            Toa("登录超时");
        }
    }


    @Override
    public void onImageClick(String imgurl) {
        // Hands the tapped image URL from the adapter to the parent with code 264.
        SendPrent(264, imgurl);
    }

    @Override
    public void onClick(View v) {
        // Only R.id.layout_novalues reacts, by reloading from page 1.
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
