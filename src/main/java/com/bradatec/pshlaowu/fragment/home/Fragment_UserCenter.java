/*
 * Runs the user-centre screen. It shows the signed-in member's avatar, nickname and member-type
 * label, places a menu template chosen by member type into frameLayout, and turns taps on that
 * menu into either direct activity launches or numeric event codes passed to SendPrent. Profile
 * data comes from the shared UserComm.userInfo, which onResume and pull-to-refresh ask
 * RequestUserInfo to reload. Base-class event code 245 and an EventBus EventUpdate both rebuild
 * the screen through onTopStack. The userType field is set in onTopStack and read later by
 * onClick, so taps depend on onTopStack having already run for the current user.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Mine_Save;
import com.bradatec.pshlaowu.activity.home.Activity_MineAuthor;
import com.bradatec.pshlaowu.activity.home.temp.Activity_BindAccount;
import com.bradatec.pshlaowu.activity.home.temp.Activity_UserGuide;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_Car;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SetAddress;
import com.bradatec.pshlaowu.activity.userCenter.Acitivity_Project_Publish_Project_Manager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_H5Page;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LimmitManager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Mine_Ask;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserCenter;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_BindCard;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_Examine;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_KeFu;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineAccount;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineBrand;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineInfo;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineMess;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineOrder;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineShop;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_OrderManager;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ProductManager;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_SellCenter;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_SetFeeModle;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.home.viewTemp.OnClickListener;
import com.bradatec.pshlaowu.fragment.home.viewTemp.ViewTemp_MDesigner;
import com.bradatec.pshlaowu.fragment.home.viewTemp.ViewTemp_MMaterial;
import com.bradatec.pshlaowu.fragment.home.viewTemp.ViewTemp_MWChat;
import com.bradatec.pshlaowu.fragment.home.viewTemp.ViewTemp_MYouKe;
import com.bradatec.pshlaowu.fragment.home.viewTemp.ViewTemp_Temp;
import com.bradatec.pshlaowu.utils.MyXRefreshViewListener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.ViewXSAlphaUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.MyXScrollView;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

/**
 * The fragment plays two roles: it receives scroll callbacks from its alpha helpers, and it is the
 * click listener handed to whichever menu template is shown. As a result, onClick sees ids from
 * this layout and from the template.
 */
public class Fragment_UserCenter extends BaseFragment implements ViewXSAlphaUtil.onXScrollEvent, OnClickListener {
    /**
     * Created in initAlphaUtil, one helper each for the status-bar strip, the top bar and the
     * divider line, all tied to scrollView.
     */
    private ViewXSAlphaUtil alphaUtilSteepBar, alphaUtilLine, alphaUtilTop;
    /**
     * Passed unchanged as the scale argument to all three alpha helpers.
     */
    protected final double alphaScale = 0.7;

    @ViewInject(R.id.scrollView)
    public MyXScrollView scrollView;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    /**
     * Divider under the top bar. ShowPross hides it while the header is expanded and shows it once
     * the header has scrolled far enough.
     */
    @ViewInject(R.id.ll_line)
    public TextView ll_line;
    @ViewInject(R.id.lin_TopBar)
    public LinearLayout lin_TopBar;
    @ViewInject(R.id.lin_SteepBar)
    public LinearLayout lin_SteepBar;
    /**
     * Shown and hidden together with the title and the small avatar in ShowPross and ShowAllPross.
     */
    @ViewInject(R.id.rel)
    public RelativeLayout rel;
    @ViewInject(R.id.ll_Top)
    public LinearLayout ll_Top;
    @ViewInject(R.id.mciv_headCen)
    public MyCircleImageView mciv_headCen;
    /**
     * Small avatar in the collapsed bar. onClick treats a tap on it exactly like a tap on
     * mciv_headCen and forwards code 238.
     */
    @ViewInject(R.id.mciv_headTop)
    public MyCircleImageView mciv_headTop;
    @ViewInject(R.id.tv_Title)
    public TextView tv_Title;
    @ViewInject(R.id.tv_nickName)
    public TextView tv_nickName;
    @ViewInject(R.id.tv_memberType)
    public TextView tv_memberType;
    @ViewInject(R.id.fragment_my_msg)
    public RelativeLayout fragment_my_msg;
    /**
     * Visible only while signed in, because onTopStack hides it on the signed-out branch. A tap on
     * it clears the session in onClick.
     */
    @ViewInject(R.id.fragment_my_btn_loginout)
    public TextView fragment_my_btn_loginout;
    /**
     * Holds one menu template at a time. Both initViewTemp and the signed-out branch of onTopStack
     * call removeAllViews before adding a new one.
     */
    @ViewInject(R.id.frameLayout)
    public FrameLayout frameLayout;
    /**
     * Unread-message badge, filled by TopBarUtil.sendMessageCount and by event code 264 in
     * onEvent.
     */
    @ViewInject(R.id.fragment_my_msgConut)
    public TextView showMessageCount;

