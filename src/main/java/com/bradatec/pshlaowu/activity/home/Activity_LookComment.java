/*
 * Shows a paged, pull-to-refresh list of comments for one target (aim_id), or the replies under
 * one comment when parent_id is also given, and lets a signed-in user reply to or like an item.
 * DataInit reads the intent extras, wires the XListView, adapter and comment popup, then sends the
 * first page request. Each response arrives in onResponseOk, which stops the indicators and either
 * hands list data to initData or, for write results, toasts and calls onRefresh. page_now and
 * isRefresh are shared between the request and response sides, and re_parent_id is set by a reply
 * click before onSendClick reads it.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.home.Adapter_TrainDetail;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.home.Entity_LookComment;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;
import com.bradatec.pshlaowu.mRequest.home.Request_LookComment;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_ChangeCollectStatus;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评论或者回复
*/
public class Activity_LookComment extends CommActivity implements View.OnClickListener, XListView.IXListViewListener, Adapter_TrainDetail.OnItemClickListener, PopWindowForComment.onPopCommentStataChange {
    @ViewInject(R.id.listView)
    public XListView xListView;
    //数据相关
    private Adapter_TrainDetail adapter;
    /**
     * Set by onRefresh and cleared by onLoadMore; initData reads it to decide whether to drop the
     * shown rows before adding the new page. It starts false, so the first page is simply appended
     * to the empty list.
     */
    private boolean isRefresh = false;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced after DataInit.
     */
    private List<Entity_TrainDetail.CommentInfo> listInfo;
    /**
     * re_parent_id is null until a ReComment item click sets it; onSendClick passes it as the last
     * argument of Request_AddComment.
     */
    private String aim_id, parent_id, re_parent_id;
    /**
     * 1-based page number for the next request; initData advances it only after a full page, and
     * onRefresh resets it to 1.
     */
    private int page_now = 1;

    /**
     * Starts this screen with the target id, an optional parent comment id (null lists top-level
     * comments), and a flag handed to the adapter's setHideButt. The transition animation is set
     * on the calling activity before startActivity.
     */
    public static void openActivity(Activity activity, String aim_id, String parent_id, boolean hideButt) {
        Intent intent = new Intent(activity, Activity_LookComment.class);
        intent.putExtra("aim_id", aim_id);
        intent.putExtra("parent_id", parent_id);
        intent.putExtra("hideButt", hideButt);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_comment;
    }

    @Override
    protected void DataInit() {
        super.DataInit();
        // The popup is created here because onItemClicck and the popup callbacks use it; its
        // callbacks come back to this activity.
        popWindow = new PopWindowForComment(this);
        popWindow.setOnPopCommentStataChange(this);

        aim_id = getIntent().getStringExtra("aim_id");
        parent_id = getIntent().getStringExtra("parent_id");
        // Load-more starts off and is enabled by initData only once a page returns at least five
        // items.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter = new Adapter_TrainDetail(this, listInfo = new ArrayList<Entity_TrainDetail.CommentInfo>()));
        adapter.setHideButt(getIntent().getBooleanExtra("hideButt", false));
        adapter.setOnItemClickListener(this);
        // With no aim_id no request is sent and the list stays empty; a non-null parent_id
        // switches the title to the reply view.
        if (aim_id != null) {
            if (parent_id != null) {
                topBar.setTex_title("查看回复");
            }
            sendLookCommentRequest(aim_id, parent_id);
        }
    }

