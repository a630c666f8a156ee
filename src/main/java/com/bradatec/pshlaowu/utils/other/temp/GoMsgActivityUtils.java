/*
 * Sends the user to the message center, routing through the login screen first when no user is
 * online, and reacts to those screens' results through a callback registered on the host activity.
 * Each constructor stores the activity and top bar, builds the callback in init and registers it,
 * so init has to run before registration. jumpSysMsg marks a launch as pending and starts either
 * the login screen (request 99) or the message center (request 203). The callback retries
 * jumpSysMsg after login, and refreshes the top bar's message count after the message center
 * returns. The static helpers show a confirmation dialog that can open the login screen.
 */
package com.bradatec.pshlaowu.utils.other.temp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.activity.onActivityResult;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 *  func:  发起消息处理
 */
public class GoMsgActivityUtils {
    private TopBar topBar;
    private TextView messText;
    private Activity activity;
    /**
     * Counts login launches since the last reset; at 1, jumpSysMsg stops opening login. Trace:
     * offline, state 0 starts login and becomes 1; result 99 calls jumpSysMsg again, still
     * offline, state 1, so it returns instead of looping.
     */
    public int GoMsgState=0;
    /** True while a screen this helper started has not returned; other helpers' results are ignored. */
    private boolean waiting;

    /**
     * Null until init runs.
     */
    onActivityResult event;
    public GoMsgActivityUtils(BaseActivity activity, TopBar topBar) {
        this.activity = activity;
        this.topBar = topBar;
        // init first: registering before it would hand the activity a null callback.
        init();
        activity.addOnActivityResult(event);
    }

    public GoMsgActivityUtils(BaseFragmentActivity activity, TopBar topBar) {
        this.activity = activity;
        this.topBar = topBar;
        init();
        activity.addOnActivityResult(event);

    }

    public GoMsgActivityUtils(BaseFragmentActivity activity, TopBar topBar, TextView messText) {
        this.activity = activity;
        this.topBar = topBar;
        this.messText = messText;
        init();
        activity.addOnActivityResult(event);

    }
    /**
     * Called by each constructor to build the result callback.
     */
    public void init(){
        event=new onActivityResult() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Ignores other request codes and results arriving with nothing pending; waiting
                // is cleared before handling so one result is acted on once, and jumpSysMsg can
                // set it again.
                if ((requestCode != 99 && requestCode != 203) || !waiting) return;
                waiting = false;
                if (requestCode == 99) {//登录
                    //从登录界面返回后再次发起启动
                    jumpSysMsg();
                    return;
                }
                if (requestCode == 203) {//消息中心
                    // The count is refreshed only when a top bar was given; the instanceof checks
                    // choose the matching overload, and messText is null for the two-argument
                    // constructors.
                    if (topBar != null) {
                        if (activity instanceof BaseActivity) {
                            TopBarUtil.getInstence().sendMessageCount((BaseActivity) activity, topBar,messText);
                        }
                        if (activity instanceof BaseFragmentActivity) {
                            TopBarUtil.getInstence().sendMessageCount((BaseFragmentActivity) activity, topBar,messText);
                        }
                        TopBarUtil.alterMessNum(topBar);
                    }
                }
            }
        };
    }



    /**
     * Each launch sets waiting, so the callback accepts exactly the next 99 or 203 result.
     */
    public void jumpSysMsg() {
        //用户没有登录
        if (UserComm.IsOnLine() == false) {
            if (GoMsgState == 1) {
                return;
            }
            GoMsgState++;
            waiting = true;
            //没登录发起启动登录界面
            ActivityUtil.StatrtActivityforResult(activity, "Activity_LoginRegister", null,
                    AnimationUtil.MyAnimationType.Breathe, false, 99);
        } else {
            //进入消息中心
            waiting = true;
            ActivityUtil.StatrtActivityforResult(activity, "Activity_SysMsg", null, AnimationUtil.MyAnimationType.Breathe, false, 203);
        }

    }


    /**
     * 弹出对话框选择是否登录，取消按钮显示“继续浏览”
     *
     * @param context
     */
    public static void GoLoginRegisterActivity(Activity context) {
        // Uses "继续浏览" as the cancel label and passes false for AutoActivity.
        GoLoginRegisterActivity(context, "继续浏览", false);
    }

    /**
     * 弹出对话框选择是否登录
     *
     * @param context
     * @param CancelTex
     * @param AutoActivity
     */
    public static void GoLoginRegisterActivity(final Activity context, String CancelTex, final boolean AutoActivity) {
        //没登录发起启动登录界面
        SimpleDialog completeDialog = new SimpleDialog(context);
        String contextText = "您还没有登录，是否立即登录？";
        String LogintText = "去登录";

        completeDialog.setTitle("提示");
        completeDialog.setContextTex(contextText);
        completeDialog.setRightBtnStr(LogintText);
        completeDialog.setLeftBtnStr(CancelTex);
        completeDialog.setExitBtnVisibility(false);
        completeDialog.show();
        completeDialog.setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                // Only position 2 opens the login screen; every click dismisses the dialog.
                if (postion == 2) {
                    // Started without awaiting a result; AutoActivity is passed through.
                    ActivityUtil.StatrtActivity(context, "Activity_LoginRegister", null,
                            AnimationUtil.MyAnimationType.Breathe, AutoActivity);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出对话框选择是否登录，以等待结果的方式启动登录界面
     *
     * @param context
     */
    public static void GoLoginRegisterActivityForResult(Activity context) {
        //没登录发起启动登录界面
        final Activity activity = context;
        SimpleDialog completeDialog = new SimpleDialog(context);
        String contextText = "您还没有登录，是否立即登录？";
        String LogintText = "去登录";
        String CancelTex = "继续浏览";
        completeDialog.setTitle("提示");
        completeDialog.setContextTex(contextText);
        completeDialog.setRightBtnStr(LogintText);
        completeDialog.setLeftBtnStr(CancelTex);
        completeDialog.setExitBtnVisibility(false);
        completeDialog.show();
        completeDialog.setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                if (postion == 2) {
                    // Request code 10000 is not one this class's callback handles, which accepts
                    // only 99 and 203.
                    ActivityUtil.StatrtActivityforResult(activity, "Activity_LoginRegister", null,
                            AnimationUtil.MyAnimationType.Breathe,false, 10000);
                }
                dialog.dismiss();
            }
        });

    }
}
