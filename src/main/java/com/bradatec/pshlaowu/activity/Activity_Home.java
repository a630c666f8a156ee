/*
 * Runs the app's main screen: a bottom radio group switches between content fragments, and a top
 * bar changes between a home layout and a search layout. Child fragments report actions through
 * onChildFragmentEvent with numeric codes, and the activity answers by switching tabs, opening
 * screens by name through ActivityUtil, or storing data such as share content and skill types. The
 * city shown is the stored city, which the user can replace with the located city through a dialog
 * or with a picked city. EventBus registration in DataInit is paired with unregistration in
 * onDestroy, and the onEventMainThread methods receive login, update and tab-refresh events.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.temp.Activity_TempCenter;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.Dialog_SelectSkill;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_Share;
import com.bradatec.pshlaowu.eventHandle.Event_HomeActivity_MeFragment;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.home.Fragment_FindLabourService;
import com.bradatec.pshlaowu.fragment.home.Fragment_FindProtect;
import com.bradatec.pshlaowu.fragment.home.Fragment_Home;
import com.bradatec.pshlaowu.fragment.home.Fragment_Me;
import com.bradatec.pshlaowu.fragment.home.Fragment_MoreProject;
import com.bradatec.pshlaowu.fragment.home.Fragment_UserCenter;
import com.bradatec.pshlaowu.mRequest.home.Request_BindApp;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getServerTel;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseQrCode;
import com.bradatec.pshlaowu.utils.ImagUtil.ImgDispose;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityManageUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.Barcode.BarcodeUtil;
import com.bradatec.pshlaowu.utils.other.appUpdata.AppUpUtil;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.utils.xzing.camera.CaptureNewActivity;
import com.bradatec.pshlaowu.utils.xzing.other.IntentIntegrator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The implemented listeners cover bottom-tab checks, the city-switch dialog buttons, QR popup
 * items, and the search action of the top bar's edit field.
 */
public class Activity_Home extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, BaseDialog.ExDialogCallBack, PopWindowForChooseQrCode.onItemClickListener, TextView.OnEditorActionListener {
    @ViewInject(R.id.activity_home_radioGroup)
    public RadioGroup activity_home_radioGroup;
    @ViewInject(R.id.activity_home_frameLayout)
    public FrameLayout layout_content;
    /**
     * Message count badge, refreshed on resume and by event 242; only visible while the top bar is
     * in its search layout.
     */
    @ViewInject(R.id.top_bar_message_num)
    public TextView showMessage;
    @ViewInject(R.id.top_center_radio)
    public RadioGroup findProjectAndfindLabour_ViewGroup;

    @ViewInject(R.id.home_topbar_right)
    public RadioButton home_topbar_right;
    @ViewInject(R.id.topbar_left_radiobutton)
    public RadioButton topbar_left_radiobutton;

    @ViewInject(R.id.img_cache)
    public ImageView iv_cache;
    @ViewInject(R.id.showPublic)
    public TextView showPublic;

    /**
     * Not-logged-in marker, hidden when logged in at start and toggled by each EventLogin.
     */
    @ViewInject(R.id.showNoLoginPoint)
    public LinearLayout showNoLoginPoint;

    /**
     * Its top padding grows by the status bar height in addSteepMode.
     */
    @ViewInject(R.id.org_topBar_root)
    public LinearLayout layout_TopBar;

    /**
     * ------------------------Top----------------------------------
     */
    @ViewInject(R.id.cityName)
    public TextView cityNameText;

    @ViewInject(R.id.topBar_cen0)
    public LinearLayout topBar_cen0;
    @ViewInject(R.id.ex_topBar_right)
    public RelativeLayout topBar_right;
    @ViewInject(R.id.tv_topBar_right)
    public TextView tv_topBar_right;
    @ViewInject(R.id.topBar_cen1)
    public LinearLayout topBar_cen1;
    /**
     * This field and btn_topbarR are both injected from the topBar_publish id, so visibility set
     * here and enabling set through btn_topbarR act on the same view.
     */
    @ViewInject(R.id.topBar_publish)
    public LinearLayout topBar_publish;
    @ViewInject(R.id.topBar_publish)
    public LinearLayout btn_topbarR;
    @ViewInject(R.id.topBar_search)
    public EditText topBar_search;
    @ViewInject(R.id.tv_topBar_search)
    public TextView tv_topBar_search;


