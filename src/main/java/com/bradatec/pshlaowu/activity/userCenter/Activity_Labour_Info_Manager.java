/*
 * Runs the labour information screen, where a TabLayout is bound to a ViewPager of four list
 * fragments: three fixed ones and a fourth chosen by UserComm.getUserClassify(). Intent extras
 * decide two things: whether the screen was reached from a project, which sets the title, hides
 * the search box and gives every fragment fragmentType 1, and which page opens first. DataInit
 * builds the fragments and the adapter, and onBind attaches them. Fragments later report counts
 * with event 264, which setUpTabBadge turns into custom tab views; onPageSelected then recolours
 * those tabs. Search keywords and activity results go back to fragments by tag through
 * SendDataByTag.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.labourInfoManager.Fragment_Be_Invated;
import com.bradatec.pshlaowu.fragment.labourInfoManager.Fragment_Haved_Sign_Up;
import com.bradatec.pshlaowu.fragment.labourInfoManager.Fragment_Invate_Refuse;
import com.bradatec.pshlaowu.fragment.labourInfoManager.Fragment_Sign_Up_Refuse;
import com.bradatec.pshlaowu.fragment.labourInfoManager.Fragment_Take_Effect;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 劳务信息管理
 */

public class Activity_Labour_Info_Manager extends
        BaseFragmentActivity implements TopBar.onTopBarEvent,
        ViewPager.OnPageChangeListener, TextView.OnEditorActionListener {
    @ViewInject(R.id.topBar)
    public TopBar topBar;
    @ViewInject(R.id.activity_labour_info_tab)
    public TabLayout activity_labour_info_tab;
    @ViewInject(R.id.activity_labour_info_viewpager)
    public ViewPager activity_labour_info_viewpager;
    protected List<BaseFragment> list_fragment;
    /**
     * Read from the extras in DataInit before setDataType runs; setDataType turns true into
     * fragmentType 1 for every fragment.
     */
    protected boolean type = false;
    @ViewInject(R.id.view_edittext_bottom_line)
    public View view_edittext_bottom_line;
    @ViewInject(R.id.labour_info_manager_search_edittext)
    public EditText labour_info_manager_search_edittext;
    protected Adpter_MyFragmentPager adpter_myFragmentPager;
    protected String project_id;//点击页面进入管理后，需传入项目id
    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_labour_info;
    }

    /**
     * type true:点击项目列表跳转来的页面
     * type false:点击我的页面跳转来的页面
     */

    @Override
    protected void DataInit() {
        TopBarUtil.alterMessNum(topBar);
        // Extras may be null when the screen is started without any; type then stays false,
        // project_id stays null and the title is left unchanged.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getBoolean("type", false);
            project_id=bundle.getString("project_id");
            MLog.d("DataInit  project_id=="+project_id);
            if (type) {
                topBar.setTex_title(bundle.getString("project_name"));
                // Opened from a project, the search box is hidden and only its bottom line stays
                // visible.
                view_edittext_bottom_line.setVisibility(View.VISIBLE);
                labour_info_manager_search_edittext.setVisibility(View.GONE);
            }
        }
        // setDataType creates list_fragment and reads type, so it must run after the extras are
        // parsed and before the loop below.
        setDataType();
        for (int index = 0; index < list_fragment.size(); index++) {
            AddFragment(list_fragment.get(index));
        }
        // The adapter is built here but attached in onBind, so onBind expects DataInit to have run
        // first, or setAdapter receives null.
        adpter_myFragmentPager = new Adpter_MyFragmentPager(getFM(), list_fragment);
        // Runs after the fragments were added, so the tagged fragments can receive event 10000
        // with project_id, which is null when no extra was given.
        sendDataToFragment();
        activity_labour_info_viewpager.addOnPageChangeListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
            TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }
    @Override
    protected void onBind() {
        topBar.setTopBarEvent(this);
        activity_labour_info_viewpager.setAdapter(adpter_myFragmentPager);
        activity_labour_info_tab.setupWithViewPager(activity_labour_info_viewpager);
        // With four pages, a limit of 3 keeps every page alive whichever page is current, so no
        // fragment is destroyed when the user switches tabs.
        activity_labour_info_viewpager.setOffscreenPageLimit(3);
        AppUtil.TabSetCurr(activity_labour_info_tab,0);
        Bundle bundle = getIntent().getExtras();
        int statType = 0;
        if (null !=bundle) {
            statType = bundle.getInt("start_type", 0);
        }
        // start_type defaults to 0. For example, a start_type of 2 opens the third page right
        // after tab 0 was selected.
        activity_labour_info_viewpager.setCurrentItem(statType);
        labour_info_manager_search_edittext.setOnEditorActionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
    }

    /**
     * Reuses the tab's custom view if it already has a tv_title, otherwise inflates
     * tab_title_layout. It then sets the title from the fragment tag at that position and the
     * count text, hiding the count when num is 0. For example, num 3 shows "3", while num 0 hides
     * the count. It returns the view as a LinearLayout, or null when no tab exists at that
     * position.
     */
    public LinearLayout setUpTabBadge(int position, int num) {
        LinearLayout parent = null;
        mPosition = position; //该方法会被调用多次
        TabLayout.Tab tab = activity_labour_info_tab.getTabAt(position);
        if (tab != null) {
            View view = tab.getCustomView();
            if (view == null || view.findViewById(R.id.tv_title) == null) {
                view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
            }
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            final TextView tv_num = (TextView) view.findViewById(R.id.tv_title2);
            tv_title.setText(list_fragment.get(position).getFragmentTag());
            tv_num.setText(num + "");
            if (num == 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
            // After setCustomView, the view's parent is the tab's own layout; setting it
            // horizontal places the custom view's content in a row.
            ViewGroup parent1 = (ViewGroup) view.getParent();
            ((LinearLayout) parent1).setOrientation(LinearLayout.HORIZONTAL);
            view.invalidate();
            // The returned layout is stored in viewParent2 or viewParent3, and onPageSelected
            // treats its child 0 as the title TextView.
            parent = (LinearLayout) view;
        }
        return parent;
    }

    private int mPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.d("resultCode==" + resultCode);
        // Request code 201 makes the current page refresh through event 264. Otherwise, result
        // code 270 sends event 290 to every fragment in list order.
        if (requestCode == 201) {
            SendDataByTag(getFragmentTag(), 264, null);//刷新当前页
        }else if(resultCode==270){
            for(int i=0;i<list_fragment.size();i++){
                SendDataByTag(list_fragment.get(i).getFragmentTag(), 290, null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works because list_fragment order matches pager position.
     */
    public String getFragmentTag() {
        String tag = list_fragment.get(activity_labour_info_viewpager.getCurrentItem()).getFragmentTag();
        return tag;
    }

    /**
     * viewParent2 holds the tab view carrying the agree count, and viewParent3 the one carrying
     * the invite count; their positions depend on the user classification.
     */
    private LinearLayout viewParent2, viewParent3;

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        switch (eventcode) {
            case 235://发表评论触发的事件
                jumpIndustryInformationPage("发表评论", null);
                break;
            case 236://跳转到劳务详情页
                if (data != null) {
                    String GoActivityStr = "Activity_Labour_Detail";
                    jumpIndustryInformationPageForResult(GoActivityStr, (Bundle) data);
                }
                break;
            case 264://接受通信并设置顶部tab文字
                Entity_MyProgect.State entity = (Entity_MyProgect.State) data;
                // When getUserClassify() is true, the agree count goes on tab 1 and the invite
                // count on tab 0; otherwise they swap. For example, with false, agree 5 and invite
                // 2, tab 0 shows 5 and tab 1 shows 2.
                if (com.bradatec.pshlaowu.comm.user.UserComm.getUserClassify()) {
                    viewParent2 = setUpTabBadge(1, entity.agree);
                    viewParent3 = setUpTabBadge(0, entity.invite);
                } else {
                    viewParent2 = setUpTabBadge(0, entity.agree);
                    viewParent3 = setUpTabBadge(1, entity.invite);
                }
                // The badge views exist only from the first 264 onward, so tab 0 is highlighted
                // once here; isFirst keeps later count updates from resetting the highlight.
                if (isFirst) {
                    onPageSelected(0);
                    isFirst = false;
                }
                break;
        }
        return null;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }
    /**
     * Index of the page last highlighted by onPageSelected; it starts at 0 to match the first
     * page.
     */
    private int CurrIndex = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps a page position to the stored badge view using the same classification rule as event
     * 264, so each position gets the view built for it. Positions other than 0 and 1 return null,
     * so only the first two tabs are ever recoloured.
     */
    public LinearLayout getPView(int position) {
        if (com.bradatec.pshlaowu.comm.user.UserComm.getUserClassify()) {
            switch (position) {
                case 0:
                    return viewParent3;
                case 1:
                    return viewParent2;
            }
        } else {
            switch (position) {
                case 0:
                    return viewParent2;
                case 1:
                    return viewParent3;
            }
        }
        return null;
    }

    @Override
    public void onPageSelected(int position) {
        // l1 is the newly selected page and l2 the previous one. The previous title is set to
        // colorQblack before the new one gets colorTabBottom, so when both are the same page the
        // highlight wins.
        LinearLayout l1 = getPView(position);
        LinearLayout l2 = getPView(CurrIndex);
        TextView UpTextView = null;
        TextView textTip = null;
        if (l1 != null) {
            textTip = (TextView) l1.getChildAt(0);
        }
        if (l2 != null) {
            UpTextView = (TextView) l2.getChildAt(0);
        }
        if (UpTextView != null) {
            UpTextView.setTextColor(getContext().getResources().getColor(R.color.colorQblack));
        }
        if (textTip != null) {
            textTip.setTextColor(getContext().getResources().getColor(R.color.colorTabBottom));
        }
        CurrIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is consumed and closes the screen through the same path as the top bar's
        // left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            onLeftCLick(null);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
    }
    private void jumpIndustryInformationPageForResult(String GoActivityStr,Bundle data){
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        // Starts the detail page with request code 264 and the Breathe animation.
        ActivityUtil.StatrtActivityforResult(this, GoActivityStr, data, type, false,264);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive EventUpdate posts; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Only Integer data switches the page; null or any other type is ignored.
     */
    public void onEventMainThread(EventUpdate event) {
        if (event.getData() != null && event.getData() instanceof Integer) {
            activity_labour_info_viewpager.setCurrentItem((Integer) event.getData());
        }
    }

    private boolean isFirst = true;//第一次刷新数据

    /**
     * Builds the fragments in tab order; that index is what getFragmentTag, setUpTabBadge and
     * getPView rely on.
     */
    private void setDataType() {
        list_fragment = new ArrayList<>();
        int fragmentType = 0;
        if (type)//项目进入的
        {
            fragmentType = 1;
        }

        // One Bundle instance is given as arguments to all four fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);

        Fragment_Haved_Sign_Up fragment_haved_sign_up = new Fragment_Haved_Sign_Up();
        fragment_haved_sign_up.setArguments(bundle);
        list_fragment.add(fragment_haved_sign_up);  //已报名

        Fragment_Be_Invated fragment_be_invated = new Fragment_Be_Invated();
        fragment_be_invated.setArguments(bundle);
        list_fragment.add(fragment_be_invated);  //被邀请

        Fragment_Take_Effect fragment_take_effect = new Fragment_Take_Effect();
        fragment_take_effect.setArguments(bundle);
        list_fragment.add(fragment_take_effect);    //已合作

        if (UserComm.getUserClassify())//这边是雇主
        {
            Fragment_Invate_Refuse fragment_invate_refuse = new Fragment_Invate_Refuse();
            fragment_invate_refuse.setArguments(bundle);
            list_fragment.add(fragment_invate_refuse);
        }else//这边是员工
        {
            Fragment_Sign_Up_Refuse fragment_sign_up_refuse = new Fragment_Sign_Up_Refuse();
            fragment_sign_up_refuse.setArguments(bundle);
            list_fragment.add(fragment_sign_up_refuse);
        }

    }

    /**
     * Each call sends event 10000 with project_id to the fragment tagged with that text.
     */
    private void sendDataToFragment() {
        SendDataByTag("已合作", 10000, project_id);
        SendDataByTag("已报名", 10000, project_id);
        SendDataByTag("已邀请", 10000, project_id);
        SendDataByTag("未合作", 10000, project_id);
        SendDataByTag("未合作", 10000, project_id);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search action and IME_ACTION_NONE trigger a search. The trimmed keyword, which
        // may be empty, goes with event 270 to the current page, and true is always returned so
        // the action is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_ACTION_NONE) {
            //隐藏输入法
            AppUtil.hideSofeInputMethod(this, (EditText) v);
            String keyword = v.getText().toString().trim();
            SendDataByTag(getFragmentTag(), 270, keyword);//搜索关键字
        }
        return true;
    }
}
