/*
 * Shows the logged-in user's profile menu, choosing the layout, labels and visible rows from the
 * member type and flags in UserComm.userInfo, and sends each row tap to another screen.
 * getLayoutId picks one of three layouts from the member type, and onBind then fills in status
 * texts, labels and row visibility. Account switching runs as a chain: the account row opens
 * PopManagerAccount with the login group, onItemClick sends Request_ChangeMemberLink, onResponseOk
 * handles request type 1169 by storing the child uid and asking for the user info again, and an
 * EventLogin with isLogin true recreates the activity so everything is bound again for the new
 * account.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_MineAuthor;
import com.bradatec.pshlaowu.activity.home.temp.Activity_BindAccount;
import com.bradatec.pshlaowu.activity.home.temp.Activity_UserGuide;
import com.bradatec.pshlaowu.activity.userCenter.Acitivity_Project_Publish_Project_Manager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LimmitManager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_TeamOrignize;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserCategory;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserCenter;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ChangeMemberLink;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopManagerAccount;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.TopBar;

public class Activity_MineInfo extends CommActivity implements PopManagerAccount.OnItemClickListener {
    @ViewInject(R.id.topBar)
    public TopBar topBar;


    @ViewInject(R.id.mciv_headTop)
    public MyCircleImageView mciv_headTop;
    @ViewInject(R.id.textMinePic)
    public TextView textMinePic;


    /**
     * onBind null-checks this view, lin_UserCategory, ll_ShowInform and tv_mineSkill before use,
     * so a chosen layout can leave any of them out; the other injected views are used without a
     * check.
     */
    @ViewInject(R.id.tv_project_experience)
    public TextView tv_project_experience;
    @ViewInject(R.id.mine_Info_status)
    public TextView mine_Info_status;
    @ViewInject(R.id.fragment_my_certification_tv)
    public TextView fragment_my_certification_tv;

    //*******************班组
    @ViewInject(R.id.tv_mineSkill)
    public TextView tv_mineSkill;
    @ViewInject(R.id.tv_myInfo)
    public TextView tv_myInfo;//个人中心

    /**
     * Hidden in onBind when parent_id is "0"; otherwise it keeps the visibility set in the layout.
     */
    @ViewInject(R.id.ll_acountManager)
    public LinearLayout ll_acountManager;

    @ViewInject(R.id.lin_UserCategory)
    public LinearLayout lin_UserCategory;

    @ViewInject(R.id.ll_ShowInform)
    public LinearLayout ll_ShowInform;//详细信息

    /**
     * The Breathe animation is set on the calling activity before startActivity, and no extras are
     * passed because all data is read from UserComm.userInfo.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_MineInfo.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }


    @Override
    protected void onBind() {
        // The category row is shown only for member types 1, 3 and 4, so type 5, for example, gets
        // GONE.
        if (lin_UserCategory != null) {
            int userType = UserComm.userInfo.getMember_type();
            lin_UserCategory.setVisibility(1 == userType || 3 == userType ||4 == userType ? View.VISIBLE : View.GONE);
        }
        if ("0".equals(UserComm.userInfo.parent_id)) {
            ll_acountManager.setVisibility(View.GONE);
        }
        tv_myInfo.setText(getInfoText());
        // Only the exact string "1" counts as complete or approved and shows grey; any other
        // value, including null, shows the "not done" text in orange.
        boolean IsComplete = "1".equals(UserComm.userInfo.is_complete);
        mine_Info_status.setText(IsComplete ? "已完善" : "未完善");
        mine_Info_status.setTextColor(IsComplete ? getContext().getResources().getColor(R.color.color_C8C7CD) : getContext().getResources().getColor(R.color.color_in_botton_orange));
        boolean IsApprove = "1".equals(UserComm.userInfo.is_approve);
        fragment_my_certification_tv.setText(IsApprove ? "已认证" : "未认证");
        fragment_my_certification_tv.setTextColor(IsApprove ? getContext().getResources().getColor(R.color.color_C8C7CD) : getContext().getResources().getColor(R.color.color_in_botton_orange));

        // The avatar, the project, picture and skill labels and the detail row are only set while
        // online; offline they keep whatever the layout defines.
        if (UserComm.IsOnLine()) {
            //头像
            AppUtil.setImgByUrl(mciv_headTop, UserComm.userInfo.getHead_pic());
            //工程案例  工程经历
            if (tv_project_experience != null) {
                // Uses the case-study label when getUserClassify() is true and the experience
                // label otherwise.
                tv_project_experience.setText(UserComm
                        .getUserClassify() ? "工程案例" : "工程经历");
            }
            //我的图片
            textMinePic.setText(getPicText());
            //设置展示信息
            if (ll_ShowInform != null)
                ll_ShowInform.setVisibility(5 == UserComm.userInfo.getMember_type() || 6 == UserComm.userInfo.getMember_type() ? View.VISIBLE : View.GONE);

            //标签
            if (tv_mineSkill != null) {
                // Member type 3 gets the team-members label; every other type gets the
                // labour-skill label.
                tv_mineSkill.setText(3 == UserComm.userInfo.getMember_type() ? "团队成员" : "劳务技能");
            }
        }
    }

    /**
     * Maps member type to the picture row label: 3 team, 4 personal, 5 enterprise; offline or any
     * other type, such as 6, falls through to the company label.
     */
    private String getPicText() {
        if (UserComm.IsOnLine()){
            switch (UserComm.userInfo.getMember_type()) {
                case 3:
                  return "班组图片";
                case 4:
                  return "个人图片";
                case 5:
                  return "企业图片";
            }
        }
        return "公司图片";
    }

    /**
     * Same mapping as getPicText but for the info row: type 4 yields the personal-info label, and
     * offline or unlisted types yield the company-info label.
     */
    private String getInfoText() {
        if (UserComm.IsOnLine()) {
            switch (UserComm.userInfo.getMember_type()) {
                case 3:
                    return "班组信息";
                case 4:
                    return "个人信息";
                case 5:
                    return "企业信息";
            }
        }
        return "公司信息";
    }

    /**
     * The layout is decided from the current member type, which is why recreate() after an account
     * switch can bring a different layout.
     */
    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    /**
     * Types 3 and 4 get the team layout, 1, 5 and 6 the project layout, 7 and 8 the material
     * layout; offline, or a type such as 2 or 10, returns 0.
     */
    private int getLayout() {
        if (UserComm.IsOnLine()) {
            switch (UserComm.userInfo.getMember_type()) {
                case 3:
                case 4:
                    return R.layout.activity_mine_info_classes;
                case 1:
                case 5:
                case 6:
                    return R.layout.activity_mine_info_project;
                case 7:
                case 8:
                    return R.layout.activity_mine_info_material;
            }
        }
        return 0;
    }


    /**
     * Every view id listed here is routed to onClick, and each needs a matching case below to do
     * anything.
     */
    @ClickEvent({R.id.fragment_my_CommiteFeedback, R.id.ll_public, R.id.fragment_my_certification, R.id.fragment_my_itemFour_parent,
            R.id.ll_acountManager, R.id.lin_mine_Info, R.id.ll_TeamOrignize, R.id.fragment_my_About, R.id.ll_thirdBind, R.id.linearMinePic, R.id.ll_guide, R.id.ll_mineAuthor, R.id.labour_info_manager_btn, R.id.ll_LimmitManager, R.id.mine_project_experience, R.id.lin_UserCategory})
    public void onClick(View v) {
        // lin_UserCategory is bound in the @ClickEvent list above and handled here like the
        // other rows.
        switch (v.getId()) {
            case R.id.lin_mine_Info:
                // Member type 10 opens Activity_UserCenter directly with 10; any other type opens
                // the personal-center page by key, passing getUserClassify() under "userType".
                if (10 == UserComm.userInfo.getMember_type()) {
                    Activity_UserCenter.open(this, 10);
                } else {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putBoolean("userType", UserComm.getUserClassify());
                    toNextPage("个人中心", dataBundle);
                }
                break;
            case R.id.lin_UserCategory:
                Activity_UserCategory.openActivity(this);
                break;
            case R.id.fragment_my_certification:
                // The string keys given to toNextPage are passed to ActivityUtil.StatrtActivity,
                // which resolves them to a target screen.
                toNextPage("实名认证");
                break;
            case R.id.fragment_my_About:
                toNextPage("Activity_About");
                break;
            case R.id.linearMinePic:
                toNextPage("我的图片");
                break;
            case R.id.ll_public://我的发布
                Acitivity_Project_Publish_Project_Manager.open(this);
                break;
            //我的劳务技能   我的团队
            case R.id.fragment_my_itemFour_parent:
                toNextPage("Info_LabourSkill");
                break;
            case R.id.ll_TeamOrignize:
                // By operator precedence, type 5 opens team organisation only while online, type 6
                // opens it regardless of the online check, and every other case opens the
                // labour-skill page.
                if ((UserComm.IsOnLine() && 5 == UserComm.userInfo.getMember_type()) || 6 == UserComm.userInfo.getMember_type()) {
                    Activity_TeamOrignize.openActivity(this);
                } else {
                    toNextPage("Info_LabourSkill");
                }
                break;
            case R.id.fragment_my_CommiteFeedback://意见反馈
                toNextPage("Activity_Feedback");
                break;
            case R.id.ll_mineAuthor://我的授权委托
                // Opens the authorization screen with the first entry of each of the certificate
                // and score image URL lists.
                Activity_MineAuthor.openActivity(this, UserComm.userInfo.getCertificate_url().get(0), UserComm.userInfo.getScore_img_url().get(0));
                break;
            case R.id.ll_acountManager://账号管理
                // The popup is built once and reused; the listener and data are set again on every
                // tap so it always shows the current login group.
                if (popManagerAccount == null)
                    popManagerAccount = new PopManagerAccount(this);
                popManagerAccount.setOnItemClickListener(this);
                popManagerAccount.setData(UserComm.userInfo.getLogin_group());
                popManagerAccount.showAndDismiss();
                break;
            case R.id.ll_thirdBind://第三方绑定
                Activity_BindAccount.open(this);
                break;
            case R.id.ll_guide://新手引导
                Activity_UserGuide.open(this);
                break;
            case R.id.mine_project_experience:
                toNextPage("工程经历");
                break;
            case R.id.ll_LimmitManager:
                //限额管理
                Activity_LimmitManager.open(this);
                break;
            case R.id.labour_info_manager_btn:
                toNextPage("Activity_Labour_Info_Manager");
                break;
        }
    }

    /**
     * Both overloads start the target with the Breathe animation and false as the last flag; this
     * one passes no bundle.
     */
    private void toNextPage(String ActivityInfo) {
        ActivityUtil.StatrtActivity(this, ActivityInfo, null, AnimationUtil.MyAnimationType.Breathe, false);
    }

    private void toNextPage(String ActivityInfo, Bundle dataBundle) {
        ActivityUtil.StatrtActivity(this, ActivityInfo, dataBundle, AnimationUtil.MyAnimationType.Breathe, false);
    }

    //账号管理
    private PopManagerAccount popManagerAccount;

    @Override
    public void onItemClick(PopManagerAccount popWind, int position) {
        popWind.dismiss();
        // position indexes the same getLogin_group() list handed to setData, so the tapped row and
        // the chosen entry line up.
        Entity_UserInfo.Login_group login_group = UserComm.userInfo.getLogin_group().get(position);
        // The loading dialog opened here is closed at the start of onResponseOk.
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_ChangeMemberLink(login_group.getUid(), login_group.getId()));
    }

    @Override
    public boolean getEventState() {
        return true;
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is hidden before the request type is checked, so every response closes it.
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1169://切换账号
                // The server message is shown whether or not the switch succeeded.
                Toa(responseBase.getErrMsg());
                if (responseBase.getRequestState()) {
                    // uid_child is stored before the user-info request so that state already holds
                    // the new child uid when the reply arrives.
                    UserComm.uid_child = responseBase.getUidChild();
                    RequestUserInfo.CreateObj().sendGetUserInfo(responseBase.getUid(), null, responseBase.getUidChild());
                }
                break;

        }
    }

    public void onEventMainThread(EventLogin event) {
        if (event.isLogin) {
            // recreate() runs getLayoutId and onBind again, so the layout and labels follow the
            // member type of the newly logged-in account.
            recreate();
        }
    }
}
