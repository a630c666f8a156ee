/*
 * Base for activities with a top bar but no fragment transaction. It hooks the bar's events and
 * finishes on back or on the bar's left button. It ignores the right button and all child fragment
 * events.
 */
package com.bradatec.pshlaowu.base.activity;

import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.view.TopBar;

public abstract class CommFragmentViewPagerActivity extends BaseFragmentActivity implements TopBar.onTopBarEvent {

    @ViewInject(R.id.topBar)
    public TopBar topBar;


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    protected void DataInit() {
        // Guarded so that a missing topBar causes no failure here; in that case no bar listener is
        // set and the click handlers below never fire.
        if (topBar != null)
            topBar.setTopBarEvent(this);

    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean state = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            state = true;
            finish();
        } else
            state = super.onKeyDown(keyCode, event);

        return state;
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // Every child event gets null, so fragments get neither the activity nor the bar through
        // this channel.
        return null;
    }

    @Override
    public void onLeftCLick(View view) {
        finish();

    }

    @Override
    public void onRigthCLick(int id, View view) {


    }
}
