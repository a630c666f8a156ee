/*
 * Wraps Android activity navigation: a destination given as a string is resolved to an Activity
 * class through ActivityClsInfo, an explicit Intent carrying the optional Bundle is started
 * normally or for a result, and a transition chosen from AnimationUtil.MyAnimationType is applied.
 * The caller may be finished afterwards. Every start method returns false and does nothing when
 * the name resolves to no class. Two unrelated view helpers also live here: one clears focus and
 * hides the soft keyboard, the other renders a View into a Bitmap.
 */
package com.bradatec.pshlaowu.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.info.ActivityClsInfo;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;

/**
 * 类用途：关于Activity程序的各种打开方式的封装
 */
public class ActivityUtil {

    /**
     * 函数用途：跳转到相关的Activity
     * 参数说明：GoActivity 目的地的Activity
     * 参数说明：Context 父类Activity
     * 参数说明：startAnimation 开启新界面的动画
     * 参数说明：IsFinish  是否关闭父类Activity
     *
     * @return 是否找到目的地的Activity并已跳转
     */
    public static boolean StatrtActivity(Activity Context, String GoActivity, Bundle bundle, AnimationUtil.MyAnimationType startAnimation, boolean IsFinish) {

        // The name is resolved first; a null class means nothing is started, the caller stays open
        // and false is returned.
        Class GoActivityClas = FindClassByName(GoActivity);
        boolean IsOk = false;
        if (GoActivityClas != null) {
            IsOk = true;
            Intent mIntent = new Intent();
            // An explicit Intent that targets the resolved class directly, so no intent filter is
            // involved.
            mIntent.setClass(Context, GoActivityClas);
            if (bundle != null) {
                mIntent.putExtras(bundle);
            }
            Context.startActivity(mIntent);
            // overridePendingTransition must run right after startActivity for the chosen
            // animation to apply to this transition.
            setActivityAnimation(Context, startAnimation);
            // Finishing after the start takes the caller out of the back stack, so pressing back
            // on the new screen does not return to it.
            if (IsFinish) {
                Context.finish();
            }
        }
        return IsOk;
    }

    /**
     * Short form that always uses the Breathe (fade) transition and never finishes the caller.
     */
    public static boolean StatrtActivity(Activity Context, String GoActivity, Bundle bundle) {

        Class GoActivityClas = FindClassByName(GoActivity);
        boolean IsOk = false;
        if (GoActivityClas != null) {
            IsOk = true;
            Intent mIntent = new Intent();
            mIntent.setClass(Context, GoActivityClas);
            if (bundle != null)
                mIntent.putExtras(bundle);
            Context.startActivity(mIntent);
            setActivityAnimation(Context, AnimationUtil.MyAnimationType.Breathe);
        }
        return IsOk;
    }

    /**
     * Same flow as the five-argument form, but the new screen's result comes back to the caller's
     * onActivityResult tagged with requestCode.
     */
    public static boolean StatrtActivityforResult(Activity Context, String GoActivity, Bundle bundle, AnimationUtil.MyAnimationType startAnimation, boolean IsFinish, int requestCode) {

        Class GoActivityClas = FindClassByName(GoActivity);
        boolean IsOk = false;
        if (GoActivityClas != null) {
            IsOk = true;
            Intent mIntent = new Intent();
            mIntent.setClass(Context, GoActivityClas);
            if (bundle != null)
                mIntent.putExtras(bundle);
            Context.startActivityForResult(mIntent, requestCode);
            setActivityAnimation(Context, startAnimation);
            if (IsFinish) {
                Context.finish();
            }
        }
        return IsOk;
    }

    public static void setActivityAnimation(Activity context, AnimationUtil.MyAnimationType type) {
        // Both ids start at 0; a type with no matching case leaves them at 0, which
        // overridePendingTransition treats as no animation.
        int OldAnimation = 0;
        int NewAnimation = 0;

        switch (type) {
            case Magnif_Hide:
                OldAnimation = R.anim.animation_magnify_hide;
                NewAnimation = R.anim.animation_magnify_show;
                break;
            case Breathe:
                NewAnimation = android.R.anim.fade_in;
                OldAnimation = android.R.anim.fade_out;
                break;
            case SlideTop:
                NewAnimation = R.anim.animation_slide_top_in;
                OldAnimation = R.anim.animation_slide_top_out;
                break;
            case SlideRight:
                NewAnimation = R.anim.animation_slide_right_in;
                OldAnimation = R.anim.animation_slide_right_out;
                break;
            case SlideLeft:
                NewAnimation = R.anim.animation_slide_left_in;
                OldAnimation = R.anim.animation_slide_left_out;
                break;
            case Magnif_dialog:
                NewAnimation = R.anim.animation_dialog_magnify_show;
                OldAnimation = R.anim.animation_dialog_magnify_hide;
                break;
        }
        // The first argument animates the incoming screen and the second the outgoing one, so each
        // case puts its "in/show" resource in NewAnimation.
        context.overridePendingTransition(NewAnimation, OldAnimation);
    }

    /**
     * 函数用途：根据Activity的名字查找Activity所有的的Class
     * 参数说明：GoActivity 传递相关Activity字符串
     *
     * @return 返回值说明返回的Activity的Class
     */
    public static Class FindClassByName(String GoActivity) {
        Class GoActivityClas = null;

        // Callers treat a null result as an unknown destination.
        GoActivityClas = ActivityClsInfo.GoActivityToClass(GoActivity);

        return GoActivityClas;
    }

    /**
     * 函数用途：清除焦点并且隐藏软键盘
     */
    public static void EditFocusCler(EditText edt) {
        // Focus is cleared before the keyboard is hidden, so the field is not left holding focus.
        edt.clearFocus();
        InputMethodManager imm = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token identifies the window whose keyboard is closed; flag 0
        // requests no special hide behaviour.
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    /**
     * 函数用途：将 View 转换为 Bitmap
     * 参数说明：View 需要快照的View对象
     *
     * @return 返回View的绘制缓存Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its own wanted size, which gives a non-zero size
        // even for a view that was never laid out on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin with the measured size gives the view bounds to draw into;
        // without this the drawing cache can be empty.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