    @ViewInject(R.id.tv_title)
    public TextView tv_title;
    @ViewInject(R.id.topBar_code)
    public TextView topBar_code;
    /**
     * ------------------------------------------------------------
     */

    protected int CurrIndex = 0;
    /**
     * When true, the next check change in the bottom group is swallowed: the flag is cleared and
     * ClickloginState is raised instead of switching fragments.
     */
    protected boolean ClickUserCenters = false;
    protected GoMsgActivityUtils goMsg;

    /**
     * Skill types sent by a child fragment with event 371; the skill dialog cannot appear until
     * this is non-null.
     */
    protected List<Entity_TwoItem> list_new_types;

    /**
     * Current city name with the "市" suffix removed, compared against the located or picked city
     * to decide whether to offer a switch.
     */
    protected String LocationTemp = "";


    /**
     * Limits the skill dialog to one showing per login; event 227 (logout) sets it back to true.
     */
    protected boolean isFirstShowSelect = true;


    /**
     * ---------------------各种事件处理------------------
     */
    protected Event_HomeActivity_MeFragment event_MeHandle;
    protected PopWindowForChooseQrCode qrCode;
    /**
     * Share content delivered by event 264; the share button creates an empty Entity_Share when
     * none has arrived.
     */
    protected Entity_Share entity_share;
    /**
     * Gates the push-binding request: onBind sends it only while true, and the first EventUpdate
     * clears it after binding the logged-in uid.
     */
    private boolean isFirst = true;

    /**
     * Raised just before the top radio group is checked from code rather than by the user.
     */
    boolean AutoSetChecked = false;
    /**
     * True while the top bar is in its search layout; then tapping the search label does nothing
     * and the right button opens system messages instead of sharing.
     */
    public boolean isEdit = false;


    /**
     * Hides the marker on login and shows it on logout, then tries the skill dialog, which only
     * opens for a logged-in labour user once the type list is loaded.
     */
    public void onEventMainThread(EventLogin event) {
        showNoLoginPoint.setVisibility(event.isLogin ? View.GONE : View.VISIBLE);
        showSelectSkillDialog();
    }

    /**
     * Only the first update event can bind the push registration ID to the user's uid, and only if
     * online; isFirst is cleared either way, so later events and onBind skip binding.
     */
    public void onEventMainThread(EventUpdate event) {
        if (isFirst && UserComm.IsOnLine()) {
            SendRequest(new Request_BindApp(JPushUtil.getInstance().getRegistrationID(), UserComm.userInfo.getUid()));
        }
        isFirst = false;
    }


