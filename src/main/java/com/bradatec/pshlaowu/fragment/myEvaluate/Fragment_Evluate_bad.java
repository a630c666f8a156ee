/*
 * Lists the user's comments of type "3", tagged "差评" (bad review), in a pull-to-refresh XListView
 * that loads page by page. DataInit creates the list and adapter, bind attaches them to the
 * injected view and requests page 1, and onResponseOk hands each successful type-1049 reply to
 * initCommentList. now_page and isRefresh link onRefresh and onLoadMore to initCommentList, so a
 * refresh replaces rows and a load-more appends them. Unlike the all-comments fragment, this one
 * neither registers with EventBus nor posts results to it.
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

public class Fragment_Evluate_bad extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, XListView.IXListViewListener, Adapter_All_Comment.OnImageClickListener, View.OnClickListener {
    /**
     * Created in DataInit. bind needs it to exist before setting it on the list view.
     */
    Adapter_All_Comment adapter_bad_comment;
    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listView_badList;
    List<Entity_Comment_Item> list_badLists;
    /**
     * Next page to request, counted from 1. onRefresh resets it, and initCommentList advances it
     * only after a full page.
     */
    protected int now_page = 1;
    /**
     * Chooses between clearing then adding rows (true, set by onRefresh) and appending them
     * (false, set by onLoadMore and the default for the first request in bind).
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
     * Load-more starts off and is enabled only once initCommentList receives a full page.
     */
    @Override
    public void bind() {
        listView_badList.setPullRefreshEnable(true);
        listView_badList.setPullLoadEnable(false);
        listView_badList.setXListViewListener(this);
        listView_badList.setRefreshTime(DateUtil.getCurrTime());
        listView_badList.setAdapter(adapter_bad_comment);
        listView_badList.setOnItemClickListener(this);
        adapter_bad_comment.setOnImageClickListener(this);
        sendGetMyCommentList();
        AppUtil.setListViewNoValueView(listView_badList, this);
    }

    @Override
    protected void DataInit() {
        list_badLists = new ArrayList<>();
        adapter_bad_comment = new Adapter_All_Comment(getActivity(), list_badLists, getActivity());
    }

    @Override
    public String getFragmentTag() {
        return "差评";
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
        // Either indicator may be spinning, so both are stopped before the loading dialog is
        // hidden.
        stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        // Only the type-1049 reply is handled. A failed state shows its error message and leaves
        // rows and now_page untouched.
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
     * After a load-more for page 2 returns a full page of PageSize items, they are appended,
     * load-more stays on and now_page becomes 3. A shorter page is appended too, but load-more
     * turns off and the page does not advance. A null or empty dataset only disables load-more and
     * keeps the existing rows, even on a refresh.
     */
    private void initCommentList(Entity_Comment entity_comment) {
        if (entity_comment != null && entity_comment.getDataset() != null && entity_comment.getDataset().size() != 0) {
            List<Entity_Comment_Item> list = entity_comment.getDataset();
            if (list != null && list.size() != 0) {
                if (isRefresh)
                    list_badLists.clear();
                list_badLists.addAll(list);
                adapter_bad_comment.notifyDataSetChanged();
            }
            if (list.size() < Request_GetMyCommentList.PageSize)
                listView_badList.setPullLoadEnable(false);
            else {
                listView_badList.setPullLoadEnable(true);
                now_page++;
            }
        } else {
            listView_badList.setPullLoadEnable(false);
        }
    }

    private void sendGetMyCommentList() {
        // When offline, only a toast is shown, and no request, dialog or indicator change follows.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            // Nothing is sent for a null or empty uid.
            if (uid != null && !"".equals(uid)) {
                // The loading dialog is shown before sending, and both response callbacks hide it.
                showAndDismissLoadDialog(true, "");
                listView_badList.setRefreshTime(DateUtil.getCurrTime());
                // Arguments are uid, page, type "3", in the order of the all-comments request.
                Request_GetMyCommentList request_getMyCommentList = new Request_GetMyCommentList(uid, now_page + "", "3");
                SendRequest(request_getMyCommentList);
            }
        } else {
            Toa("登录超时");
        }
    }


    /**
     * isRefresh and now_page are set before sending, because the request reads the page and the
     * reply handler reads the flag. SendPrent(272) also notifies the parent.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        now_page = 1;
        sendGetMyCommentList();
        SendPrent(272);
    }

    /**
     * Requests the now_page that initCommentList already advanced after the last full page.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        sendGetMyCommentList();
    }

    private void stopRefresh() {
        if (listView_badList != null) {
            listView_badList.stopRefresh();
            listView_badList.stopLoadMore();
        }
    }

    /**
     * Passes the tapped image URL from the adapter up to the parent with code 264.
     */
    @Override
    public void onImageClick(String imgurl) {
        SendPrent(264, imgurl);
    }

    @Override
    public void onClick(View v) {
        // Tapping R.id.layout_novalues reloads from page 1; other ids are ignored.
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
