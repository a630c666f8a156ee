/*
 * Routes a tap on a phone number: a logged-out user is sent to login, an empty number gets a
 * toast, a number containing '*' opens a notice dialog wired to the caller's callback, and any
 * other number is dialed through AppUtil.CallTell. The labour and project variants differ only in
 * the dialog text and in which result of UserComm.getUserClassify() lets a masked number reach the
 * dialog.
 */
package com.bradatec.pshlaowu.utils.PhoneCallUtil;

import android.app.Activity;
import android.widget.Toast;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;

public class PhoneUtil {


    /**
     * 点击劳务人员号码
     *
     * @param tel     劳务人员手机号
     * @param context 上下文
     */
    public static void checkLabourPhone(String tel, Activity context,BaseDialog.ExDialogCallBack callBack) {
        if (!UserComm.IsOnLine()) {//未登录
            GoMsgActivityUtils.GoLoginRegisterActivityForResult(context);
            return;
        } else if ((UserComm.getUserClassify() || tel == null || (tel.indexOf("*") == -1))) {
            // A null tel also enters this branch, so this check must run before the indexOf call
            // below to avoid a NullPointerException.
            if (tel == null || "".equals(tel)) {
                Toast.makeText(context, "无效的电话号码", Toast.LENGTH_LONG).show();
                return;
            }
            // 号码含*时提示，否则直接拨打
            if (tel.indexOf("*") != -1) {
                SimpleDialog simpleDialog_left = new SimpleDialog(context);
                simpleDialog_left.setTitle("提示");
                simpleDialog_left.setExitBtnVisibility(false);
                simpleDialog_left.setDialog_Tag(0);
                simpleDialog_left.setCallBack(callBack);
                simpleDialog_left.setContextTex("邀请劳务并获同意后方可查看\n")
                        .show();
            }else{
                AppUtil.CallTell(context, tel, false);
            }
        }
    }


    /**
     * 点击项目号码
     *
     * @param tel     联系电话
     * @param context 上下文
     */
    public static void checkProjectPhone(final String tel, final Activity context, BaseDialog.ExDialogCallBack callBack) {
        if (!UserComm.IsOnLine()) {//未登录
            GoMsgActivityUtils.GoLoginRegisterActivityForResult(context);
            return;
        } else if ((!UserComm.getUserClassify() || tel == null || (tel.indexOf("*") == -1))) {
            if (tel == null || "".equals(tel)) {
                Toast.makeText(context, "无效的电话号码", Toast.LENGTH_LONG).show();
                return;
            }
            // 号码含*时提示，否则直接拨打
            if (tel.indexOf("*") != -1) {
                SimpleDialog simpleDialog_left = new SimpleDialog(context);
                simpleDialog_left.setTitle("提示");
                simpleDialog_left.setExitBtnVisibility(false);
                simpleDialog_left.setDialog_Tag(0);
                simpleDialog_left.setCallBack(callBack);
                simpleDialog_left.setContextTex("请先报名，方可联系发布人")
                        .show();
            }else{
                AppUtil.CallTell(context, tel, false);
            }

        }
    }
}
