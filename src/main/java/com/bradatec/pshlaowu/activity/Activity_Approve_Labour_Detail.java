/*
 * Shows one labour profile's detail page: it reads an id, a uid and a share link from the
 * launching intent, requests the detail, and fills the page, a video player and an image pager
 * from the parsed entity. Responses come back through onResponseOk and onResponseError, keyed by a
 * numeric type id: 1043 is parsed as the detail, and 1045 and 1046 as collect and cancel-collect
 * results. There are two collect checkboxes, top and bottom. A tap flips one of them at once and
 * sends a request, and the response then sets or resets both and adjusts the shown count. Scroll
 * callbacks from ViewTopAlphaUtil swap the top bar title and back icon, and the back key closes an
 * open QR code popup before leaving the page.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_LabourDetail;
import com.bradatec.pshlaowu.mResponse.collectZanResponse.Response_Collect_Zan;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_LabourDetail;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.utils.PhoneCallUtil.PhoneUtil;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ViewTopAlphaUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.videoPlayer.base.JCVideoPlayer;
import com.bradatec.pshlaowu.utils.videoPlayer.view.JCVideoPlayerStandardShowTitleAfterFullscreen;
import com.bradatec.pshlaowu.view.pullZoomView.MyPullScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four listener interfaces so one object handles checkbox changes, pager page changes,
 * dialog buttons and top bar scroll events.
 */
