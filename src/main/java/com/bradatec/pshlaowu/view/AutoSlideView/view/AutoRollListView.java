/*
 * A ListView that steps its rows upward on a timer. start posts rollTask, and the task reposts
 * itself every 3 seconds until stop. Detaching removes the pending task, and attaching posts it
 * again if the list was started, so the started flag is what survives leaving and rejoining the
 * window.
 */
package com.bradatec.pshlaowu.view.AutoSlideView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List that rolls up one row every 3 seconds while started, and starts again from the top after
 * the last row.
 */
public class AutoRollListView extends ListView {
    private static final long ROLL_MS = 3000;
    /**
     * Remembers start and stop across detach, so onAttachedToWindow knows whether to post the task
     * again.
     */
    private boolean started;
    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            // Rolls only while some rows are out of sight.
            if (getFirstVisiblePosition() > 0 || getLastVisiblePosition() < count - 1) {
                // With 5 rows and 3 showing, rows 0–2 become 1–3 and then 2–4; once row 4 is
                // showing, the list jumps back to row 0.
                if (getLastVisiblePosition() >= count - 1) setSelection(0);
                else setSelectionFromTop(getFirstVisiblePosition() + 1, 0);
            }
            // Reposts even when nothing needs to roll, so rows added later start rolling without
            // another start call.
            postDelayed(this, ROLL_MS);
        }
    };

    public AutoRollListView(Context context) {
        super(context);
    }

    public AutoRollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The misspelled name only forwards to setAdapter.
     */
    public void setAdpter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * The id the click listener sees as parent.getId().
     */
    public void setMyListViewID(int id) {
        setId(id);
    }

    public void addOnItemClick(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void start() {
        // Stopping first keeps repeated start calls from posting two tasks and rolling twice as
        // fast.
        stop();
        started = true;
        // Each start begins from the top row.
        setSelection(0);
        postDelayed(rollTask, ROLL_MS);
    }

    public void stop() {
        started = false;
        removeCallbacks(rollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending task is dropped on detach, so a list that left its window does not keep
        // posting.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes when started; a stopped list stays still after reattaching.
        if (started) postDelayed(rollTask, ROLL_MS);
    }
}
