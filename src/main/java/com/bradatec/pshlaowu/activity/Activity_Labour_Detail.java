/*
 * Shows one detail screen for either a project (type 233) or a labour entry, picked from the
 * intent extras, and drives the actions a viewer can take on it. DataInit reads the ids and detail
 * type, then onBind calls initFragment, which adds the left fragment for that type plus, in most
 * modes, a shared right fragment, and sends the first detail request; onResume repeats that
 * request on later visits. onResponseOk routes each reply by request id: detail replies fill the
 * header, image pager and collect buttons and are forwarded to the fragments through
 * SendDataByTag, while apply, collect, stop-recruiting and apply-status replies update buttons,
 * post EventUpdate or close the screen. initBottom rebuilds the bottom bar from bottom_type and
 * status after every reply. Child fragments call in through onChildFragmentEvent, and most dialogs
 * report back to OnBottomBtnClick or OnExitClick, which switch on the dialog tag.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MyQuotedPrice;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.info.TypeCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.OnceApplyDialog;
import com.bradatec.pshlaowu.dialog.RefuseDialog;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.eventbus.EventLoading;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.detailPage.Fragment_ClassDetail_Left;
import com.bradatec.pshlaowu.fragment.detailPage.Fragment_CompanyDetail_Left;
import com.bradatec.pshlaowu.fragment.detailPage.Fragment_LabourDetail_Left;
import com.bradatec.pshlaowu.fragment.detailPage.Fragment_LabourDetail_Right;
import com.bradatec.pshlaowu.fragment.detailPage.Fragment_ProjectDetail_Left;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.findProject.Request_Apply_Invite;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ChangeApplyStatus;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ChangeStop;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_LabourDetail;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getSkillList;
import com.bradatec.pshlaowu.mResponse.collectZanResponse.Response_Collect_Zan;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_LabourDetail;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_Apply;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseQrCode;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.popwind.PopWindowImageList;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ViewTopAlphaUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.ServerQrCodeUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.pullZoomView.MyPullScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目或劳务工人详情
 */
