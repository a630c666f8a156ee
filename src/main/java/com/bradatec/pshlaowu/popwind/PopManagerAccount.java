/*
 * A centred full-screen popup that lists login groups in a vertical RecyclerView for sub-account
 * switching. setData replaces the list that the adapter shares. When a row is tapped, the
 * adapter's checked index moves to that row and the position is passed to OnItemClickListener. The
 * popup stays open after a pick, so closing it is left to the listener or to a touch outside.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.popwind.adapter.Adapter_ManagerAccount;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账户管理的popwidow
 */
public class PopManagerAccount implements OnRItemClick {
    public OnItemClickListener onItemClickListener;
    protected Activity activity;
    protected View popView;
    protected PopupWindow popupWindow;
    private RecyclerView recyclerview;
    private List<Entity_UserInfo.Login_group> list;
    private Adapter_ManagerAccount adapter;

    public PopManagerAccount(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.pop_manager_account, null);
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            findView();
        }
    }

    private void findView() {
        recyclerview = (RecyclerView) popView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // The list field and the adapter are created together, so later updates only mutate the
        // list and notify.
        recyclerview.setAdapter(adapter = new Adapter_ManagerAccount(activity, list = new ArrayList<>()));
        adapter.setRClick(this);
    }

    /**
     * Passing null empties the list, which still refreshes the adapter.
     */
    public void setData(List<Entity_UserInfo.Login_group> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void Show() {
        if (!IsShow()) {
            // Shown at the centre of the root view rather than at the bottom like the other
            // sheets.
            popupWindow.showAtLocation(AppUtil.getRootView(activity), Gravity.CENTER, 0, 0);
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
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {
        this.adapter.setCheckInndex(postion);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, postion);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PopManagerAccount pop, int position);
    }
}
