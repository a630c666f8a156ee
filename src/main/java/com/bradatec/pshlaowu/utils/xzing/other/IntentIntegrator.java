package com.bradatec.pshlaowu.utils.xzing.other;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the scanner screen; the screen hands its code back to the caller itself.
 */
public class IntentIntegrator {
    private final Activity activity;
    private Class<?> captureActivity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public IntentIntegrator setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    public void initiateScan() {
        // captureActivity must be set first. No result is read back here; the started screen
        // delivers it itself.
        activity.startActivity(new Intent(activity, captureActivity));
    }
}
