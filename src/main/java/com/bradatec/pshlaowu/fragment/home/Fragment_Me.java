/*
 * Shows the "me" tab, whose text, icons, badges and visible entries depend on the signed-in user.
 * onTopStack rebuilds the screen from UserComm.userInfo, branching on userType (from
 * getUserClassify) and on the member type. onResume requests fresh user info and message counts,
 * and redraws the avatar only while isTopStack is set. A tap either opens an activity directly or
 * passes an event code and payload to SendPrent. userType is set only inside onTopStack, so taps
 * before the first online refresh send false.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_MineAuthor;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_Car;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SetAddress;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.activity.userCenter.Activity_TeamOrignize;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineMess;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineOrder;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.utils.other.temp.UserTipMessageUtil;
import com.bradatec.pshlaowu.view.MyCircleImageView;

import de.greenrobot.event.EventBus;

//我的
public class Fragment_Me extends BaseFragment {

    @ViewInject(R.id.fragment_my_nick)
    public TextView tex_nick;

    /**
     * Message-count badge; TopBarUtil.sendMessageCount writes to it, and event 264 shows or hides
     * it based on viewnum.
     */
    @ViewInject(R.id.fragment_my_msgConut)
    public TextView showMessageCount;

    /**
     * Switched between the two information-management labels by userType in onTopStack.
     */
    @ViewInject(R.id.fragment_my_itemOne)
    public TextView tex_ItemOne;

    /**
     * Labelled per user type and member type in onTopStack; a non-employer whose member type is
     * not 1, 3 or 4 keeps its previous text.
     */
    @ViewInject(R.id.fragment_my_itemFour)
    public TextView tex_ItemFour;

    @ViewInject(R.id.fragment_my_btn_loginout)
    public TextView btn_logOut;

    /**
     * Tapping it sends 239 with userType; onTopStack hides it for member type 4 and never makes it
     * visible again.
     */
    @ViewInject(R.id.fragment_my_itemFour_parent)
    public LinearLayout fragment_my_itemFour_parent;

    /**
     * Overlay that shadeUp makes visible only while the user is offline.
     */
    @ViewInject(R.id.fragment_my_unOnLine)
    public LinearLayout layout_unOnline;

    @ViewInject(R.id.fragment_my_root)
    public LinearLayout layout_root;

    @ViewInject(R.id.fragment_my_certification_tv)
    public TextView fragment_my_certification_tv;


    @ViewInject(R.id.fragment_my_price_status)
    public TextView fragment_my_price_status;


    @ViewInject(R.id.fragment_my_is_complete)
    public TextView fragment_is_complete;


    /**
     * Avatar, reloaded from head_pic by onTopStack and, while this page is on top, by onResume.
     */
    @ViewInject(R.id.fragment_my_user_img)
    public MyCircleImageView user_img;


    @ViewInject(R.id.labour_info_manager_btn)
    public LinearLayout labour_info_manager_btn;

    @ViewInject(R.id.fragment_my_itemFour_img)
    public ImageView img_fragment_my_itemFour;

    @ViewInject(R.id.tv_myPrice_img)
    public ImageView img_tv_myPrice;
    @ViewInject(R.id.tv_myPrice)
    public TextView tv_myPrice;

    @ViewInject(R.id.tv_myCertification)
    public TextView tv_myCertification;

    @ViewInject(R.id.tv_myCertification_img)
    public ImageView img_tv_myCertification;

    @ViewInject(R.id.tv_myInfo)
    public TextView tv_myInfo;

    @ViewInject(R.id.mine_Info_status)
    public TextView mine_Info_status;

    @ViewInject(R.id.tv_myInfo_img)
    public ImageView img_tv_myInfo;

    /**
     * Scrolled back to the top on every online refresh.
     */
    @ViewInject(R.id.fragment_my_root2)
    public ScrollView scrollView_UserCenter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_my;
    }

    @Override
    protected void DataInit() {
        // In steep mode the status-bar height is added to the existing top padding. For example,
        // 16 px of padding plus a 48 px status bar gives 64 px. Left and right padding are set to
        // 0.
        if(AppUtil.IsSteepMode()) {
            int PaddingTop = layout_root.getPaddingTop() + AppUtil.getStatusHeight(getContext());
            layout_root.setPadding(0, PaddingTop, 0, layout_root.getPaddingBottom());
        }
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_My";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ViewInject(R.id.tv_project_experience)
    public TextView tv_project_experience;

    @ViewInject(R.id.showConsult)
    public TextView showConsult;
    @ViewInject(R.id.showCoomment)
    public TextView showCoomment;

    @ViewInject(R.id.ll_mineAuthor)
    public LinearLayout ll_mineAuthor;

    @ViewInject(R.id.showMessage)
    public TextView showMessage;
    @ViewInject(R.id.showMessage2)
    public TextView showMessage2;
    @ViewInject(R.id.showMessage3)
    public TextView showMessage3;

    /**
     * Shown only when MyApplication.isTest is true.
     */
    @ViewInject(R.id.ll_isTest)
    public LinearLayout ll_isTest;

    /**
     * Hidden for employers, shown for every other user type.
     */
    @ViewInject(R.id.showProject)
    public LinearLayout showProject; // 工程经历和工程案例

    @ViewInject(R.id.textMinePic)
    public TextView textMinePic;

    @ViewInject(R.id.ll_TeamOrignize)
    public LinearLayout ll_TeamOrignize;

    /**
     * Shown only when parent_id is "0" or null.
     */
    @ViewInject(R.id.ll_LimmitManager)
    public LinearLayout ll_LimmitManager;

    @Override
    public void onResume() {
        super.onResume();

        // The request is fired without waiting for it; the views change only when onTopStack runs,
        // on EventUpdate, on event 245 or when this page comes to the top.
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
        // 消息数量
        if (getActivity() != null) {
            // The cast requires the host to be a BaseFragmentActivity; any other host throws
            // ClassCastException.
            TopBarUtil.getInstence().sendMessageCount((BaseFragmentActivity) getActivity(), null, showMessageCount);
            if (UserComm.IsOnLine()) {
                // Employers get the tip on showMessage and everyone else on showMessage2, the same
                // split onTopStack uses.
                if (UserComm.getUserClassify()) { // true 雇主
                    new UserTipMessageUtil(showMessage);
                } else {
                    new UserTipMessageUtil(showMessage2);
                }
            }
        }
        // The avatar load is skipped while another page covers this one, because isTopStack is
        // false then.
        if (isTopStack&&UserComm.IsOnLine()) AppUtil.setImgByUrl(user_img,UserComm.userInfo.head_pic); // 用户头像
    }

    @ClickEvent({R.id.fragment_my_itemFour_parent, R.id.fragment_my_user_img, R.id.fragment_my_CommiteFeedback, R.id.fragment_my_msg, R.id.fragment_my_About, R.id.mine_project_experience,
            R.id.fragment_my_certification, R.id.mine_save // 认证 保存
            , R.id.fragment_my_btn_loginout, R.id.fragment_my_price //我的发表
            , R.id.linearMinePic//我的图片
            , R.id.labour_info_manager_btn//工人材料商修改个人信息
            , R.id.ll_ask//我的提问
            , R.id.ll_mineOrder//我的订单
            , R.id.fragment_my_btn_Evluate//我的评论
            , R.id.ll_labour_manager//劳务信息管理
            , R.id.ll_public//发布项目管理
            , R.id.ll_mineMess//我的消息
            , R.id.ll_mineAuthor//资质认证
            , R.id.ll_car // 进销存
            , R.id.ll_address // 地址
            , R.id.ll_TeamOrignize //团队成员
            , R.id.ll_LimmitManager//权限与账号管理
            , R.id.lin_mine_Info})// 个人信息
    public void Click(View view) {
        // -1 means "send nothing"; cases that open an activity themselves leave it at -1, so
        // SendPrent is not called for them.
        int event = -1;
        Object obj = null;
        switch (view.getId()) {
            case R.id.fragment_my_user_img: // 更换用户头像
                event = 238;
                break;
            case R.id.fragment_my_itemFour_parent: // 我的工种\我的公司
                event = 239;
                // Sends the userType value from the last online onTopStack, boxed as a Boolean.
                obj = userType;
                break;
            case R.id.fragment_my_CommiteFeedback://提交反馈
                event = 230;
                break;
            case R.id.fragment_my_msg://我的消息
                event = 229;
                break;
            case R.id.fragment_my_About: // 关于
                event = 231;
                break;
            case R.id.mine_project_experience://工程经历 或 工程案例
                // The project and picture entries both send 313 and differ only in the "GoStr"
                // value of the bundle.
                event = 313;
                Bundle bundle = new Bundle();
                bundle.putString("GoStr", "工程经历");
                obj = bundle;
                break;
            case R.id.fragment_my_certification: // 认证
                event = 237;
                break;
            case R.id.mine_save://保存
                event = 232;
                break;
            case R.id.fragment_my_btn_loginout://注销
                event = 227;
                // Unlike the material center, there is no UserComm.OutLogin call here. Info is
                // cleared, EventLogin(false) is posted and login opens, and 227 is sent by the
                // check at the end.
                UserComm.ClearUserInfo(getActivity());
                EventBus.getDefault().post(new EventLogin(false));
                Intent intent = new Intent(getActivity(), Activity_LoginRegister.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_price: // 我的报价
                // Non-employers send 315 with a "我的报价" bundle; employers send 233 with userType,
                // the code that labour_info_manager_btn sends for non-employers.
                if (!userType) {
                    event = 315;
                    Bundle price_bundle = new Bundle();
                    price_bundle.putString("GoStr", "我的报价");
                    obj = price_bundle;
                } else {
                    event = 233;
                    obj = userType;
                }
                break;
            case R.id.fragment_my_btn_Evluate: // 我的评论
                event = 234;
                break;
            case R.id.labour_info_manager_btn: // 工种信息管理
                // The mapping is the reverse of the price entry: non-employers get 233 with
                // userType, and employers get 321 with a null payload.
                if (!userType) {
                    event = 233;
                    obj = userType;
                } else {
                    event = 321; // 认证企业信息
                }
                break;
            case R.id.ll_labour_manager: // 劳务信息管理
                toNextPage("劳务信息管理", null);
                break;
            case R.id.ll_public: // 发布项目管理
                toNextPage("发布项目管理", null);
                break;
            case R.id.ll_ask: // 我的提问
                toNextPage("Activity_Mine_Ask", null);
                break;
            case R.id.ll_mineOrder: // 我的订单
                Activity_MineOrder.openActivity(getActivity(),0);
                break;
            case R.id.ll_TeamOrignize: // 团队组织
                Activity_TeamOrignize.openActivity(getActivity());
                break;
            case R.id.ll_mineMess: // 我的消息
                Activity_MineMess.openActivity(getActivity());
                break;
            case R.id.ll_mineAuthor:
                // Passes the first entry of the certificate list and of the score-image list; if
                // either list is empty, get(0) throws. The entry is shown only for member types 3
                // and 4.
                Activity_MineAuthor.openActivity(getActivity(), UserComm.userInfo.getCertificate_url().get(0), UserComm.userInfo.getScore_img_url().get(0));
                break;
            case R.id.ll_car: // 进销存
                Activity_Car.openActivity(getActivity());
                break;
            case R.id.ll_address: // 地址列表
                Activity_SetAddress.openActivity(getActivity());
                break;
            case R.id.lin_mine_Info: // 个人信息 资料完善
                event = 310;
                obj = userType;
                break;
            case R.id.linearMinePic: // 个人图片 公司照片
                event = 313;
                Bundle photo_bundle = new Bundle();
                photo_bundle.putString("GoStr", "我的图片");
                obj = photo_bundle;
                break;
            case R.id.ll_LimmitManager: // 权限与账号管理
                toNextPage("Activity_LimmitManager", null);
                break;

        }

        // Only cases that picked an event code reach SendPrent.
        if (event != -1) SendPrent(event, obj);
    }

    /**
     * Opens a screen by its name string with the Breathe animation; the bundle, which may be null,
     * is passed along.
     */
    private void toNextPage(String ActivityInfo, Bundle bundle) {
        AnimationUtil.MyAnimationType animationType = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), ActivityInfo, bundle, animationType, false);
    }

    @Override
    public Object onEvent(int event, Object data) {
        // Every branch returns null; unknown codes are ignored.
        switch (event) {
            case 245:
                onTopStack();
                break;
            case 264: // 消息数量
                // "0" hides the badge and any other value shows it, and the text is set either
                // way. With a null viewnum the badge is visible with empty text.
                if ("0".equals(UserComm.userInfo.viewnum)) {
                    showMessageCount.setVisibility(View.GONE);
                } else { // 消息数量
                    showMessageCount.setVisibility(View.VISIBLE);
                }
                showMessageCount.setText(UserComm.userInfo.viewnum);
                break;
            case 330:
                // The loading dialog is dismissed only when it is currently showing and data is
                // Boolean TRUE; a null or non-Boolean data leaves it open.
                Boolean bLoadDialog = (Boolean) IsLoadDialogShow();
                if (bLoadDialog instanceof Boolean && true == bLoadDialog) {
                    if (data != null && data instanceof Boolean && true == (Boolean) data) {
                        showAndDismissLoadDialog(false, null);
                    }
                }
                break;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same pairing as the material center: registered from onCreate until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the full view rebuild is allowed here.
     */
    public void onEventMainThread(EventUpdate event) {
        onTopStack();
    }

    /**
     * Set by onTopStack and cleared by onQuitTopStack; onResume reads it to decide on the avatar
     * reload.
     */
    private boolean isTopStack = false;

    @Override
    public void onTopStack() { // 刷新界面
        // shadeUp runs first so the offline overlay matches the login state even when the online
        // branch below is skipped.
        isTopStack = true;
        shadeUp();
        if (UserComm.IsOnLine()) {
            // 消息数量
            TopBarUtil.getInstence().sendMessageCount((BaseFragmentActivity) getActivity(), null, showMessageCount);
            // 指定内容 true雇主 false劳务
            userType = UserComm.getUserClassify();
            // userType has just been refreshed from getUserClassify, and everything below in this
            // branch depends on it.
            ll_isTest.setVisibility(MyApplication.isTest ? View.VISIBLE : View.GONE); // 进销存
            showCoomment.setVisibility(View.GONE); // 评论和咨询 数量
            // Each badge starts hidden: null keeps it hidden, "0" shows it and then hides it
            // again, and a count such as "3" leaves it visible with that text.
            if (UserComm.userInfo.commentnum != null) {
                showCoomment.setVisibility(View.VISIBLE);
                showCoomment.setText(UserComm.userInfo.commentnum);
                if ("0".equals(UserComm.userInfo.commentnum)) {
                    showCoomment.setVisibility(View.GONE);
                }
            }
            showConsult.setVisibility(View.GONE);
            if (UserComm.userInfo.consultnum != null) {
                showConsult.setVisibility(View.VISIBLE);
                showConsult.setText(UserComm.userInfo.consultnum);
                if ("0".equals(UserComm.userInfo.consultnum)) {
                    showConsult.setVisibility(View.GONE);
                }
            }

            // 资质认证 班组和工人
            if (4 == UserComm.userInfo.getMember_type() || 3 == UserComm.userInfo.getMember_type()) {
                // Only ever set VISIBLE, never GONE, so once shown for type 3 or 4 it stays shown
                // for the life of the view.
                ll_mineAuthor.setVisibility(View.VISIBLE);
            }
            // Employer gives "企业信息"; otherwise member type 1 gives "公司信息", and any other type
            // gives "个人信息".
            tv_myInfo.setText(userType ? "企业信息" : 1 == UserComm.userInfo.getMember_type() ? "公司信息" : "个人信息"); // 个人资料与工种认证
            tex_ItemOne.setText(userType ? "劳务信息管理" : "工程信息管理"); // 工程与劳务信息管理
            img_tv_myInfo.setBackgroundResource(userType ? R.mipmap.ic_companyinfo : R.mipmap.ic_authenticate); // 个人资料与工种认证图标
            // 我的图片 根据状态设置文字
            switch (UserComm.userInfo.getMember_type()) {
                // Only types 1, 3, 4 and 5 set a label; any other type keeps the previous text.
                case 1://普通会员
                    textMinePic.setText("公司图片");
                    break;
                case 3://班组会员
                    textMinePic.setText("班组图片");
                    break;
                case 4://工人会员
                    textMinePic.setText("我的图片");
                    break;
                case 5://企业会员
                    textMinePic.setText("企业图片");
                    break;
            }
            // 设置团队组织是否显示
            ll_TeamOrignize.setVisibility(userType ? View.VISIBLE : View.GONE);
            // 职业资格 、团队成员、企业资质 图片和工程经历或工程案例的显隐
            int id = 0; // id 用于设置背景图标
            // id stays 0 for a non-employer of a type other than 1, 3 or 4, and
            // setBackgroundResource(0) then removes the icon.
            if (userType) { // 雇主
                tex_ItemFour.setText("企业资质");
                id = R.mipmap.ic_platform_approve;
            } else { // 工人材料商
                switch (UserComm.userInfo.getMember_type()) {
                    // 普通会员
                    case 1:
                        tex_ItemFour.setText("团队架构");
                        id = R.mipmap.ic_laobour_skill;
                        break;
                    case 3://班组会员
                        tex_ItemFour.setText("团队成员");
                        id = R.mipmap.ic_laobour_skill;
                        break;
                    case 4://工人会员
                        tex_ItemFour.setText("劳务技能");
                        id = R.mipmap.ic_laobour_skill;
                        break;
                }
            }
            img_fragment_my_itemFour.setBackgroundResource(id);
            showProject.setVisibility(userType ? View.GONE : View.VISIBLE); // 工程经历和工程案例的显隐
            tv_project_experience.setText(userType ? "工程案例" : "工程经历"); // 工程经历和工程案例的文字
            tv_myPrice.setText(userType ? "我的发布" : "我的报价"); // 我的报价和我的发布
            img_tv_myPrice.setBackgroundResource(userType ? R.mipmap.ic_mypublish : R.mipmap.ic_myoffer);
            // 工种展示和公司状态 中间区域
            tex_nick.setText(UserComm.userInfo.getNickname() + "\n(" + UserComm.userInfo.member_type_path + ")");
            // The avatar is reloaded on every online refresh, whatever isTopStack was before this
            // call.
            AppUtil.setImgByUrl(user_img, UserComm.userInfo.head_pic); // 用户头像

            // 设置消息显示数量
            if (userType) {
                // Employers show apply_num on showMessage. Non-employers show invite_num on
                // showMessage2 and apply_num on showMessage3. Zero hides a badge; for example,
                // invite_num 2 shows "2". showMessage3 is left untouched for employers.
                showMessage2.setVisibility(View.GONE);
                if (UserComm.userInfo.apply_num == 0) {
                    showMessage.setVisibility(View.GONE);
                } else {
                    showMessage.setVisibility(View.VISIBLE);
                    showMessage.setText(UserComm.userInfo.apply_num + "");
                }
            } else {
                showMessage.setVisibility(View.GONE);
                if (UserComm.userInfo.invite_num == 0) {
                    showMessage2.setVisibility(View.GONE);
                } else {
                    showMessage2.setVisibility(View.VISIBLE);
                    showMessage2.setText(UserComm.userInfo.invite_num + "");
                }
                if (UserComm.userInfo.apply_num == 0) {
                    showMessage3.setVisibility(View.GONE);
                } else {
                    showMessage3.setVisibility(View.VISIBLE);
                    showMessage3.setText(UserComm.userInfo.apply_num + "");
                }
            }
            // 设置资料状态
            boolean IsAddPrice = "1".equals(UserComm.userInfo.is_complete);
            // Both status labels read is_complete. For example, "1" for an employer gives "已完善",
            // and "0" for a non-employer gives "未添加". Done is shown in grey and not done in
            // orange.
            fragment_my_price_status.setText(IsAddPrice ? userType ? "已完善" : "已添加" : userType ? "未完善" : "未添加");
            fragment_my_price_status.setTextColor(IsAddPrice ? getResources().getColor(R.color.color_C8C7CD) : getResources().getColor(R.color.color_in_botton_orange));
            boolean IsComplete = "1".equals(UserComm.userInfo.is_complete); // 0未完成 1已完成
            mine_Info_status.setText(IsComplete ? "已完善" : "未完善");
            mine_Info_status.setTextColor(IsComplete ? getResources().getColor(R.color.color_C8C7CD) : getResources().getColor(R.color.color_in_botton_orange));

            // 设置认证状态
            switch (UserComm.userInfo.getMember_type()) {
                // 班组会员
                case 3:
                case 4:
                    // Types 3 and 4 show real-name certification with the ic_fourth icon, and
                    // types 1 and 5 show platform certification. All four read is_approve, and
                    // other types keep their previous texts and icon.
                    boolean IsApprove = "1".equals(UserComm.userInfo.is_approve); // 0还需认证 1已认证
                    fragment_my_certification_tv.setText(IsApprove ? "已认证" : "未认证");
                    fragment_my_certification_tv.setTextColor(IsApprove ? getResources().getColor(R.color.color_C8C7CD) : getResources().getColor(R.color.color_in_botton_orange));
                    img_tv_myCertification.setBackgroundResource(R.mipmap.ic_fourth);
                    tv_myCertification.setText("实名认证");
                    break;
                // 普通会员和企业会员
                case 1:
                case 5:
                    boolean is_skill_approve = "1".equals(UserComm.userInfo.is_approve); // 0还需认证 1已认证
                    fragment_my_certification_tv.setText(is_skill_approve ? "已认证" : "未认证");
                    fragment_my_certification_tv.setTextColor(is_skill_approve ? getResources().getColor(R.color.color_C8C7CD) : getResources().getColor(R.color.color_in_botton_orange));
                    img_tv_myCertification.setBackgroundResource(R.mipmap.ic_platform_verifi);
                    tv_myCertification.setText("平台认证");
                    break;
            }

            if (userType) { // true 雇主
                // 设置消息的背景
                new UserTipMessageUtil(showMessage);
            } else { // false 工人
                new UserTipMessageUtil(showMessage2);
            }
            // Returning to the top means each refresh starts from the first entry; the
            // account-management entry is then shown based on parent_id.
            scrollView_UserCenter.smoothScrollTo(0, 0);

            //显示权限与账号管理
            ll_LimmitManager.setVisibility(("0".equals(UserComm.userInfo.parent_id) || UserComm.userInfo.parent_id == null) ? View.VISIBLE : View.GONE);

        }
        // This sits outside the online check, so it reads userInfo even when offline; it hides
        // item four for member type 4.
        if (4 == UserComm.userInfo.getMember_type()) { // 工人会员
            fragment_my_itemFour_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to false and is changed only by onTopStack, which Click reads for its payloads.
     */
    boolean userType = false;

    @Override
    public void onQuitTopStack() {
        // Clearing the flag stops onResume from reloading the avatar while another page is in
        // front.
        isTopStack = false;
        shadeUp();
    }

    public void shadeUp() {
        // The overlay is visible exactly when IsOnLine() returns false.
        boolean state = UserComm.IsOnLine();
        layout_unOnline.setVisibility(state ? View.GONE : View.VISIBLE);
    }
}
