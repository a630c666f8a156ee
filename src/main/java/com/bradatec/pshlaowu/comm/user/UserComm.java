/*
 * Holds the logged-in user's state in static fields and answers role questions from its member
 * type. A non-null userInfo is the only sign of being online. OutLogin clears it in memory, while
 * ClearUserInfo clears only the stored keys. SaveUserInfo stores uid, uid_child and user_type in
 * the default SharedPreferences. ReadUserInfo reads them back and asks RequestUserInfo to fetch
 * the profile, which sets userInfo when the reply arrives.
 */
package com.bradatec.pshlaowu.comm.user;

import android.content.Context;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;

public class UserComm {

    /**
     * Values are compared against getMember_type(); SaveUserInfo stores them as strings.
     */
    public static class UserType {

        public static final int mFirm = 1; // 公司
        public static final int mTeams = 2; // 劳务队
        public static final int mGroups = 3; // 班组
        public static final int mPerson = 4; // 个人
        public static final int mProject = 5; // 需求单位
        public static final int mMaterial = 6; // 材料商
        public static final int mDesigner = 7; // 设计师
        public static final int mDevelopers = 8; // 开发商
        public static final int mYouke = 9; // 游客
        public static final int mThirdLogin = 10; // 第三方登录
    }

    public static boolean isMaterial() {
        boolean result = false;
        if (IsOnLine()) {
            if (userInfo.getMember_type() == UserType.mMaterial) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;

    }

    public static boolean isLabour(){
        // True only for firm (1), group (3) and person (4). Labour team (2), every other type and
        // being offline all give false.
        return  IsOnLine() && (userInfo.getMember_type() == UserType.mGroups || userInfo.getMember_type() == UserType.mFirm || userInfo.getMember_type() == UserType.mPerson);
    }

    /* ************************************* 用户信息操作 ********************************** */

    public static final String CitySpfKey = "CitySpfKey";
    public static String AppCity = null;

    /**
     * AppCity lives only in memory; the value saved under CitySpfKey is the persisted copy.
     */
    public static void setAppCity(String city) {
        AppCity = city;
        SpfUtils.getInstance(MyApplication.Instance).Save(CitySpfKey, city);
    }



    public static String session_id = null;
    public static String uid_child = null;
    public static String login_uid = null;
    public static Entity_UserInfo userInfo = null;
    protected static String UserSpfKey = "UserSpfKey";

    // 是否在线
    public static boolean IsOnLine() {
        return ((userInfo != null));
    }

    public static void SetUserInfo(Entity_UserInfo Info) {
        userInfo = Info;
    }

    public static void OutLogin() {
        userInfo = null;
    }

    /**
     * True only for an online user of type mProject (5); being offline or any other type gives
     * false.
     */
    public static boolean getUserClassify() {
        boolean UserClassify = false;

        if (userInfo != null) {
            if (userInfo.getMember_type() == UserComm.UserType.mProject) {
                UserClassify = true;
            } else {
                UserClassify = false;
            }
        }

        return UserClassify;
    }

    /* ************************************** 本地保存的操作 *********************************************** */
    /*
    当前行政状态包括：
   1:公司 ,2劳务队 ,3班组 ,4个人
      */
    public static boolean isFirmState(int typeId) {//true是公司 false 是其他
        boolean result = false;
        // Any type not listed below counts as a firm: 2, 6 or an unknown 0 give true, while 3, 4
        // and 9 give false.
        switch (typeId){
            case UserType.mPerson: //个人
            case UserType.mGroups: //班组
            case UserType.mYouke: //游客
                result= false;
                break;
            default:
                result= true;
                break;
        }
        return result;
    }





    public static boolean SaveUserInfo() {
        return SaveUserInfo(userInfo, MyApplication.Instance);
    }

    public static boolean SaveUserInfo(Context context) {
        return SaveUserInfo(userInfo, context);
    }

    /**
     * Writes only while IsOnLine() holds, that is, while the static userInfo is non-null, but
     * takes uid and member type from the argument. uid_child always comes from the static field.
     * The type is saved as text, so 6 becomes "6".
     */
    public static boolean SaveUserInfo(Entity_UserInfo userInfo, Context context) {
        boolean result = false;
        if (IsOnLine()) {
            SpfUtils.getInstance(context).Save("uid", userInfo.getUid());
            SpfUtils.getInstance(context).Save("uid_child", uid_child );
            SpfUtils.getInstance(context).Save("user_type", userInfo.getMember_type() + "");


            result = true;
        }
        return result;
    }

    public static boolean ReadUserInfo() {
        return ReadUserInfo(MyApplication.Instance);
    }

    /**
     * Always returns false. The user is restored later, asynchronously, when RequestUserInfo's
     * reply sets userInfo. uid_child is set first so later sendGetUserInfo() calls use it.
     */
    public static boolean ReadUserInfo(Context context) {
        boolean result = false;

        String uid = SpfUtils.getInstance(context).Read("uid", null);
        String uid_child = SpfUtils.getInstance(context).Read("uid_child", null);
        String user_type = SpfUtils.getInstance(context).Read("user_type", null);
        UserComm.uid_child = uid_child;
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.sendGetUserInfo(uid, user_type,uid_child);

        return result;
    }

    // 清除用户信息
    public static void ClearUserInfo() {
        ClearUserInfo(MyApplication.Instance);
    }

    /**
     * Removes the stored uid, user_type and uid_child and blanks the "longin_tel" entry in the
     * "loginTel" file. In-memory state is untouched.
     */
    public static void ClearUserInfo(Context context) {
        SpfUtils.getInstance(context).Save("uid", null);
        SpfUtils.getInstance(context).Save("user_type", null);
        SpfUtils.getInstance(context).Save("uid_child", null);
        SpfUtils.getInstance(context,"loginTel").Save("longin_tel","");
    }
}
