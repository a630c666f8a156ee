/*
 * A screen with a sliding picture banner on top and two fragments below, which a radio group
 * switches between. Setup builds the empty banner list and adds both fragments. Binding then hooks
 * up the pager adapter and the radio group, and sends two requests: one for banner slides and one
 * for approval settings. onResponseOk routes each reply by its request type id, either rebuilding
 * the banner pages or handing the settings list to both fragments by tag. A fragment can ask for
 * the settings again through onChildFragmentEvent, and onResume refreshes the unread message badge
 * each time the screen comes back.
 */
package com.bradatec.pshlaowu.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.fragment.approve.Fragment_Left_Labout;
import com.bradatec.pshlaowu.fragment.approve.Fragment_Right_Project_Company;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_ApproveSetting;
import com.bradatec.pshlaowu.mRequest.home.Request_getSlideList;
import com.bradatec.pshlaowu.mResponse.approveResponse.Response_Approve_List;
import com.bradatec.pshlaowu.mResponse.approveResponse.Response_Approve_Slide;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训认证主页
 *
 */
public class Activity_Approve_Train extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {


    @ViewInject(R.id.org_topBar_root)
    public LinearLayout layout_TopBar;
    @ViewInject(R.id.top_bar_message_num)
    public TextView top_bar_message_num;

    @ViewInject(R.id.frameLayout_container)
    public FrameLayout frameLayout_container;
    @ViewInject(R.id.radioGroup_approve_train)
    public RadioGroup radioGroup_approve_train;
    @ViewInject(R.id.radio_left_approve_train)
    public RadioButton radio_left_approve_train;
    @ViewInject(R.id.radio_right_approve_train)
    public RadioButton radio_right_approve_train;
    @ViewInject(R.id.left_line)
    public TextView left_line;
    @ViewInject(R.id.right_line)
    public TextView right_line;
    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;

    /**
     * Created in DataInit and used by onClick to open the system message screen.
     */
    protected GoMsgActivityUtils goMsg;

    //幻灯片的适配器
    protected Adpter_ViewPagerCoom adpter_viewTopPagerCoom;

    //存放培训项目的实际内容
    protected List<Entity_ApproveSkill> approveSkills;
    //幻灯片的操作
    protected List<View> topSlideImageViews;

    /**
     * 本页面控件的初始化
     */
    @Override
    protected void findView() {
        setTopbar();
    }


    /**
     * 本页面控件的绑定
     */
    @Override
    protected void onBind() {
        // topSlideImageViews is created in DataInit and is still empty here; initSlideData later
        // clears and refills this same list object instead of replacing it, then calls
        // notifyDataSetChanged so the pager picks up the new pages.
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        viewPager_activity_aprove_list.setAdapter(adpter_viewTopPagerCoom);

        // 绑定单选组件
        radioGroup_approve_train.setOnCheckedChangeListener(this);

        // Both requests go out together, and onResponseOk tells their replies apart by request
        // type id, so neither step waits for the other.
        sendSlideAdRequest();
        sendGetSettingRequest();
    }

    //子类的事件接收处
    @Override
    public Object onChildFragmentEvent(BaseFragment subFragment, int operateType, Object data) {

        switch (operateType) {
            // Fired by a child fragment. The settings are fetched again, and the new reply reaches
            // both fragments once more through onResponseOk; any other operate type is ignored.
            case 264:
                //重新获取认证设置
                sendGetSettingRequest();
                break;

        }


        // Fragments get null back for every event type, including the refresh one.
        return null;
    }

    //初始化数据
    @Override
    protected void DataInit() {
        goMsg = new GoMsgActivityUtils(this, null);

        topSlideImageViews = new ArrayList<View>();

        initFragment();
    }

