/*
 * Shows the left-hand panel of a worker detail page. When the host sends a detail entity through
 * onEvent, the fragment fills the views and sets up the video. It then routes taps on lists, grids
 * and buttons to image popups, other screens, and the phone and location helpers. Comments and
 * replies share one PopWindowForComment created in DataInit; its send callback builds a
 * Request_AddComment, and onResponseOk handles request type 1037 by notifying the host and closing
 * the popup. Most handlers read the entity_labourDetail field, so they depend on message 234
 * having arrived, and the fragment talks to its host through SendPrent with numeric message ids.
 */
package com.bradatec.pshlaowu.fragment.detailPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_LookMoreGrid;
import com.bradatec.pshlaowu.activity.Activity_MovieH5;
import com.bradatec.pshlaowu.activity.home.Activity_SkillAuthorH5;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.popwind.PopWindowImageList;
import com.bradatec.pshlaowu.utils.PhoneCallUtil.PhoneUtil;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.videoPlayer.base.JCVideoPlayer;
import com.bradatec.pshlaowu.utils.videoPlayer.view.JCVideoPlayerStandardShowTitleAfterFullscreen;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/**
 * Acts as its own listener for adapter item clicks, dialog buttons, comment popup events and the
 * QR code long press, so each handler switches on the view or adapter id to decide what to do.
 */
public class Fragment_LabourDetail_Left extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, PopWindowForComment.onPopCommentStataChange, View.OnLongClickListener {
    @ViewInject(R.id.approve_labour_video)
    public JCVideoPlayerStandardShowTitleAfterFullscreen labour_detail_video;
    @ViewInject(R.id.layout_activity_project_detail_comment_listview)
    public MyListView layout_activity_project_detail_comment_listview;
    @ViewInject(R.id.labourdetail_Similar_listview)
    public MyListView labourdetail_Similar_listview;
    @ViewInject(R.id.add_comment)
    public TextView add_comment;
    @ViewInject(R.id.to_all_comment)
    public TextView to_all_comment;
    @ViewInject(R.id.gridView)
    public MyGridView gridView;
    @ViewInject(R.id.labour_detail_contact_mobile_parent)
    public LinearLayout phone_call;
    @ViewInject(R.id.approve_labour_detail_two_dimension_code)
    public ImageView qrCode;
    @ViewInject(R.id.ll_isShowCenter)
    public LinearLayout ll_isShowCenter;
    @ViewInject(R.id.ll_isShowButt)
    public LinearLayout ll_isShowButt;
    @ViewInject(R.id.ll_isShowButt2)
    public LinearLayout ll_isShowButt2;
    @ViewInject(R.id.lin_location)
    public LinearLayout lin_location;
    @ViewInject(R.id.showWorker)
    public View showWorker;
    @ViewInject(R.id.gridViewAuthorPic)
    public MyGridView gridViewAuthorPic;
    @ViewInject(R.id.gridViewMovie)
    public MyGridView gridViewMovie;
    @ViewInject(R.id.tv_approve)
    public TextView tv_approve;
    @ViewInject(R.id.tv_skillApprove)
    public TextView tv_skillApprove;
    @ViewInject(R.id.ll_Item)
    public LinearLayout ll_Item;
    /**
     * Created on the first location tap and reused afterwards.
     */
    protected LocationRequestUtil locationRequestUtil;

