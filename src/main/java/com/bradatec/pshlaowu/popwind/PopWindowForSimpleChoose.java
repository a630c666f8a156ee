package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Help;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.other.PopWinShowData;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

/**
 * Drop-down list under pullView with two modes: a plain chooser that writes the picked name into
 * pullView, or a right-side menu that routes by item name.
 */
public class PopWindowForSimpleChoose {

    private final View pullView;
    private final View popupView;
    private final PopupWindow popupWindow;
    private final Context context;
    private List<PopWinShowData> listInfo;
    public OnPopItemOnClickListener onPopItemOnClickListener;
    private LinearLayout RootView;
    private boolean isRightStyle;

    /**
     * with is in dp; the height is derived from the item count, e.g. 3 items give 3 * 40 + 10 =
     * 130 dp.
     */
    public PopWindowForSimpleChoose(Context context, View pullView, List<PopWinShowData> list, int with) {
        this.pullView = pullView;
        this.context = context;
        this.listInfo = list;

        //获取LayoutInflater实例
        popupView = LayoutInflater.from(context).
                inflate(R.layout.layout_popwindow_search, null);

        //创建PopupWindow实例

        popupWindow = new PopupWindow(popupView, DisplayUtil.dip2px(context, with),
                DisplayUtil.dip2px(context, list.size() * 40 + 10));
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        // Focusable lets the popup take key and touch focus, so back and outside taps close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        ListView listView = (ListView) popupView.findViewById(R.id.listView);
        listView.setAdapter(new Adapter_popwindow_simple(context, listInfo));
    }

    /**
     * Call before show; only the right style swaps the background, and passing false later does
     * not restore it.
     */
    public void setShowStyle(boolean isRightStyle) {
        this.isRightStyle = isRightStyle;
        if (isRightStyle) {
            View viewById = popupView.findViewById(R.id.showStyle);
            viewById.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xiala2));
        }
    }


    public interface OnPopItemOnClickListener {
        public void onPopItemOnClickListener(int position);
    }

    private class Adapter_popwindow_simple extends MyBaseAdpter<PopWinShowData>
            implements View.OnClickListener {
        public Adapter_popwindow_simple(Context context, List<PopWinShowData> list) {
            super(context, list);
        }

        @Override
        protected void ViewByDataUp(int postion, int TypeId, PopWinShowData popWinShowData, CommViewHoldView commViewHoldView) {
            // RootView holds the row bound most recently, not a fixed row.
            RootView = (LinearLayout) commViewHoldView.getView(R.id.pop_win_choose_protect);
            if (isRightStyle) {
                RootView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                RootView.setGravity(Gravity.CENTER);
            }
            // Only the first row gets the top margin and the unread count badge.
            if (postion == 0) {
                //第一个
                LinearLayout.LayoutParams layoutParms = (LinearLayout.LayoutParams) (commViewHoldView.getLayoutParms(R.id.pop_win_choose_protect));
                layoutParms.setMargins(0, DisplayUtil.dip2px(context, 10), 0, 0);
                commViewHoldView.setViewVisbleByGone(R.id.messageNum, isRightStyle && UserComm.IsOnLine());
                // A count of "0" hides the badge even though the previous line may have shown it.
                if (UserComm.IsOnLine()) {
                    commViewHoldView.setText(R.id.messageNum, UserComm.userInfo.viewnum);
                    if ("0".equals(UserComm.userInfo.viewnum)) {
                        commViewHoldView.setViewVisbleByGone(R.id.messageNum, false);
                    } else {
                        commViewHoldView.setViewVisbleByGone(R.id.messageNum, true);
                    }
                }
            }
            commViewHoldView.setViewBgColorRes(R.id.icon, popWinShowData.resId)
                    .setText(R.id.name, popWinShowData.name);
            commViewHoldView.getView(R.id.pop_win_choose_protect).setOnClickListener(this);
            commViewHoldView.getView(R.id.pop_win_choose_protect).setTag(popWinShowData);

            // The badge is shown only in the right style, whatever the earlier checks set.
            if (!isRightStyle) {
                commViewHoldView.setViewVisbleByGone(R.id.messageNum, false);
            }

        }

        @Override
        protected int getItemType(int postion, PopWinShowData popWinShowData) {
            return 0;
        }

        @Override
        protected View getItemView(int ItemType, int position, LayoutInflater lif) {
            return lif.inflate(R.layout.listview_popwindow_small_simple, null);
        }

        @Override
        public void onClick(View v) {
            // The row tag is set during binding, so every clicked row carries its data.
            PopWinShowData PopWinShowData = (PopWinShowData) v.getTag();
            if (isRightStyle) {
                // Routing is by display name, so renaming an item silently drops it into default.
                switch (PopWinShowData.name) {
                    case "消息":
                        if (onPopItemOnClickListener != null) {
                            onPopItemOnClickListener.onPopItemOnClickListener(0);
                        }
                        break;
                    case "首页":
                        if (onPopItemOnClickListener != null) {
                            onPopItemOnClickListener.onPopItemOnClickListener(1);
                        }
                        break;
                    case "帮助":
                        // Already on the help page: only close the menu and skip the final toggle
                        // below.
                        if (context instanceof Activity_Help) {
                            if (((Activity_Help) (context)).isHelpPage()) {
                                showAndMiss(0);
                                return;
                            } else {
                                jumpHelp();
                            }
                        } else {
                            jumpHelp();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                ((TextView) pullView).setText(PopWinShowData.name);
            }
            // The popup is showing when a row is clicked, so this toggle closes it.
            showAndMiss(0);
        }

        private void jumpHelp() {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ActivityUtil.StatrtActivity(((Activity) context),
                    "帮助", bundle, AnimationUtil.MyAnimationType.Breathe, false);
        }
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show(int xoff) {
        // The -10 y offset pulls the popup up so it overlaps the anchor slightly.
        if (!isShow())
            popupWindow.showAsDropDown(pullView, xoff, -10);
    }

    public void dismiss() {
        if (isShow())
            popupWindow.dismiss();
    }

    public void showAndMiss(int xoff) {
        if (!isShow())
            show(xoff);
        else
            dismiss();
    }

    public void setOnPopItemOnClickListener(OnPopItemOnClickListener onPopItemOnClickListener) {
        this.onPopItemOnClickListener = onPopItemOnClickListener;
    }
}
