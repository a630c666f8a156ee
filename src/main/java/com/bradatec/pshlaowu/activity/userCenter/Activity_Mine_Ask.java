/*
 * Shows two fragment pages in a ViewPager and keeps a two-button RadioGroup, the tab strip and the
 * pager in step. DataInit builds the two fragments and their adapter, and onBind then hands that
 * adapter to the pager and links the TabLayout to it. Between onCreate and onDestroy the activity
 * is registered on the default EventBus. It rewrites both button labels with the counts carried by
 * each Entity_MineAsk. Leaving through the back button or the back key finishes the activity and
 * sends a Request_ClearNum request, and either response only dismisses the loading dialog.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_MineAsk;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_AskMine;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_MineAsk;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ClearNum;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Activity_Mine_Ask extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {

    /**
     * 顶部的title
     */
    @ViewInject(R.id.topBar) public     RelativeLayout       topView;

    @ViewInject(R.id.radioGroup) public RadioGroup           radioGroup;

    @ViewInject(R.id.activity_MyEvaluate_tab) public TabLayout tabLayout;

    @ViewInject(R.id.activity_MyEvaluate_vp) public   ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_mine_ask;
    }

    @ViewInject(R.id.rb_left) public RadioButton rb_left;
    @ViewInject(R.id.rb_right) public RadioButton rb_right;
    protected List<BaseFragment>             list_Fragment;

    protected Adpter_MyFragmentPager adapter;

    /**
     * Guards a one-time capture of the plain button labels. After the first event it stays false,
     * so later events reuse the stored labels instead of reading text that may already carry a
     * count.
     */
    public boolean isFirstSet = true;

    /**
     * Label text read from the buttons on the first event, before any count is appended.
     */
    String leftStr="";                                             //左边菜单文字
    String rightStr="";

    @Override
    protected void DataInit()
    {
        AppUtil.setTopSteepMode(topView, this);

        list_Fragment = new ArrayList<BaseFragment>();

        // fragment add
        list_Fragment.add(new Fragment_MineAsk());
        // List order sets page order: index 0 is Fragment_MineAsk for rb_left and index 1 is
        // Fragment_AskMine for rb_right, matching onCheckedChanged and onPageSelected.
        list_Fragment.add(new Fragment_AskMine());

        adapter = new Adpter_MyFragmentPager(getFM(), list_Fragment);



        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    public static void open(Context ctx)
    {
        if (ctx != null)
        {
            Intent intent = new Intent(ctx, Activity_Mine_Ask.class);
            if (ctx instanceof Activity)
            {
                ActivityUtil.setActivityAnimation((Activity) ctx, AnimationUtil.MyAnimationType.Breathe);
            }
            ctx.startActivity(intent);

        }
    }

    @Override
    protected void onBind()
    {
        // Relies on DataInit having built the adapter; setupWithViewPager then builds the tabs
        // from the pager's adapter.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread, so it can touch the buttons directly. A count of "0" shows the bare
     * label, and any other value is appended in parentheses. For example, stored label "A" with
     * consultnumone "3" gives "A(3)", and a later "0" turns it back into "A".
     */
    public void onEventMainThread(Entity_MineAsk data)
    {
        if (isFirstSet)
        {
            leftStr= rb_left.getText().toString().trim();
            rightStr =rb_right.getText().toString().trim();
            isFirstSet=false;
        }

        if( "0".equals( data.news.consultnumone))
        {
            rb_left.setText( leftStr);
        }
        else
        {
            rb_left.setText( leftStr+"("+data.news.consultnumone+")");
        }
        if( "0".equals( data.news.consultnumtwo))
        {
            rb_right.setText( rightStr);
        }else
        {
            rb_right.setText( rightStr+"("+data.news.consultnumtwo+")");
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Both hosted fragments get null back for any event code.
     */
    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        return null;
    }

    @ClickEvent({R.id.tv_back})
    public void onClck(View v) {

        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                // finish() only schedules the activity to close, so the request is still sent from
                // this instance after the call.
                SendRequest(new Request_ClearNum("1"));
                break;
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        Responedata.getRequestTypeId();

        showAndDismissLoadDialog(false,"");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*--------------响应back键--------------*/
        boolean result = false ;
        // Back is handled like tv_back and returns false without passing the event to super; every
        // other key goes to the base class.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            SendRequest(new Request_ClearNum("1"));
        }else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            // Maps the checked button to its pager index; ids other than the two buttons are
            // ignored.
            case R.id.rb_left:
                viewPager.setCurrentItem(0);
                break;

            case R.id.rb_right:
                viewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Checks the radio child at the same index as the page, so the group's children must be the
     * two buttons in page order. Checking fires onCheckedChanged, which sets the pager to the page
     * it is already on.
     */
    @Override
    public void onPageSelected(int position)
    {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