    /**
     * Latest detail received through message 234; it is null until then, and most click handlers
     * read it.
     */
    protected Entity_LabourDetail entity_labourDetail;
    /**
     * Image viewer for the gallery grid; it is created on the first tap with the gallery URLs of
     * that moment and then reused.
     */
    protected PopWindowImageList popWindowImageList;
    /**
     * Separate viewer for the proof-picture grid, anchored on ll_Item, also built once on the
     * first tap.
     */
    protected PopWindowImageList popWindowImageListProve;//证明图片浏览
    /**
     * One popup serves both new comments and replies; the isReplys flag set before show() tells
     * which mode it is in.
     */
    protected PopWindowForComment popWin;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_labourdetail_left;
    }

    @Override
    public void bind() {
        // The no-value click listener is empty, so tapping the empty comment list does nothing.
        AppUtil.setListViewNoValueView(layout_activity_project_detail_comment_listview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        labourdetail_Similar_listview.setOnItemClickListener(this);
        layout_activity_project_detail_comment_listview.setOnItemClickListener(this);
        qrCode.setOnLongClickListener(this);
        gridView.setOnItemClickListener(this);
        gridViewAuthorPic.setOnItemClickListener(this);
        gridViewMovie.setOnItemClickListener(this);
        // The host's answer to message 356 is cast to Boolean; when it is true, the three center
        // and bottom sections are hidden. The host must answer with a Boolean, since a null fails
        // on unboxing.
        boolean isSkillAuthor = (Boolean) SendPrent(356);
        if (isSkillAuthor){
            ll_isShowCenter.setVisibility(View.GONE);
            ll_isShowButt.setVisibility(View.GONE);
            ll_isShowButt2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void DataInit() {
        // The popup is created here and registers this fragment for cancel, send and dismiss
        // callbacks; onClick and onItemClick assume it already exists.
        popWin = new PopWindowForComment(getActivity());
        popWin.setOnPopCommentStataChange(this);
    }


    /**
     * The project QR code and project mobile ids are listed but have no case in the switch, so
     * taps on them do nothing here.
     */
    @ClickEvent({R.id.tv_authorPic_more, R.id.tv_authorMovice_more, R.id.tv_grade, R.id.tv_more, R.id.to_all_comment, R.id.add_comment, R.id.labour_detail_contact_mobile_parent, R.id.approve_labour_detail_two_dimension_code, R.id.projectdetail_project_two_dimension_code, R.id.projectdetail_project_contact_mobile_parent, R.id.lin_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_comment:
                // Opens the popup in new-comment mode only when checkIsHasAuthToComment passes;
                // otherwise that method has already told the user or the host.
                if (checkIsHasAuthToComment()) {
                    popWin.setIsReplys(false);
                    popWin.show();
                }
                break;
            case R.id.approve_labour_detail_two_dimension_code: {
                Entity_MyQrCode qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
                // Wraps the QR code and nickname and hands them to the host as message 307; a long
                // press sends the same kind of object as message 331 instead.
                SendPrent(307, qrCode);
                break;
            }
            case R.id.labour_detail_contact_mobile_parent:
                checkPhone();
                break;
            case R.id.lin_location:
                sendLocationRequest();
                break;
            case R.id.to_all_comment:
                // With no comments there is nothing to list, so a toast is shown and the page is
                // not opened.
                if (entity_labourDetail == null || entity_labourDetail.getProject_comment() == null || entity_labourDetail.getProject_comment().size() == 0) {
                    Toa("当前没有任何咨询");
                    return;
                }
                Bundle bundle = new Bundle();
                // The uid is passed both as project_id and as uid, with type "3", the same type
                // used when posting a comment from here.
                bundle.putString("type", "3");
                bundle.putString("project_id", entity_labourDetail.getUid());
                bundle.putString("uid", entity_labourDetail.getUid());
                toNextPage("用户评论", bundle);
                break;
            case R.id.tv_grade:
                Activity_SkillAuthorH5.openActivity(getActivity(), "3", "鉴定标准");
                break;
            case R.id.tv_more:
                // The last argument selects what the more page shows: 1 for author pictures, 2 for
                // author videos, 3 for tv_more.
                Activity_LookMoreGrid.openActivity(getActivity(), entity_labourDetail, 3);
                break;
            case R.id.tv_authorPic_more:
                Activity_LookMoreGrid.openActivity(getActivity(), entity_labourDetail, 1);
                break;
            case R.id.tv_authorMovice_more:
                Activity_LookMoreGrid.openActivity(getActivity(), entity_labourDetail, 2);
                break;
        }
    }


    /**
     * Opens the gallery viewer at position i, and does nothing when there are no gallery URLs.
     */
    private void openPhotoView(int i) {
        List<String> urls = entity_labourDetail.getImggalleryurl();
        if (urls == null || urls.size() == 0)
            return;
        if (popWindowImageList == null) {
            popWindowImageList = new PopWindowImageList(getContext(), gridView, urls);
        }
        popWindowImageList.show(i);
    }


    @Override
    public boolean onLongClick(View v) {
        Entity_MyQrCode qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
        SendPrent(331, qrCode);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public Object onEvent(int messagetype, Object Obj) {
        switch (messagetype) {
            case 234:
                entity_labourDetail = (Entity_LabourDetail) Obj;
                initViewData(entity_labourDetail);
                break;
            case 279:
                if (Obj == null || !(Boolean) Obj) {
                    showWorker.setVisibility(View.GONE);
                } else {
                    showWorker.setVisibility(View.VISIBLE);
                }
                break;
        }
        return super.onEvent(messagetype, Obj);
    }

    private void initViewData(Entity_LabourDetail entity_labourDetail) {
        if (entity_labourDetail == null) {
            return;
        }
        // SetupView fills the shared views from the entity; the video player is set up only when
        // the resource id is "1".
        SetupView.setupLabourDetailLeftView(entity_labourDetail, getView(), getContext());
        if ("1".equals(entity_labourDetail.getResource_id())) {
            initVideo(entity_labourDetail.getResource_url(), entity_labourDetail.getHead_pic(), entity_labourDetail.getResource_name());
        }
    }


    @Override
    public String getFragmentTag() {
        return "Fragment_LabourDetail_Left";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    /**
     * Dispatches by which adapter view was tapped; i indexes the list backing that view, so each
     * branch reads the matching list on the entity.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.labourdetail_Similar_listview:
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                // Opens another worker's detail page with type "4", passing the similar entry's
                // uid, head picture and id.
                bundle.putString("labour_id", entity_labourDetail.getSimilarList().get(i).uid);
                bundle.putString("pic_url", entity_labourDetail.getSimilarList().get(i).head_pic);
                bundle.putString("id", entity_labourDetail.getSimilarList().get(i).id);
                toNextPage("Activity_Labour_Detail", bundle);
                break;
            case R.id.layout_activity_project_detail_comment_listview:
                // Only the logged-in owner of this detail may reply to comments on it; taps by
                // other users do nothing.
                if (UserComm.IsOnLine() && entity_labourDetail.getUid().equals(UserComm.userInfo.uid)) {
                    // checkIsReplyed stops the same owner from replying twice to one comment.
                    if (checkIsReplyed(i))
                        return;
                    // The tapped comment's id becomes the parent id carried by the popup, which
                    // hands it back in onSendClick as data.
                    String parent_id = entity_labourDetail.getProject_comment().get(i).id;
                    popWin.setIsReplys(true);
                    popWin.show(parent_id);
                }
                break;
            case R.id.gridView:
                openPhotoView(i);
                break;
            case R.id.gridViewAuthorPic:
                List<String> urls = entity_labourDetail.getProve_img_url();
                if (urls == null || urls.size() == 0)
                    return;
                if (popWindowImageListProve == null) {
                    popWindowImageListProve = new PopWindowImageList(getContext(), ll_Item, urls);
                }
                popWindowImageListProve.show(i);
                break;
            case R.id.gridViewMovie:
                // Opens the i-th video URL in the web video screen.
                Activity_MovieH5.openActivity(getActivity(), entity_labourDetail.getVideo_url().get(i));
                break;
        }
    }


    /**
     * Returns true and shows a dialog when any child reply of comment i was written by the
     * logged-in user. For example, children by uids a and b with user b gives true at m = 1. Null
     * or empty children give false.
     */
    private boolean checkIsReplyed(int i) {
        List<Entity_CommentReply> entity_commentReplies = entity_labourDetail.getProject_comment().get(i).children;
        if (entity_commentReplies == null || entity_commentReplies.size() <= 0)
            return false;
        for (int m = 0; m < entity_commentReplies.size(); m++) {
            if (entity_commentReplies.get(m).getUid().equals(UserComm.userInfo.uid)) {
                ToaDialog("不能重复回复");
                return true;
            }
        }
        return false;
    }

    //转到下一页面
    private void toNextPage(String GoActivityStr, Bundle bundle) {
        // Every navigation from here uses the Breathe animation, with the target activity named by
        // a string.
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, bundle, type, false);
    }

    //初始化视频的播放
    private void initVideo(String video_url, String imgUrl, String titleName) {
        // Configures the player with the URL and title and loads imgUrl into its thumbnail view.
        labour_detail_video.setUp(video_url, titleName);
        AppUtil.setImgByUrl(labour_detail_video.thumbImageView, imgUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player through the static JCVideoPlayer call, so playback stops when the
        // fragment is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }


    //打电话
    private void checkPhone() {
        // Only a null entity or an exact empty string is rejected here. This fragment is passed
        // along and implements BaseDialog.ExDialogCallBack, whose handlers follow.
        if (entity_labourDetail == null || "".equals(entity_labourDetail.getContact_mobile())) {
            Toa("手机号码存在错误");
            return;
        }
        PhoneUtil.checkLabourPhone(entity_labourDetail.getContact_mobile(), getActivity(), this);
    }


    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // The bottom button at position 2 forwards message 277 to the host; every button closes
        // the dialog.
        if (postion == 2) {
            SendPrent(277);
        }
        dialog.dismiss();
    }


    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // Cancel clears the typed text before toggling the popup with showAndMiss.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        String comment_str = commentEdit.getText().toString();
        // Empty text sends nothing. A new comment is checked for permission again, while a reply
        // skips that check because only the owner can open reply mode; data is the parent comment
        // id that was given to show().
        if (TextUtils.isEmpty(comment_str))
            return;
        if (!isReplay) {
            if (checkIsHasAuthToComment())
                sendAddComment(comment_str, null, isReplay, commentEdit);
        } else {
            sendAddComment(comment_str, (String) data, isReplay, commentEdit);
        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Hides the loading dialog and shows the server's error text.
        showAndDismissLoadDialog(false, null);
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            // 1037 is the only request type handled. On success the host gets message 264, and the
            // server message is shown and the popup toggled whether or not the request succeeded.
            case 1037:
                Response_Base response = new Response_Base(Responedata);
                if (response.getRequestState()) {
                    SendPrent(264);
                }
                Toa(response.getErrMsg());
                popWin.showAndMiss();
                break;
        }
        // The loading dialog shown in sendAddComment is closed for every response type.
        showAndDismissLoadDialog(false, null);
    }


    //添加评论
    private void sendAddComment(String str, String parent_id, boolean isReplay, TextView commentEdit) {
        // A logged-out user is sent to login instead of posting, and a null entity posts nothing.
        if (!UserComm.IsOnLine()) {
            GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
            return;
        }
        if (entity_labourDetail == null) {
            return;
        }
        // Shows the loading dialog, which onResponseOk or onResponseError closes.
        showAndDismissLoadDialog(true, "");
        // The detail's uid fills both the target slot and the project-id slot, with type "3".
        Request_AddComment request_addComment = new Request_AddComment(UserComm.userInfo.uid, entity_labourDetail.getUid(), "3", str, entity_labourDetail.getUid());
        // parent_id is set only for replies with a non-empty id, which makes the request a reply
        // rather than a top-level comment.
        if (isReplay && !JudgeUtil.isNull(parent_id)) {
            request_addComment.parent_id = parent_id;
        }
        SendRequest(request_addComment);
        // The input is cleared right after sending, before the response arrives.
        commentEdit.setText("");
    }


    //检查是否拥有对项目评论和回复的权限
    private boolean checkIsHasAuthToComment() {
        // Logged-out users trigger host message 337, and the owner of the detail gets a dialog
        // refusing a comment on their own entry. Everyone else passes, and only that last case
        // returns true.
        if (!UserComm.IsOnLine()) {
            SendPrent(337);
        } else if (UserComm.IsOnLine() && entity_labourDetail != null && entity_labourDetail != null && entity_labourDetail.getUid().equals(UserComm.userInfo.uid)) {
            ToaDialog("不能对自己进行咨询");
        } else
            return true;
        return false;
    }

    //发送定位请求
    private void sendLocationRequest() {
        // Does nothing until a detail has been loaded.
        if (entity_labourDetail != null) {
            if (locationRequestUtil == null) {
                locationRequestUtil = new LocationRequestUtil(getActivity());
            }
            String province = entity_labourDetail.getProvince_exp();
            String city = entity_labourDetail.getCity_exp();
            // The city is skipped when it equals the province, to avoid a doubled name. Province P
            // with city P gives P plus the address, while province P with city C gives P, then C,
            // then the address.
            String now_address = province + (province.equals(city) ? "" : city) + entity_labourDetail.getM_address();
            locationRequestUtil.sendLocationRequest(now_address);
        }
    }

}
