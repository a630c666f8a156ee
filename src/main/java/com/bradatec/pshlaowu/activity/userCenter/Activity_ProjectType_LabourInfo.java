/*
 * Shows two pages of Fragment_Project_Published, typed 1 and 2, in a ViewPager tied to a
 * TabLayout, under a top bar whose right button goes through MessageCountUtil. DataInit builds the
 * page list and the adapter, and onBind then attaches the adapter and tabs and opens the page
 * named by the "start_type" extra. When a child fragment sends event 264 with counts, each tab
 * gets a custom title view with its tag and count. Those two views are kept so onPageSelected can
 * recolour the old and new tab titles. Event 236 opens a detail screen for result.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForProject;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_Project_Published;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;

public class Activity_ProjectType_LabourInfo extends BaseFragmentActivity implements TopBar.onTopBarEvent, ViewPager.OnPageChangeListener {

    @ViewInject(R.id.activity_labour_info_tab)
    public TabLayout activity_labour_info_tab;

    @ViewInject(R.id.activity_labour_info_viewpager)
    public ViewPager activity_labour_info_viewpager;

    @ViewInject(R.id.activity_publish_protect_manager_topBar)
    public TopBar activity_publish_protect_manager_topBar;

    /**
     * Pages in tab order: index 0 is the type 1 page and index 1 the type 2 page; setUpTabBadge
     * reads tab titles from it by the same position.
     */
    private ArrayList<BaseFragment> list_fragment;
    private MessageCountUtil messageUtil;

    @Override
    protected void DataInit() {
        list_fragment = new ArrayList<>();
        messageUtil = new MessageCountUtil(this, activity_publish_protect_manager_topBar);
        TopBarUtil.alterMessNum(activity_publish_protect_manager_topBar);
        // setDataType must fill the list before the loop and the adapter read it; onBind sets the
        // adapter built here, so DataInit has to run before onBind.
        setDataType();
        for (int i = 0; i < list_fragment.size(); i++) {
            AddFragment(list_fragment.get(i));
        }
        adpter_myFragmentPager = new Adpter_MyFragmentPager(getFM(), list_fragment);
        activity_labour_info_viewpager.addOnPageChangeListener(this);
    }

    /*设置标识*/
    private void setDataType() {
        Fragment_Project_Published fragmentProject = new Fragment_Project_Published();
        fragmentProject.setType(1);
        list_fragment.add(fragmentProject);
        Fragment_Project_Published fragment_haved_sign_up = new Fragment_Project_Published();
        fragment_haved_sign_up.setType(2);
        list_fragment.add(fragment_haved_sign_up);
    }

    private int mPosition;
    /**
     * Custom title views for tabs 0 and 1, returned by setUpTabBadge on event 264; they stay null
     * until then, so onPageSelected recolours nothing before the first count arrives.
     */
    private LinearLayout viewParent1;
    private LinearLayout viewParent2;

    /**
     * 为tablayout的Tab设置标题和数量
     */
    public LinearLayout setUpTabBadge(int position, String num) {
        this.mPosition = position;
        LinearLayout layout;
        TabLayout.Tab tab = activity_labour_info_tab.getTabAt(position);
        if (tab != null) {
            View view = tab.getCustomView();
            if (view == null || view.findViewById(R.id.tv_title) == null) {
                // 自己添加
                view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
            }

            TextView textTip = (TextView) view.findViewById(R.id.tv_title);
            TextView textTip2 = (TextView) view.findViewById(R.id.tv_title2);
            textTip2.setText(num);
            // num must be decimal digits: parseInt throws for null, empty or other text; a count
            // of 0 shows the bare tag, any other count shows it in brackets, so tag "T" with "5"
            // gives "T(5)".
            int numM = Integer.parseInt(num);
            if (numM == 0)
                textTip.setText(list_fragment.get(position).getFragmentTag());
            else
                textTip.setText(list_fragment.get(position).getFragmentTag() + "(" + num + ")");
            textTip2.setVisibility(View.GONE);
            // The custom view gets its parent only once it is set on the tab, so this call must
            // come before getParent below.
            tab.setCustomView(view);

            ViewGroup viewGroup = (ViewGroup) view.getParent();
            LinearLayout linearLayout = (LinearLayout) viewGroup;
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            layout = (LinearLayout) view;
        } else {
            layout = null;
        }
        return layout;
    }

    /**
     * Maps position 0 to viewParent1 and 1 to viewParent2; any other position gives null.
     */
    public LinearLayout getPView(int position) {
        LinearLayout viewParent = null;
        switch (position) {
            case 0:
                viewParent = viewParent1;
                break;

            case 1:
                viewParent = viewParent2;
                break;
        }

        return viewParent;
    }

    /**
     * viewpager的适配器
     */
    private Adpter_MyFragmentPager adpter_myFragmentPager;

    @Override
    protected void onBind() {
        activity_publish_protect_manager_topBar.setTopBarEvent(this);
        activity_labour_info_viewpager.setAdapter(adpter_myFragmentPager);
        // setupWithViewPager builds the tabs from the adapter, so the adapter must be set first;
        // the offscreen limit of 3 keeps both pages alive.
        activity_labour_info_tab.setupWithViewPager(activity_labour_info_viewpager);
        activity_labour_info_viewpager.setOffscreenPageLimit(3);
        AppUtil.TabSetCurr(activity_labour_info_tab, 0);

        // With no extras or no "start_type" key the first page (0) is shown; 1 opens the second
        // page.
        Bundle bundle = getIntent().getExtras();
        int statType = 0;
        if (bundle != null) {
            statType = bundle.getInt("start_type", 0);
        }
        activity_labour_info_viewpager.setCurrentItem(statType);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        switch (eventcode) {
            // 打开劳务详情
            case 236:
                // The payload is cast to Bundle and passed to the detail screen.
                if (data != null) {
                    String GoActivityStr = "Activity_Labour_Detail";
                    jumpIndustryInformationPageForResult(GoActivityStr, (Bundle) data);
                }
                break;

            // 更新Tab上的数量
            case 264:
                // Both badges are rebuilt, then onPageSelected(0) highlights tab 0: if CurrIndex
                // was 1, tab 1's title turns colorQblack and tab 0's turns colorTabBottom.
                Entity_MyProgectForProject.State state = (Entity_MyProgectForProject.State) data;
                if (state != null) {
                    viewParent1 = setUpTabBadge(0, state.cooperation_num_exp);
                    viewParent2 = setUpTabBadge(1, state.registered_num_exp);
                    onPageSelected(0);
                }
                break;
        }
        return null;
    }

    private void jumpIndustryInformationPageForResult(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        // 264 here is the activity request code, the same number as the tab-count event code
        // above.
        ActivityUtil.StatrtActivityforResult(Activity_ProjectType_LabourInfo.this, GoActivityStr, data, type, false, 264);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_project_labourinfo;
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
        messageUtil.OnTopBarRightClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftCLick(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 记录当前的TableLayout位置
     */
    private int CurrIndex = 0;

    /**
     * Colours the previous tab's first child colorQblack and the new one's colorTabBottom, in that
     * order, so reselecting the same tab keeps the highlight; the first child of each custom view
     * must be a TextView. Example: CurrIndex 0, select 1 gives tab 0 black, tab 1 highlighted,
     * CurrIndex 1.
     */
    @Override
    public void onPageSelected(int position) {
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

        if (UpTextView != null)
            UpTextView.setTextColor(getContext().getResources().getColor(R.color.colorQblack));

        if (textTip != null) {
            textTip.setTextColor(getContext().getResources().getColor(R.color.colorTabBottom));
        }

        // Remembers this tab so the next selection can reset its colour.
        CurrIndex = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
