/*
 * Fetches a user profile from the server and, on success, installs it as UserComm's current user,
 * persists the login keys and announces the change on the EventBus. Material-supplier accounts use
 * Request_getShopUserInfo and all others use Request_getUserInfo. Replies are matched by request
 * type id 1003. An optional UpdataUserInfoListener is told of success or failure.
 */
package com.bradatec.pshlaowu.comm.user;

import android.text.TextUtils;

import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getShopUserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getUserInfo;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import de.greenrobot.event.EventBus;

public class RequestUserInfo implements INetEvent {


    public void sendGetUserInfo() {
        sendGetUserInfo(false);
    }

    public void sendGetUserInfo(boolean AutoSaveLocation) {
        // Does nothing while no user is logged in, since the uid and member type are read from
        // UserComm.userInfo.
        if (UserComm.IsOnLine()) {

            IRequest request;

            if (UserComm.userInfo.getMember_type() == UserComm.UserType.mMaterial){
                request = new Request_getShopUserInfo("1", UserComm.userInfo.uid ,UserComm.uid_child);
            }else {
                request = new Request_getUserInfo("1",UserComm.userInfo.uid, UserComm.uid_child);
            }
            request.tag = AutoSaveLocation;
            NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
        }
    }

    /**
     * Used when restoring a login from storage. user_type is the string saved by
     * UserComm.SaveUserInfo, so member type 6 arrives as "6" and picks the shop request. An empty
     * or null uid sends nothing. No tag is set, so the tag-based save in onResponseOk is skipped.
     */
    public void sendGetUserInfo(String uid, String user_type ,String uid_child) {
        if (!TextUtils.isEmpty(uid)) {
            IRequest request;
            if ("6".equals(user_type)){
                request = new Request_getShopUserInfo("1", uid ,uid_child);
            }else {
                request = new Request_getUserInfo("1", uid ,uid_child);
            }
            NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
        }
    }

    private UpdataUserInfoListener updataUserInfoListener;

    public interface UpdataUserInfoListener {
        void updateSucess();

        void updateFail();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_login response = new Response_login(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1003:
                if (response.getRequestState()) {
                    Entity_UserInfo data = response.getUserInfo();
                    if (data != null) {
                        // The new profile object replaces userInfo wholesale on the next line, so
                        // the session id already held is copied onto it first.
                        data.session_id = UserComm.session_id;
                        UserComm.SetUserInfo(data);
                        UserComm.SaveUserInfo();

                        EventBus.getDefault().post(new EventLogin(true));
                    }
                    // Runs even when data is null; SaveUserInfo then writes nothing unless a user
                    // is already online.
                    if (Responedata.requestTag != null && Responedata.requestTag instanceof Boolean) {
                        UserComm.SaveUserInfo();
                    }
                    if (updataUserInfoListener != null) {
                        updataUserInfoListener.updateSucess();
                    }
                    // EventUpdate is posted on every successful reply, whereas EventLogin above is
                    // posted only when a profile was returned.
                    EventBus.getDefault().post(new EventUpdate());
                } else {
                    if (updataUserInfoListener != null) {
                        updataUserInfoListener.updateFail();
                    }
                }

                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1003:
                if (updataUserInfoListener != null) {
                    updataUserInfoListener.updateFail();
                }
                break;
        }
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    public static RequestUserInfo CreateObj() {
        return new RequestUserInfo();
    }

    public void setUpdataUserInfoListener(UpdataUserInfoListener updataUserInfoListener) {
        this.updataUserInfoListener = updataUserInfoListener;
    }
}
