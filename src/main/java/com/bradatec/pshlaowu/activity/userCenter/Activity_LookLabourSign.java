/*
 * Shows the signups for one project in four tabs, each a Fragment_Sign told its position through
 * fragmentIndex 0 to 3. The extras supply project_id and the project name used as the title.
 * DataInit builds the fragments and the adapter; onBind attaches the pager, links the tabs and
 * sends project_id with event 10000 to each tag.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.lookSign.Fragment_Sign;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报名页  显示全部，已邀请，已合作，未合作报名
 */

public class Activity_LookLabourSign extends BaseFragmentActivity implements TopBar.onTopBarEvent{
    @ViewInject(R.id.topBar)
    public TopBar topBar;
    @ViewInject(R.id.tabLayout)
    public TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;

    private List<BaseFragment> list_fragment;
    private Adpter_MyFragmentPager adapter;
    private String project_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_look_labour_sign;
    }

    @Override
    protected void DataInit() {
        if (topBar!=null) {
            TopBarUtil.alterMessNum(topBar);
        }
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            project_id = bundle.getString("project_id");
            topBar.setTex_title(bundle.getString("project_name"));
        }
        initFragment();
        adapter = new Adpter_MyFragmentPager(getFM(), list_fragment);
    }
    /**
     * Each fragment gets its own Bundle, so its fragmentIndex equals its pager position.
     */
    private void initFragment() {
        list_fragment=new ArrayList<>();
        for(int i=0;i<4;i++){
            Bundle bundle=new Bundle();
            Fragment_Sign fragment_sign=new Fragment_Sign();
            bundle.putInt("fragmentIndex",i);
            fragment_sign.setArguments(bundle);
            list_fragment.add(fragment_sign);
            AddFragment(list_fragment.get(i));
        }
    }

    @Override
    protected void onBind() {
        if (topBar!=null)
        topBar.setTopBarEvent(this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Sent in onBind, after DataInit has added the fragments the tags refer to.
        sendDataToFragment();
    }
    private void sendDataToFragment() {
        // project_id is null when the screen was opened without extras.
        SendDataByTag("全部", 10000, project_id);
        SendDataByTag("已邀请", 10000, project_id);
        SendDataByTag("已合作", 10000, project_id);
        SendDataByTag("未合作", 10000, project_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the message count again each time the screen resumes.
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // No child events are handled here; every code returns null.
        return null;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is consumed and closes the screen, like the left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            onLeftCLick(null);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