    /**
     * Classification from UserComm.getUserClassify, cached in onTopStack. onClick sends it as the
     * payload of codes 239 and 310, and uses it to choose between codes 321 and 233.
     */
    private boolean userType;
    /**
     * Reused by the project-experience, my-pictures and phone-binding taps. Each of those cases
     * assigns a new Bundle before filling it.
     */
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usercenter;
    }
    @Override
    public String getFragmentTag() {
        return "个人中心";
    }
    @Override
    public boolean getEventStatus() {
        return true;
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
    @Override
    public void onResume() {
        // On every resume the profile is requested again with argument true and the unread badge
        // is refreshed while the fragment is attached. A new refresh listener is also installed.
        super.onResume();
        // 获取个人信息
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
        // 获取未读信息数
        if (getActivity() != null) {
            // The null check matters because getActivity() is null once the fragment is detached,
            // and this cast and call need an activity.
            TopBarUtil.getInstence().sendMessageCount((BaseFragmentActivity) getActivity(), null, showMessageCount);
        }
        // A new anonymous listener is created on each resume and replaces the one set on
        // xrefreshview the time before.
        xrefreshview.setXRefreshViewListener(new MyXRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The spinner is stopped before the profile request is sent, so the pull gesture
                // never waits for the reply.
                xrefreshview.stopRefresh();
                // 获取个人信息
                RequestUserInfo.CreateObj().sendGetUserInfo(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // There is nothing to page on this screen, so load-more is closed as soon as it
                // starts.
                xrefreshview.stopLoadMore();
            }
        });


    }
    /**
     * Both top containers are first set up for the steep status-bar mode; the scroll-alpha helpers
     * are then created over the injected bars and scrollView.
     */
    @Override
    public void bind() {
        AppUtil.setTopSteepMode(ll_Top, getActivity());
        AppUtil.setTopSteepMode(lin_SteepBar, getActivity());
        initAlphaUtil();
    }
    /**
     * greenrobot EventBus calls this on the main thread for each posted EventUpdate while the
     * fragment is registered. It just rebuilds the screen.
     */
    public void onEventMainThread(EventUpdate event) {
        onTopStack();
    }

    @Override
    public void onTopStack() {
        // The branch is chosen by UserComm.IsOnLine(). Online, the member views are shown and
        // filled. Offline, a placeholder template replaces the menu and the member-only controls
        // are hidden.
        if (UserComm.IsOnLine()) {
            tv_nickName.setVisibility(View.VISIBLE);
            fragment_my_msg.setVisibility(View.VISIBLE);
            fragment_my_btn_loginout.setVisibility(View.VISIBLE);
            // 获取未读信息数
            TopBarUtil.getInstence().sendMessageCount((BaseFragmentActivity) getActivity(), null, showMessageCount);
            // 初始化viewTemp
            initViewTemp(UserComm.userInfo.getMember_type());
            // 用户类型
            userType = UserComm.getUserClassify();

            // Avatar and text are filled after the template is placed. They read the same
            // UserComm.userInfo whose member type picked the template.
            initData();
        } else {
            // The placeholder template gets no call to setOnClickListener(this), so this fragment
            // is not its click listener.
            ViewTempHelp viewTempHelp = new ViewTemp_Temp(getActivity());
            frameLayout.removeAllViews();
            tv_nickName.setVisibility(View.GONE);
            fragment_my_msg.setVisibility(View.GONE);
            fragment_my_btn_loginout.setVisibility(View.GONE);
            frameLayout.addView(viewTempHelp.getView());
        }

    }
    /**
     * Receives numeric codes through the base-class event channel. Only 245 and 264 are acted on,
     * and null is returned for every code.
     */
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 245:
                onTopStack();
                break;
            // Only the exact string "0" hides the badge. Any other value shows it with that text,
            // so "3" shows a badge reading 3.
            case 264:
                // 未读消息数
                if ("0".equals(UserComm.userInfo.viewnum)) {
                    showMessageCount.setVisibility(View.GONE);
                } else {
                    showMessageCount.setVisibility(View.VISIBLE);
                }
                showMessageCount.setText(UserComm.userInfo.viewnum);
                break;
            default:
                break;
        }
        return null;
    }
    /**
     * Maps member type to a template: 1 and 3 to 6 get ViewTemp_MMaterial, 7 and 8 get
     * ViewTemp_MDesigner, 9 gets ViewTemp_MYouKe and 10 gets ViewTemp_MWChat. For example, type 4
     * shows the material template. The old template is removed first, so frameLayout holds only
     * the new one.
     */
    private void initViewTemp(int member_type) {
        ViewTempHelp viewTempHelp = null;
        frameLayout.removeAllViews();
        switch (member_type) {
            case 1:
                viewTempHelp = new ViewTemp_MMaterial(getActivity());
                break;
            case 3:
                viewTempHelp = new ViewTemp_MMaterial(getActivity());
                break;
            case 4:
                viewTempHelp = new ViewTemp_MMaterial(getActivity());
                break;
            case 5:
                viewTempHelp = new ViewTemp_MMaterial(getActivity());
                break;
            case 6:
                viewTempHelp = new ViewTemp_MMaterial(getActivity());
                break;
            case 7:
            case 8://设计师
                viewTempHelp = new ViewTemp_MDesigner(getActivity());
                break;
            case 9://游客
                viewTempHelp = new ViewTemp_MYouKe(getActivity());
                break;
            case 10:
                viewTempHelp = new ViewTemp_MWChat(getActivity());
                break;
            default:
                break;
        }
        // Registering this fragment here is what routes taps on template ids, such as R.id.ll_car
        // or R.id.ll_address, into onClick.
        viewTempHelp.setOnClickListener(this);
        frameLayout.addView(viewTempHelp.getView());
    }
    /**
     * Loads the same head_pic URL into both the large avatar and the collapsed-bar avatar. The
     * type label is wrapped in parentheses, so a label X is shown as (X).
     */
    private void initData() {
        AppUtil.setImgByUrl(mciv_headTop, UserComm.userInfo.getHead_pic());
        AppUtil.setImgByUrl(mciv_headCen, UserComm.userInfo.getHead_pic());
        tv_nickName.setText(UserComm.userInfo.nickname);
        tv_memberType.setText("(" + UserComm.userInfo.getMember_type_exp() + ")");
    }

    /**
     * Each helper pairs one view with scrollView, a colour and alphaScale. The status strip and
     * the top bar share one colour, and the divider uses its own.
     */
    private void initAlphaUtil() {
        alphaUtilSteepBar = new ViewXSAlphaUtil(lin_SteepBar, scrollView, Color.parseColor("#ff4400"), alphaScale);
        alphaUtilTop = new ViewXSAlphaUtil(lin_TopBar, scrollView, Color.parseColor("#ff4400"), alphaScale);
        alphaUtilLine = new ViewXSAlphaUtil(ll_line, scrollView, Color.parseColor("#E1E1E1"), alphaScale);
    }
    /**
     * Scroll callback from the alpha helpers. A pross of exactly 0 resets the header to its
     * transparent, title-less state. Any other value compares scrollY with the header height minus
     * the status-bar height, and switches to the solid bar once scrollY reaches that height.
     */
    @Override
    public void ShowPross(View view, double pross, double scrollY) {
        // This is an exact double comparison, so only a reported 0 resets both backgrounds. Small
        // non-zero values go to the scrollY test instead.
        if (pross == 0) {
            tv_Title.setVisibility(View.GONE);
            mciv_headTop.setVisibility(View.GONE);
            ll_line.setVisibility(View.GONE);
            rel.setVisibility(View.GONE);
            lin_SteepBar.setBackgroundResource(android.R.color.transparent);
            lin_TopBar.setBackgroundResource(android.R.color.transparent);
        } else {
            ll_Top.measure(0, 0);
            // Worked example: a 600 px ll_Top with a 72 px status bar gives 528. At scrollY 527
            // the overlay stays transparent, and at 528 the bar turns solid with title, small
            // avatar, divider and rel shown.
            int Height = ll_Top.getHeight() - AppUtil.getStatusHeight(getActivity());

            if (scrollY >= Height) {
                // This branch switches only the top bar's background. The status strip's
                // background is set only in the pross == 0 case.
                lin_TopBar.setBackgroundResource(R.color.color_ff4400);
                ll_line.setVisibility(View.VISIBLE);
                tv_Title.setVisibility(View.VISIBLE);
                mciv_headTop.setVisibility(View.VISIBLE);
                rel.setVisibility(View.VISIBLE);

            } else {
                lin_TopBar.setBackgroundResource(android.R.color.transparent);
                ll_line.setVisibility(View.GONE);
                tv_Title.setVisibility(View.GONE);
                mciv_headTop.setVisibility(View.GONE);
                rel.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Required by the onXScrollEvent interface. This fragment does nothing here.
     */
    @Override
    public void ShowAllOk(View view) {
    }
    /**
     * Shows the title, small avatar, divider and rel without changing either background, unlike
     * the scrollY branch of ShowPross.
     */
    @Override
    public void ShowAllPross(View view, double pross, double scrollY) {
        ll_line.setVisibility(View.VISIBLE);
        tv_Title.setVisibility(View.VISIBLE);
        mciv_headTop.setVisibility(View.VISIBLE);
        rel.setVisibility(View.VISIBLE);
    }


    /**
     * Central tap handler for the four annotated ids in this layout and for every id in the
     * current template. Each case either launches an activity itself or sets evevtCode, with an
     * optional payload in obj, and the check at the end hands these to SendPrent. The value -1
     * means nothing is forwarded.
     */
    @Override
    @ClickEvent({R.id.fragment_my_btn_loginout, R.id.mciv_headCen, R.id.mciv_headTop, R.id.fragment_my_msg})
    public void onClick(View v) {
        boolean isHasPerm = false;
        Object obj = null;
        int evevtCode = -1;
        // 带权限校验的入口需当前用户对应模块可点击
        switch (v.getId()) {
            // Code 239 is set only for member types 1 and 3. For any other type evevtCode stays -1
            // and the tap does nothing.
            case R.id.ll_TeamOrignize:
                if (UserComm.userInfo.getMember_type() == 1) {
                    evevtCode = 239;
                }
                if (UserComm.userInfo.getMember_type() == 3) {
                    evevtCode = 239;
                }
                break;
            case R.id.fragment_my_itemFour_parent:
                // userType is autoboxed into obj, so the receiver of 239 gets a Boolean here and
                // null from the ll_TeamOrignize case.
                obj = userType;
                evevtCode = 239;
                break;
            case R.id.fragment_my_certification:
                evevtCode = 237;//资质申请
                break;
            case R.id.mciv_headCen:
            case R.id.mciv_headTop:
                // 头像
                evevtCode = 238;
                break;
            // Signed out, this tap forwards nothing. For member type 10 it opens
            // Activity_UserCenter directly and returns before SendPrent. Other types forward 310
            // with userType.
            case R.id.lin_mine_Info:
                if (UserComm.IsOnLine()) {
                    if (10 == UserComm.userInfo.getMember_type()) {
                        Activity_UserCenter.open(getActivity(), UserComm.userInfo.getMember_type());
                        return;
                    } else {
                        evevtCode = 310;
                        obj = userType;
                    }
                }
                break;
            case R.id.labour_info_manager_btn:
                // 工程信息管理
                if (UserComm.userInfo.getGroup_permission() != null) {
                    // Every permission lookup has this shape. It walks group_permission for the
                    // first entry whose module equals the given label and whose is_click is
                    // exactly "1", and that entry decides the result. A null list or no match
                    // leaves isHasPerm false and shows the no-permission toast.
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("工程信息管理".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            // One permission leads to two codes. When userType is true, 321 is
                            // sent with no payload; otherwise 233 is sent with false.
                            if (userType) {
                                evevtCode = 321;
                            } else {
                                obj = false;
                                evevtCode = 233;
                            }
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_labour_manager:
                // 劳务信息管理
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("劳务信息管理".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            // Also sends 233, but with payload true, which is how the receiver can
                            // tell this entry from labour_info_manager_btn sending 233 with false.
                            evevtCode = 233;
                            obj = true;
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.fragment_my_CommiteFeedback:
                // 意见反馈
                evevtCode = 230;
                break;
            case R.id.fragment_my_About:
                // 关于我们
                evevtCode = 231;
                break;
            case R.id.fragment_my_btn_Evluate:
                // 我的评价
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的评价".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            evevtCode = 234;
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.fragment_my_btn_loginout:
                // 退出登录
                evevtCode = 227;
                // 清除登录记录 清除本地缓存
                UserComm.SetUserInfo(null);
                UserComm.ClearUserInfo(getActivity());
                // The in-memory user is set to null and the disk copy is cleared before
                // EventLogin(false) is posted. Code 227 is still forwarded to SendPrent after the
                // login screen is started.
                EventBus.getDefault().post(new EventLogin(false));

                Intent intent = new Intent(getActivity(), Activity_LoginRegister.class);
                startActivity(intent);
                break;
            case R.id.fragment_my_price:
                // 我的报价
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的报价".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            evevtCode = 315;
                            // This is a local Bundle that shadows the field. The 313 cases further
                            // down assign the field instead.
                            Bundle bundle = new Bundle();
                            bundle.putString("GoStr", "我的报价");
                            obj = bundle;
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.fragment_my_msg:
                // 消息
                evevtCode = 229;
                break;
            case R.id.lin_mine_Mess:
                // 我的信息
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的信息".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineInfo.openActivity(getActivity());
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_car:
                // 购物车
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("购物车".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_Car.openActivity(getActivity());
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.mine_save:
                // 我的收藏
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的收藏".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            // On a match the activity opens and the method returns at once.
                            // Reaching the check below therefore means no entry matched.
                            Activity_Mine_Save.open(getActivity());
                            return;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            // This entry opens its activity with no permission lookup. The same is true of order
            // manager, product manager, third-party binding, fee template, guide, customer
            // service, account, bank card, messages, brand and shop.
            case R.id.ll_LimmitManager:
                Activity_LimmitManager.open(getActivity());
                break;
            case R.id.mine_project_experience:
                // 工程经历
                evevtCode = 313;
                // The project-experience and my-pictures entries both send 313 and differ only in
                // the GoStr label in the payload Bundle.
                bundle = new Bundle();
                bundle.putString("GoStr", "工程经历");
                obj = bundle;
                break;
            case R.id.linearMinePic:
                // 我的图片
                evevtCode = 313;
                bundle = new Bundle();
                bundle.putString("GoStr", "我的图片");
                obj = bundle;
                break;
            case R.id.ll_Sell_center:
                // 卖家中心
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                    	Entity_UserInfo.Permission permission = iterator.next();
                        if ("卖家中心".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                        	// Once the permission matches, isHasPerm is true whatever follows.
                        	// When offline, or when is_shop is not "0", "1" or "2", nothing opens
                        	// and no toast is shown. For "0", user_agreement is opened in
                        	// Activity_H5Page with title 申请开店 and flag true.
                        	if (UserComm.IsOnLine()) {
                                if ("1".equals(UserComm.userInfo.is_shop)) {
                                    Activity_Examine.openActivity(getActivity());
                                } else if ("0".equals(UserComm.userInfo.is_shop)) {
                                    // 去申请开店协议
                                    Activity_H5Page.open(getActivity(), UserComm.userInfo.user_agreement, "申请开店", true);
                                } else if ("2".equals(UserComm.userInfo.is_shop)) {
                                    Activity_SellCenter.openActivity(getActivity());
                                }
                            }
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_mineOrder:
                // 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            // The second argument is the index of the tapped entry: 0 here, and 1
                            // to 5 for tv_order_state_01 to tv_order_state_05 below. All of them
                            // check the same 我的订单 permission.
                            Activity_MineOrder.openActivity(getActivity(), 0);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.tv_order_state_01:
            	// 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineOrder.openActivity(getActivity(), 1);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.tv_order_state_02:
            	// 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineOrder.openActivity(getActivity(), 2);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.tv_order_state_03:
                // 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineOrder.openActivity(getActivity(), 3);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.tv_order_state_04:
                // 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineOrder.openActivity(getActivity(), 4);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.tv_order_state_05:
                // 我的订单
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的订单".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_MineOrder.openActivity(getActivity(), 5);
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_order_manager:
                // 订单管理
                Activity_OrderManager.openActivity(getActivity(), 0);
                break;
            case R.id.ll_product_manager:
                // 产品管理
                Activity_ProductManager.openActivity(getActivity());
                break;
            case R.id.ll_public:
                // 我的发布
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的发布".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Acitivity_Project_Publish_Project_Manager.open(getActivity());
                            return;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_thirdBind:
                // 第三方绑定
                Activity_BindAccount.open(getActivity());
                break;
            case R.id.ll_SetFeeModel:
                //设置费用模板
                Activity_SetFeeModle.openActivity(getActivity());
                break;
            case R.id.ll_bind:
                // 绑定手机号
                // isStartFromRegister 是否从注册页面跳转
                bundle = new Bundle();
                // The login type is read from preferences, with -1 if it is missing. Type 1 adds
                // qq_openid and type 2 adds wx_openid, each with the type, and any other value
                // adds neither. For example, type 2 stores the wx_openid value under "openid" and
                // 2 under "type".
                int type = SpfUtils.getInstance(getActivity()).Read("type", -1);
                String openid = "";
                switch (type) {
                    case 1://QQ登录
                        openid = SpfUtils.getInstance(getActivity()).Read("qq_openid", "");
                        bundle.putString("openid", openid);
                        bundle.putInt("type", type);
                        break;
                    case 2://微信登录
                        openid = SpfUtils.getInstance(getActivity()).Read("wx_openid", "");
                        bundle.putString("openid", openid);
                        bundle.putInt("type", type);
                        break;
                    default:
                        break;
                }
                // isStartFromRegister is true on every path, and the login screen is started by
                // class name through ActivityUtil rather than by an Intent.
                bundle.putBoolean("isStartFromRegister", true);
                ActivityUtil.StatrtActivity(getActivity(), "Activity_LoginRegister", bundle);
                break;
            case R.id.ll_address:
                // 收货地址
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("收货地址".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_SetAddress.openActivity(getActivity());
                            isHasPerm = true;
                            break;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            case R.id.ll_guide:
                // 新手指引
                Activity_UserGuide.open(getActivity());
                break;
            case R.id.ll_kefu:
                // 客服
                Activity_KeFu.openActivity(getActivity());
                break;
            case R.id.ll_mineAccount:
                // 我的账户
                Activity_MineAccount.openActivity(getActivity());
                break;
            case R.id.ll_bindCard:
                // 银行卡绑定
                Activity_BindCard.openActivity(getActivity());
                break;
            case R.id.ll_mineMess:
                // 消息
                Activity_MineMess.openActivity(getActivity());
                break;
            case R.id.ll_mineAuthor:
                // 资质认证
                Activity_MineAuthor.openActivity(getActivity(), UserComm.userInfo.getCertificate_url().get(0), UserComm.userInfo.getScore_img_url().get(0));
                break;

            case R.id.ll_mineBrand:
                // 我的品牌
                Activity_MineBrand.openActivity(getActivity());
                break;
            case R.id.ll_mineShop:
                // 我的店铺
                Activity_MineShop.openActivity(getActivity());
                break;
            case R.id.ll_ask:
                // 我的咨询
                if (UserComm.userInfo.getGroup_permission() != null) {
                    Iterator<Entity_UserInfo.Permission> iterator = UserComm.userInfo.getGroup_permission().iterator();
                    while (iterator.hasNext()) {
                        Entity_UserInfo.Permission permission = iterator.next();
                        if ("我的咨询".equals(permission.getModule()) && "1".equals(permission.getIs_click())) {
                            Activity_Mine_Ask.open(getActivity());
                            return;
                        }
                    }
                }
                if (!isHasPerm) {
                    Toa("您无此权限！");
                }
                break;
            default:
                break;
        }
        // Only cases that set a code reach SendPrent. Cases that only launch an activity, failed
        // permission checks and the early returns forward nothing.
        if (evevtCode != -1) {
            SendPrent(evevtCode, obj);
        }
    }
    
}
