/*
 * Runs the launch sequence. A TimerUtil timer delivers message 2016 to the handler, which flips
 * state. The first tick prepares data once, and the second stops the timer, hides the firm page
 * and reveals the next screen. That screen is the four-image intro pager when the IsIn marker file
 * is absent and the ad page otherwise; showing the pager creates the marker. The ad path requests
 * slides and shows one at random behind a three-step skip countdown, falling back to a cached
 * slide on error. The skip button, the last-page button, the countdown end and the no-cache error
 * path all leave through Onclick, which opens Activity_Home.
 */
package com.bradatec.pshlaowu.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.mRequest.home.Request_getSlideList;
import com.bradatec.pshlaowu.mResponse.approveResponse.Response_Approve_Slide;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageLoadUtil;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimerUtil;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.cacheUtil.SpCacheUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.BottomOrigin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Activity_In extends BaseActivity implements
        ViewPager.OnPageChangeListener, verifiUtil.VerifiEvent {
    // 启动页广告
    @ViewInject(R.id.activity_in_ad)
    public RelativeLayout layout_AdPage;
    @ViewInject(R.id.activity_in_ad_img)
    public ImageView img_Ad;
    @ViewInject(R.id.activity_in_ad_break)
    public TextView btn_break;

    @ViewInject(R.id.activity_in_firmpage)
    public LinearLayout linearLayout_firmpage;

    @ViewInject(R.id.activity_in_bo)
    public BottomOrigin bottomOrigin_in;

    @ViewInject(R.id.activity_in_vp)
    public ViewPager vp_in;

    @ViewInject(R.id.activity_in_root_vp)
    public RelativeLayout relativeLayout_root_vp;

    @ViewInject(R.id.activity_in_botton)
    public TextView btn_goHome;

    @ViewInject(R.id.activity_in_state)
    public ImageView img_state;

    /**
     * Key returned by TimerUtil.addTimer in onBind; the same key stops that timer on the second
     * tick or in stopTimerAndGoHome.
     */
    private String Timerkey = "";
    /**
     * Starts true and is flipped on each 2016 tick, so the first tick sees false (prepare) and the
     * second sees true (show), after which the timer is stopped.
     */
    private boolean state = true;

    // first launch;
    protected String IsFirstRun = "IsFirstRun";
    /**
     * Guards the one-time preparation so the pager views are not rebuilt and the ad request is not
     * resent.
     */
    protected boolean DataIsInit = false;
    /**
     * Overwritten in DataInit: true only when the IsIn marker file does not exist.
     */
    protected boolean AppIsFristRun = true;
    /**
     * Marker file whose presence sends later launches to the ad page; created in AppInPagerShow.
     */
    File IsOnefile;

    /**
     * 广告
     */
    protected List<Entity_IndexList.LunboSlide> slide_list;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_in;
    }

    @Override
    protected void findView() {
        // Kept disabled until AppInPagerShow enables it when the intro is revealed.
        vp_in.setEnabled(false);
        // The state badge shows only when this base URL literal contains "test"; the literal as
        // written does not, so the badge is gone.
        boolean IsTesting = ("http://www.shop.example/apiShop/"
                .indexOf("test") != -1);
        img_state.setVisibility(IsTesting ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    protected void onBind() {

        // The key is stored for stopTimer; the handler acts only on what 2016, the value passed
        // here.
        Timerkey = TimerUtil.getInstance().addTimer(handler, 1500, 2016);
        // If injection left vp_in null, it is looked up directly so the listener registration
        // below does not fail on null.
        if (vp_in == null) {
            vp_in = (ViewPager) findViewById(R.id.activity_in_vp);
            MLog.e("Null point");
        }
        vp_in.addOnPageChangeListener(this);
    }

    /**
     * Two-tick sequence: tick 1 (state false) builds either the pager or the ad page once, tick 2
     * (state true) stops the timer, hides the firm page with a magnify animation and shows what
     * tick 1 prepared.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case 2016:
                    // check if is first run;
                    state = !state;
                    if (state) {
                        TimerUtil.getInstance().stopTimer(Timerkey);
                        AppUtil.setViewHideByGone(linearLayout_firmpage,
                                AnimationUtil.MyAnimationType.Magnif_Hide);
                        if (AppIsFristRun) {
                            AppInPagerShow();
                        } else {
                            AdVieShow();
                        }
                    } else {
                        if (!DataIsInit) {
                            DataIsInit = true;
                            if (AppIsFristRun) {
                                VIewPagherInit();
                            } else {
                                AdPageInit();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    /**
     * Reveals the pager and makes it interactive, then creates the IsIn marker; if creation throws
     * it is only printed, so the next launch shows the intro again.
     */
    protected void AppInPagerShow() {
        AppUtil.setViewShow(relativeLayout_root_vp, AnimationUtil.MyAnimationType.Mangif_show);
        vp_in.setFocusable(true);
        vp_in.setEnabled(true);

        if (IsOnefile != null) {
            try {
                if (!IsOnefile.exists()) {
                    IsOnefile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止计时并直接进入首页
     */
    protected void stopTimerAndGoHome() {
        TimerUtil.getInstance().stopTimer(Timerkey);
        // Passes null because Onclick never reads its view argument.
        Onclick(null);
    }

    // data init
    private int vp_Urllists[];
    private List<View> vp_Viewlists;
    private Adpter_ViewPagerCoom adpter_viewPagerCoom;

    @Override
    protected void DataInit() {

        // Four intro images; their count fixes both the page count and the last-page index 3
        // checked in onPageSelected.
        vp_Urllists = new int[]{R.mipmap.ic_in_vp1, R.mipmap.ic_in_vp2,
                R.mipmap.ic_in_vp3, R.mipmap.ic_in_vp4,};

        // APP版本变化 清除UserData;
        vp_Viewlists = new ArrayList<View>();
        // The default is one below the current version code, so a first install also counts as an
        // upgrade: with version 12 and nothing saved, 12 > 11 clears user info and saves 12, and
        // the next launch reads 12 and skips the clear.
        int oldCode = SpfUtils.getInstance(this).Read("code",
                AppUtil.getAppVersionCode() - 1);
        if (AppUtil.getAppVersionCode() > oldCode) {
            UserComm.ClearUserInfo();
            SpfUtils.getInstance(this).Save("code", AppUtil.getAppVersionCode());
        }

        // Read userinfo;
        UserComm.ReadUserInfo(this);
        IsOnefile = new File(AppCommInfo.DiskPath.DiskPath_Data_cache + "/IsIn");
        AppIsFristRun = !IsOnefile.exists();
    }

    protected void VIewPagherInit() {
        ViewPagerCreate();
        VpLoadImage();
    }

    /**
     * Builds one FIT_XY ImageView per resource id and binds them to the pager and its dot
     * indicator at page 0; VpLoadImage then sets the images by the same index order.
     */
    public void ViewPagerCreate() {
        for (int i = 0; i < vp_Urllists.length; i++) {
            ImageView temp = new ImageView(getContext());
            temp.setScaleType(ImageView.ScaleType.FIT_XY);
            vp_Viewlists.add(temp);
        }
        adpter_viewPagerCoom = new Adpter_ViewPagerCoom(vp_Viewlists, null);
        vp_in.setAdapter(adpter_viewPagerCoom);
        BottomOrigin.OrrelationViewpager(vp_in, bottomOrigin_in);
        BottomOrigin.withViewPagerPoint(vp_in, bottomOrigin_in);
        vp_in.setCurrentItem(0);
        bottomOrigin_in.setCurrIndex(0);
    }

    public void VpLoadImage() {
        for (int i = 0; i < vp_Urllists.length; i++) {
            AppUtil.setImageViewSrcRes((ImageView) vp_Viewlists.get(i), vp_Urllists[i]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page (index 3 with four images) shows the go-home button; elsewhere it is
        // hidden, and only if visible, so the hide animation does not rerun on each swipe.
        if (position == (vp_Viewlists.size() - 1)) {
            AppUtil.setViewShow(btn_goHome, AnimationUtil.MyAnimationType.Mangif_show);
        } else {
            if (btn_goHome.getVisibility() == View.VISIBLE) {
                AppUtil.setViewHideByGone(btn_goHome,
                        AnimationUtil.MyAnimationType.Magnif_Hide);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 页面出现在屏幕开始必行操作
     */
    @Override
    protected void onActivityFocus() {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btn_goHome
                .getLayoutParams();
        int temp = vp_in.getHeight();
        // Places the button at 69% of the pager height, e.g. 690 px down on a 1000 px pager.
        mlp.topMargin = (int) (0.69 * temp);
        btn_goHome.setLayoutParams(mlp);
        // init background;
        if (!state) {
            AppUtil.setViewHideByGone(relativeLayout_root_vp);
        }
    }

    @ClickEvent({R.id.activity_in_ad_break, R.id.activity_in_botton})
    public void Onclick(View v) {
        // Stops the skip countdown only if AdVieShow created one.
        if (mVerifi != null) {
            mVerifi.stop();
        }
        ActivityUtil.StatrtActivity(this, "Activity_Home", null,
                AnimationUtil.MyAnimationType.Breathe, true);
        // Drops the cached splash and intro images once the home screen is launched.
        ImageLoadUtil.getInstance().clearDrawableCache();
        ImageLoadUtil.getInstance().clearBitMapCache();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        MLog.d("首页广告==" + Responedata.getDataByJsonObject().toString());
        switch (Responedata.getRequestTypeId()) {
            // 1067 identifies the slide-list response; a false request state is ignored, leaving
            // the ad image unset.
            case 1067:
                Response_Approve_Slide response_Approve_Slide = new Response_Approve_Slide(
                        Responedata);
                if (response_Approve_Slide.getRequestState()) {
                    List<Entity_IndexList.LunboSlide> lunboSlideList = response_Approve_Slide.getSlide_List();
                    initSlideData(lunboSlideList);
                }

                break;
        }
    }

    protected void AdPageInit() {
        // In steep mode the skip button's top margin grows by the status bar height, e.g. 30 + 24
        // = 54 px.
        if (AppUtil.IsSteepMode()) {
            int temp = AppUtil.getStatusHeight(this);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btn_break
                    .getLayoutParams();
            mlp.topMargin += temp;
            btn_break.setLayoutParams(mlp);
        }

        // http request;
        sendSlideAdRequest();
    }

    private void sendSlideAdRequest() {
        Request_getSlideList request_getSlideList = new Request_getSlideList();
        request_getSlideList.plate_type = "1";
        SendRequest(request_getSlideList);
    }

    /**
     * 初始化广告数据
     *
     * @param slide_list
     */
    private void initSlideData(List<Entity_IndexList.LunboSlide> slide_list) {
        // A null or empty list leaves the ad image and its click handler unset.
        if (slide_list == null || slide_list.size() == 0) {
            return;
        }
        this.slide_list = slide_list;
        // Picks a uniformly random slide: with three slides the index is 0, 1 or 2.
        int index = (new Random()).nextInt(slide_list
                .size());
        final Entity_IndexList.LunboSlide slide = slide_list.get(index);
        AppUtil.setImgByUrl(img_Ad, slide.imgPath);
        img_Ad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SlideUtil.slideSkip(slide, Activity_In.this);
            }
        });
        // Cached so onResponseError can show this slide after a later failed request.
        SpCacheUtil.saveAdCache(slide);
    }

    /**
     * Null until AdVieShow runs; Onclick checks it before stopping.
     */
    verifiUtil mVerifi;

    /**
     * 广告页在线显示
     */
    public void AdVieShow() {
        AppUtil.setViewShow(layout_AdPage, AnimationUtil.MyAnimationType.Mangif_show);
        // 广告页现隐藏 3 2 1 start;
        AppUtil.setViewShow(btn_break, AnimationUtil.MyAnimationType.Breathe);
        // Counts down from 3 on the skip button, which stays enabled for an early tap; with this
        // activity as the event listener, onEnd leaves for home.
        mVerifi = new verifiUtil(btn_break, 3).setShowMsg("  跳过 &&S  ")
                .setDefaultTextColor(Color.WHITE).setDefalutTexSize(14)
                .setDefalutEnabled(true).setEvent(this).start();
    }

    @Override
    public void onPorss(verifiUtil obj, int useTime) {

    }

    @Override
    public void onEnd(verifiUtil obj) {
        // sure click;
        Onclick(null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Entity_IndexList.LunboSlide slide = SpCacheUtil.getAdCache();
        // Without a cached slide the error is toasted and the splash goes straight home; otherwise
        // only the cached image is shown, with no click handler attached.
        if (slide == null) {
            Toa(Responedata.getErrorMsg());
            stopTimerAndGoHome();
            return;
        }
        AppUtil.setImgByUrl(img_Ad, slide.imgPath);
    }
}