    //网络请求结束后进入的方法
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Approve_Slide response_approve_slide = null;
        Response_Approve_List responseApproveList = null;
        // Replies are matched by request type id; an id not listed here still reaches the dialog
        // dismissal below.
        switch (Responedata.getRequestTypeId()) {
            //幻灯片的请求接口的解析
            case 1067:
                response_approve_slide = new Response_Approve_Slide(Responedata);
                // A failed slide reply leaves the banner as it was and shows no message, unlike
                // the settings case.
                if (response_approve_slide.getRequestState()) {
                    initSlideData(response_approve_slide.getSlide_List());
                }
                break;

            //审核技能列表的接口
            case 1084:
                MLog.d("aaaaa", "数据==" + Responedata.getDataByJsonObject().toString());
                responseApproveList = new Response_Approve_List(Responedata);
                if (responseApproveList.getRequestState()) {
                    // The same list instance goes to both fragments; a null list sends nothing and
                    // shows no error.
                    approveSkills = responseApproveList.getApprove_Setting();
                    if (approveSkills != null) {
                        //给劳务个人和工程企业项目发送数据
                        SendDataByTag("劳务个人", 245, approveSkills);
                        // These are the same tag strings that onCheckedChanged passes to
                        // ShowFragmentAnimation; 245 is the operate type sent along with the list.
                        SendDataByTag("工程企业", 245, approveSkills);

                    }
                } else {
                    Toa(responseApproveList.getErrMsg());
                }

                break;


        }
        // Reached for every request id, matched or not, so the loading dialog is closed after each
        // successful reply.
        showAndDismissLoadDialog(false, "");
    }

    //网络请求失败进入的方法
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // The error path also closes the dialog, then shows the reply's error text; data already
        // on screen stays as it was.
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    /**
     * 幻灯片数据初始化
     */
    private void initSlideData(List<Entity_IndexList.LunboSlide> slideData) {
        // A null slide list leaves the old pages in place, while an empty list clears them and
        // notifies the adapter with no pages.
        if (slideData != null) {
            if (topSlideImageViews != null) {
                topSlideImageViews.clear();
            }
            ImageView imageView = null;
            // Each slide gets one full-size ImageView whose tag holds its slide entity, so the
            // click handler can read the entity back from the clicked view and pass it to
            // SlideUtil.slideSkip. For example, three slides give three pages in list order.
            for (int i = 0; i < slideData.size(); i++) {
                imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                topSlideImageViews.add(imageView);
                AppUtil.setImgByUrl(imageView, slideData.get(i).imgPath);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setTag(slideData.get(i));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Entity_IndexList.LunboSlide item = (Entity_IndexList.LunboSlide) v.getTag();
                        SlideUtil.slideSkip(item, Activity_Approve_Train.this);
                    }
                });
            }
            // Runs after the list is refilled so the pager sees the new page count; the indicator
            // dots are then tied to the pager, and auto-play starts with a step of 4 * 1000, that
            // is 4000.
            adpter_viewTopPagerCoom.notifyDataSetChanged();
            BottomOrigin.OrrelationViewpager(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);
            BottomOrigin.withViewPagerPoint(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);

            //幻灯片自动播放
            ViewPagerUtil.getInstance().AddAutoSlide(viewPager_activity_aprove_list, 4 * 1000);
        }
    }

    //发送幻灯片请求
    private void sendSlideAdRequest() {
        Request_getSlideList request_getSlideList = new Request_getSlideList();
        request_getSlideList.plate_type = "4";
        SendRequest(request_getSlideList);
    }

    //发送获取系统设置的请求
    private void sendGetSettingRequest() {
        Request_ApproveSetting request_approveSetting = new Request_ApproveSetting();
        SendRequest(request_approveSetting);
    }

    //初始化FRAGMENT
    private void initFragment() {
        // Both fragments go into the same container in one transaction, the left one with true and
        // the right one with false as the last AddFragment argument; neither is added until commit
        // runs.
        FragmentTransaction ftr = getFM().beginTransaction();
        int res = R.id.frameLayout_container;
        AddFragment(ftr, res, new Fragment_Left_Labout(), true);
        AddFragment(ftr, res, new Fragment_Right_Project_Company(), false);
        ftr.commit();
    }


    @ClickEvent({R.id.topbar_l, R.id.ex_topBar_right})
    public void onClick(View view) {
        switch (view.getId()) {

            // The back arrow closes the screen directly with finish, while the hardware back key
            // goes through AutoQuitStack in onKeyDown.
            case R.id.topbar_l:
                finish();
                break;
            case R.id.ex_topBar_right:
                // GoMsgState is reset to 0 before every jump to system messages.
                goMsg.GoMsgState = 0;
                goMsg.jumpSysMsg();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_approve_train;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Exactly one underline is visible at a time; the checked button picks both the underline
        // and the fragment tag to show.
        switch (checkedId) {
            case R.id.radio_left_approve_train:
                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.INVISIBLE);
                this.ShowFragmentAnimation("劳务个人");
                break;
            case R.id.radio_right_approve_train:
                right_line.setVisibility(View.VISIBLE);
                left_line.setVisibility(View.INVISIBLE);
                this.ShowFragmentAnimation("工程企业");
                break;
            default:
                break;
        }

    }

    private void setTopbar() {
        if (AppUtil.IsSteepMode()) {
            // Adds the status bar height to the existing top padding, so 10 px of padding and a 24
            // px status bar give 34 px. Left and right padding become 0 and the bottom padding is
            // kept.
            int top = layout_TopBar.getPaddingTop() + AppUtil.getStatusHeight(getContext());
            layout_TopBar.setPadding(0, top, 0, layout_TopBar.getPaddingBottom());
        }
    }

    //重写返回功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the default back handling does not also run;
            // every other key goes to the superclass.
            AutoQuitStack(true);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, so a count changed elsewhere shows when the user
        // returns. It is hidden when offline or when the count is the string "0"; any other value
        // is shown as text.
        if (UserComm.IsOnLine()) {
            if ("0".equals(UserComm.userInfo.viewnum)) {
                top_bar_message_num.setVisibility(View.GONE);
            } else {
                top_bar_message_num.setVisibility(View.VISIBLE);
            }
            top_bar_message_num.setText(UserComm.userInfo.viewnum);
        } else {
            top_bar_message_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

}
