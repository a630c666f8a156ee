/*
 * Shows a training detail screen and its comment actions. bind reads an id and requests the
 * detail; onResponseOk passes the reply to initData, which fills the title, time, experience text,
 * a WebView page and a list of related items. A comment popup calls back onSendClick, which posts
 * either a top-level comment or a reply, depending on whether parent_id was set beforehand.
 * Comment-row callbacks open a comment's replies, like it or start a reply. After some successful
 * comment or like responses the detail is requested again, so the screen redraws from fresh data.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_LookComment;
import com.bradatec.pshlaowu.activity.home.Activity_TrainDetail;
import com.bradatec.pshlaowu.adpter.home.Adapter_SkillTrain;
import com.bradatec.pshlaowu.adpter.home.Adapter_TrainDetail;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_ChangeCollectStatus;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterDetail;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_TrainDetail extends BaseFragment implements View.OnClickListener, PopWindowForComment.onPopCommentStataChange, Adapter_TrainDetail.OnItemClickListener, AdapterView.OnItemClickListener {
    private boolean isFirst = true;
    @ViewInject(R.id.tv_desc)
    public WebView tv_desc;
    @ViewInject(R.id.tv_title)
    public TextView tv_title;
    @ViewInject(R.id.tv_format_time)
    public TextView tv_format_time;
    @ViewInject(R.id.tv_active_exp)
    public TextView tv_active_exp;
    @ViewInject(R.id.listView)
    public MyListView listView;
    @ViewInject(R.id.listViewComment)
    public MyListView listViewComment;

    /**
     * Backing list owned by adapter; initData clears and refills this same instance, so the
     * adapter sees new rows only through notifyDataSetChanged.
     */
    private List<Entity_SkillAuthor.ActivityList> listInfo;
    private Adapter_SkillTrain adapter;
    private Adapter_TrainDetail adapterTrainDetail;
    private List<Entity_TrainDetail.CommentInfo> listInfoTrainDetail;
    /**
     * Detail id read once in bind; reused for every re-request, comment post and comment-list
     * navigation.
     */
    private String id;
    private PopWindowForComment popWindow;
    /**
     * Reply target sent with Request_AddComment; the jump_comment button resets it to null, and a
     * ReComment row click sets it to that comment's id.
     */
    private String parent_id;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, Fragment_TrainDetail.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_detail;
    }

    @Override
    public void bind() {
        // The fragment registers itself as the popup's callback, so cancel, send and dismiss all
        // land in the methods below.
        popWindow = new PopWindowForComment(getActivity());
        popWindow.setOnPopCommentStataChange(this);

        listView.setAdapter(adapter = new Adapter_SkillTrain(getActivity(), listInfo = new ArrayList<Entity_SkillAuthor.ActivityList>()));
        listView.setOnItemClickListener(this);

        listViewComment.setAdapter(adapterTrainDetail = new Adapter_TrainDetail(getActivity(), listInfoTrainDetail = new ArrayList<Entity_TrainDetail.CommentInfo>()));
        adapterTrainDetail.setOnItemClickListener(this);

        // The value from SendPrent(320) is cast to String; if it is null no request is made and
        // the screen stays empty.
        this.id = (String) SendPrent(320);
        if (this.id != null) {
            sendDataRequest(id);
        }
    }

    private void sendDataRequest(String id) {
        Request_TrendsetterDetail request = new Request_TrendsetterDetail(id);
        // The loading dialog opened here is closed at the top of both onResponseOk and
        // onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    @ClickEvent({R.id.jump_comment, R.id.share_img, R.id.jump_comment_imview, R.id.tv_active_exp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_comment:// 弹出评论框
                parent_id = null;
                jumpToComment();
                break;
            case R.id.jump_comment_imview:
                //跳转到查看所有评论的列表
                Activity_LookComment.openActivity(getActivity(), id, null, false);
                break;
            case R.id.tv_active_exp:// 查看所有评论(全部评论)
                //跳转到查看所有评论的列表
                Activity_LookComment.openActivity(getActivity(), id, null,false);
                break;
            case R.id.share_img:
                //点击分享
                ShareSDKUtil.showShare(getContext(), data, 8, "");
                break;
        }
    }

    // 弹出评论框
    private void jumpToComment() {
        // Not logged in sends the user to login instead of opening the popup.
        if (!UserComm.IsOnLine()) {// 判断登录
            GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
        } else {
            popWindow.showAndMiss();
        }
    }

    /**
     * Last detail received, kept for sharing; null until the first successful detail response.
     */
    private Entity_TrainDetail data;

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        // Responses are routed by request type id; unmatched ids only close the loading dialog.
        switch (Responedata.getRequestTypeId()) {
            case 1011: {//详情
                if (response.getRequestState()) {
                    Entity_TrainDetail data = response.getTrainDetail();
                    if (data != null) {
                        initData(data);
                    }
                } else {
                    Toa(response.getMsg());
                }
                break;
            }
            // The message is shown whether or not the request succeeded; only success re-requests
            // the detail.
            case 1038: {
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    sendDataRequest(id);
                }
                break;
            }
            // Unlike the case above, a failure here shows nothing.
            case 1037: {
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    if (response.getRequestState()) {
                        sendDataRequest(id);
                    }
                }
                break;
            }
        }
    }

    private void initData(Entity_TrainDetail data) {
        this.data = data;
        this.tv_title.setText(data.title);
        this.tv_format_time.setText(data.format_time);
        this.tv_active_exp.setText(data.active_exp);
        // The WebView is loaded only on the first detail; later re-requests after comments update
        // the text and list but do not reload the page.
        if (isFirst) {
            String share_url;
            if (!data.share_url.startsWith("http")) {
                share_url = "http://" + data.share_url + "?Appmark=1";
            } else {
                share_url = data.share_url + "?Appmark=1";
            }
            WebViewUtil.initWebView(tv_desc, share_url);
            isFirst = false;
        }
        SendPrent(242, data.title);
        // The empty-list view is attached once, on the first detail, and not replaced on
        // refreshes.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        listInfo.clear();
        // A null list leaves listInfo empty after the clear, so stale rows from an earlier
        // response are not kept.
        if (data.list != null) {
            listInfo.addAll(data.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "培训详情";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Set when a reply is started; it only changes which toast text is shown for empty input.
     */
    public boolean isReComment = false;

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        commentEdit.setText("");
        popWindow.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        // Empty input sends nothing and keeps the popup open. Otherwise the request is sent, the
        // field is cleared and showAndMiss is called, the same call jumpToComment uses to open the
        // popup.
        String desc = commentEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            Toa(isReComment ? "回复" : "评论内容不能为空!");
        } else {
            // 发送评论信息去服务器
            showAndDismissLoadDialog(true, "");
            SendRequest(new Request_AddComment(UserComm.userInfo.uid, id, "4", desc, null, parent_id));// parent_id回复传值，评论不传（null）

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

    @Override
    public void onItemClicck(Adapter_TrainDetail adapter, Adapter_TrainDetail.Type type, int position, List<Entity_TrainDetail.CommentInfo> list) {
        switch (type) {
            // Opens the comment list scoped to this row's comment id, with true where the buttons
            // above pass null and false.
            case LookRecomment:
                Activity_LookComment.openActivity(getActivity(), id, list.get(position).getId(), true);
                break;
            // Like and reply both require login; when logged out they return before any request or
            // popup.
            case AddZan:
                //点赞
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
                    return;
                }
                showAndDismissLoadDialog(true, "");
                SendRequest(new Request_ChangeCollectStatus(UserComm.userInfo.uid, "6", list.get(position).getId(), "2"));
                break;
            case ReComment:
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
                    return;
                }
                // Stores the comment id so the next onSendClick posts a reply to it rather than a
                // top-level comment.
                parent_id = list.get(position).getId();
                isReComment = true;
                popWindow.setIsReply(true);
                popWindow.showAndMiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity_TrainDetail.openActivity(getActivity(), listInfo.get(position).getId());
    }
}
