package com.bradatec.pshlaowu.utils.xzing.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.eventbus.Event_Scan;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import de.greenrobot.event.EventBus;

/**
 * 扫一扫. No camera here: the screen shows the scan frame and takes the code from where a device hands it
 * over, the SCAN_RESULT extra or else the system property pshlaowu.scan.code; with neither it waits.
 * Opened by open(context, true) the code goes back as Event_Scan, otherwise to Activity_Home as "zxing_code".
 */
public class CaptureNewActivity extends CommActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_PROPERTY = "pshlaowu.scan.code";

    public static void open(Context context, boolean isEvent) {
        Intent intent = new Intent(context, CaptureNewActivity.class);
        intent.putExtra("isEvent", isEvent);
        if (context instanceof Activity)
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture_new;
    }

    @Override
    protected void onBind() {
        topBar.setTex_title("扫一扫");
        topBar.setRightShow(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a code is taken as soon as the screen shows. The intent
        // extra wins over the property.
        String code = getIntent().getStringExtra(SCAN_RESULT);
        if (code == null)
            code = System.getProperty(SCAN_PROPERTY);
        // With no code or an empty one the screen stays open and waits. Nothing polls, so only a
        // later resume checks again.
        if (code == null || code.length() == 0)
            return;
        // isEvent is the value passed to open(). An intent without it counts as false and goes to
        // the home screen.
        if (getIntent().getBooleanExtra("isEvent", false)) {
            EventBus.getDefault().post(new Event_Scan(code));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("zxing_code", code);
            ActivityUtil.StatrtActivity(this, "Activity_Home", bundle, AnimationUtil.MyAnimationType.Breathe, false);
        }
        // Finishing after either route stops the same code being delivered again on a later
        // resume.
        finish();
    }
}
