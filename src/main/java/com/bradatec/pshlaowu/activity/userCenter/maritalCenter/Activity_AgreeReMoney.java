/*
 * Shows the refund-agree screen, or, when the "isAgrss" extra is false, switches the title, the
 * visible reason section and the confirm text to the reject variant.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_AgreeReMoney extends CommActivity {
    @ViewInject(R.id.ll_rejectReason)
    public LinearLayout ll_rejectReason;
    @ViewInject(R.id.tv_confirm)
    public TextView tv_confirm;
    @ViewInject(R.id.ll_agreeReason)
    public LinearLayout ll_agreeReason;

    /**
     * isAgrss chooses between the agree and reject layouts; order_id travels in the same intent.
     */
    public static void openActivity(Activity activity, boolean isAgrss, String order_id) {
        Intent intent = new Intent(activity, Activity_AgreeReMoney.class);
        intent.putExtra("isAgrss", isAgrss);
        intent.putExtra("order_id", order_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree_remoney;
    }

    @Override
    protected void onBind() {
        // getBooleanExtra defaults to false, so opening without the extra shows the reject layout.
        boolean isAgrss = getIntent().getBooleanExtra("isAgrss", false);
        // Only the reject case changes views; the agree case keeps the layout as inflated.
        if (!isAgrss) {
            topBar.setTex_title("拒绝退款");
            ll_rejectReason.setVisibility(View.VISIBLE);
            ll_agreeReason.setVisibility(View.GONE);
            tv_confirm.setText("拒绝退款");
        }
    }
}
