/*
 * A view template for the viewstub_mmaterial layout. DataInit fills its injected views from the
 * shared UserComm.userInfo: which sections show depends on member type, and count badges show only
 * for non-zero counts. Clicks on the @ClickEvent ids go to onClickListener unchanged.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;

public class ViewTemp_MMaterial extends ViewTempHelp {

    public ViewTemp_MMaterial(Context context) {
        super();
        _ContextAbs(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mmaterial;
    }

    /**
     * Reads UserComm.userInfo directly every time it runs, so the badges reflect whatever that
     * shared object holds at the time of the call.
     */
    @Override
    protected void DataInit() {
        // When UserComm.IsOnLine() is false, these two sections keep whatever visibility they
        // already had.
        if (UserComm.IsOnLine()) {
            // Member types 1, 3 and 4 show the price section; every other type hides it. For
            // example, type 4 makes it VISIBLE and type 2 makes it GONE.
            ll_showPrice.setVisibility(1 == UserComm.userInfo.getMember_type()
                    || 3 == UserComm.userInfo.getMember_type()
                    || 4 == UserComm.userInfo.getMember_type() ? View.VISIBLE : View.GONE);

            // Only member types 5 and 6 show the sell-center section, so no member type shows both
            // sections.
            ll_Sell_center.setVisibility(5 == UserComm.userInfo.getMember_type()
                    || 6 == UserComm.userInfo.getMember_type() ? View.VISIBLE : View.GONE);
        }

        // The order counts are strings and are put into the views as they are.
        tv_num5.setText(UserComm.userInfo.order_num5);
        tv_num6.setText(UserComm.userInfo.order_num6);
        tv_num7.setText(UserComm.userInfo.order_num7);
        tv_num8.setText(UserComm.userInfo.order_num8);
        tv_num9.setText(UserComm.userInfo.order_num9);

        // A badge is hidden only when its value is exactly "0". Any other string, including null,
        // leaves it visible: "3" shows, and so does "00".
        tv_num5.setVisibility("0".equals(UserComm.userInfo.order_num5) ? View.GONE : View.VISIBLE);
        tv_num6.setVisibility("0".equals(UserComm.userInfo.order_num6) ? View.GONE : View.VISIBLE);
        tv_num7.setVisibility("0".equals(UserComm.userInfo.order_num7) ? View.GONE : View.VISIBLE);
        tv_num8.setVisibility("0".equals(UserComm.userInfo.order_num8) ? View.GONE : View.VISIBLE);
        tv_num9.setVisibility("0".equals(UserComm.userInfo.order_num9) ? View.GONE : View.VISIBLE);

        // apply_num is compared as a number; a value of 12, for example, is shown as the text
        // "12".
        if (UserComm.userInfo.apply_num == 0) {//报名数量
            showMessage3.setVisibility(View.GONE);
        } else {
            showMessage3.setVisibility(View.VISIBLE);
            showMessage3.setText("" + UserComm.userInfo.apply_num);
        }
        if (UserComm.userInfo.invite_num == 0) {//邀约数量
            showMessage2.setVisibility(View.GONE);
        } else {
            showMessage2.setVisibility(View.VISIBLE);
            showMessage2.setText("" + UserComm.userInfo.invite_num);
        }

        // Resetting to GONE first means a null commentnum hides the badge, whatever state an
        // earlier call left it in.
        showCoomment.setVisibility(View.GONE);

        // A non-null value is shown unless it equals "0". For example, "5" becomes visible with
        // the text "5", and "0" ends up GONE.
        if (null != UserComm.userInfo.commentnum) {
            showCoomment.setVisibility(View.VISIBLE);
            showCoomment.setText(UserComm.userInfo.commentnum);
            if ("0".equals(UserComm.userInfo.commentnum)) {
                showCoomment.setVisibility(View.GONE);
            }
        }

        // Follows the same null-or-"0" rule as the comment badge.
        showConsult.setVisibility(View.GONE);
        if (null != UserComm.userInfo.consultnum) {
            showConsult.setVisibility(View.VISIBLE);
            showConsult.setText(UserComm.userInfo.consultnum);
            if ("0".equals(UserComm.userInfo.consultnum)) {
                showConsult.setVisibility(View.GONE);
            }
        }
    }


    @ViewInject(R.id.ll_Sell_center)
    public LinearLayout ll_Sell_center;

    @ViewInject(R.id.ll_showPrice)
    public LinearLayout ll_showPrice;

    @ViewInject(R.id.showMessage2)//邀约
    public TextView showMessage2;

    @ViewInject(R.id.showMessage3)//报名
    public TextView showMessage3;

    @ViewInject(R.id.showCoomment)
    public TextView showCoomment;

    @ViewInject(R.id.showConsult)
    public TextView showConsult;

    @ViewInject(R.id.tv_num5)
    public TextView tv_num5;
    @ViewInject(R.id.tv_num6)
    public TextView tv_num6;
    @ViewInject(R.id.tv_num7)
    public TextView tv_num7;
    @ViewInject(R.id.tv_num8)
    public TextView tv_num8;
    @ViewInject(R.id.tv_num9)
    public TextView tv_num9;


    /**
     * This is the widest id list here: it covers the ids in ViewTemp_MDesigner's list along with
     * many of the profile entries.
     */
    @ClickEvent({2131231777, R.id.lin_mine_Mess,
            2131231942,
            2131231888,
            R.id.mine_save,
            R.id.fragment_my_certification,
            2131231806,
            2131231926,
            2131231919,
            2131231875,
            2131231917,
            2131231914,
            2131231511,
            R.id.ll_public,
            2131231700,
            2131231921,
            2131232554,
            2131232555,
            2131232556,
            2131232557,
            2131232558,
            2131231894,
            2131231886,
            R.id.fragment_my_btn_Evluate,
            2131231874,
            2131231922,
            2131231923,
            2131231913,
            2131231892,
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    public void onClick(View v) {
        // Every listed id takes the same path; the listener tells them apart by the View it
        // receives.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }
}
