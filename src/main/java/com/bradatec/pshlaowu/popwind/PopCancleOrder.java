/*
 * A drop-down list of text options, shown below an anchor view at a width the caller chooses.
 * setData replaces the shared list that the adapter displays. A tap on a row is passed on to
 * OnItemClickListener along with the popup and the row position. The tag lets the caller attach
 * context that it reads back inside that callback.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_PopCancleOrder;

import java.util.ArrayList;
import java.util.List;

public class PopCancleOrder implements View.OnClickListener, AdapterView.OnItemClickListener {
    public OnItemClickListener onItemClickListener;
    protected Activity activity;
    protected View popView;
    protected PopupWindow popupWindow;
    private ListView listView;
    private Adapter_PopCancleOrder adapter;
    private List<String> listInfo;
    /**
     * Anchor view; Show places the popup directly below it.
     */
    private View pollView;
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public PopCancleOrder(Activity activity, View pollView, int width) {
        if (activity != null) {
            this.activity = activity;
            this.pollView = pollView;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_cancle_order, null);
            // Width comes from the caller, while the height fills the parent.
            popupWindow = new PopupWindow(popView, width, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popView.findViewById(R.id.textClose).setOnClickListener(this);
            findView();
        }
    }

    private void findView() {
        listView = (ListView) popView.findViewById(R.id.listView);
        // The list field and the adapter share one instance, so setData only has to clear, refill
        // and notify.
        listView.setAdapter(adapter = new Adapter_PopCancleOrder(activity, listInfo = new ArrayList<>()));
        listView.setOnItemClickListener(this);
    }

    /**
     * The caller's list is copied into the shared list; the popup itself stays open after a row is
     * picked, so closing it is up to the listener.
     */
    public void setData(List<String> data) {
        listInfo.clear();
        listInfo.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void Show() {
        if (!IsShow()) {
            popupWindow.showAsDropDown(pollView);
        }
    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (IsShow()) {
            popupWindow.dismiss();
        }
    }

    public void showAndDismiss() {
        if (IsShow()) {
            dismiss();
        } else {
            Show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textClose:
                showAndDismiss();
                break;
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // Passes only the position; the listener indexes into the list it supplied to get the
            // text.
            onItemClickListener.onItemClick(this, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PopCancleOrder pop, int position);
    }
}