public class Activity_Labour_Detail extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,
        ViewTopAlphaUtil.onScrollEvent, ViewPager.OnPageChangeListener, View.OnClickListener, BaseDialog.ExDialogCallBack,
        CompoundButton.OnCheckedChangeListener, PopWindowForChooseQrCode.onItemClickListener {

    private TextView topbar_title;
    private MessageCountUtil messageUtil;
    protected RelativeLayout topbar_msglayout;
    protected TextView textMessCount;
    private LinearLayout ll_Root;
    private LinearLayout layout_refuse_and_accept, layout_apply_and_collect, publish_protect_manager_title, activity_project_collect_parent, activity_company_collect_parent,
            publish_protect_manager_title_not_pass;
    private RelativeLayout red_line, red_simulate_line;
    private ViewPager labourdetail_viewPager;
    private ImageView labourdetail_back;
    private TextView right_simulate_line, left_simulate_line, my_line;
    private TextView detail_title_isapprove, detail_not_pass_reason;
    private TextView detail_title_isapprove_red, detail_title_skill_approve;
    private RadioButton labourdetail_radio_simulate_left, labourdetail_radio_simulate_right;
    private RadioGroup labourdetail_radioGroup_simulate;
    private LinearLayout labourdetail_recommend;
    protected Entity_ProjectDetail entity_projectDetail;
    /**
     * Falls back to "1" when the extras carry no non-empty project_id; it is the id sent for
     * project detail, sign-up, stop-recruiting and skill-list requests.
     */
    protected String project_id = "1";
    /**
     * "-1" marks that no labour_id was passed; inviteAction does nothing while it still holds this
     * value.
     */
    protected String labour_id = "-1";
    /**
     * Quote id from the extras (empty string when extras exist but carry none); used to build the
     * labour detail request unless the screen was opened from a QR code.
     */
    protected String id = null;
    /**
     * When true, the labour detail request is built with the no-argument constructor and only the
     * uid, without the quote id.
     */
    protected boolean comeFromQR = false;
    /**
     * Remembers which back-arrow image is set so that the scroll callbacks change the background
     * resource only when the light/dark state actually flips, not on every scroll step.
     */
    private int back_Imgid = R.mipmap.ic_labour_back;
    protected List<View> view_list;
    private PopWindowForChooseQrCode popQrCode;
    private Entity_MyQrCode qrCode;
    protected PopWindowImage popWindowImage;
    private PopWindowImageList popWindowImageList;
    private TextView detail_title_name, detail_sendPacket, alter;
    private TextView detail_apply, refuse, accept, look_comment, left_line, right_line, tip_num;
    private FrameLayout detail_all_container;
    private RadioButton activity_project_collect, activity_company_collect;
    private RadioGroup labourdetail_radioGroup;
    private TextView labourdetail_page_num;
    private TextView detail_title_score_tv;
    private MyPullScrollView labourdetail_scrollView;
    private RadioButton labourdetail_radio_left, labourdetail_radio_right;
    /**
     * Bottom-bar mode. initBottom reads it from the "bottom_type" extra; that runs only at the end
     * of onResponseOk, so earlier checks in onBind and initFragment see the value it holds at that
     * time.
     */
    protected int bottom_type = 0;
    /**
     * Detail code from TypeCommInfo.getDetailCode; 233 selects the project path (project request
     * and project fragment), any other known code selects the labour path, and -1 means no
     * fragment and no request are set up.
     */
    protected int type = -1;
    private TextView lookBaoming;
    /**
     * Weight parameters of the share, project-collect and apply buttons, kept so initProjectTitle
     * can reweight the bottom row once a project has loaded.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutParams2;
    private LinearLayout.LayoutParams layoutParams3;
    /**
     * Tag of the left fragment that initFragment added; used later as the target for SendDataByTag
     * and ShowFragmentAnimation. Stays null when type matches none of the handled codes.
     */
    protected String fragmentType = null;
    protected Entity_LabourDetail entity_labourDetail;
    private RelativeLayout relative_viewpage_parent, detail_topbar;
    protected ViewTopAlphaUtil viewTopAlphaUtil;
    /**
     * Number of top images, used as the denominator of the page counter text "current/total".
     */
    protected int all_page_num;
    protected View myView;
    protected OnceApplyDialog onceApplyDialog;
    protected SimpleDialog applyResultDialog, stopRecruitDialog;
    protected List<Entity_Skill> userSkillList;
    /**
     * Filled from the "select_project_id" extra of an activity result with RESULT_OK.
     */
    protected String select_project_id;
    protected String share_url;
    // 状态栏高度
    protected int H;
    protected RefuseDialog refuseDialog;
    /**
     * Skill-authentication mode from the "isSkillAuthor" extra: hides the tab group and red line,
     * hides the bottom apply bar, sends types "2" on labour requests and keeps myView hidden on
     * scroll.
     */
    private boolean isSkillAuthor;
    /**
     * One-shot flag so sendRequestLabourDetail reads isSkillAuthor from the extras only on its
     * first run.
     */
    private boolean isSetIsSkillAuthor = true;
    /**
     * Apply status from the "status" extra; initBottom (mode 1) and the accept button compare it
     * with "0" and "3".
     */
    private String status;
    /**
     * Set only when accept in mode 1 sends status "3"; onResponseOk then posts EventUpdate(1)
     * instead of EventUpdate(2).
     */
    private boolean isNoJump;

    /**
     * ll_line is never assigned in this class; it is set through the ViewInject annotation, and
     * its Y position is the threshold the scroll callbacks use to switch the top bar.
     */
    @ViewInject(R.id.ll_line)
    public LinearLayout ll_line;

    @ViewInject(R.id.is_specialty)
    public TextView is_specialty;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_labourdetail;
    }

    /**
     * Looks up every view, hides the message-count area until the scroll callbacks show it, and
     * gives the bottom row its starting weights.
     */
    @Override
    protected void findView() {
        myView = findViewById(R.id.myView);
        labourdetail_viewPager = (ViewPager) findViewById(R.id.labourdetail_viewPager);
        textMessCount = (TextView) findViewById(R.id.textMessCount);
        topbar_msglayout = (RelativeLayout) findViewById(R.id.linearMessageNum);
        // Kept hidden here; ShowAllOk and ShowAllPross make it visible and ShowPross hides it
        // again while scrolling.
        topbar_msglayout.setVisibility(View.GONE);
        refuse = (TextView) findViewById(R.id.refuse);
        accept = (TextView) findViewById(R.id.accept);
        tip_num = (TextView) findViewById(R.id.tip_num);
        alter = (TextView) findViewById(R.id.alter);
        my_line = (TextView) findViewById(R.id.my_line);
        left_line = (TextView) findViewById(R.id.left_line);
        right_line = (TextView) findViewById(R.id.right_line);
        detail_apply = (TextView) findViewById(R.id.detail_apply);
        look_comment = (TextView) findViewById(R.id.look_comment);
        topbar_title = (TextView) findViewById(R.id.topbar_title);
        detail_sendPacket = (TextView) findViewById(R.id.detail_sendPacket);
        detail_title_name = (TextView) findViewById(R.id.detail_title_name);
        left_simulate_line = (TextView) findViewById(R.id.left_simulate_line);
        right_simulate_line = (TextView) findViewById(R.id.right_simulate_line);
        labourdetail_page_num = (TextView) findViewById(R.id.labourdetail_page_num);
        detail_title_score_tv = (TextView) findViewById(R.id.detail_title_score_tv);
        detail_title_isapprove = (TextView) findViewById(R.id.detail_title_isapprove);
        detail_not_pass_reason = (TextView) findViewById(R.id.detail_not_pass_reason);
        detail_title_isapprove_red = (TextView) findViewById(R.id.detail_title_isapprove_red);
        detail_title_skill_approve = (TextView) findViewById(R.id.detail_title_skill_approve);
        labourdetail_back = (ImageView) findViewById(R.id.labourdetail_back);
        labourdetail_scrollView = (MyPullScrollView) findViewById(R.id.labourdetail_scrollView);
        detail_all_container = (FrameLayout) findViewById(R.id.detail_all_container);
        labourdetail_radioGroup = (RadioGroup) findViewById(R.id.labourdetail_radioGroup);
        labourdetail_radio_left = (RadioButton) findViewById(R.id.labourdetail_radio_left);
        labourdetail_radio_right = (RadioButton) findViewById(R.id.labourdetail_radio_right);
        activity_company_collect = (RadioButton) findViewById(R.id.activity_company_collect);
        activity_project_collect = (RadioButton) findViewById(R.id.activity_project_collect);
        labourdetail_radioGroup_simulate = (RadioGroup) findViewById(R.id.labourdetail_radioGroup_simulate);
        labourdetail_radio_simulate_left = (RadioButton) findViewById(R.id.labourdetail_radio_simulate_left);
        labourdetail_radio_simulate_right = (RadioButton) findViewById(R.id.labourdetail_radio_simulate_right);
        labourdetail_recommend = (LinearLayout) findViewById(R.id.labourdetail_recommend);
        ll_Root = (LinearLayout) findViewById(R.id.ll_Root);
        layout_refuse_and_accept = (LinearLayout) findViewById(R.id.layout_refuse_and_accept);
        layout_apply_and_collect = (LinearLayout) findViewById(R.id.layout_apply_and_collect);
        publish_protect_manager_title = (LinearLayout) findViewById(R.id.publish_protect_manager_title);
        activity_project_collect_parent = (LinearLayout) findViewById(R.id.activity_project_collect_parent);
        activity_company_collect_parent = (LinearLayout) findViewById(R.id.activity_company_collect_parent);
        publish_protect_manager_title_not_pass = (LinearLayout) findViewById(R.id.publish_protect_manager_title_not_pass);
        red_line = (RelativeLayout) findViewById(R.id.red_line);
        detail_topbar = (RelativeLayout) findViewById(R.id.detail_topbar);
        red_simulate_line = (RelativeLayout) findViewById(R.id.red_simulate_line);
        relative_viewpage_parent = (RelativeLayout) findViewById(R.id.relative_viewpage_parent);
        lookBaoming = (TextView) findViewById(R.id.lookBaoming);
        lookBaoming.setOnClickListener(this);
        layoutParams = (LinearLayout.LayoutParams) labourdetail_recommend.getLayoutParams();
        layoutParams2 = (LinearLayout.LayoutParams) activity_project_collect_parent.getLayoutParams();
        layoutParams3 = (LinearLayout.LayoutParams) detail_apply.getLayoutParams();
        // Starting ratio share : collect : apply is 1 : 1 : 2, so the apply button takes twice the
        // width of each of the other two; initProjectTitle changes it to 2 : 2 : 3 when the
        // view-sign-up button appears.
        layoutParams.weight = 1.0f;
        layoutParams2.weight = 1.0f;
        layoutParams3.weight = 2.0f;
        labourdetail_recommend.setLayoutParams(layoutParams);
        activity_project_collect_parent.setLayoutParams(layoutParams2);
        detail_apply.setLayoutParams(layoutParams3);
    }

    /**
     * Lets onResume skip the first resume, because the first detail request is already sent by
     * initFragment from onBind.
     */
    private boolean isFirst = true;

    /**
     * On every resume after the first, refreshes the unread-message badge from stored preferences
     * and reloads the detail, so changes made on screens opened from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        }else {
            // Reads "mesNum" with -1 as the default: 0 hides the badge and shows "0", -1 (nothing
            // stored) keeps the text already shown, and any other number, for example 5, is shown
            // as "5".
            int mesNum = SpfUtils.getInstance(this).Read("mesNum", -1);
            String msgNum = mesNum + "";
            if (mesNum == 0) {
                textMessCount.setVisibility(View.INVISIBLE);
                msgNum = "0";
            }else if (mesNum == -1) {
                msgNum = textMessCount.getText().toString();
            }
            textMessCount.setText(msgNum);

            // Same branch as initRequestType: type 233 reloads the project, any other type reloads
            // the labour detail.
            if (type == 233) {
                sendRequestProjectDetail();
            } else {
                sendRequestLabourDetail();
            }
        }
    }

    /**
     * Reads the launch extras into fields; these must be set before onBind runs, since
     * initFragment does nothing while type is still -1.
     */
    @Override
    protected void DataInit() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // getDetailCode returning -1 leaves type at its default -1, so no fragment and no
            // request are set up later.
            int detailType = TypeCommInfo.getDetailCode(data.getString("type"));
            if (detailType != -1) {
                type = detailType;
                MLog.d("当前的详情type==" + type);
            }
            comeFromQR = data.getBoolean("qrcode", false);
            share_url = data.getString("pic_url");
            // Empty or missing project_id and labour_id keep their defaults ("1" and "-1") instead
            // of being overwritten with "".
            String pro_id = data.getString("project_id", "");
            if (!"".equals(pro_id)) {
                project_id = pro_id;
                MLog.d("工程详情ID==" + project_id);
            }
            String lab_id = data.getString("labour_id", "");
            if (!"".equals(lab_id)) {
                labour_id = lab_id;
            }
            // Unlike the two ids above, id is overwritten even when the extra is missing, so it
            // becomes "" rather than staying null.
            id = data.getString("id", "");
            MLog.d("labour_id==" + labour_id + "@劳务报价ID=" + id);
            applyId = data.getString("apply_id", null);
        }
        // Status-bar height in pixels; the scroll callbacks add it to scrollY before comparing
        // with the ll_line position.
        H = AppUtil.getStatusHeight(this);
        TopBarUtil.getInstence().sendMessageCount(this, null, textMessCount);
        messageUtil = new MessageCountUtil(this, null, textMessCount);
    }

    /**
     * Wires listeners, adds the fragments and starts the first request, then sets up the fading
     * top bar, the zoomable header and the QR popup.
     */
    @Override
    protected void onBind() {
        initFragment();
        refuse.setOnClickListener(this);
        findViewById(R.id.linearMessageNum).setOnClickListener(this);
        accept.setOnClickListener(this);
        alter.setOnClickListener(this);
        look_comment.setOnClickListener(this);
        detail_apply.setOnClickListener(this);
        labourdetail_back.setOnClickListener(this);
        labourdetail_recommend.setOnClickListener(this);
        labourdetail_viewPager.addOnPageChangeListener(this);
        labourdetail_radioGroup.setOnCheckedChangeListener(this);
        activity_company_collect_parent.setOnClickListener(this);
        activity_project_collect_parent.setOnClickListener(this);
        activity_project_collect.setOnCheckedChangeListener(this);
        labourdetail_radioGroup_simulate.setOnCheckedChangeListener(this);

        viewTopAlphaUtil = new ViewTopAlphaUtil(detail_topbar, labourdetail_scrollView,
                this.getResources().getColor(R.color.color_in_botton_orange), 0.7);
        // Scroll callbacks are registered only outside modes 4 and 5; for example bottom_type 4
        // skips them, so ShowPross and ShowAllPross never run and the top bar keeps its starting
        // state.
        if ((bottom_type > 5) || (bottom_type < 4))
            viewTopAlphaUtil.setScrollEvent(this);
        AppUtil.setTopSteepMode(detail_topbar, this);
        AppUtil.setTopSteepMode(topbar_title, this);

        // The image pager's parent is the view that MyPullScrollView zooms when the content is
        // pulled down.
        labourdetail_scrollView.setmZoomView(relative_viewpage_parent);
        findViewById(R.id.labourdetail_backlayout).setOnClickListener(this);

        popQrCode = new PopWindowForChooseQrCode(this);
        popQrCode.setOnItemClickListener(this);

        // status is read once here and only compared with "0" and "3" by initBottom and the accept
        // button.
        status = getIntent().getExtras().getString("status");
        layout_refuse_and_accept.setVisibility(View.GONE);
        //如果是专业资质认证come　，则不需要展示项目报名

        isSkillAuthor = getIntent().getExtras().getBoolean("isSkillAuthor");
        // In skill-authentication mode the tab switch between left and right content is removed
        // along with its red indicator line.
        if (isSkillAuthor){
            labourdetail_radioGroup.setVisibility(View.GONE);
            red_line.setVisibility(View.GONE);

        }
    }

    /**
     * Handles the QR popup buttons using qrCode, the data stored by child-fragment events 307 or
     * 331, which must have arrived before this popup is used.
     */
    @Override
    public void onItemClick(PopWindowForChooseQrCode.Emnu_QrCode qrCode, TextView clickView, PopWindowForChooseQrCode popWin) {
        switch (qrCode) {
            // ******************************** 保存 *********************************//
            case Save:
                // Saves under the SD-card path in DCIM/Camera, with a file name built from the QR
                // title plus the fixed suffix "的二维码.jpg".
                String SavePath = AppCommInfo.DiskPath.DiskPath_SdPath + "/DCIM/Camera/" + this.qrCode.qrCodetitle + "的二维码.jpg";
                showAndDismissLoadDialog(true, null);
                // The QR is generated for the labour id, or for the project id when type is 233;
                // the loading dialog stays up until SaveFileEvent reports success or failure.
                String s = type != 233 ? labour_id : project_id;
                ServerQrCodeUtil.createObj().setSaveFileEvent(new ServerQrCodeUtil.SaveFileEvent() {

                    @Override
                    public void SaveFileEvent(boolean SaveState) {
                        showAndDismissLoadDialog(false, null);
                        String put = "保存二维码成功，保存图片路径为:\n/相册/" + Activity_Labour_Detail.this.qrCode.qrCodetitle + "的二维码.jpg";
                        if (!SaveState) {
                            put = "保存二维码失败，请检查网络";
                        }
                        Toa(put);

                    }
                }).run(true, s, SavePath);
                break;
            // ******************************** 分享 *********************************//
            case Share:
                // Sharing is delegated to the popup itself with the same stored QR data.
                popWin.shareQrCode(this.qrCode);
                break;
            default:
                break;
        }
    }

    /**
     * Answers requests from child fragments by event code: 264 reloads, 307 shows the QR image,
     * 276 starts sign-up, 277 starts inviting, 356 returns isSkillAuthor, 331 opens the QR
     * save/share popup and 337 opens login. Only code 356 returns a value; all others return null.
     */
    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        Object object = null;
        switch (eventcode) {
            case 264:
                initRequestType(type);
                break;
            case 307:
                if (data != null) {
                    qrCode = (Entity_MyQrCode) data;
                    String qrUrl = qrCode.qrCodeUrl;
                    // The image popup is built only for a non-null, non-empty URL; otherwise the
                    // event is ignored and nothing is shown.
                    if (qrUrl != null && !"".equals(qrUrl)) {
                        popWindowImage = new PopWindowImage(this, getContentView());
                        popWindowImage.show();
                        popWindowImage.setImgByUrl(qrUrl);
                    }
                }
                break;
            case 276:
                applyAction();
                break;
            case 277:
                inviteAction();
                break;
            case 356:
                object = isSkillAuthor;
                break;

            case 331:
                if (data != null) {
                    qrCode = (Entity_MyQrCode) data;
                    popQrCode.showAndMiss();
                }

                break;
            // *********************************** 注册登录 *********************************//
            case 337:
                GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                break;

            default:
                break;
        }
        return object;
    }

    /**
     * Refuse dialog with tag 3; its right button makes OnBottomBtnClick send apply status "2" with
     * the typed reason.
     */
    private void initRefuseDialog() {
        refuseDialog = new RefuseDialog(getContext());
        // The title depends on the user class: true shows "refuse application", false shows
        // "refuse invitation".
        boolean state = UserComm.getUserClassify();
        refuseDialog.setContextHintTex("请输入拒绝的原因...").setTitle(state ? "拒绝申请" : "拒绝邀请")
                .setRightBtnStr("拒绝");
        refuseDialog.setDialog_Tag(3);
        refuseDialog.setCallBack(this);
        refuseDialog.show();
    }

    /**
     * Confirmation with tag 2 for stopping recruitment; isStop true asks to cancel the stop, false
     * asks to stop. Either way the confirm button sends sendChangeStopRequest, which flips the
     * state.
     */
    private void initStopRecruitDialog(boolean isStop) {
        stopRecruitDialog = new SimpleDialog(getContext());
        stopRecruitDialog.setContextTex(isStop ? "是否确认取消停招？" : "是否确认停招？").setTopVisibility(false);
        stopRecruitDialog.setCallBack(this);
        stopRecruitDialog.setDialog_Tag(2);
        stopRecruitDialog.setExitBtnVisibility(false);
        stopRecruitDialog.show();
    }

    /**
     * Shown when the user has no quotes; tag 6 makes the right button open the "my quotes" page
     * for users whose class is false.
     */
    private void initCompleteSkillInfoDialog() {
        SimpleDialog completeDialog = new SimpleDialog(getContext());
        completeDialog.setTitle("提示");
        completeDialog.setContextTex("您还没有报价信息，添加后才能报名呦");
        completeDialog.setRightBtnStr("去添加");
        completeDialog.setLeftBtnStr("继续浏览");
        completeDialog.setExitBtnVisibility(false);
        completeDialog.setDialog_Tag(6);
        completeDialog.show();
        completeDialog.setCallBack(Activity_Labour_Detail.this);
    }

    /**
     * 初始化完善信息Dialog
     */
    private void initCompleteUserInfoDialog() {
        SimpleDialog completeDialog = new SimpleDialog(getContext());
        completeDialog.setTitle("提示");
        // The message says "send invitation" when the user class is true and "sign up" otherwise;
        // tag 5 makes the right button open the personal centre.
        completeDialog.setContextTex("您还没有完善信息，完善后才能" + (UserComm.getUserClassify() ? "发送邀请" : "报名") + "呦");
        completeDialog.setRightBtnStr("去完善");
        completeDialog.setLeftBtnStr("继续浏览");
        completeDialog.setExitBtnVisibility(false);
        completeDialog.setDialog_Tag(5);
        completeDialog.show();
        completeDialog.setCallBack(Activity_Labour_Detail.this);
    }

    /**
     * 初始化报名Dialog
     */
    private void showApplyDialog(List<Entity_Skill> userSkillList) {
        // A null or empty quote list falls back to the "add a quote first" dialog instead of the
        // quote picker.
        if (userSkillList == null || userSkillList.size() == 0) {
            initCompleteSkillInfoDialog();
        } else {
            onceApplyDialog = new OnceApplyDialog(this, this, userSkillList);
            onceApplyDialog.setDialog_Tag(1);
            onceApplyDialog.setCallBack(this);
            onceApplyDialog.show();
        }
    }

    /**
     * Shows the sign-up success dialog with tag 4; its right button opens the labour info manager
     * and closes this screen.
     */
    private void showApplyResultDialog() {
        // Reloads the detail first so the page reflects the new sign-up.
        initRequestType(type);
        applyResultDialog = new SimpleDialog(Activity_Labour_Detail.this);
        applyResultDialog.setContextTex("                       报名成功!").setLeftBtnStr("继续浏览")
                .setRightBtnStr("查看我的报名");
        applyResultDialog.setDialog_Tag(4);
        applyResultDialog.setTopVisibility(false).setExitBtnVisibility(false).setCallBack(Activity_Labour_Detail.this)
                .show();
    }

    /**
     * Starts inviting a labour entry: not logged in opens login, a missing labour_id ("-1") does
     * nothing, an incomplete profile opens the complete-info dialog, otherwise the invite picker
     * opens.
     */
    private void inviteAction() {
        if (UserComm.IsOnLine()) {
            if (!labour_id.equals("-1")) {
                if ("1".equals(UserComm.userInfo.is_complete))// 判断用户是否完善信息
                {
                    Bundle data = new Bundle();
                    data.putString("invited_uid", labour_id);
                    data.putString("invited_skillId", entity_labourDetail.getId());
                    // Passes the labour uid and the loaded detail's id, so entity_labourDetail
                    // must already be loaded; the result comes back with request code 10001.
                    ActivityUtil.StatrtActivityforResult(this, "选择邀请", data, AnimationUtil.MyAnimationType.Breathe, false,
                            10001);
                } else {
                    initCompleteUserInfoDialog();
                }
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivity(this);
        }
    }

    /**
     * Starts a project sign-up: logged-out users go to login, users whose class is true get the
     * button disabled and a "project side cannot sign up" toast, users with an incomplete profile
     * get the complete-info dialog, and everyone else fetches their quotes.
     */
    private void applyAction() {
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                detail_apply.setEnabled(false);
                Toa("工程方不能报名");
            } else if ("1".equals(UserComm.userInfo.is_complete)) {
                // The quote list reply (1047) decides the next step: a non-empty list opens the
                // quote picker, an empty one opens the no-quote dialog.
                sendGetSkillList();
            } else {
                initCompleteUserInfoDialog();
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivity(this);
        }
    }

    /**
     * Fills the header and bottom bar from a project detail; does nothing when the detail is null.
     */
    private void initProjectTitle(Entity_ProjectDetail entity_ProjectDetail) {
        if (entity_ProjectDetail != null) {
            // setTextInfo calls setTitle, which sets a generic title; the project name set on
            // topbar_title a few lines below overwrites it, so this order must stay.
            setTextInfo(entity_ProjectDetail);
            lookBaoming.setVisibility(View.VISIBLE);
            // With the view-sign-up button now visible, the row becomes 2 : 2 : 3, for example
            // 2/7, 2/7 and 3/7 of the three buttons' shared width.
            layoutParams.weight = 2.0f;
            layoutParams2.weight = 2.0f;
            layoutParams3.weight = 3.0f;
            labourdetail_recommend.setLayoutParams(layoutParams);
            activity_project_collect_parent.setLayoutParams(layoutParams2);
            detail_apply.setLayoutParams(layoutParams3);

            look_comment.setText("查看评论" + entity_ProjectDetail.getComment_all_exp());
            detail_title_name.setText(entity_ProjectDetail.getCompany_name());// 公司名称
            topbar_title.setText(entity_ProjectDetail.getName());//项目标题
            detail_title_score_tv.setText(entity_ProjectDetail.getProject_number_exp());
            if ("1".equals(entity_ProjectDetail.getIs_approve())) {
                detail_title_isapprove.setVisibility(View.VISIBLE);
            } else {
                detail_title_isapprove.setVisibility(View.GONE);
            }
            detail_sendPacket.setVisibility(View.VISIBLE);
            if ("1".equals(entity_ProjectDetail.getCompany_is_collect()))// 收藏状态
            {
                activity_company_collect.setChecked(true);
            } else {
                activity_company_collect.setChecked(false);
            }
            if ("1".equals(entity_ProjectDetail.getProject_is_collect()))// 关注状态
            {
                activity_project_collect.setChecked(true);
            } else {
                activity_project_collect.setChecked(false);
            }
            // A null or empty collect count is shown as "0".
            String num = entity_ProjectDetail.getCompany_collect();
            if (num == null || "".equals(num))
                num = "0";
            activity_company_collect.setText(num);// 收藏人数
            // 设置viewpager
            initTopImgViewPager(entity_ProjectDetail.getImgurl());
            // is_expired "0" means recruiting stopped (button disabled, and the side button
            // switches to view the stop reason), "1" means full (button disabled), "2" re-enables
            // "sign up now". Any other value leaves the button as it was.
            switch (entity_ProjectDetail.getIs_expired()) {
                case "0":
                    detail_apply.setText("已停招");
                    detail_apply.setEnabled(false);
                    this.lookBaoming.setText("查看停招原因");
                    break;
                case "1":
                    detail_apply.setText("已招满");
                    detail_apply.setEnabled(false);
                    break;
                case "2":
                    detail_apply.setText("立即报名");
                    detail_apply.setEnabled(true);
                    // Even when recruiting is open, a logged-in user whose class is true cannot
                    // sign up.
                    if (UserComm.IsOnLine()) {
                        if (UserComm.getUserClassify()) {
                            detail_apply.setEnabled(false);
                        }
                    }
                    break;
                default:
                    break;
            }

            // In mode 3 the accept button shows the labour-info count from the loaded project, for
            // example "查看劳务信息(4)" for tip_num 4.
            if (bottom_type == 3) {
                if (entity_projectDetail != null) {
                    accept.setText("查看劳务信息(" + entity_projectDetail.getTip_num() + ")");
                } else {
                    accept.setText("查看劳务信息");
                }
            }

            // Runs after the is_expired switch so it overrides an enable from case "2": the owner
            // of the project and member types 6, 7, 8, 9 and 10 always end with the apply button
            // disabled.
            if (UserComm.IsOnLine()) {
                if (UserComm.userInfo.getUid().equals(entity_ProjectDetail.getUid())) {
                    detail_apply.setEnabled(false);
                }
                if (6 == UserComm.userInfo.getMember_type()
                        ||9 == UserComm.userInfo.getMember_type()
                        ||10 == UserComm.userInfo.getMember_type()
                        ||8 == UserComm.userInfo.getMember_type()
                        ||7 == UserComm.userInfo.getMember_type()) {
                    detail_apply.setEnabled(false);
                }
            }
        }
    }

    /**
     * Fills the header, badges, collect buttons and image pager from a labour detail; does nothing
     * when the detail is null.
     */
    private void initLabourTitle(Entity_LabourDetail entity_LabourDetail) {
        if (entity_LabourDetail != null) {
            is_specialty.setVisibility("1".equals(entity_LabourDetail.getIs_speciality()) ? View.VISIBLE : View.GONE);
            look_comment.setText("查看评论" + entity_LabourDetail.getComment_all_exp());
            // Member type "1" shows the company name as both name and title; every other type
            // shows the contact person.
            if ("1".equals(entity_LabourDetail.getMember_type())) {
                detail_title_name.setText(entity_LabourDetail.getCompany_name());// 公司名称
                topbar_title.setText(entity_LabourDetail.getCompany_name());// 标题 公司名字
            } else {
                detail_title_name.setText(entity_LabourDetail.getMember_contacts());// 联系人
                topbar_title.setText(entity_LabourDetail.getMember_contacts());// 标题 联系人
            }

            detail_title_score_tv.setText(entity_LabourDetail.getProject_number_exp());
            detail_title_isapprove.setVisibility(View.VISIBLE);
            detail_title_isapprove.setText(entity_LabourDetail.getMember_type_path());
            if ("1".equals(entity_LabourDetail.getIs_approve())) {
                detail_title_isapprove_red.setVisibility(View.VISIBLE);
            }
            // Member type "4" takes its skill badge from the first craft entry and shows that
            // entry's level text; other types show "鉴" plus the approve count, but only when
            // is_skill_approve is "1".
            if (!"4".equals(entity_LabourDetail.getMember_type())) {
                if ("1".equals(entity_LabourDetail.getIs_skill_approve())) {
                    detail_title_skill_approve.setVisibility(View.VISIBLE);
                    detail_title_skill_approve.setText("鉴" + entity_LabourDetail.getApprove_num_exp());// 技能认证
                }
            } else {
                Entity_LabourDetail.CraftNewList craftNewList1 = entity_LabourDetail.getCraftNewList1();
                if (craftNewList1 != null) {
                    if ("1".equals(craftNewList1.getIs_skill_approve())) {
                        detail_title_skill_approve.setVisibility(View.VISIBLE);
                        detail_title_skill_approve.setText(craftNewList1.getSkill_level_newexp());
                    }
                }
            }

            // Both collect buttons mirror the same is_collect flag on the labour path, so they
            // always show the same checked state.
            if ("1".equals(entity_LabourDetail.getIs_collect()))// 收藏状态
            {
                activity_company_collect.setChecked(true);
            } else {
                activity_company_collect.setChecked(false);
            }
            if ("1".equals(entity_LabourDetail.getIs_collect()))// 收藏状态
            {
                activity_project_collect.setChecked(true);
            } else {
                activity_project_collect.setChecked(false);
            }
            String num = entity_LabourDetail.getCollect_num();
            if (num == null || "".equals(num))
                num = "0";
            activity_company_collect.setText(num);// 收藏人数
            // 设置viewpager
            initTopImgViewPager(entity_LabourDetail.getImgurl());
            // The apply/invite button is disabled unless is_shows is "1".
            if (!"1".equals(entity_LabourDetail.getIs_shows())) {
                detail_apply.setEnabled(false);
            }

            // Viewing your own labour entry, or being logged in with member type 6, 7, 8, 9 or 10,
            // disables the apply/invite button.
            if (UserComm.IsOnLine()) {
                if (UserComm.userInfo.getUid().equals(entity_LabourDetail.getUid())) {
                    detail_apply.setEnabled(false);
                }
                if (UserComm.IsOnLine()) {
                    if (6 == UserComm.userInfo.getMember_type()
                            ||9 == UserComm.userInfo.getMember_type()
                            ||10 == UserComm.userInfo.getMember_type()
                            ||8 == UserComm.userInfo.getMember_type()
                            ||7 == UserComm.userInfo.getMember_type()) {
                        detail_apply.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the top image pager from the URL list: one full-size ImageView per URL, each
     * opening a full-screen gallery at the current page when tapped.
     */
    private void initTopImgViewPager(final List<String> listPicUrl) {

        // A null or empty list hides the pager entirely; the page counter is not touched in that
        // case.
        if (listPicUrl != null && listPicUrl.size() != 0) {
            labourdetail_viewPager.setVisibility(View.VISIBLE);
            view_list = new ArrayList<View>();
            all_page_num = listPicUrl.size();
            // 创建viewpager
            for (int i = 0; i < all_page_num; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                view_list.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The gallery popup is created on the first tap with that call's list and
                        // then reused for every later tap.
                        if (Activity_Labour_Detail.this.popWindowImageList == null) {
                            Activity_Labour_Detail.this.popWindowImageList = new PopWindowImageList(getContext(),
                                    ll_Root, listPicUrl);
                        }
                        Activity_Labour_Detail.this.popWindowImageList.show(labourdetail_viewPager.getCurrentItem());
                    }
                });
                AppUtil.setImgByUrl(imageView, listPicUrl.get(i));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
            }
            // The counter starts at the first page, for example "1/3" for three images;
            // onPageSelected updates it afterwards.
            labourdetail_page_num.setText("1/" + all_page_num);
            labourdetail_viewPager.setAdapter(new Adpter_ViewPagerCoom(view_list, null));
            // Turns on automatic sliding with an interval argument of 4000.
            ViewPagerUtil.getInstance().AddAutoSlide(labourdetail_viewPager, 4000);
        } else {
            labourdetail_viewPager.setVisibility(View.GONE);
        }
    }

    /*
     * 初始化fragment
     */
    private void initFragment() {
        // Needs type set by DataInit; with type -1 no fragments are added and no request is sent.
        if (type != -1) {
            FragmentTransaction ftr = getFM().beginTransaction();
            int contentId = R.id.detail_all_container;
            switch (type) {
                case 231:// 劳务工人详情
                    MLog.d("劳务工人详情");
                    AddFragment(ftr, contentId, new Fragment_LabourDetail_Left(), true);
                    fragmentType = "Fragment_LabourDetail_Left";
                    break;
                case 232: // 劳务公司详情
                    MLog.d("劳务公司详情");
                    AddFragment(ftr, contentId, new Fragment_CompanyDetail_Left(), true);
                    fragmentType = "Fragment_CompanyDetail_Left";
                    break;
                case 233: // 工程详情
                    MLog.d("工程详情");
                    AddFragment(ftr, contentId, new Fragment_ProjectDetail_Left(), true);
                    fragmentType = "Fragment_ProjectDetail_Left";
                    break;
                case 234: // 劳务班组详情
                    MLog.d("劳务班组详情");
                    AddFragment(ftr, contentId, new Fragment_ClassDetail_Left(), true);
                    fragmentType = "Fragment_ClassDetail_Left";
                    break;
                default:
                    break;
            }
            // The shared right fragment is added unless bottom_type is 3 or 4; it then receives
            // the detail type as both event code and data so it knows which layout to build.
            if (bottom_type != 3 && bottom_type != 4) {
                AddFragment(ftr, contentId, new Fragment_LabourDetail_Right(), false);

            }
            // 强制传值
            SendDataByTag("Fragment_LabourDetail_Right", type, type);
            ftr.commit();
            // The first detail request is sent only after the transaction is committed, so the
            // fragments exist when the reply is forwarded to them.
            initRequestType(type);
        }
    }

    /*
     * 设置文字信息
     */
    private void setTextInfo(Entity_ProjectDetail entity_ProjectDetail) {
        // Only the project path relabels the sign-up button and the tab captions; the right tab
        // caption is taken from the project's member type name.
        if (type == 233) {
            detail_apply.setText(R.string.activity_labourdetail_project_immediately_Sign_up);
            labourdetail_radio_left.setText(R.string.activity_labourdetail_project_detail);
            labourdetail_radio_right.setText(entity_ProjectDetail.getMember_type_name());
            labourdetail_radio_simulate_left.setText(R.string.activity_labourdetail_project_detail);
            labourdetail_radio_simulate_right.setText(entity_ProjectDetail.getMember_type_name());
            detail_apply.setOnClickListener(this);
            if (UserComm.IsOnLine()) {
                if (UserComm.getUserClassify()) {
                    detail_apply.setEnabled(false);
                }
            }
        }
        setTitle();
    }

    /**
     * 初始化底部按钮
     */
    private void initBottom() {
        // Sets which bottom buttons are visible from the "bottom_type" extra (0 when missing) and,
        // for mode 1, from status and which detail has loaded. Called after every network reply,
        // so the bar is redrawn as data arrives.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            bottom_type = bundle.getInt("bottom_type", 0);
        // "showButtom" set to true hides the apply-and-collect bar; the right-tab jump in
        // onCheckedChanged opens the publisher's page with it set.
        boolean showButtom = bundle.getBoolean("showButtom");
        switch (bottom_type) {
            case 0:
                layout_apply_and_collect.setVisibility(View.VISIBLE);
                layout_refuse_and_accept.setVisibility(View.GONE);
                break;
            case 1:
                layout_apply_and_collect.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.GONE);
                // Mode 1 combines status with the detail type: a project with status "0" shows
                // refuse/accept, a labour entry with status "3" shows the pair, and the other two
                // combinations keep it hidden.
                if (entity_projectDetail != null) {
                    if ("0".equals(status)) {
                        layout_refuse_and_accept.setVisibility(View.VISIBLE);
                        refuse.setText("拒绝");
                        accept.setText("接受");
                    }
                }
                if (entity_labourDetail != null) {
                    if ("0".equals(status)) {
                        layout_refuse_and_accept.setVisibility(View.GONE);
                    }
                }

                if (entity_projectDetail != null) {
                    if ("3".equals(status)) {
                        layout_refuse_and_accept.setVisibility(View.GONE);
                    }
                }
                if (entity_labourDetail != null) {
                    if ("3".equals(status)) {
                        layout_refuse_and_accept.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 2:
                layout_apply_and_collect.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.GONE);
                break;
            case 3:
                layout_apply_and_collect.setVisibility(View.GONE);
                labourdetail_radioGroup.setVisibility(View.GONE);
                labourdetail_radioGroup_simulate.setVisibility(View.GONE);
                red_line.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.VISIBLE);
                publish_protect_manager_title.setVisibility(View.VISIBLE);
                // Mode 3 reads "project_stop" from the extras; its value decides the refuse button
                // text and which way sendChangeStopRequest will switch.
                project_stop = getIntent().getExtras().getBoolean("project_stop", false);
                if (project_stop) {
                    refuse.setText("取消停招");
                } else {
                    refuse.setText("停招");
                }
                alter.setVisibility(View.VISIBLE);
                if (entity_projectDetail != null) {
                    accept.setText("查看劳务信息(" + entity_projectDetail.getTip_num() + ")");
                } else {
                    accept.setText("查看劳务信息");
                }
                break;
            case 4:
                layout_apply_and_collect.setVisibility(View.GONE);
                labourdetail_radioGroup.setVisibility(View.GONE);
                labourdetail_radioGroup_simulate.setVisibility(View.GONE);
                red_line.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.VISIBLE);
                publish_protect_manager_title.setVisibility(View.VISIBLE);
                publish_protect_manager_title_not_pass.setVisibility(View.VISIBLE);
                refuse.setText("取消");
                my_line.setVisibility(View.GONE);
                accept.setText("修改");
                Bundle bundle1 = getIntent().getExtras();
                if (bundle1 != null) {
                    Entity_MyProgect.MyProject not_pass_data = (Entity_MyProgect.MyProject) bundle1.getSerializable("keyword");// 显示未通过原因
                    if (not_pass_data != null) {
                        String refuse_str = not_pass_data.refuse;
                        if (refuse_str != null)
                            detail_not_pass_reason.setText("未通过原因：" + refuse_str);

                    }
                }
                break;
            case 5:
                layout_apply_and_collect.setVisibility(View.GONE);
                labourdetail_radioGroup.setVisibility(View.GONE);
                labourdetail_radioGroup_simulate.setVisibility(View.GONE);
                red_line.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.VISIBLE);
                publish_protect_manager_title.setVisibility(View.VISIBLE);
                refuse.setText("拒绝");
                accept.setText("通过");
                break;
            case 6:
                layout_apply_and_collect.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.VISIBLE);
                refuse.setText("拒绝");
                accept.setText("接受");
                break;
            case 7:
                layout_apply_and_collect.setVisibility(View.GONE);
                layout_refuse_and_accept.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Applied last, so it overrides any mode above that showed the apply-and-collect bar.
        if (showButtom || isSkillAuthor) {// 隐藏底部按钮
            layout_apply_and_collect.setVisibility(View.GONE);
        }
    }

    /**
     * Generic title by type; for loaded details it is replaced by the name from the header
     * setters.
     */
    private void setTitle() {
        if (type == 233) {
            topbar_title.setText("工程详情");
        } else {
            topbar_title.setText("劳务详情");
        }
    }

    /**
     * The close button of the quote-picker dialog (tag 1) opens the "my quotes" page; every dialog
     * is dismissed after that.
     */
    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        switch ((Integer) dialog.getDialog_Tag()) {

            case 1:
                Activity_MyQuotedPrice.openActivity(this);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    /**
     * Dispatches dialog buttons by tag after dismissing the dialog; position 2 runs the tag's
     * action, while position 1 currently does nothing for any tag.
     */
    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        if (postion == 2) {
            switch ((Integer) dialog.getDialog_Tag()) {

                case 1:
                    String member_skill_id = onceApplyDialog.getSkill_id();
                    // "-1" means no quote was selected in the picker, so no request is sent and a
                    // toast asks for one.
                    if (!member_skill_id.equals("-1")) {
                        sendApplyRequest(member_skill_id);
                    } else {
                        Toa("您未选择报价");
                        return;
                    }
                    break;
                case 2:
                    sendChangeStopRequest();
                    break;
                case 3:
                    // Status "2" is the refusal; an empty reason is rejected inside
                    // sendChangeApplyStatusRequest with a toast.
                    sendChangeApplyStatusRequest("2", ((RefuseDialog) dialog).getContextTex());
                    break;
                case 4:
                    // 跳转到劳务信息管理
                    Bundle bunder = new Bundle();
                    bunder.putInt("start_type", 0);
                    ActivityUtil.StatrtActivity(this, "Activity_Labour_Info_Manager", bunder,
                            AnimationUtil.MyAnimationType.Breathe, false);
                    finish();
                    break;
                case 5:
                    Bundle bundleUserType = new Bundle();
                    bundleUserType.putBoolean("userType", UserComm.getUserClassify());
                    ActivityUtil.StatrtActivity(this, "个人中心", bundleUserType, AnimationUtil.MyAnimationType.Breathe, false);
                    break;
                case 6:// 跳转我的报价
                    if (!UserComm.getUserClassify()) {
                        Bundle bundle = new Bundle();
                        ActivityUtil.StatrtActivity(this, "我的报价", bundle, AnimationUtil.MyAnimationType.Breathe, false);
                    }
                    break;
                default:
                    break;
            }
        }

        if (postion == 1) {
            switch ((Integer) dialog.getDialog_Tag()) {
                case 4:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Back first closes the QR image popup, then the QR save/share popup, and only then leaves
     * through AutoQuitStack; the key is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (popWindowImage != null && popWindowImage.isShow()) {
                popWindowImage.hide();
                return true;
            } else if (popQrCode != null && popQrCode.isShow()) {
                popQrCode.dismiss();
                return true;
            }
            AutoQuitStack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 初始化请求
     */
    private void initRequestType(int type) {
        // Single entry point for reloading: type 233 requests the project detail, any other type
        // requests the labour detail.
        if (type == 233) {
            sendRequestProjectDetail();
        } else {
            sendRequestLabourDetail();
        }
    }

    /**
     * 请求工程详情
     */
    private void sendRequestProjectDetail() {
        // The loading dialog is hidden in onResponseError or when an EventLoading event arrives.
        showAndDismissLoadDialog(true, "");
        Request_ProjectDetail request_projectDetail = new Request_ProjectDetail(project_id);
        // apply_id is attached only when the launch extras carried one.
        if (!JudgeUtil.isNull(applyId))
            request_projectDetail.apply_id = applyId;
        SendRequest(request_projectDetail);
    }

    /**
     * 请求劳务详情
     */
    private void sendRequestLabourDetail() {
        showAndDismissLoadDialog(true, "");
        // isSkillAuthor is refreshed from the extras only on the first call, so reloads keep the
        // value already held.
        if (isSetIsSkillAuthor) {
            isSkillAuthor = getIntent().getExtras().getBoolean("isSkillAuthor");
            isSetIsSkillAuthor = false;
        }
        Request_LabourDetail request_LabourDetail = new Request_LabourDetail();
        // Normal launches send the quote id plus the uid; QR launches send only the uid.
        if (!comeFromQR) {
            request_LabourDetail = new Request_LabourDetail(id);
            request_LabourDetail.uid = labour_id;
        } else
            request_LabourDetail.uid = labour_id;
        if (!JudgeUtil.isNull(applyId))
            request_LabourDetail.apply_id = applyId;
        // types "2" marks the skill-authentication request, "1" every other request.
        if (isSkillAuthor) {
            request_LabourDetail.types = "2";//说明是从技能认证过来的
        }else {
            request_LabourDetail.types = "1";
        }
        SendRequest(request_LabourDetail);
    }

    /**
     * 请求报名
     */
    private void sendApplyRequest(String member_skill_id) {
        // Signs up for a project (target project_id, kind "1", plus the publisher's uid as
        // apply_uid) or for a labour entry (target labour_id, kind "2"), using the chosen quote
        // id; logged-out users get a toast.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            if (uid != null) {
                if (type == 233) {
                    // type:1 工程 2 劳务
                    Request_Apply_Invite request_apply = new Request_Apply_Invite(uid, project_id, "1",
                            member_skill_id);

                    request_apply.apply_uid = entity_projectDetail.getUid();
                    SendRequest(request_apply);
                } else {
                    Request_Apply_Invite request_apply = new Request_Apply_Invite(uid, labour_id, "2",
                            member_skill_id);
                    SendRequest(request_apply);
                }
            }

        } else {
            Toa("您未登录");
        }
    }

    /**
     * 请求收藏
     */
    private void sendCollectRequest(boolean isCollect, String aim_id, String type) {
        // Sends a collect or cancel request for aim_id; the request tag carries the collect kind
        // so onResponseOk can tell which button the reply belongs to.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            if (uid != null) {
                if (isCollect) {
                    Request_Collect_Zan requestCollectZan = new Request_Collect_Zan("1", aim_id, type);
                    requestCollectZan.tag = type;
                    SendRequest(requestCollectZan);
                } else {
                    Request_Cancle_Collect_Zan requestCancleCollectZan = new Request_Cancle_Collect_Zan("1", aim_id,
                            type);
                    // Cancel tags are the kind plus 5, so kinds "1", "2", "3" give tags "6", "7",
                    // "8"; callers in this class only pass these three numeric strings, which
                    // keeps parseInt from failing.
                    requestCancleCollectZan.tag = (Integer.parseInt(type) + 5) + "";
                    SendRequest(requestCancleCollectZan);
                }
            }
        } else {
            Toa("您未登录");
        }

    }

    /**
     * Apply id from the "apply_id" extra; attached to both detail requests when present.
     */
    protected String applyId;

    /**
     * 请求报价列表
     */
    private void sendGetSkillList() {
        // The skill list is requested for the current project_id, and the reply (1047) chooses
        // between the quote picker and the no-quote dialog.
        if (UserComm.IsOnLine()) {
            Request_getSkillList request_getSkillList = new Request_getSkillList();
            request_getSkillList.project_id = project_id;
            SendRequest(request_getSkillList);
        }
    }

    /**
     * 停招
     */
    protected boolean project_stop = false;

    private void sendChangeStopRequest() {
        if (!"".equals(project_id) && project_id != null) {
            showAndDismissLoadDialog(true, "");
            // Sends the opposite of the current state: project_stop true sends "0" (lift the
            // stop), false sends "1" (stop).
            Request_ChangeStop request_changeStop = new Request_ChangeStop(project_id, project_stop ? "0" : "1");
            SendRequest(request_changeStop);
        }
    }

    private void sendChangeApplyStatusRequest(String status, String refuse_desc) {
        // Reads apply_id again from the extras rather than using the applyId field; with no id
        // nothing is sent.
        String applyId = getIntent().getExtras().getString("apply_id");
        MLog.e("applyId = " + applyId);
        if (!JudgeUtil.isNull(applyId)) {
            // Only the refusal status "2" requires a reason; for example accept ("1") passes a
            // null reason and is sent as is.
            if ("2".equals(status) && (refuse_desc == null || "".equals(refuse_desc))) {
                Toa("没有输入拒绝原因");
                return;
            }
            showAndDismissLoadDialog(true, "");
            Request_ChangeApplyStatus request_changeApplyStatus = new Request_ChangeApplyStatus(applyId, status,
                    refuse_desc);
            SendRequest(request_changeApplyStatus);
        }
    }

    /**
     * Routes every reply by request id, then always rebuilds the bottom bar through initBottom,
     * whatever the id or outcome.
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1036:// 获取工程详情
                MLog.d("获取工程详情==" + Responedata.getDataByJsonObject().toString());
                Response_ProjectDetail projectDetail = new Response_ProjectDetail(Responedata);
                // A successful project reply is stored, drawn into the header, and forwarded to
                // the left fragment with code 233 and to the right fragment with code 236; the
                // labour branch below uses 234 and 235.
                if (projectDetail.getRequestState()) {
                    entity_projectDetail = projectDetail.getProjectDetail();
                    initProjectTitle(entity_projectDetail);
                    SendDataByTag(fragmentType, 233, entity_projectDetail);
                    SendDataByTag("Fragment_LabourDetail_Right", 236, entity_projectDetail);
                } else {
                    Toa(projectDetail.getErrMsg());
                }

                break;
            case 1043:// 获取劳务详情
                Response_LabourDetail response_LabourDetail = new Response_LabourDetail(Responedata);
                if (response_LabourDetail.getRequestState()) {
                    entity_labourDetail = response_LabourDetail.getLabourDetail();
                    initLabourTitle(entity_labourDetail);
                    SendDataByTag(fragmentType, 234, entity_labourDetail);
                    SendDataByTag("Fragment_LabourDetail_Right", 235, entity_labourDetail);
                } else {
                    Toa(response_LabourDetail.getErrMsg());
                }
                break;
            case 1044:
                MLog.d("aaaaa", "ApplyProject===" + Responedata.getDataByJsonObject().toString());
                Response_Apply response_apply = new Response_Apply(Responedata);
                if (response_apply.getRequestState()) {
                    showApplyResultDialog();
                } else {
                    ToaDialog(response_apply.getErrMsg());
                }
                break;
            case 1045:// 收藏
                Response_Collect_Zan response_collect = new Response_Collect_Zan(Responedata);
                if (response_collect.getRequestState()) {
                    // The tag set in sendCollectRequest tells which kind was collected: tags 1 and
                    // 3 update the shared collect button and count, while tag 2 (following a
                    // project) changes nothing here.
                    int tag = Integer.parseInt(Responedata.requestTag.toString());
                    if (tag < 6 && tag != 2) {// 收藏工人、公司、班组，不含关注工程
                        activity_company_collect.setChecked(true);
                        if (type != 233) {
                            activity_project_collect.setChecked(true);
                        }
                        activity_company_collect.setText(response_collect.getZanCount());
                    }
                    Toa(response_collect.getErrMsg());
                } else {
                    Toa(response_collect.getErrMsg());
                }
                break;
            case 1046:// 取消收藏
                Response_Collect_Zan response_Canclecollect = new Response_Collect_Zan(Responedata);
                if (response_Canclecollect.getRequestState()) {
                    int tag = Integer.parseInt(Responedata.requestTag.toString());
                    // Cancel tags follow the same rule: 6 and 8 clear the button and update the
                    // count, while 7 (unfollowing a project) leaves it alone.
                    if (tag > 5 && tag != 7) {// 取消收藏，不含取消关注工程
                        activity_company_collect.setChecked(false);
                        if (type != 233) {
                            activity_project_collect.setChecked(false);
                        }
                        activity_company_collect.setText(response_Canclecollect.getZanCount());
                    }

                    Toa(response_Canclecollect.getErrMsg());
                } else {
                    Toa(response_Canclecollect.getErrMsg());
                }
                break;
            case 1047:
                Response_Skill_List response_skill_list = new Response_Skill_List(Responedata);
                if (response_skill_list.getRequestState()) {
                    // 报价列表不为空
                    userSkillList = response_skill_list.getSkill_List();
                    // An empty quote list opens the dialog that links to the quote page instead of
                    // the picker.
                    if (userSkillList != null && userSkillList.size() > 0)
                        showApplyDialog(userSkillList);
                    else
                        showNoAppPriceDialog();
                } else {
                    Toa("获取报价列表失败");
                }
                break;
            case 1056:
                Response_Apply responseChangeStop = new Response_Apply(Responedata);
                if (responseChangeStop.getRequestState()) {
                    // The reply message text decides the outcome: both success messages close the
                    // screen with result 12000 and post an EventUpdate so lists refresh, and any
                    // other message is only shown.
                    if ("停招成功".equals(responseChangeStop.getErrMsg())) {
                        Toa(responseChangeStop.getErrMsg());
                        setResult(12000);
                        finish();
                        // 发送停招刷新
                        EventBus.getDefault().post(new EventUpdate());
                    } else if ("解除停招成功".equals(responseChangeStop.getErrMsg())) {
                        Toa(responseChangeStop.getErrMsg());
                        setResult(12000);
                        finish();
                        // 解除停招刷新
                        EventBus.getDefault().post(new EventUpdate());
                    } else {
                        Toa(responseChangeStop.getErrMsg());
                    }
                } else {
                    Toa(responseChangeStop.getErrMsg());
                }
                break;
            case 1057:
                Response_Apply respons_Apply_Status = new Response_Apply(Responedata);
                Toa(respons_Apply_Status.getErrMsg());
                // The message is always shown; on success the event code tells listeners what
                // happened: 3 for a successful refusal, 1 after accepting from mode 1, 2
                // otherwise. Then the screen closes.
                if (respons_Apply_Status.getRequestState()) {
                    if ("拒绝成功".equals(respons_Apply_Status.getErrMsg())) {
                        EventBus.getDefault().post(new EventUpdate(3));
                    } else if (isNoJump) {
                        EventBus.getDefault().post(new EventUpdate(1));
                    } else {
                        EventBus.getDefault().post(new EventUpdate(2));
                    }


                    finish();
                }
                break;
            default:
                break;
        }
        // Runs for every reply, so the bottom bar follows the latest entity and status.
        initBottom();
    }

    /**
     * greenrobot EventBus delivers this on the main thread; it only closes the loading dialog.
     */
    public void onEventMainThread(EventLoading data) {
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Hides the loading dialog and shows a message per request id; collect failures also flip the
     * button back, because onClick toggled it before sending.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()) {
            case 1044:
                Toa("报名失败");
                break;
            case 1045:// 收藏
                // A failed collect undoes the optimistic toggle on the company collect button; a
                // failed cancel (below) undoes it on the project collect button.
                activity_company_collect.setChecked(activity_company_collect.isChecked() ? false : true);
                Toa("收藏失败");
                break;
            case 1046:// 取消收藏
                activity_project_collect.setChecked(activity_project_collect.isChecked() ? false : true);
                Toa("取消收藏失败");
                break;
            case 1047:
                Toa("获取报价列表失败");
                break;
            case 1056:
                Toa(Responedata.getErrorMsg());
                break;
            case 1057:
                Toa(Responedata.getErrorMsg());
                break;
            default:
                Toa(Responedata.getErrorMsg());
                break;

        }

    }

    /**
     * Registers for EventBus events here; onDestroy unregisters, and the two must stay paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Keeps the real tab group and its "simulate" copy in step: checking one checks the matching
     * button in the other, and the guards skip buttons that are already checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.labourdetail_radio_left:
                if (!labourdetail_radio_simulate_left.isChecked())
                    labourdetail_radio_simulate_left.setChecked(true);
                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.INVISIBLE);
                // The left tab shows the fragment added for this type.
                ShowFragmentAnimation(fragmentType);
                break;
            case R.id.labourdetail_radio_right:
                if (!labourdetail_radio_simulate_right.isChecked())
                    labourdetail_radio_simulate_right.setChecked(true);
                right_line.setVisibility(View.VISIBLE);
                left_line.setVisibility(View.INVISIBLE);
                String fragmentType_right = "Fragment_LabourDetail_Right";
                // On a project whose member type is not "5", the right tab leaves this screen and
                // opens the publisher's own detail page with the bottom bar hidden; otherwise it
                // shows the shared right fragment.
                if (entity_projectDetail != null && !"5".equals(entity_projectDetail.member_type)) {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", entity_projectDetail.member_type);
                    bundle.putString("labour_id", entity_projectDetail.getUid());
                    bundle.putBoolean("showButtom", true);
                    jumpIndustryInformationPage("Activity_Labour_Detail", bundle);
                } else {
                    ShowFragmentAnimation(fragmentType_right);
                }
                break;

            case R.id.labourdetail_radio_simulate_left:
                if (!labourdetail_radio_left.isChecked())
                    labourdetail_radio_left.setChecked(true);
                left_simulate_line.setVisibility(View.VISIBLE);
                right_simulate_line.setVisibility(View.INVISIBLE);
                break;

            case R.id.labourdetail_radio_simulate_right:
                if (!labourdetail_radio_right.isChecked())
                    labourdetail_radio_right.setChecked(true);
                right_simulate_line.setVisibility(View.VISIBLE);
                left_simulate_line.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions are zero-based, so page 0 of 3 shows "1/3".
     */
    @Override
    public void onPageSelected(int position) {
        int now_num = position + 1;
        labourdetail_page_num.setText(now_num + "/" + all_page_num);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Routes taps on the bottom buttons, collect buttons, share, comments and back by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept:
                // The accept button depends on bottom_type: 3 opens labour info management for
                // this project, 4 opens the project editor, 7 accepts for users whose class is
                // true, and 1 sends "1" when status is "3" and "3" otherwise.
                if (bottom_type == 3) {// 项目跳转到劳务管理界面
                    Bundle data = new Bundle();
                    data.putBoolean("type", true);
                    data.putString("project_id", project_id);
                    data.putString("project_name", entity_projectDetail.getName());
                    toNextPage("Activity_Labour_Info_Manager", data);
                } else if (bottom_type == 4) {// 编辑项目跳转
                    Bundle edit_bundle = new Bundle();
                    edit_bundle.putSerializable("project_id", project_id);
                    edit_bundle.putInt("start_type", 1);
                    toNextPage("编辑工程", edit_bundle);
                } else if (bottom_type == 7) {
                    if (UserComm.getUserClassify()) {// 工程方同意邀请
                        sendChangeApplyStatusRequest("1", null);
                    }
                } else if (bottom_type == 1) {
                    if ("3".equals(status)) {
                        sendChangeApplyStatusRequest("1", null);
                    } else {
                        isNoJump = true;
                        sendChangeApplyStatusRequest("3", null);
                    }
                }
                // Result 270 is set on every accept tap, whatever branch ran.
                setResult(270);
                break;
            case R.id.activity_company_collect_parent:
                if (UserComm.IsOnLine()) {
                    // The button is toggled before the request and then sent with its new state;
                    // for example an unchecked button becomes checked and a collect request is
                    // sent.
                    activity_company_collect.setChecked(!activity_company_collect.isChecked());
                    String uid = "";
                    // On a project the company collect targets the publisher's uid with kind "3";
                    // on a labour entry it targets the detail id with kind "1".
                    if (type == 233) {// 工程--工程方
                        if (entity_projectDetail != null) {
                            uid = entity_projectDetail.getUid();
                        }
                        sendCollectRequest(activity_company_collect.isChecked(), uid, "3");
                    } else {
                        if (entity_labourDetail != null) {
                            uid = entity_labourDetail.getId();
                        }
                        sendCollectRequest(activity_company_collect.isChecked(), uid, "1");
                    }
                } else {
                    activity_company_collect.setChecked(false);
                    GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                }
                break;
            case R.id.activity_project_collect_parent:
                if (UserComm.IsOnLine()) {
                    String uid = "";
                    String collectType = "2";
                    // The project collect sends kind "2" with the project id on the project path,
                    // and kind "1" with the labour detail id otherwise.
                    activity_project_collect.setChecked(!activity_project_collect.isChecked());
                    if (type == 233) {
                        if (entity_projectDetail != null) {
                            uid = entity_projectDetail.getId();
                        }
                    } else {
                        if (entity_labourDetail != null) {
                            uid = entity_labourDetail.getId();
                        }
                        collectType = "1";
                    }
                    sendCollectRequest(activity_project_collect.isChecked(), uid, collectType);

                } else {
                    activity_project_collect.setChecked(false);
                    GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                }
                break;
            case R.id.alter:// 修改按钮
                Bundle dataBandle = new Bundle();
                dataBandle.putSerializable("project_id", project_id);
                dataBandle.putInt("start_type", 1);
                dataBandle.putBoolean("alterButtomText", true);

                String GoActivityStr = "编辑工程";
                ActivityUtil.StatrtActivityforResult(this, GoActivityStr, dataBandle, AnimationUtil.MyAnimationType.Breathe, false,
                        9998);
                break;

            case R.id.detail_apply:// 底部按钮
                // Chooses the action from the button's current text: invite now needs a loaded
                // labour detail, sign up now needs a loaded project detail, and any other text
                // does nothing.
                if (((TextView) v).getText().toString().equals("立即邀请")) {
                    if (entity_labourDetail == null) {
                        Toa("获取劳务详情失败");
                        return;
                    }
                    inviteAction();
                } else if (((TextView) v).getText().toString().equals("立即报名")) {
                    if (entity_projectDetail == null) {
                        Toa("获取工程详情失败");
                        return;
                    }
                    applyAction();
                }
                break;
            case R.id.labourdetail_back:// 返回按钮
            case R.id.labourdetail_backlayout:
                finish();
                break;
            case R.id.labourdetail_recommend:// 分享
                // Shares the project with info type 0, or the labour detail with info type 1,
                // together with the picture URL from the extras.
                Object entity_projectDetail = this.entity_projectDetail;// 工程详情类
                int info_type = 0;
                if (type != 233) {
                    info_type = 1;
                    entity_projectDetail = entity_labourDetail;
                }
                ShareSDKUtil.showShare(this, entity_projectDetail, info_type, share_url);
                break;
            case R.id.linearMessageNum:
                messageUtil.OnTopBarRightClick(v);
                break;
            case R.id.lookBaoming:
                // The side button's text picks the action: "查看报名信息" opens the sign-up list, and
                // any other text opens a dialog showing the project's content_desc as the stop
                // reason.
                if ("查看报名信息".equals(((TextView) v).getText().toString().trim())) {
                    // 跳转到列表
                    Bundle b = new Bundle();
                    b.putString("project_id", project_id);
                    b.putString("project_name", this.entity_projectDetail.getName());
                    toNextPage("Activity_LookLabourSign", b);
                } else {// 跳转到停招原因对话框
                    SimpleDialog simpleDialog = new SimpleDialog(this);
                    simpleDialog.setContextTex(this.entity_projectDetail.content_desc).setTitle("停招原因")
                            .setSureBtnVisibity(false).setTopVisibility(true).setCallBack(this).show();
                    simpleDialog.show();
                }

                break;
            case R.id.look_comment:// 进入详情评论差评
                Bundle bundle = new Bundle();
                // The type stored first is overwritten: the comment page gets 233 for projects and
                // 1 for every labour type.
                bundle.putInt("type", type);
                if (type == 233) {
                    bundle.putInt("type", 233);
                    bundle.putSerializable("comment_page_entity", this.entity_projectDetail);
                } else {
                    bundle.putInt("type", 1);
                    bundle.putSerializable("comment_page_entity", entity_labourDetail);
                }
                toNextPage("Activity_All_Comment", bundle);
                break;
            case R.id.refuse:// 停招、取消或拒绝
                String refuse_text = refuse.getText().toString();
                // Users whose class is true in mode 3 get the stop or cancel-stop confirmation,
                // depending on project_stop.
                if (UserComm.getUserClassify() && project_stop == false && bottom_type == 3) {// 工程方停招
                    initStopRecruitDialog(project_stop);
                } else if (UserComm.getUserClassify() && project_stop && bottom_type == 3) {// 工程方取消停招
                    initStopRecruitDialog(project_stop);
                }
                // The text checks run after the stop check: "取消" closes the screen and "拒绝" opens
                // the refuse dialog.
                if ("取消".equals(refuse_text))
                    finish();
                if ("拒绝".equals(refuse_text))
                    initRefuseDialog();
                // Result 270 is set on every refuse tap.
                setResult(270);
                break;
        }

    }

    /**
     * Only the project collect button is registered here, so its label always follows its own
     * checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity_project_collect.setText(isChecked ? "取消收藏" : "收藏");
    }

    /**
     * Called when the header is fully shown; the top bar becomes clickable and the message badge
     * area reappears.
     */
    @Override
    public void ShowAllOk(View view) {
        detail_topbar.setClickable(true);
        topbar_msglayout.setVisibility(View.VISIBLE);

    }

    /**
     * Called while the content scrolls up; hides the badge area and lets the top bar take taps
     * once the progress passes 0.1.
     */
    @Override
    public void ShowPross(View view, double pross, double scrollY) {
        topbar_msglayout.setVisibility(View.GONE);
        detail_topbar.setClickable(pross > 0.1);

        if (bottom_type == 3) {
            topbar_title.setVisibility(View.GONE);
        } else {
            float Y = ll_line.getY();
            // Switch point: ll_line's Y minus the 44dp bar height minus 3px. For example, with Y
            // 600 and 44dp equal to 132px the threshold is 465, so with a 72px status bar the bar
            // switches once scrollY reaches 393.
            float viewY = Y - DisplayUtil.dip2px(this, 44) - 3;
            if (H + scrollY >= viewY) {
                viewTopAlphaUtil.controlColorChange(true);
                myView.setVisibility(View.VISIBLE);
                topbar_title.setVisibility(View.VISIBLE);
                if (isSkillAuthor) {
                    myView.setVisibility(View.GONE);
                }
            } else {
                viewTopAlphaUtil.controlColorChange(false);
                myView.setVisibility(View.GONE);
                topbar_title.setVisibility(View.GONE);
            }
        }


        // Uses the dark back arrow while scrolled; back_Imgid avoids resetting the same image each
        // time.
        if (back_Imgid != R.mipmap.ic_labour_back) {
            labourdetail_back.setBackgroundResource(R.mipmap.ic_labour_back);
            back_Imgid = R.mipmap.ic_labour_back;
        }
    }

    /**
     * Counterpart of ShowPross for the fully shown state: the badge area is visible, the bar is
     * clickable, the same threshold rule applies, and the back arrow turns white.
     */
    @Override
    public void ShowAllPross(View view, double pross, double scrollY) {
        topbar_msglayout.setVisibility(View.VISIBLE);
        detail_topbar.setClickable(true);

        if (bottom_type == 3) {
            topbar_title.setVisibility(View.VISIBLE);
        } else {
            float Y = ll_line.getY();
            float viewY = Y - DisplayUtil.dip2px(this, 44) - 3;
            if (H + scrollY >= viewY) {
                myView.setVisibility(View.VISIBLE);
                viewTopAlphaUtil.controlColorChange(true);
                topbar_title.setVisibility(View.VISIBLE);
                if (isSkillAuthor) {
                    myView.setVisibility(View.GONE);
                }
            } else {
                viewTopAlphaUtil.controlColorChange(false);
                myView.setVisibility(View.GONE);
                topbar_title.setVisibility(View.GONE);
            }

        }
        if (back_Imgid != R.mipmap.ic_labour_back_white) {
            labourdetail_back.setBackgroundResource(R.mipmap.ic_labour_back_white);
            back_Imgid = R.mipmap.ic_labour_back_white;
        }
    }

    /**
     * RESULT_OK with data stores the selected project id, result code 284 reloads the detail, and
     * request 9998 (the editor opened by the modify button) also reloads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (data != null)
                    select_project_id = data.getExtras().getString("select_project_id");
                break;
            case 284:
                initRequestType(type);
                break;
            default:
                break;
        }
        if(requestCode == 9998){
            initRequestType(type);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a named screen with the breathe animation, as jumpIndustryInformationPage does.
     */
    private void toNextPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    /**
     * Shown when the user's quote list is empty; its right button opens the "my quotes" page, and
     * it uses its own callback instead of this activity's dialog tags.
     */
    private void showNoAppPriceDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.setContextTex(entity_projectDetail.content_desc).setContextTex("您还没有添加该项目对应种类的报价，添加后才能报名呦？").setTitle("提示")
                .setRightBtnStr("去添加").setTopVisibility(true).setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                dialog.dismiss();
                switch (postion) {
                    case 2:
                        Activity_MyQuotedPrice.openActivity(Activity_Labour_Detail.this);
                        break;
                    default:
                        break;
                }
            }
        }).show();

    }



}