    private void sendLookCommentRequest(String aim_id, String parent_id) {
        // First load, refresh, load-more and retry all go through here and read page_now at this
        // moment, so callers must set page_now and isRefresh first.
        xListView.setRefreshTime((DateUtil.getCurrTime()));
        Request_LookComment request = new Request_LookComment(page_now);
        request.aim_id = aim_id;
        request.parent_id = parent_id;
        request.type = "4";
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    private void stopRefresh() {
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1037:
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    if (response.getRequestState())
                        onRefresh();
                }
                break;
            case 1038:
                Toa(response.getErrMsg());
                if (response.getRequestState())
                    onRefresh();
                break;
            case 1130:
                // Only when the request state is true and getSkillAuthor() is non-null is the
                // comment page read and passed to initData; otherwise the list is left unchanged.
                if (response.getRequestState() && response.getSkillAuthor() != null) {
                    Entity_LookComment data = response.getLookComment();
                    initData(data);

                }
                break;
            default:
                break;
        }
    }

    private void initData(Entity_LookComment data) {
        // The empty-list placeholder is attached once, on the first list response, so it does not
        // show before any data has loaded.
        if (xListView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(xListView, this);
        }
        // On refresh the old rows are dropped before the new page is appended; on load-more they
        // are kept.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            // A page of fewer than five rows is taken as the last one: with page_now 1 and 5 rows,
            // load-more is enabled and page_now becomes 2; a following 3-row reply disables it and
            // page_now stays 2.
            if (data.dataset.size() < 5)
                xListView.setPullLoadEnable(false);
            else {
                xListView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            // A null body or dataset also ends paging, without touching page_now.
            xListView.setPullLoadEnable(false);
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public void onRefresh() {
        // Asks for page one and marks isRefresh so initData replaces the list instead of
        // appending.
        isRefresh = true;
        page_now = 1;
        sendLookCommentRequest(aim_id, parent_id);
    }

    @Override
    public void onLoadMore() {
        // Reuses page_now, which initData already advanced past the last full page.
        isRefresh = false;
        sendLookCommentRequest(aim_id, parent_id);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here re-sends the current page request without changing page_now or
        // isRefresh.
        sendLookCommentRequest(aim_id, parent_id);
    }

    @Override
    public void onItemClicck(Adapter_TrainDetail adapter, Adapter_TrainDetail.Type type, int position, List<Entity_TrainDetail.CommentInfo> list) {
        switch (type) {
            case ReComment:
                // Replying and liking both need a signed-in user; otherwise the login screen opens
                // instead.
                if (!UserComm.IsOnLine())
                    GoMsgActivityUtils.GoLoginRegisterActivity(this);
                else {
                    // The clicked comment's id becomes the parent of the reply, and isReComment
                    // picks the reply wording for the empty-text toast.
                    re_parent_id = list.get(position).getId();
                    isReComment = true;
                    popWindow.setIsReply(true);
                    popWindow.showAndMiss();
                }
                break;
            case AddZan://点赞
                if (!UserComm.IsOnLine())
                    GoMsgActivityUtils.GoLoginRegisterActivity(this);
                else {
                    showAndDismissLoadDialog(true, "");
                    // Sends the like for the clicked item's id; its result comes back through
                    // onResponseOk.
                    SendRequest(new Request_ChangeCollectStatus(UserComm.userInfo.uid, "6", list.get(position).getId(), "2"));
                }
                break;
            case LookRecomment:
                // Opens another instance of this screen for the clicked comment's replies, with
                // buttons hidden.
                openActivity(this, aim_id, list.get(position).getId(), true);
                break;
        }

    }

    /**
     * Set true by a ReComment click and read only for the toast text in onSendClick.
     */
    private boolean isReComment = false;

    private PopWindowForComment popWindow;

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        commentEdit.setText("");
        popWindow.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        // Empty input only shows a toast and leaves the popup open; otherwise the comment is
        // posted with aim_id, re_parent_id and the text, and the field is cleared and the popup
        // toggled closed before the response arrives.
        String desc = commentEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            Toa(isReComment ? "回复内容不能为空!" : "评论内容不能为空!");
        } else {
            showAndDismissLoadDialog(true, "");
            SendRequest(new Request_AddComment(UserComm.userInfo.uid, aim_id, "4", desc, null, re_parent_id));
            commentEdit.setText("");
            popWindow.showAndMiss();
        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {
        String desc = commentEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
        }

    }
}
