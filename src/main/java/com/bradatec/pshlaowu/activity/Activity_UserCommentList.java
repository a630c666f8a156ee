/*
 * Shows the comments for one project, named in the intent extras, in a pull-to-refresh list, and
 * lets the user who owns the list reply to a comment through a popup. DataInit reads the extras
 * and builds the list that the adapter and the response handler both use; onBind wires the list
 * view and sends the first page request. Each list response either replaces that list (refresh) or
 * appends to it (load more), and now_page only moves on after a full page. A reply goes from the
 * popup's send callback to sendAddComment, and its success response reloads the list from page
 * one.
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_Project_Detail_Comment;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GeUserCommentList;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_UserComment_List;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的评论列表
 */
public class Activity_UserCommentList extends BaseActivity implements TopBar.onTopBarEvent, XListView.IXListViewListener,
        View.OnClickListener, AdapterView.OnItemClickListener, PopWindowForComment.onPopCommentStataChange {
    @ViewInject(R.id.user_comment_list)
    public XListView user_comment_list;
    @ViewInject(R.id.user_comment_topbar)
    public TopBar user_comment_topbar;
    /**
     * Built over commentList in DataInit; each change the activity makes to that list is followed
     * by notifyDataSetChanged on this adapter.
     */
    protected Adapter_Project_Detail_Comment adapter_project_detail_comment;
    protected PopWindowForComment popWin;
    protected String project_id;
    protected String uid;
    /**
     * Raw "type" extra: sendUserCommentRequest sends "1" when it is "5" and "3" for any other
     * value, and sends nothing at all when it is null or empty.
     */
    protected String comment_type;

    protected List<Entity_Comment.Comment> commentList;
    /**
     * True while the pending list request came from onRefresh, so its result replaces the list;
     * onLoadMore sets it false so the result is appended.
     */
    protected boolean isRefresh = false;
    /**
     * Page number sent with the next list request; onRefresh resets it to 1 and initListData
     * raises it only when a full page came back.
     */
    protected int now_page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_user_comment;
    }

    @Override
    protected void DataInit() {
        // Without extras the three fields stay null, and sendUserCommentRequest then returns
        // without loading anything.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            comment_type = data.getString("type");
            project_id = data.getString("project_id");
            uid = data.getString("uid");
        }

        commentList = new ArrayList<>();
        adapter_project_detail_comment = new Adapter_Project_Detail_Comment(this, commentList);
        popWin = new PopWindowForComment(this);
        popWin.setOnPopCommentStataChange(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the top bar's message count is refreshed each
        // time.
        TopBarUtil.getInstence().sendMessageCount(this, user_comment_topbar, null);
    }

    @Override
    protected void onBind() {
        TopBarUtil.alterMessNum(user_comment_topbar);
        user_comment_topbar.setTopBarEvent(this);
        // Load more stays off until initListData receives a full page.
        user_comment_list.setPullLoadEnable(false);
        user_comment_list.setPullRefreshEnable(true);
        user_comment_list.setXListViewListener(this);

        user_comment_list.setAdapter(adapter_project_detail_comment);

        // This first request runs with isRefresh false and now_page 1; the list is still empty
        // then, so appending gives the same result as replacing.
        sendUserCommentRequest();

        AppUtil.setListViewNoValueView(user_comment_list, this);

        user_comment_list.setOnItemClickListener(this);

        user_comment_list.setRefreshTime(DateUtil.getCurrTime());


    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Any failed request, list or comment post, hides the loading dialog and ends the pull
        // gesture before the error text is shown.
        Response_Base rb = new Response_Base(Responedata);

        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Toa(rb.getErrMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1037://评论
                Response_Base response = new Response_Base(Responedata);
                // After a comment or reply is posted the list is reloaded from the first page,
                // and the popup is toggled closed.
                onRefresh();
                Toa(response.getErrMsg());
                popWin.showAndMiss();
                break;
            case 1054:
                Response_UserComment_List response_comment_list = new Response_UserComment_List(Responedata);
                // On a refresh the shared list is emptied before the new page is added; a load
                // more appends the new page to what was shown.
                if (response_comment_list != null && response_comment_list.getRequestState()) {
                    if (isRefresh) {
                        // 清除adpter 数据
                        commentList.clear();
                        adapter_project_detail_comment.notifyDataSetChanged();
                    }

                    Entity_Comment comment = response_comment_list.getUserComment_List();
                    initListData(comment.dataset);
                }
                break;
        }
        // Reached for every request type id, so the dialog and pull indicators are cleared even
        // for ids not handled above.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
    }

    /**
     * If PageSize were 10, a page of 10 items turns load more on and moves now_page from 1 to 2,
     * and a later page of 4 items turns it off and leaves now_page at 2. A null or empty dataset
     * changes neither, so load more keeps its last state.
     */
    private void initListData(List<Entity_Comment.Comment> dataset) {
        if (isRefresh) {
            // 清除adpter 数据
            commentList.clear();
            adapter_project_detail_comment.notifyDataSetChanged();
        }

        if (dataset != null && dataset.size() != 0) {
            commentList.addAll(dataset);
            adapter_project_detail_comment.notifyDataSetChanged();
            int size = dataset.size();
            // 是否显上拉加载和第几页
            if (size < Request_GeUserCommentList.PageSize) {
                user_comment_list.setPullLoadEnable(false);
            } else {
                user_comment_list.setPullLoadEnable(true);
                now_page++;
            }
        }
    }

    private void sendUserCommentRequest() {
        if (comment_type == null || "".equals(comment_type) || project_id == null
                || "".equals(project_id)) {
            return;
        }

        user_comment_list.setRefreshTime(DateUtil.getCurrTime());

        String s = comment_type.equals("5") ? "1" : "3";

        showAndDismissLoadDialog(true, "");
        // now_page is sent as text; a load more relies on initListData having already advanced it
        // past the last full page.
        Request_GeUserCommentList myComment_List = new Request_GeUserCommentList(s, project_id, "" + now_page);
        SendRequest(myComment_List);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        // Also used after a successful post (type 1037) and by a click on layout_novalues, so each
        // of these reloads from page one.
        isRefresh = true;
        now_page = 1;
        sendUserCommentRequest();
    }

    @Override
    public void onLoadMore() {
        // Requests now_page as initListData left it; isRefresh false makes the response append.
        isRefresh = false;
        sendUserCommentRequest();
    }

    private void stopRefresh() {
        user_comment_list.stopRefresh();
        user_comment_list.stopLoadMore();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, user_comment_topbar).OnTopBarRightClick(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }

    /**
     * 获取需要影响输入框的键盘高度最外层布局
     */
    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions are one ahead of commentList indexes, so position - 1 picks the comment,
        // and a position equal to commentList.size() still maps to the last comment.
        if (position <= commentList.size()) {
            if (!JudgeUtil.isNull(uid)) {
                // 是否登录 只有登录状态才能发送点评请求
                if (UserComm.IsOnLine()) {
                    // The reply popup is offered only when the uid extra is the logged-in user's
                    // own uid.
                    if (uid.equals(UserComm.userInfo.uid)) {
                        // 回复
                        if (!checkIsReplyed(position - 1)) {

                            // 显示评论回复列表
                            String parent_id = commentList.get(position - 1).id;
                            popWin.setIsReply(true);
                            popWin.show(parent_id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true, after showing a dialog, as soon as any reply under the comment at this
     * commentList index has the logged-in user's uid; a comment with null or no children returns
     * false.
     */
    private boolean checkIsReplyed(int position) {
        List<Entity_CommentReply> entity_commentReplies = commentList.get(position).children;
        if (entity_commentReplies != null && entity_commentReplies.size() > 0) {
            for (int i = 0; i < entity_commentReplies.size(); i++) {
                if (entity_commentReplies.get(i).getUid().equals(UserComm.userInfo.uid)) {
                    ToaDialog("不能重复回复");
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // Clears the draft before toggling the popup, so the next reply starts empty.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        // data is the parent comment id passed to popWin.show in onItemClick; empty text is
        // ignored and the popup stays as it is.
        String comment_str = commentEdit.getText().toString();
        if (!TextUtils.isEmpty(comment_str)) {
            sendAddComment(comment_str, (String) data, isReplay, commentEdit);

        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    /**
     * The request carries the poster's uid, project_id, a fixed "1", the text and the list owner's
     * uid; without the parent_id set below it posts a top-level comment.
     */
    private void sendAddComment(String str, String parent_id, boolean isReplay, TextView commentEdit) {
        if (UserComm.IsOnLine()) {
            showAndDismissLoadDialog(true, "");
            Request_AddComment request_addComment = new Request_AddComment(UserComm.userInfo.uid,
                    project_id, "1",
                    str, uid);
            if (isReplay && !JudgeUtil.isNull(parent_id)) {
                // 设置回复字段
                request_addComment.parent_id = parent_id;
            }
            SendRequest(request_addComment);
            // The input is cleared as soon as the request is sent, before any response; when
            // logged out the text is kept and the login screen opens instead.
            commentEdit.setText("");
        } else {//未登录状态
            GoMsgActivityUtils.GoLoginRegisterActivity(this);
        }
    }
}
