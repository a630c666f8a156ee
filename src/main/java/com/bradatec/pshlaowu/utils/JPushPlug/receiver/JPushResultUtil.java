/*
 * Decides what to do with a parsed push payload, checking it against the logged-in user in
 * UserComm. When a user is online and their uid equals the payload uid, the method keeps push
 * running and returns after the switch on the payload type. Otherwise it clears all notifications
 * and stops JPush through the shared JPushUtil instance. The receiver calls action for an opened
 * notification and silentAction for a received one.
 */
package com.bradatec.pshlaowu.utils.JPushPlug.receiver;

import android.content.Context;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;

// 推送结果处理
public class JPushResultUtil {

    // 需要跳转返回
    public static void action(Context context,Entity_JPush code)
    {
        // A null payload returns at once, without stopping push.
        if(code==null)
            return;
        //当前账号与推送账号不相同时，停止继收推送消息
        if(UserComm.IsOnLine()&&UserComm.userInfo.getUid().equals(code.getUid()))
        {
            switch (code.getType())
            {

            }
            return;
        }
        // Reached when no user is online or the uids differ. Both calls use the Context stored by
        // JpushInit.
        JPushUtil.getInstance().clearAllNotifications();
        JPushUtil.getInstance().StopJPush();

    }

    // 收到通知静默显示
    public static void silentAction(Context context,Entity_JPush code)
    {
        if(code==null)
            return;
        //当前账号与推送账号不相同时，停止继收推送消息
        if(UserComm.IsOnLine()&&UserComm.userInfo.getUid().equals(code.getUid()))
        {
            switch (code.getType())
            {

            }
            return;
        }
        JPushUtil.getInstance().clearAllNotifications();
        JPushUtil.getInstance().StopJPush();

    }
}
