/*
 * Fragment container with no top bar: DataInit only commits the fragment the subclass stages in
 * AddFragment into the frame layout.
 */
package com.bradatec.pshlaowu.base.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.BaseFragmentActvityForUpload;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;

public abstract class CommFragmentNoTitleActivity extends BaseFragmentActvityForUpload {


    @Override
    protected void DataInit() {
        initFragment();
    }

    protected void initFragment() {
        FragmentTransaction ftr = getFM().beginTransaction();
        int containerId = R.id.frameLayout;
        AddFragment(ftr, containerId);
        ftr.commit();
    }

    protected abstract void AddFragment(FragmentTransaction ftr, int containerId);

    @Override
    public boolean getAnnotationSate() {
        return true;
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
            // The back key is consumed and closes the activity directly, unlike
            // CommFragmentActivity, which sends back presses through its left-button handler.
            finish();
        } else
            state = super.onKeyDown(keyCode, event);

        return state;
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // Only code 315 is answered, with this activity; every other code gets null.
        switch (eventcode) {
            case 315:
                return this;
        }
        return null;

    }
}