public class Activity_Approve_Labour_Detail extends BaseActivity implements CompoundButton.OnCheckedChangeListener
        , ViewPager.OnPageChangeListener, BaseDialog.ExDialogCallBack, ViewTopAlphaUtil.onScrollEvent {

    @ViewInject(R.id.approve_viewpage_parent)
    public RelativeLayout approve_viewpage_parent;
    @ViewInject(R.id.approve_scrollview)
    public MyPullScrollView approve_scrollview;
    @ViewInject(R.id.approve_labour_video)
    public JCVideoPlayerStandardShowTitleAfterFullscreen approve_labour_video;
    @ViewInject(R.id.approve_labour_collect_text)
    public TextView approve_labour_collect_text;
    @ViewInject(R.id.approve_labour_detail_top_collect)
    public CheckBox approve_labour_detail_top_collect;
    @ViewInject(R.id.approve_labour_detail_bottom_collect)
    public CheckBox approve_labour_detail_bottom_collect;
    @ViewInject(R.id.approve_labour_detail_two_dimension_code)
    public ImageView approve_labour_detail_two_dimension_code;
    @ViewInject(R.id.approve_labour_detail_bottom_collect_parent)
    public LinearLayout approve_labour_detail_bottom_collect_parent;
    @ViewInject(R.id.approve_labour_detail_top_collect_parent)
    public LinearLayout approve_labour_detail_top_collect_parent;
    @ViewInject(R.id.approve_labour_detail_collect_num)
    public TextView approve_labour_detail_collect_num;
    @ViewInject(R.id.detail_title_skill_approve)
    public TextView detail_title_skill_approve;

    @ViewInject(R.id.detail_apply)
    public TextView detail_apply;

    @ViewInject(R.id.phone_call_parent)
    public LinearLayout phone_call_parent;

    @ViewInject(R.id.topbar_title)
    public TextView topbar_title;

    @ViewInject(R.id.labourdetail_back)
    public ImageView labourdetail_back;
    @ViewInject(R.id.labourdetail_recommend)
    public LinearLayout labourdetail_recommend;

    @ViewInject(R.id.labourdetail_viewPager)
    public ViewPager labourdetail_viewPager;

    @ViewInject(R.id.labourdetail_page_num)
    public TextView labourdetail_page_num;
    @ViewInject(R.id.approve_detail_topBar)
    public RelativeLayout approve_detail_topBar;

    /**
     * Stays null until a successful detail response arrives, so any code reading it must allow for
     * null.
     */
    protected Entity_LabourDetail entity_labourDetail;
    protected String id;
    protected String select_project_id;
    protected String share_url;
    /**
     * Number of pager images, set when the pager is filled and used as the denominator of the page
     * label.
     */
    protected int all_page_num;
    protected List<View> view_list;

    protected Adpter_ViewPagerCoom adpter_viewPagerCoom;
    protected ViewTopAlphaUtil viewTopAlphaUtil;
    protected PopWindowImage popWindowImage;
    /**
     * The uid passed in the extras, used as the target of collect requests and as invited_uid; the
     * logged-in user's uid is read separately from UserComm.
     */
    protected String uid;
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_approve_labour_detail;
    }

    @Override
    protected void findView() {
        AppUtil.setTopSteepMode(approve_detail_topBar, Activity_Approve_Labour_Detail.this);
        viewTopAlphaUtil = new ViewTopAlphaUtil(approve_detail_topBar, approve_scrollview, getResources().getColor(R.color.color_in_botton_orange), 0.7);
        // Registering this activity as the scroll event target routes ShowPross and ShowAllPross
        // here.
        viewTopAlphaUtil.setScrollEvent(this);
    }

    @Override
    protected void onBind() {


        // The adapter is built over a possibly empty list before any images exist;
        // initTopImgViewPager refills this list later and notifies the adapter.
        if (view_list == null) {
            view_list = new ArrayList<>();
        }
        adpter_viewPagerCoom = new Adpter_ViewPagerCoom(view_list, null);
        labourdetail_viewPager.setAdapter(adpter_viewPagerCoom);


        approve_labour_detail_bottom_collect.setOnCheckedChangeListener(this);
        approve_labour_detail_top_collect.setOnCheckedChangeListener(this);

        labourdetail_viewPager.addOnPageChangeListener(this);

        // The request only goes out if id and uid are already set, so the extras read in DataInit
        // must be in place before this runs.
        sendRequestLabourDetail();

    }

    @Override
    protected void DataInit() {
        // A missing bundle leaves id, uid and share_url null, which stops sendRequestLabourDetail
        // from sending anything.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            uid = bundle.getString("uid");
            share_url = bundle.getString("share_url");
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Dispatches on the request type id; an id not listed here only gets the dialog dismissal
        // below.
        switch (Responedata.getRequestTypeId()) {
            case 1043:
                Response_LabourDetail response_labourDetail = new Response_LabourDetail(Responedata);
                // When the response state is false, the entity keeps its old value and the page is
                // not redrawn.
                if (response_labourDetail.getRequestState()) {
                    entity_labourDetail = response_labourDetail.getLabourDetail();
                    initViewData();
                }
                break;
            case 1045:
                Response_Collect_Zan response_collect = new Response_Collect_Zan(Responedata);
                // The current count is read back from the label itself, so the label must hold a
                // plain integer; for example, "12" becomes 13 after a successful collect.
                int src_Collect_num = Integer.parseInt(approve_labour_detail_collect_num.getText().toString().trim());
                if (response_collect.getRequestState()) {
                    // Both boxes are set, not only the one tapped, so top and bottom agree; any
                    // change fires onCheckedChanged, which rewrites the label text.
                    approve_labour_detail_top_collect.setChecked(true);
                    approve_labour_detail_bottom_collect.setChecked(true);
                    approve_labour_detail_collect_num.setText((src_Collect_num + 1) + "");
                    Toa(response_collect.getErrMsg());
                } else {
                    Toa(response_collect.getErrMsg());
                }
                break;

            case 1046:
                Response_Collect_Zan response_Canclecollect = new Response_Collect_Zan(Responedata);
                // Mirrors the collect case: "12" becomes 11 after a successful cancel.
                int src_Cancel_num = Integer.parseInt(approve_labour_detail_collect_num.getText().toString().trim());
                if (response_Canclecollect.getRequestState()) {
                    approve_labour_detail_top_collect.setChecked(false);
                    approve_labour_detail_bottom_collect.setChecked(false);
                    approve_labour_detail_collect_num.setText((src_Cancel_num - 1) + "");
                    Toa(response_Canclecollect.getErrMsg());
                } else {
                    Toa(response_Canclecollect.getErrMsg());
                }
                break;
        }
        // The loading dialog is dismissed after every response, including type ids with no case
        // above.
        showAndDismissLoadDialog(false, "");
    }

    private void initViewData() {
        // Fills the shared fields through SetupView, then the title, then the optional video and
        // the image pager.
        if (entity_labourDetail != null) {
            SetupView.setupApproveLabourDetailView(entity_labourDetail, getContentView(), this);
            topbar_title.setText(entity_labourDetail.getNickname());
            // Only a resource id of "1" sets up the video player; any other value, null included,
            // skips it.
            if ("1".equals(entity_labourDetail.getResource_id()))
                initVideo(entity_labourDetail.getResource_url(), entity_labourDetail.getHead_pic(), entity_labourDetail.getResource_name());
            initTopImgViewPager(entity_labourDetail.getImgurl());
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // On a failed request, the collect boxes are put back to the state they had before
        // doCollect flipped them, undoing the early toggle.
        switch (Responedata.getRequestTypeId()) {
            case 1043:
                Toa(Responedata.getErrorMsg());
                break;

            case 1045:
                approve_labour_detail_top_collect.setChecked(false);
                approve_labour_detail_bottom_collect.setChecked(false);
                Toa("收藏失败");
                break;
            case 1046:
                approve_labour_detail_top_collect.setChecked(true);
                approve_labour_detail_bottom_collect.setChecked(true);
                Toa("取消收藏失败");
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @ClickEvent({R.id.approve_labour_detail_top_collect_parent
            , R.id.approve_labour_detail_bottom_collect_parent
            , R.id.phone_call_parent
            , R.id.labourdetail_back
            , R.id.detail_apply
            , R.id.labourdetail_recommend
            , R.id.approve_labour_detail_two_dimension_code})
    public void click(View view) {
        // One handler serves every view named in the annotation; the two collect rows both go to
        // doCollect, each with its own checkbox.
        switch (view.getId()) {
            case R.id.approve_labour_detail_top_collect_parent:
                doCollect(approve_labour_detail_top_collect);
                break;
            case R.id.approve_labour_detail_bottom_collect_parent:
                doCollect(approve_labour_detail_bottom_collect);
                break;
            case R.id.phone_call_parent:
                checkPhone();
                break;
            case R.id.labourdetail_back:
                finish();
                break;
            case R.id.labourdetail_recommend:
                ShareSDKUtil.showShare(this, entity_labourDetail, 1,share_url);
                break;
            case R.id.detail_apply:
                inviteAction();
                break;
            case R.id.approve_labour_detail_two_dimension_code:
                // The QR image is shown only when the detail has loaded and carries a non-empty
                // URL; otherwise the tap does nothing.
                String qrUrl = entity_labourDetail != null ? entity_labourDetail.getQrcode() : null;

                if (qrUrl != null && !"".equals(qrUrl)) {
                    // A new popup is made for each tap and kept in popWindowImage so that
                    // onKeyDown can hide it on back.
                    popWindowImage = new PopWindowImage(this, getContentView());
                    popWindowImage.show();
                    popWindowImage.setImgByUrl(qrUrl);
                }
                break;

        }
    }

    private void checkPhone() {
        // A missing detail or an empty mobile number stops the call with a message; otherwise the
        // number goes to PhoneUtil with this activity passed twice.
        if (entity_labourDetail == null || "".equals(entity_labourDetail.getContact_mobile())) {

            Toa("该手机号码无效");
            return;
        }

        PhoneUtil.checkLabourPhone(entity_labourDetail.getContact_mobile(), this, this);
    }

    private void toPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
    }

    /**
     * Without the extras uid, nothing happens. When logged in, the tapped box is flipped at once
     * and its new state picks collect or cancel: an unchecked box becomes checked and sends a
     * collect request. When logged out, both boxes are cleared and the login screen is opened for
     * a result.
     */
    private void doCollect(CheckBox checkBox) {
        if (uid != null) {
            if (UserComm.IsOnLine()) {
                checkBox.setChecked(!checkBox.isChecked());
                sendCollectRequest(checkBox.isChecked(), uid, "1");
            } else {
                approve_labour_detail_top_collect.setChecked(false);
                approve_labour_detail_bottom_collect.setChecked(false);
                GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
            }
        }
    }

    private void sendCollectRequest(boolean isCollect, String aim_id, String type) {
        // This local uid is the logged-in user's and only gates the send; it shadows the field,
        // whose value arrives here as aim_id.
        String uid = UserComm.userInfo.uid;
        if (uid != null) {
            if (isCollect) {
                MLog.d("收藏操作");
                Request_Collect_Zan requestCollectZan = new Request_Collect_Zan("1", aim_id, type);
                SendRequest(requestCollectZan);
            } else {
                MLog.d("取消收藏操作");
                Request_Cancle_Collect_Zan requestCancleCollectZan = new Request_Cancle_Collect_Zan("1", aim_id, type);
                SendRequest(requestCancleCollectZan);
            }
        }
    }

    private void sendRequestLabourDetail() {
        // The id must pass JudgeUtil.isNull and the uid must be non-null and non-empty before the
        // loading dialog is shown and the request is sent.
        if (!JudgeUtil.isNull(id) && uid != null && !"".equals(uid)) {
            showAndDismissLoadDialog(true, "");
            Request_LabourDetail request_LabourDetail = new Request_LabourDetail(uid, id);
            SendRequest(request_LabourDetail);
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Either checkbox changing rewrites the one shared label, so the text follows whichever
        // box changed last.
        approve_labour_collect_text.setText(isChecked ? "取消收藏" : "收藏");
    }

    private void inviteAction() {
        // Logged-out users are sent to login. Logged-in users whose classify flag is false get the
        // button disabled and a dialog instead of the invite screen.
        if (UserComm.IsOnLine()) {
            if (!UserComm.getUserClassify()) {
                detail_apply.setEnabled(false);
                ToaDialog("劳务方不能邀请");
                return;
            }
            // A uid of "-1" skips the invite screen without a message; otherwise the labour's uid
            // goes along as invited_uid, and the result comes back to onActivityResult with
            // request code 10001.
            if (!this.uid.equals("-1")) {
                Bundle data = new Bundle();
                data.putString("invited_uid", uid);
                ActivityUtil.StatrtActivityforResult(this, "选择邀请", data, AnimationUtil.MyAnimationType.Breathe, false, 10001);
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode rather than requestCode: -1 is Activity.RESULT_OK and carries the
        // selected project id, while 284 reloads the detail.
        switch (resultCode) {
            case -1:
                select_project_id = data.getExtras().getString("select_project_id");
                break;
            case 284:
                sendRequestLabourDetail();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // The back key closes the QR code popup first, if it is showing
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key while the popup is open, so one back press hides it and a second
            // leaves the page.
            if (popWindowImage != null && popWindowImage.isShow()) {
                popWindowImage.hide();
                flag = true;
            } else {
                flag = super.onKeyDown(keyCode, event);

            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;

    }

    private void initVideo(String video_url, String imgUrl, String titleName) {
        // The thumbnail is the head picture, loaded from its URL.
        approve_labour_video.setUp(video_url, titleName);
        AppUtil.setImgByUrl(approve_labour_video.thumbImageView, imgUrl);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Video players are released on every pause, not only when the page closes.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at 0, so with 5 images, position 2 shows "3/5".
        int now_num = position + 1;
        labourdetail_page_num.setText(now_num + "/" + all_page_num);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initTopImgViewPager(List<String> listPicUrl) {
        // A null or empty list hides the pager and leaves view_list and the page label as they
        // were.
        if (listPicUrl != null && listPicUrl.size() != 0) {
            labourdetail_viewPager.setVisibility(View.VISIBLE);
            if (view_list == null) {
                view_list = new ArrayList<>();
            }
            // Clearing first keeps a reload from adding a second set of images after the first.
            view_list.clear();
            all_page_num = listPicUrl.size();
            for (int i = 0; i < all_page_num; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view_list.add(imageView);
                AppUtil.setImgByUrl(imageView, listPicUrl.get(i));
                // Each image fills its pager page, and CENTER_CROP crops the picture rather than
                // letterboxing it.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
            }
            labourdetail_page_num.setText(1 + "/" + all_page_num);
            adpter_viewPagerCoom.notifyDataSetChanged();
            // The pager container becomes the zoom view of the pull scroll view only when there
            // are images to show.
            approve_scrollview.setmZoomView(approve_viewpage_parent);
        } else {
            labourdetail_viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Only bottom button position 2 acts, starting the invite flow; the dialog is dismissed on
        // every click, whatever the position.
        switch (postion) {
            case 2:
                inviteAction();
                break;
        }
        dialog.dismiss();

    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    /**
     * Tracks which back icon is applied, so the two scroll callbacks set the background only when
     * the icon has to change, not on every scroll event.
     */
    private int back_Imgid = R.mipmap.ic_labour_back;

    @Override
    public void ShowAllOk(View view) {


    }

    @Override
    public void ShowPross(View view, double pross, double scrollY) {
        // Scroll callback registered in findView: hides the title and restores the default back
        // icon.
        topbar_title.setVisibility(View.GONE);

        if (back_Imgid != R.mipmap.ic_labour_back) {
            labourdetail_back.setBackgroundResource(R.mipmap.ic_labour_back);
            back_Imgid = R.mipmap.ic_labour_back;
        }
    }

    @Override
    public void ShowAllPross(View view, double pross, double scrollY) {
        // Counterpart of ShowPross: shows the title and switches to the white back icon.
        topbar_title.setVisibility(View.VISIBLE);


        if (back_Imgid != R.mipmap.ic_labour_back_white) {
            labourdetail_back.setBackgroundResource(R.mipmap.ic_labour_back_white);
            back_Imgid = R.mipmap.ic_labour_back_white;
        }
    }
}
