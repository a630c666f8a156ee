/*
 * Builds a full-screen overlay once, attaches it to the activity's content frame on ShowLoad and
 * detaches it on dismiss. Whether it is showing is judged only by whether it has a parent, so
 * repeated ShowLoad calls add it just once and dismiss is harmless when it is not shown.
 */
package com.bradatec.pshlaowu.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading cover over the whole activity: a spinner and "加载中..." on a dim background; it swallows
 * touches while shown.
 */
public class PopLoadView extends LinearLayout {
    /**
     * Kept so the content frame can be looked up each time the overlay is shown.
     */
    private final Activity activity;

    public PopLoadView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#66000000"));
        // A clickable view consumes touches, so views under the cover do not receive them.
        setClickable(true);
        addView(new ProgressBar(activity));
        TextView tex = new TextView(activity);
        tex.setText("加载中...");
        tex.setTextColor(Color.WHITE);
        addView(tex);
    }

    public void ShowLoad() {
        // Adding a view that already has a parent throws, which is why the check is needed.
        if (!IsShow()) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Visibility is set on every call, in case the overlay was hidden while still attached.
        setVisibility(View.VISIBLE);
    }

    public boolean IsShow() {
        return getParent() != null;
    }

    public void dismiss() {
        // The view is removed from whatever parent holds it.
        if (IsShow()) ((ViewGroup) getParent()).removeView(this);
    }
}
