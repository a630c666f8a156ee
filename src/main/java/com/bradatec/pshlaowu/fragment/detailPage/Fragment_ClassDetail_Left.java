/*
 * Fills and drives the left-hand page of a labour detail screen. The host delivers an
 * Entity_LabourDetail through onEvent, which stores it and fills the views; every click handler
 * then reads that shared entity. Taps open photo viewers, videos, the "look more" grids, a phone
 * call, a location lookup or a comment popup. Comments go from add_comment or a comment-row tap
 * into PopWindowForComment, back through onSendClick to sendAddComment, and the server answer
 * (request type 1037) arrives in onResponseOk. Several actions are passed up to the parent via
 * SendPrent with numeric codes.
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
import com.bradatec.pshlaowu.adpter.other.Adapter_Detail_Troops_ListView;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.entity.other.Entity_Troops;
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
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles item clicks, clicks, long clicks, dialog buttons and comment popup
 * callbacks, and each handler dispatches on the id of the view involved.
 */
public class Fragment_ClassDetail_Left extends BaseFragment implements
        AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, PopWindowForComment.onPopCommentStataChange, View.OnClickListener, View.OnLongClickListener {

    @ViewInject(R.id.labourdetail_Similar_listview)
    public MyListView labourdetail_Similar_listview;
    @ViewInject(R.id.layout_activity_project_detail_comment_listview)
    public MyListView layout_activity_project_detail_comment_listview;
    @ViewInject(R.id.approve_labour_detail_two_dimension_code)
    public ImageView qrCode;//我的二维码

    @ViewInject(R.id.class_location)
    public LinearLayout class_location;//定位

    @ViewInject(R.id.gridView)
    public MyGridView gridView;//个人照片gridview
    @ViewInject(R.id.gridViewAuthorPic)
    public MyGridView gridViewAuthorPic;//鉴定工种 gridview
    @ViewInject(R.id.gridViewMovie)
    public MyGridView gridViewMovie;//个人视频gridview

    @ViewInject(R.id.to_all_comment)
    public TextView to_all_comment;//标头旁边的所有评论

    @ViewInject(R.id.phone_call)
    public LinearLayout phone_call;//打电话联系

    @ViewInject(R.id.add_comment)
    public TextView add_comment;//添加评论

    @ViewInject(R.id.ll_Item)
    public LinearLayout ll_Item;

    @ViewInject(R.id.rv_Charters)
    public MyGridView rv_Charters;

    @ViewInject(R.id.ll_isShowCenter)
    public LinearLayout ll_isShowCenter;//只有在不是技能验证器的情况下，此模块显示
    @ViewInject(R.id.ll_isShowButt)
    public LinearLayout ll_isShowButt;//只有在不是技能验证器的情况下，此模块显示
    @ViewInject(R.id.ll_isShowButt2)
    public LinearLayout ll_isShowButt2;//只有在不是技能验证器的情况下，此模块显示

    @ViewInject(R.id.ll_isShowPerson)
    public LinearLayout ll_isShowPerson;

    protected Adapter_Detail_Troops_ListView adapter_detail_class_listView;

    /**
     * Null until onEvent receives code 234. checkPhone, sendLocationRequest and the comment paths
     * check for null, while the grid and list handlers read it directly.
     */
    protected Entity_LabourDetail entity_labourDetail;
    /**
     * Backing list for the similar-crew adapter. DataInit creates it empty and this class never
     * fills it.
     */
    protected List<Entity_Troops> troop_list;
    protected PopWindowForComment popWin;//评论的弹框
    /**
     * Each image popup is built on first use with the URL list the entity holds at that moment.
     * Later taps reuse that instance with the list it was built with.
     */
    protected PopWindowImageList popWindowImageList;//图片浏览的弹框
    protected PopWindowImageList popWindowImageListChater;//执业证书图片浏览
    protected PopWindowImageList popWindowImageListProve;//证明图片浏览
    /**
     * Created lazily by sendLocationRequest on the first location tap.
     */
    protected LocationRequestUtil locationRequestUtil;//用于处理定位请求

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_classdetail_left;
    }

    @Override
    public void bind() {
        // Every list and grid shares this fragment as its item listener, so onItemClick has to
        // tell them apart by parent.getId().
        labourdetail_Similar_listview.setOnItemClickListener(this);
        layout_activity_project_detail_comment_listview.setOnItemClickListener(this);
        AppUtil.setListViewNoValueView(layout_activity_project_detail_comment_listview, this);
        qrCode.setOnLongClickListener(this);
        gridView.setOnItemClickListener(this);
        rv_Charters.setOnItemClickListener(this);
        gridViewAuthorPic.setOnItemClickListener(this);
        gridViewMovie.setOnItemClickListener(this);

        // The parent's answer to code 356 is cast to the primitive boolean, so it must be a
        // non-null Boolean or the unboxing throws. When it is true, the three sections below are
        // hidden.
        boolean isSkillAuthor = (boolean) SendPrent(356);
        if (isSkillAuthor) {
            ll_isShowCenter.setVisibility(View.GONE);
            ll_isShowButt.setVisibility(View.GONE);
            ll_isShowButt2.setVisibility(View.GONE);
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Code 234 carries the detail entity. It is stored before the views are filled so that
            // later click handlers can read it, and super.onEvent still runs for every code.
            case 234:
                this.entity_labourDetail = (Entity_LabourDetail) obj;
                initViewData(entity_labourDetail);
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void initViewData(Entity_LabourDetail entity_labourDetail) {
        // A null entity leaves the views as they are. Otherwise SetupView fills them from the
        // entity, using this fragment's root view.
        if (entity_labourDetail != null) {
            SetupView.setupClassDetailRightView(entity_labourDetail, getView(), getContext());
        }
    }

    @Override
    protected void DataInit() {

        // This fragment registers as the popup's state listener, so cancel, send and dismiss come
        // back to onCancleClick, onSendClick and onDismiss.
        popWin = new PopWindowForComment(getActivity());
        popWin.setOnPopCommentStataChange(this);

        troop_list = new ArrayList<>();
        adapter_detail_class_listView = new Adapter_Detail_Troops_ListView(getActivity(), troop_list);
        labourdetail_Similar_listview.setAdapter(adapter_detail_class_listView);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_ClassDetail_Left";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {//相似班组的点击事件。
            // For a similar-crew row, the uid, head_pic and id at the same position in
            // getSimilarList go into the bundle with type "3". The target page is opened by its
            // name through toNextPage.
            case R.id.labourdetail_Similar_listview:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("labour_id", entity_labourDetail.getSimilarList().get(position).uid);
                bundle.putString("pic_url", entity_labourDetail.getSimilarList().get(position).head_pic);
                bundle.putString("id", entity_labourDetail.getSimilarList().get(position).id);
                toNextPage("Activity_Labour_Detail", bundle);
                break;
            case R.id.layout_activity_project_detail_comment_listview:
                // A comment-row tap is ignored while offline. Only the profile owner (profile uid
                // equal to the logged-in uid) can reply, and only if checkIsReplyed finds no
                // earlier reply of theirs. The popup then opens in reply mode with the comment id,
                // which returns as data in onSendClick.
                if (!UserComm.IsOnLine()) {
                    return;
                }
                if(entity_labourDetail.getUid().equals(UserComm.userInfo.uid)){
                    if(!checkIsReplyed(position)){
                        String parent_id = entity_labourDetail.getProject_comment().get(position).id;
                        popWin.setIsReplys(true);
                        popWin.show(parent_id);
                    }
                }
                break;
            case R.id.gridView:
                openPhotoView(position);
                break;
            case R.id.rv_Charters:
                openChartersPhotoView(position);
                break;
            case R.id.gridViewMovie:
                Activity_MovieH5.openActivity(getActivity(), entity_labourDetail.getVideo_url().get(position));
                break;
            // Proof images: a null or empty list does nothing, and the viewer is anchored on
            // ll_Item rather than on the grid.
            case R.id.gridViewAuthorPic:
                List<String> urls = entity_labourDetail.getProve_img_url();
                if (urls == null || urls.size() == 0) {
                    return;
                }
                if (popWindowImageListProve == null) {
                    popWindowImageListProve = new PopWindowImageList(getContext(), ll_Item, urls);
                }
                popWindowImageListProve.show(position);
                break;
        }
    }

    private void toNextPage(String GoActivityStr, Bundle bundle) {
        // Starts the target page by its name string with the Breathe animation.
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, bundle, AnimationUtil.MyAnimationType.Breathe, false);
    }

    @Override
    @ClickEvent({R.id.to_all_comment, R.id.add_comment, R.id.phone_call, R.id.approve_labour_detail_two_dimension_code,
            R.id.tv_more, R.id.class_location, R.id.tv_authorPic_more, R.id.tv_authorMovice_more, R.id.tv_grade})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approve_labour_detail_two_dimension_code://二维码
                // A short click on the QR code sends code 307 to the parent. A long press sends
                // code 331 with the same QR code and nickname instead.
                Entity_MyQrCode qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
                SendPrent(307, qrCode);
                break;
            case R.id.to_all_comment://所有评论
                // If there are no comments, a toast is shown and nothing opens. Otherwise the
                // profile uid is passed as both project_id and uid, with the same type "3" that
                // sendAddComment uses.
                if (entity_labourDetail == null || entity_labourDetail.getProject_comment() == null || entity_labourDetail.getProject_comment().size() == 0) {
                    Toa("当前没有任何咨询");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("project_id", entity_labourDetail.getUid());
                bundle.putString("uid", entity_labourDetail.getUid());
                toNextPage("用户评论", bundle);
                break;
            case R.id.add_comment://添加评论
                // The popup opens in non-reply mode only after checkIsHasAuthToComment passes.
                if (checkIsHasAuthToComment()) {
                    popWin.setIsReplys(false);
                    popWin.show();
                }
                break;
            case R.id.phone_call://打电话
                checkPhone();
                break;
            case R.id.class_location://定位
                sendLocationRequest();
                break;
            case R.id.tv_more:
                // Each "more" link passes the whole entity plus a mode number: 3 here, 1 for proof
                // pictures and 2 for videos.
                Activity_LookMoreGrid.openActivity(getActivity(),entity_labourDetail,3);
                break;
            case R.id.tv_authorPic_more:
                Activity_LookMoreGrid.openActivity(getActivity(),entity_labourDetail,1);
                break;
            case R.id.tv_authorMovice_more:
                Activity_LookMoreGrid.openActivity(getActivity(),entity_labourDetail,2);
                break;
            case R.id.tv_grade:
                Activity_SkillAuthorH5.openActivity(getActivity(),"3","鉴定标准");
                break;
        }
    }

    /**
     * Gallery viewer for the personal photos, anchored on gridView. A null or empty list does
     * nothing.
     */
    private void openPhotoView(int position) {
        List<String> urls = entity_labourDetail.getImggalleryurl();
        if (urls == null || urls.size() == 0) {
            return;
        }
        if (popWindowImageList == null) {
            popWindowImageList = new PopWindowImageList(getContext(), gridView, urls);
        }
        popWindowImageList.show(position);
    }

    private void openChartersPhotoView(int position) {
        List<String> urls = entity_labourDetail.getCharters_exp();
        if (urls == null || urls.size() == 0) {
            return;
        }
        if (popWindowImageListChater == null) {
            popWindowImageListChater = new PopWindowImageList(getContext(), rv_Charters, urls);
        }
        popWindowImageListChater.show(position);
    }


    @Override
    public boolean onLongClick(View v) {
        Entity_MyQrCode qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
        SendPrent(331, qrCode);
        // Returning true consumes the long press, so the view's click handler does not also fire.
        return true;
    }

    private void checkPhone() {
        // An empty number shows a toast. Otherwise PhoneUtil receives this fragment, which
        // implements BaseDialog.ExDialogCallBack, as its callback.
        if (entity_labourDetail != null && !"".equals(entity_labourDetail.getContact_mobile())) {
            PhoneUtil.checkLabourPhone(entity_labourDetail.getContact_mobile(), getActivity(), this);
        } else {
            Toa("手机号码存在错误");
        }
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Only button position 2 forwards code 277 to the parent, but the dialog is dismissed for
        // every position.
        switch (postion) {
            case 2:
                SendPrent(277);
                break;
        }
        dialog.dismiss();
    }


    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // The text is cleared before the popup is hidden, so the next open starts empty.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit,
                            boolean isReplay, Object data) {
        String comment_str = commentEdit.getText().toString();
        // Empty text is ignored. New comments recheck the rights at send time, while replies skip
        // that check and cast data to the String parent id set in onItemClick.
        if (!TextUtils.isEmpty(comment_str)) {
            if (!isReplay) {//不是回复。直接评论
                if (checkIsHasAuthToComment())
                    sendAddComment(comment_str, null, isReplay, commentEdit);
            } else {
                sendAddComment(comment_str, (String) data, isReplay, commentEdit);
            }
        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Hides the loading dialog and toasts the server's error message.
        showAndDismissLoadDialog(false, null);
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            // Type 1037 is the add-comment result. Code 264 goes to the parent only on success,
            // but the message is toasted and the popup closed either way.
            case 1037:
                MLog.d("咨询的结果==" + Responedata.getDataByJsonObject().toString());
                Response_Base response = new Response_Base(Responedata);
                if (response.getRequestState()) {
                    SendPrent(264);
                }
                Toa(response.getErrMsg());
                popWin.showAndMiss();
                break;
        }
        // Runs after the switch, so the loading dialog is hidden for any request type id.
        showAndDismissLoadDialog(false, null);
    }

    private void sendAddComment(String str, String parent_id, boolean isReplay, TextView commentEdit) {
        if (UserComm.IsOnLine()) {
            if (entity_labourDetail != null) {
                showAndDismissLoadDialog(true, "");
                // Arguments are the logged-in uid, the profile uid, "3", the text and the profile
                // uid again. For replies, parent_id is added only when JudgeUtil.isNull rejects
                // it.
                Request_AddComment request_addComment = new Request_AddComment(UserComm.userInfo.uid
                        , entity_labourDetail.getUid(), "3"
                        , str
                        , entity_labourDetail.getUid());
                if (isReplay && !JudgeUtil.isNull(parent_id))
                    request_addComment.parent_id = parent_id;
                SendRequest(request_addComment);
                // The edit box is cleared right after sending, before any response arrives. If the
                // user is offline, the login screen opens instead.
                commentEdit.setText("");
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
        }
    }


    private boolean checkIsHasAuthToComment() {
        // Three outcomes: offline sends code 337 to the parent and returns false; commenting on
        // your own profile shows a dialog and returns false; anything else returns true.
        boolean ishasAuth = false;
        if (!UserComm.IsOnLine()) {
            SendPrent(337);
        } else if (UserComm.IsOnLine() && entity_labourDetail != null &&
               entity_labourDetail != null && entity_labourDetail.getUid().equals(UserComm.userInfo.uid)) {
            ToaDialog("不能对自己进行咨询");
        } else {
            ishasAuth = true;
        }
        return ishasAuth;
    }

    private boolean checkIsReplyed(int position) {
        // Scans the children of the tapped comment for a reply whose uid equals the logged-in uid.
        // The first match shows a dialog and returns true; null or empty children return false.
        List<Entity_CommentReply> childReplyList = entity_labourDetail.getProject_comment().get(position).children;
        if (childReplyList != null && childReplyList.size() > 0) {
            for (int i = 0; i < childReplyList.size(); i++) {
                if (childReplyList.get(i).getUid().equals(UserComm.userInfo.uid)) {
                    ToaDialog("不能重复回复");
                    return true;
                }
            }
        }
        return false;
    }

    private void sendLocationRequest() {
        if (entity_labourDetail != null) {
            if (locationRequestUtil == null) {
                locationRequestUtil = new LocationRequestUtil(getActivity());
            }
            String province = entity_labourDetail.getProvince_exp();
            String city = entity_labourDetail.getCity_exp();
            // The city is dropped when it equals the province. For example, province "A", city "A"
            // and address "X" give "AX", while city "B" gives "ABX". The result is passed to
            // locationRequestUtil.
            String str = province + (province.equals(city) ? "" : city) + entity_labourDetail.getM_address();
            locationRequestUtil.sendLocationRequest(str);
        }
    }
}