    @ViewInject(R.id.ll_otherTop)
    public LinearLayout ll_otherTop;
    /**
     * ----------------选择技能类型-----------------------
     */
    protected Dialog_SelectSkill dialogSelectSkill;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_home;
    }

    @Override
    protected void DataInit() {
        // Runs first so the city label and UserComm's app city are set before any fragment is
        // created.
        LocationInit();
        topbar_left_radiobutton.setChecked(true);
        event_MeHandle = new Event_HomeActivity_MeFragment(this);
        goMsg = new GoMsgActivityUtils(this, null);

        // Registration lets greenrobot EventBus deliver to the onEventMainThread methods on the
        // main thread; onDestroy removes it.
        EventBus.getDefault().register(this);
        if (UserComm.IsOnLine())
            showNoLoginPoint.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onBind() {
        // The push ID is bound with the uid when online, or with a null uid when offline, and only
        // while isFirst is still true.
        if (isFirst) {
            if (UserComm.IsOnLine())
                SendRequest(new Request_BindApp(JPushUtil.getInstance().getRegistrationID(), UserComm.userInfo.getUid()));
            else
                SendRequest(new Request_BindApp(JPushUtil.getInstance().getRegistrationID(), null));
        }
        // Starts disabled because the home tab uses the type 0 top bar, where the field acts as a
        // fixed label.
        topBar_search.setEnabled(false);
        activity_home_radioGroup.setOnCheckedChangeListener(this);
        initFragment();
        setActivityBackType(true);
        addSteepMode();
        AppUpUtil.getInstance(this).detectionAppVersion(Color.parseColor("#ff561a"));
        SendRequest(new Request_getServerTel());

        // The raw AsyncTask decodes and recolours the mipmap off the main thread; onPostExecute
        // runs on the main thread and casts the Object result back to Bitmap.
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                iv_cache.setImageBitmap((Bitmap) o);
            }

            @Override
            protected Object doInBackground(Object[] params) {

                return ImgDispose.ImgColorDispose(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_upimg), Color.BLACK, Color.YELLOW);
            }
        }.execute();
        topBar_search.setOnEditorActionListener(this);
    }

    /**
     * Both the login event and event 371 call this, so the dialog appears no matter which of the
     * two arrives last.
     */
    private void showSelectSkillDialog() {
        if (UserComm.IsOnLine()) {
            if (UserComm.isLabour()) {
                if (dialogSelectSkill == null)
                    dialogSelectSkill = new Dialog_SelectSkill(this);
                if (isFirstShowSelect) {
                    // Requires a category flag other than 1 and a loaded type list; if either is
                    // missing, isFirstShowSelect stays true and a later call can still show it.
                    if (UserComm.IsOnLine() && UserComm.userInfo.getHas_category() != 1 && list_new_types != null) {
                        dialogSelectSkill.toShow();
                        dialogSelectSkill.setList(list_new_types);
                        // Clearing the flag stops later login events or type lists from reopening
                        // the dialog until logout resets it.
                        isFirstShowSelect = false;
                    }
                }
            }
        }
    }

    /**
     * When IsSteepMode is true, both the top bar's top padding and the content frame's top margin
     * grow by the status bar height. For example, padding 8 with a status bar of 24 becomes 32,
     * and the margin shifts by the same 24.
     */
    private void addSteepMode() {
        if (AppUtil.IsSteepMode()) {
            int topMargin = layout_TopBar.getPaddingTop() + AppUtil.getStatusHeight(getContext());
            layout_TopBar.setPadding(0, topMargin, 0, layout_TopBar.getPaddingBottom());

            // The cast requires the frame's layout params to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout_content.getLayoutParams();
            lp.topMargin = lp.topMargin + AppUtil.getStatusHeight(getContext());
            layout_content.setLayoutParams(lp);
        }

    }


    /**
     * Reads the stored city under "CitySpfKey", falling back to the located city, and strips "市"
     * from both. For example, stored "北京市" and located "上海市" become "北京" and "上海". They differ, so
     * a dialog offers "上海", which is kept as its tag. If the located name contains "定位失败"
     * (location failed), no dialog is shown.
     */
    protected void LocationInit() {
        String BaiduLocationCity = BaiduLocation.getInstance().getBd_City().replaceAll("市", "");
        LocationTemp = SpfUtils.getInstance(this).Read("CitySpfKey", BaiduLocation.getInstance().getBd_City());
        if (LocationTemp != null) {
            LocationTemp = LocationTemp.replaceAll("市", "");
            // The dialog tag carries the located city, and OnBottomBtnClick reads it back when the
            // switch button is chosen.
            if (!BaiduLocationCity.equals(LocationTemp) && BaiduLocationCity.indexOf("定位失败") == -1) {
                SimpleDialog simpleDialog = new SimpleDialog(this);
                simpleDialog.setSupportHtml(true).setDialog_Tag(BaiduLocationCity);
                simpleDialog.setContextTex("\n\t\t系统检测到您定位到的城市是 <font color=\"#E34F1B\">" + BaiduLocationCity + "</font>  ，是否切换到定位的城市?")
                        .setTexIsSlide(false).setCallBack(this).setTopVisibility(false).setRightBtnStr("切换")
                        .setLeftBtnStr("不切换").setLeftBtnStrColor(Color.GRAY).setRightBtnStrColor(Color.parseColor("#ff561a")).show();
            }
        } else
            LocationTemp = BaiduLocationCity;
        // The stored city is applied here even when the dialog is open; the located city replaces
        // it only after the user confirms in OnBottomBtnClick.
        UserComm.setAppCity(LocationTemp);
        cityNameText.setText(LocationTemp);
    }


    /**
     * All five fragments are added in one transaction, and only the home fragment is passed the
     * true flag. The user-center fragment goes into the separate activity_home_wcontent container,
     * while the rest share the main frame and are later shown by tag in onCheckedChanged.
     */
    private void initFragment() {
        FragmentTransaction ftr = getFM().beginTransaction();
        int contentId = R.id.activity_home_frameLayout;
        AddFragment(ftr, contentId, new Fragment_Home(), true);
        AddFragment(ftr, contentId, new Fragment_FindLabourService(), false);
        AddFragment(ftr, contentId, new Fragment_FindProtect(), false);
        AddFragment(ftr, contentId, new Fragment_MoreProject(), false);
        AddFragment(ftr, R.id.activity_home_wcontent, new Fragment_UserCenter(), false);
        ftr.commit();
    }


    /**
     * Each code either sets CheckIndex to select a bottom tab after the switch, opens a screen by
     * name, or updates stored state. Unhandled codes from Fragment_Me or Fragment_UserCenter are
     * forwarded to event_MeHandle and its result is returned. In every other case the result is
     * null.
     */
    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        int CheckIndex = -1;
        Object o = null;
        switch (eventcode) {
            case 201:
                CheckIndex = 2;
                break;
            case 202:
                CheckIndex = 1;
                break;
            case 203:
                jumpIndustryInformationPage("认证培训");
                break;
            case 204: //列表点击
                String GoActivityStr = "Activity_Industry_Information";

                // Because data is typed Object here, the (String, Object) overload runs, so data
                // must be a String title and the screen opens with the SlideRight animation.
                if (data != null) {
                    jumpIndustryInformationPage(GoActivityStr, data);
                } else {
                    jumpIndustryInformationPage(GoActivityStr);
                }
                break;
            case 205:
                if (data != null) {
                    GoActivityStr = "Activity_Labour_Detail";

                    // The Bundle cast selects the overload that passes data through unchanged with
                    // the Breathe animation.
                    jumpIndustryInformationPage(GoActivityStr, (Bundle) data);
                }
                break;
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
                CheckIndex = 1;
                break;
            // clearCheck fires onCheckedChanged with -1, which matches no tab and so switches
            // nothing; the fragment is then shown directly with the search top bar.
            case 225:
                activity_home_radioGroup.clearCheck();
                changeTopType(1);
                ShowFragmentUnAnimation("工程公司更多");
                break;
            case 226:
                CheckIndex = 2;
                break;
            case 227:
                // On logout the home tab is selected and the skill dialog state is reset, so it
                // can show again after the next login.
                UserComm.OutLogin();
                GoToGpItem(0);

                isFirstShowSelect = true;
                dialogSelectSkill = null;
                break;
            case 229:
                goMsg.GoMsgState = 0;
                goMsg.jumpSysMsg();
                break;
            case 230:
                ActivityUtil.StatrtActivity(this, "Activity_Feedback", null, AnimationUtil.MyAnimationType.Breathe, false);
                break;
            case 231:
                ActivityUtil.StatrtActivity(this, "Activity_About", null, AnimationUtil.MyAnimationType.Breathe, false);
                break;
            case 238:
                ActivityUtil.StatrtActivityforResult(this, "账户信息", null, AnimationUtil.MyAnimationType.Breathe, false, 1002);
                break;
            case 242://刷新
                TopBarUtil.getInstence().sendMessageCount(this, null, showMessage);
                break;
            case 258:
                // Requires data to be a String; it becomes the label of the top group's right
                // button.
                home_topbar_right.setText((String) data);
                break;
            case 261:
                if (data != null) {
                    ActivityUtil.StatrtActivity(this, "工程商介绍", (Bundle) data, AnimationUtil.MyAnimationType.Breathe, false);
                }
                break;
            case 262:
                Entity_IndexList.LunboSlide info = (Entity_IndexList.LunboSlide) data;
                SlideUtil.slideSkip(info, this);
                break;
            case 264:
                // A non-Entity_Share payload is ignored, and any share content already stored is
                // kept.
                if (data != null && data instanceof Entity_Share){
                    entity_share=(Entity_Share) data;
                }
                break;
            case 310:
                if (data != null) {
                    Bundle bundle = new Bundle();
                    // data must be a Boolean; it is passed to "个人中心" under the key "userType".
                    bundle.putBoolean("userType", (Boolean) data);
                    jumpIndustryInformationPage("个人中心", bundle);
                }
                break;
            case 315:
                if (data != null) {
                    // The target screen name is read from the bundle's "GoStr" entry.
                    String goActivityStr = ((Bundle) data).getString("GoStr");
                    jumpIndustryInformationPage(goActivityStr);
                }
                break;
            case 371:
                if (data != null && data instanceof List) {
                    // The list is stored before the dialog check because showSelectSkillDialog
                    // reads list_new_types.
                    list_new_types = (List<Entity_TwoItem>) data;
                    showSelectSkillDialog();
                }
                break;

            default:
                if (fragment instanceof Fragment_Me || fragment instanceof Fragment_UserCenter) {
                    return event_MeHandle.onChildFragmentEvent(fragment, eventcode, data);
                }
                break;
        }
        // Tab changes run after the switch through GoToGpItem, which checks the button and so goes
        // through onCheckedChanged like a user tap.
        if (CheckIndex != -1)
            GoToGpItem(CheckIndex);
        return o;
    }

    /**
     * The index selects the radio group's child by position, and that child must be a RadioButton;
     * setChecked triggers onCheckedChanged with the button's id.
     */
    public void GoToGpItem(int index) {
        RadioButton btn = (RadioButton) activity_home_radioGroup.getChildAt(index);
        btn.setChecked(true);
    }

    private void jumpIndustryInformationPage(String GoActivityStr) {
        ActivityUtil.StatrtActivity(this, GoActivityStr, null, AnimationUtil.MyAnimationType.Breathe, false);
    }

    /**
     * Casts data to String and sends it as "topBarTitle" to the opened screen.
     */
    private void jumpIndustryInformationPage(String GoActivityStr, Object data) {
        String topBarTitle = (String) data;
        Bundle bundle = new Bundle();
        bundle.putString("topBarTitle", topBarTitle);
        ActivityUtil.StatrtActivity(this, GoActivityStr, bundle, AnimationUtil.MyAnimationType.SlideRight, false);
    }

    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, AnimationUtil.MyAnimationType.Breathe, false);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    public void onEventMainThread(EventBus_Update event) {
        // Only FlashHome events are handled; a null event or any other tag returns at once.
        if (event == null || EventBus_Update.Tag.FlashHome != event.getTag())
            return;
        int id = (int) event.getData();
        // Cleared so that the check change caused below is processed and not swallowed as a
        // re-check.
        isInUser = false;

        switch (id) {
            // The radio group's own id selects tab 0, and the two button ids select tabs 1 and 2;
            // any other id is ignored.
            case R.id.activity_home_radioGroup:
                GoToGpItem(0);
                break;
            case R.id.activity_findlabourservice_radiobutton:
                GoToGpItem(1);
                break;
            case R.id.activity_findprotect_radiobutton:
                GoToGpItem(2);
                break;

        }
    }

    /**
     * Set before the previous tab is re-checked for a logged-out user, so the check change caused
     * by that re-check returns at once.
     */
    private boolean isInUser;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (isInUser) {
            isInUser = false;
            return;
        }
        switch (group.getId()) {
            case R.id.activity_home_radioGroup:
                if (ClickUserCenters) {
                    ClickUserCenters = false;
                    ClickloginState = true;
                    return;
                }
                String fragmentType = null;
                int temp = -1;

                switch (checkedId) {
                    case R.id.activity_home_radiobutton:
                        fragmentType = "Fragment_Home";
                        temp = 0;
                        // The home tab uses the label-style top bar; tabs 1 and 2 use the search
                        // layout, and the personal tab leaves the top bar as it is.
                        changeTopType(0);
                        break;
                    case R.id.activity_findlabourservice_radiobutton:
                        fragmentType = "Fragment_FindLabourService";
                        temp = 1;

                        changeTopType(1);
                        break;
                    case R.id.activity_findprotect_radiobutton:
                        fragmentType = "Fragment_FindProtect";
                        temp = 2;
                        changeTopType(1);
                        break;
                    case R.id.activity_my_radiobutton:
                        fragmentType = "个人中心";
                        temp = 3;
                        break;
                }

                if (fragmentType != null) {
                    if ((fragmentType == "个人中心") && !UserComm.IsOnLine()) {
                        isInUser = true;
                        GoToGpItem(CurrIndex);
                        Activity_TempCenter.open(this);
                    } else {
                        if (temp != -1)
                            CurrIndex = temp;
                        if (temp != CurrIndex) {
                            ClickUserCenters = true;
                            GoToGpItem(CurrIndex);
                        } else {
                            if (!ClickUserCenters) {
                                /**
                                 * 执行切换
                                 */
                                ShowFragmentUnAnimation(fragmentType);
                                // Only tabs 1 and 2 sync the top group: a true result from code
                                // 273 checks the right button, false checks the left one, and null
                                // leaves it unchanged.
                                if (temp > 0 && temp < 3) {
                                    Object result = SendDataByTopStack(273, null);
                                    if (result != null) {
                                        boolean state = (boolean) result;
                                        AutoSetChecked = true;
                                        findProjectAndfindLabour_ViewGroup.check(state ? R.id.home_topbar_right : R.id.topbar_left_radiobutton);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Raised when a check change is swallowed; TopBarTesting on resume moves to tab 3 if the user
     * is now online, then always clears it.
     */
    boolean ClickloginState = false;

    /**
     * Because launch mode is SingleTask, relaunches arrive here. A keyWord of 0 selects the home
     * tab and other values are ignored. A zxing_code other than "-1" goes to BarcodeUtil, and an
     * updata_info of 270 sends event 245 to "个人中心".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int keyword = bundle.getInt("keyWord", -1);
                if (keyword != -1) {
                    if (keyword == 0) {
                        RadioButton btn = (RadioButton) activity_home_radioGroup.getChildAt(0);
                        btn.setChecked(true);
                    }
                }

                String zxing_code = bundle.getString("zxing_code", "-1");
                if (!"-1".equals(zxing_code)) {
                    BarcodeUtil barcodeUtil = new BarcodeUtil(this);
                    barcodeUtil.DetectionBarcode(zxing_code);
                }

                int updata_info = bundle.getInt("updata_info", -1);
                if (updata_info == 270) {
                    SendDataByTag("个人中心", 245, null);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs first so a pending login-triggered move to the personal tab happens before the top
        // bar is refreshed.
        TopBarTesting();
        // Publish is made visible and enabled on every resume, which is what lets the publish
        // click go through.
        showPublic.setVisibility(View.VISIBLE);
        showPublic.setEnabled(true);
        btn_topbarR.setEnabled(true);
        TopBarUtil.getInstence().sendMessageCount(this, null, showMessage);
    }

    public void TopBarTesting() {
        if (ClickloginState) {
            if (UserComm.IsOnLine())
                GoToGpItem(3);
        }
        ClickloginState = false;
    }

    @ClickEvent({R.id.tv_topBar_search, R.id.topBar_left, R.id.topBar_code, R.id.topBar_publish, R.id.ex_topBar_right, R.id.home_topbar_right, R.id.topbar_left_radiobutton})
    public void onclick(View v) {
        Object obj;
        boolean mstate = false;
        AnimationUtil.MyAnimationType type;
        boolean cacheState = false;
        switch (v.getId()) {

            case R.id.tv_topBar_search:
                if(!isEdit){
                    jumpIndustryInformationPage("Activity_Search");
                }
                break;
            // Falls through on purpose: the right button sets mstate to true, then uses the left
            // button's logic.
            case R.id.home_topbar_right:
                mstate = true;
            case R.id.topbar_left_radiobutton:
                 // Current state is read from the top fragment, and null counts as false. Code 274
                 // is sent only on change. For example, if the state is true, tapping left sends
                 // false, and tapping right sends nothing.
                 obj = SendDataByTopStack(273, null);
                if (obj != null) {
                    cacheState = (boolean) obj;
                }
                if (cacheState != mstate) {
                    SendDataByTopStack(274, mstate);
                }
                break;
            case R.id.ex_topBar_right:
                if(!isEdit) {
                    if (entity_share == null)
                        entity_share = new Entity_Share();
                    // Shares the stored entity, or an empty one if none has arrived, with the
                    // fixed argument 6.
                    ShareSDKUtil.showShare(this, entity_share, 6, null);
                }else {
                    goMsg.GoMsgState = 0;
                    goMsg.jumpSysMsg();
                }
                break;

            case R.id.topBar_publish:
                // Logged-out users go to login/register for a result; logged-in users open "编辑工程"
                // with start_type 0 only while publish is visible.
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                } else {
                    if (showPublic.getVisibility() == View.VISIBLE) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("start_type", 0);
                        jumpIndustryInformationPage("编辑工程", bundle);
                    }
                }
                break;
            case R.id.topBar_code:
                new IntentIntegrator(this)
                        .setCaptureActivity(CaptureNewActivity.class)
                        .initiateScan();
                break;
            case R.id.topBar_left:
                type = AnimationUtil.MyAnimationType.Breathe;
                // The current city label is passed so the picker can show it; the result returns
                // under request 1001.
                Bundle bundel = new Bundle();
                bundel.putString("cityName", cityNameText.getText().toString());
                ActivityUtil.StatrtActivityforResult(this, "Activity_Location_City", bundel, type, false, 1001);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by requestCode only; resultCode is not checked, so each case runs whatever
        // the picked screen returned.
        switch (requestCode) {
            case 203:
                TopBarUtil.getInstence().sendMessageCount(this, null, showMessage);
                // After request 203, the badge is refreshed and the user's viewnum is sent to
                // "个人中心" as event 264.
                SendDataByTag("个人中心", 264, UserComm.userInfo.viewnum);
                break;
            case 1001:
                if (data != null) {
                    SimpleDialog simpleDialog=new SimpleDialog(this);
                    // The result must carry a "cityName" extra. For example, with the current city
                    // "北京", picking "广州市" gives "广州". That differs, so "广州" is adopted, and if the
                    // located city is "上海" a dialog then offers "上海".
                    String cityName = data.getStringExtra("cityName").replaceAll("市", "");

                    if (!LocationTemp.equals(cityName)) {
                        cityNameText.setText(cityName);
                        UserComm.setAppCity(cityName);
                        LocationTemp = cityName;
                        String citytemp = BaiduLocation.getInstance().getBd_City().replaceAll("市", "");
                        // If location failed there is nothing to offer, so the fragments refresh
                        // now; otherwise OnBottomBtnClick refreshes them after either choice.
                        if (citytemp.indexOf("定位失败") != -1)
                            informFragmentRefresh();
                        else {
                            simpleDialog.setSupportHtml(true)
                                    .setContextTex("\n\t\t系统检测到您定位到的城市是 <font color=\"#E34F1B\">" + citytemp + "</font>  ，是否切换到定位的城市?")
                                    .setTexIsSlide(false).setCallBack(this).setTopVisibility(false).setRightBtnStr("切换")
                                    .setLeftBtnStr("不切换").setLeftBtnStrColor(Color.GRAY).setRightBtnStrColor(Color.parseColor("#ff561a")).setDialog_Tag(citytemp).show();
                        }
                    }
                }
                break;
            case 1002:
                SendDataByTag("个人中心", 245, null);
                break;
        }
    }

    /**
     * Type 0 makes the search field a disabled "找工程/找劳务" label, puts the share icon above the
     * text, hides the badge and clears isEdit. Any other value enables the field with a hint, puts
     * an icon to the right with no text, shows the badge and sets isEdit. Both layouts keep cen0
     * visible and cen1 and publish hidden.
     */
    private void changeTopType(int type) {

        if (type == 0) {
            MLog.e("Type:" + type);
            topBar_cen0.setVisibility(View.VISIBLE);
            topBar_right.setVisibility(View.VISIBLE);
            topBar_cen1.setVisibility(View.GONE);
            topBar_publish.setVisibility(View.GONE);
            topBar_search.setEnabled(false);
            topBar_search.setText("找工程/找劳务");
            tv_topBar_right.setText("分 享");
            showMessage.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_share_out_witer);
            // setCompoundDrawables uses the drawable's own bounds, so they are set first; without
            // bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_topBar_right.setCompoundDrawables(null, drawable, null, null);
            tv_topBar_search.setVisibility(View.VISIBLE);
isEdit=false;
        } else {
            MLog.e("Type:" + type);
            topBar_cen0.setVisibility(View.VISIBLE);
            topBar_right.setVisibility(View.VISIBLE);
            topBar_cen1.setVisibility(View.GONE);
            topBar_publish.setVisibility(View.GONE);
            topBar_search.setEnabled(true);
            topBar_search.setText("");
            tv_topBar_search.setVisibility(View.GONE);
            topBar_search.setHint("请输入关键字搜索");
            tv_topBar_right.setText("");
            showMessage.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_mess_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_topBar_right.setCompoundDrawables(null, null, drawable, null);
            isEdit=true;
        }
    }


    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Position 2 adopts the city kept in the dialog tag; any other position keeps the current
        // city. Both paths refresh the three tab fragments before the dialog is dismissed.
        if (postion == 2) {
            cityNameText.setText((String) dialog.getDialog_Tag());
            UserComm.setAppCity((String) dialog.getDialog_Tag());
            // Read back from UserComm.AppCity so the field and the shared city stay equal.
            LocationTemp = UserComm.AppCity;
        }

        informFragmentRefresh();

        dialog.dismiss();
    }


    /**
     * Sends event 289 to the three city-dependent tab fragments by tag; the user-center fragment
     * is not included.
     */
    public void informFragmentRefresh() {
        SendDataByTag("Fragment_Home", 289, null);
        SendDataByTag("Fragment_FindProtect", 289, null);
        SendDataByTag("Fragment_FindLabourService", 289, null);
    }


    @Override
    protected ActivityManageUtil.ACTIVITY_START_TYPE setLaunchType() {
        // SingleTask reuses the existing instance, which is why extras are handled in onNewIntent.
        return ActivityManageUtil.ACTIVITY_START_TYPE.SingleTask;
    }

    @Override
    public void finish() {

        // Does not call super.finish, so this activity stays alive. User info is saved if online,
        // then the device home screen is started in front of it.
        if (UserComm.IsOnLine())
            UserComm.SaveUserInfo();

        // Send the user to the launcher instead of closing the home screen
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response_base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 921135:
                String data = response_base.getResultsByString();
                if (data != null && data.length() > 5) {
                    AppCommInfo.ServerTel = data;
                }
                break;
            case 1134:
                if (response_base.getRequestState())
                    MLog.e(response_base.getErrMsg());
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onItemClick(PopWindowForChooseQrCode.Emnu_QrCode qrCode, TextView clickView, PopWindowForChooseQrCode popWin) {
        // Only the Save item acts, and it starts a scan in CaptureNewActivity; other items are
        // ignored.
        switch (qrCode) {
            case Save:
                new IntentIntegrator(this)
                        .setCaptureActivity(CaptureNewActivity.class)
                        .initiateScan();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean State = false;
        Object obj = SendDataByTopStack(330, true);
        if (obj != null && obj instanceof Boolean)
            State = (boolean) obj;
        if (!State)
            State = super.onKeyDown(keyCode, event);
        return State;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search or no action hides the keyboard and sends the trimmed text to the top fragment as
        // event 352. The method returns true for every action, so the field never performs its
        // default editor action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NONE) {
            AppUtil.hideSofeInputMethod(this, (EditText) v);
            String keyword = v.getText().toString().trim();
            SendDataByTopStack(352, keyword);
        }
        return true;
    }

}
