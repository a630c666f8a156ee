/*
 * Hosts the industry list, detail and comment fragments in one frame and moves between them with a
 * fragment stack keyed by each fragment's simple class name. initFragment adds all three and
 * pushes the list page. When a Detail_Id extra is present, it pushes the detail page instead,
 * sends it that id as code 245 and trims the top bar. Child fragments drive further navigation
 * through onChildFragmentEvent codes, while the top-bar left button and the back key both pop the
 * stack.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.industry.Fragment_Industry_Comment;
import com.bradatec.pshlaowu.fragment.industry.Fragment_Industry_Detail;
import com.bradatec.pshlaowu.fragment.industry.Fragment_Industry_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

public class Activity_Industry_Information extends BaseFragmentActivity implements TopBar.onTopBarEvent {

    @ViewInject(R.id.topBar)
    public TopBar topBar;
    private boolean IsDetail = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_industry_information;
    }

    @Override
    protected void DataInit() {
        // 设置消息条数
        TopBarUtil.alterMessNum(topBar);

        initFragment();

        // Two extras lead to different flows. topBarTitle sets the title, and home_start_id opens
        // the detail page with that id once the fragments are added.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String topBarTitle = bundle.getString("topBarTitle");
            if (topBarTitle != null) {
                IsDetail = true;
                // Passing the detail fragment's own simple name as the title keeps the default
                // title.
                if (!topBarTitle.equals(Fragment_Industry_Detail.class.getSimpleName())) {
                    topBar.setTex_title(topBarTitle);
                }
            }

            String home_start_id = bundle.getString("home_start_id");
            if (home_start_id != null && !"".equals(home_start_id)) {
                SendDataByTag(Fragment_Industry_Detail.class.getSimpleName(), 245, home_start_id);
                PushFragmentStack(Fragment_Industry_Detail.class.getSimpleName());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the top-bar message count on each resume, not only at creation.
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }

    @Override
    protected void onBind() {
        topBar.setTopBarEvent(this);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        switch (eventcode) {
            case 206:// 查看详情 进入到查看详情页
                PushFragmentStack(Fragment_Industry_Detail.class.getSimpleName());
                break;

            // Code 240 pops with AutoQuitStack(false), unlike the left button and back key, which
            // pass true.
            case 240:
                AutoQuitStack(false);
                break;

            case 260: //查看详情页面 评论点完评论按钮的监听
                PushFragmentStack(Fragment_Industry_Comment.class.getSimpleName());
                break;
        }
        // Returns null for every code, so a fragment gets no data back.
        return null;
    }

    private void initFragment() {
        FragmentTransaction ftr = getFM().beginTransaction();
        int contentId = R.id.activity_industry_frameLayout;
        String PushTag = Fragment_Industry_List.class.getSimpleName();
        // Defaults to the list page; a non-null Detail_Id makes detail the first pushed page.
        boolean IsDetailGo = false;
        Intent intent = getIntent();
        String Detail_Id = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Detail_Id = bundle.getString("Detail_Id");
                if (Detail_Id != null) {
                    IsDetailGo = true;
                    PushTag = Fragment_Industry_Detail.class.getSimpleName();
                }
            }
        }
        //add Fragment;
        AddFragment(ftr, contentId, new Fragment_Industry_List(), false);
        AddFragment(ftr, contentId, new Fragment_Industry_Detail(), false);
        AddFragment(ftr, contentId, new Fragment_Industry_Comment(), false);

        // All three fragments are added in one committed transaction, and only then is the first
        // page pushed.
        ftr.commit();

        // send Detail ID;
        PushFragmentStack(PushTag);

        if (IsDetailGo) {
            // Sent after the push, so the detail fragment is on top when the id is delivered.
            SendDataByTopStack(245, Detail_Id);
            // When opened straight on a detail page, the left button is hidden and the right side
            // switches to mode 1.
            topBar.setLeftVisble(false);
            topBar.setRightMode(1);
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        AutoQuitStack(true);
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed to the same stack pop as the left button; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftCLick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
