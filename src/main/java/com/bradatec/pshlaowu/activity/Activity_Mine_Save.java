/*
 * Hosts five collection fragments in a ViewPagerx with a fixed TabLayout, and drives a shared edit
 * bar (edit/done label, select-all, delete) for whichever page is showing. The activity talks to
 * the current fragment through SendCurrFragment with integer codes. As used here, 1000 switches
 * edit state, 1001 reads it, 1002 selects all, 1003 deletes, 1004 reads select-all state and 1005
 * returns the checked count. Fragments report back through onChildFragmentEvent: 205 opens an
 * activity, 264 carries counts for the tab badges, and 1004 asks for the bar to refresh. Badge
 * views built for event 264 are cached in viewParent1–5, and onPageSelected uses them with
 * CurrIndex to move the title highlight from tab to tab.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.fragment.mine_save.Fragment_CollectGoods;
import com.bradatec.pshlaowu.fragment.mine_save.Fragment_CollectShop;
import com.bradatec.pshlaowu.fragment.mine_save.Fragment_mine_save_Engineering_Business;
import com.bradatec.pshlaowu.fragment.mine_save.Fragment_mine_save_Labour;
import com.bradatec.pshlaowu.fragment.mine_save.Fragment_mine_save_project;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.ViewPagerx;

import java.util.ArrayList;
import java.util.List;

public class Activity_Mine_Save extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * fragment相关
     */
    protected Adpter_MyFragmentPager adpterMyFragmetn;
    /**
     * The order in which DataInit fills this list fixes the tab positions 0–4. setUpTabBadge,
     * getPView and the "< 3" check in onClick all rely on it.
     */
    protected List<BaseFragment> fragmentList;

    @ViewInject(R.id.mine_buttom)
    public LinearLayout mine_save_buttom;

    @ViewInject(R.id.selectAll)
    public TextView tex_selectAll;

    @ViewInject(R.id.topBar_right)
    public TextView topBar_right;

    @ViewInject(R.id.vp_FindFragment_pager)
    public ViewPagerx mViewPager;

    @ViewInject(R.id.tab_FindFragment_title)
    public TabLayout tabLayout;

    @ViewInject(R.id.fragment_actionBar)
    public RelativeLayout topBar;



    /**
     * One cached tab view per position, returned by setUpTabBadge. Each is null until event 264
     * arrives, and onPageSelected skips recoloring while they are null.
     */
    private LinearLayout viewParent1;
    private LinearLayout viewParent2;
    private LinearLayout viewParent3;
    private LinearLayout viewParent4;
    private LinearLayout viewParent5;
    /**
     * Makes sure the first badge update highlights tab 0 exactly once. The tab views did not exist
     * when the pager first showed page 0.
     */
    private boolean isFirst = true;
    /**
     * Position whose tab title is currently highlighted. onPageSelected sets its title back to the
     * normal color before it moves on.
     */
    private int CurrIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_mine_save;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void DataInit() {
        // onBind hands this list to the pager adapter, so it has to be filled before binding.
        fragmentList=new ArrayList<>();
        fragmentList.add(new Fragment_mine_save_project());
        fragmentList.add(new Fragment_mine_save_Engineering_Business());
        fragmentList.add(new Fragment_mine_save_Labour());
        fragmentList.add(new Fragment_CollectGoods());
        fragmentList.add(new Fragment_CollectShop());


        //TabLayout
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_Mine_Save.class);
            if(context instanceof Activity){
                ActivityUtil.setActivityAnimation((Activity)context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onBind() {
        // When AppUtil.IsSteepMode() is true, the status bar height is added to the top bar's top
        // padding so its content clears the status bar. For example, a padding of 10 with a 24 px
        // status bar becomes 34.
        if(AppUtil.IsSteepMode()){
            int topMargin =  topBar.getPaddingTop()+AppUtil.getStatusHeight(getContext());
            topBar.setPadding(0,topMargin,0,topBar.getPaddingBottom());
        }
        adpterMyFragmetn = new Adpter_MyFragmentPager(getSupportFragmentManager(), this, fragmentList);
        mViewPager.setAdapter(adpterMyFragmetn);
        adpterMyFragmetn.BindVp(mViewPager);
        //切换
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive. From the middle tab all
        // five fragments stay loaded, while from tab 0 the last tab can be dropped.
        mViewPager.setOffscreenPageLimit(3);
    }

    @ClickEvent({R.id.topBarLeft, R.id.topBar_right, R.id.activity_mine_delSelectorItem, R.id.selectAll})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.topBarLeft:
                finish();
                break;
            case R.id.activity_mine_delSelectorItem:
                // 删除选中的项,先取选中数量
                Object result = SendCurrFragment(1005, null);
                // -1 means the fragment gave no Integer answer. In that case deletion goes ahead;
                // only a known count of zero or less shows the warning toast.
                int CheckCount = -1;
                if (result != null && result instanceof Integer) {
                    CheckCount = (int) result;
                }
                if (CheckCount != -1 && CheckCount <= 0) {
                    ToaDialog("您尚未选中任何一项,无法进行删除");
                } else {
                    // 删除选中项并退出编辑状态
                    SendCurrFragment(1003, null);
                    // Passing topBar_right routes into the edit-toggle branch. That sends 1000
                    // again, so the fragment flips its edit state and the labels and bottom bar
                    // follow.
                    onClick(topBar_right);
                }
                break;
            case R.id.selectAll:        //全选事件回调
                Object results = SendCurrFragment(1002, null);
                if (results != null && results instanceof Boolean) {
                    boolean temp = (boolean) results;
                    tex_selectAll.setText(temp ? "取消全选" : "全选");
                }
                break;
            case R.id.topBar_right:
                //通知当前fragment切换编辑状态
                if (mViewPager.getCurrentItem() < 3) {
                    Object object = SendCurrFragment(1000, null);
                    Object obj2 = SendCurrFragment(1004, null);
                    if (object != null) {
                        // The fragment must answer 1000 with a Boolean or null. A null answer
                        // leaves the labels and bottom bar as they are.
                        boolean temp = (boolean) object;
                        topBar_right.setText(temp ? "完成" : "编辑");
                        mine_save_buttom.setVisibility(temp ? View.VISIBLE : View.GONE);

                        if (obj2 != null && obj2 instanceof Boolean) {
                            boolean temps = (boolean) obj2;
                            tex_selectAll.setText(temps ? "取消全选" : "全选");
                        }
                    }
                } else {
                    Object object = SendCurrFragment(1000, null);
                    if (object != null) {
                        boolean temp = (boolean) object;
                        topBar_right.setText(temp ? "完成" : "编辑");
                        mine_save_buttom.setVisibility(temp ? View.VISIBLE : View.GONE);
                        tex_selectAll.setText("全选");
                    }
                }
                break;

        }
    }


    /**
     * 查询当前fragment的编辑状态
     * 用于改变底部菜单的显示
     */
    protected void upBottomShowState() {
        // 1001 reads the edit state without changing it, unlike 1000, so the bar can be synced
        // after a page change or a fragment event.
        Object object = SendCurrFragment(1001, null);
        Object SelectorAll = SendCurrFragment(1004, null);
        if (object != null) {
            boolean temp = (boolean) object;
            topBar_right.setText(temp ? "完成" : "编辑");
            mine_save_buttom.setVisibility(temp ? View.VISIBLE : View.GONE);
            if (SelectorAll != null && SelectorAll instanceof Boolean) {
                boolean temps = (boolean) SelectorAll;
                tex_selectAll.setText(temps ? "取消全选" : "全选");
            }
        }
    }


    /**
     * Reuses the tab's custom view if it already holds tv_title, otherwise inflates
     * tab_title_layout. It writes the count, hides the count when it is zero, and takes the title
     * from the fragment's tag. Returns null when there is no tab at that position.
     */
    public LinearLayout setUpTabBadge(int position, int num) {
        LinearLayout linearLayout = null;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            TextView textTip;
            TextView textCount;
            View view = tab.getCustomView();
            if (view == null || view.findViewById(R.id.tv_title) == null)
            {
                view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
            }
            textTip = (TextView) view.findViewById(R.id.tv_title);
            textCount = (TextView) view.findViewById(R.id.tv_title2);
            // The count text is always written, even for 0, and only its visibility changes below.
            textCount.setText(num + "");
            if (num == 0) {
                textCount.setVisibility(View.GONE);
                textTip.setText(fragmentList.get(position).getFragmentTag());
            } else {
                textCount.setVisibility(View.VISIBLE);
                textTip.setText(fragmentList.get(position).getFragmentTag());
            }

            tab.setCustomView(view);
            // Once the view is attached, its parent is the tab's own container. The container is
            // cast to LinearLayout and made horizontal so the title and count sit side by side.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            ((LinearLayout) viewGroup).setOrientation(LinearLayout.HORIZONTAL);
            linearLayout = (LinearLayout) view;
        }
        return linearLayout;
    }


    /**
     * 处于本界面的fragment产生事件通知本activity
     */
    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        switch (eventcode) {
            case 205:
                if (data != null) {
                    // The Bundle's "goStr" names the activity to open, and the whole bundle goes
                    // with it to ActivityUtil.StatrtActivity.
                    Bundle temp = (Bundle) data;
                    String goStr = temp.getString("goStr");
                    String GoActivityStr =  goStr;
                    jumpIndustryInformationPage(GoActivityStr, (Bundle) data);
                }
                break;

            case 264:
                // 更新tab
                Entity_ProjectList.Stats stats = (Entity_ProjectList.Stats) data;

                // Each count string goes through Integer.parseInt, so it must be numeric. For
                // example, "12" shows a badge of 12, while "0" hides the badge and leaves only the
                // title.
                viewParent1 = setUpTabBadge(0,Integer.parseInt(stats.project_num_exp));
                viewParent2 = setUpTabBadge(1,Integer.parseInt(stats.projectshop_num_exp));
                viewParent3 = setUpTabBadge(2,Integer.parseInt(stats.labour_num_exp));
                viewParent4 = setUpTabBadge(3,Integer.parseInt(stats.goods_num_exp));
                viewParent5 = setUpTabBadge(4,Integer.parseInt(stats.member_num_exp));

                if(isFirst)
                {
                    // Highlights tab 0 by calling onPageSelected directly, because the tab views
                    // only exist from this point on.
                    onPageSelected(0);
                    isFirst = false;
                }

                break;
            case 1004:
                //编辑状态改变通知
                upBottomShowState();
                break;

        }
        // Every event gets null back, so fragments receive no reply.
        return null;
    }


    private void jumpIndustryInformationPage(String GoActivityStr, Bundle bundle) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(this, GoActivityStr, bundle, type, false);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * 按键按下
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }


    private int getDetailCode(String data_type) {
        int code = -1;
        if ("1".equals(data_type)) {
            code = 231;
        } else if (data_type.equals("2")) {
            code = 234;
        } else if (data_type.equals("3")) {
            code = 232;
        } else if (data_type.equals("4")) {
            code = 233;
        } else if (data_type.equals("5")) {
            code = 230;
        }
        return code;
    }

    /**
     * 自定义一套通信协议给当前的fragment
     */
    public Object SendCurrFragment(int eventCode, Object obj) {
        // The fragment at the pager's current index handles the code, and whatever its onEvent
        // returns is passed back unchanged.
        return fragmentList.get(mViewPager.getCurrentItem()).onEvent(eventCode, obj);
    }

    /**
     * Enables or disables every direct child of the given TabLayout.
     */
    public void setTapState(TabLayout tab, boolean state) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            tab.getChildAt(i).setEnabled(state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        BaseFragment fragment = this.getTopStackFragment();
        if(fragment != null)
            MLog.e("fas","tag:"+fragment.getFragmentTag());

        // Each resume sends event 289, with no payload, to the fragment on top of the stack.
        SendDataByTopStack(289, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the edit bar first. upBottomShowState asks the fragment at the pager's current
        // item, not the position argument.
        upBottomShowState();

        LinearLayout lnP = getPView(position);
        LinearLayout lnCP = getPView(CurrIndex);


        TextView tvCP = null;
        if (lnCP != null) {
            // Takes the title TextView as the first child of the cached tab view.
            tvCP = (TextView) lnCP.getChildAt(0);
        }

        TextView tvP = null;
        if (lnP != null) {
            tvP = (TextView) lnP.getChildAt(0);
        }
        // 先还原上一个选中的标题,再高亮新选中的标题
        if (tvCP != null) {
            tvCP.setTextColor(getContext().getResources().getColor(R.color.colorQblack));
        }
        if (tvP != null) {
            tvP.setTextColor(getContext().getResources().getColor(R.color.colorTabBottom));
        }
        // Stored last, so the next selection knows which title to set back to the normal color.
        CurrIndex = position;
    }

    /**
     * Positions outside 0–4 fall back to the first tab's view. A tab whose view has not been built
     * yet gives null.
     */
    public LinearLayout getPView(int position) {
        LinearLayout layout;
        switch (position) {
            case 0:
                layout = viewParent1;
                break;
            case 1:
                layout = viewParent2;
                break;
            case 2:
                layout = viewParent3;
                break;
            case 3:
                layout = viewParent4;
                break;
            case 4:
                layout = viewParent5;
                break;
            default:
                layout = viewParent1;
                break;
        }
        return layout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
