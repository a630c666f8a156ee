/*
 * Sends an address plus the current Baidu coordinates to the server and, on success, opens a map
 * page for the returned URL. sendLocationRequest shows the host's loading dialog and registers
 * this object as the network listener. onResponseOk or onResponseError then reports the outcome by
 * toast or navigation and hides the dialog again. The dialog is handled only when the activity
 * extends BaseActivity or BaseFragmentActivity; any other activity still gets the request and the
 * toasts, just without the dialog.
 */
package com.bradatec.pshlaowu.utils.RequestUtil;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Location;
import com.bradatec.pshlaowu.mRequest.locationRequest.Request_Location;
import com.bradatec.pshlaowu.mResponse.locationResponse.Response_Location;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.Entity_BDLocation;

/**
 * 描述： 发送地理位置请求
 */
public class LocationRequestUtil implements INetEvent {

    /**
     * Host activity, used for toasts, for the loading dialog and as the origin of the map page.
     */
    protected Activity activity;

    public LocationRequestUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns silently, with no request and no toast, when the address is empty or no location
     * point is available yet.
     */
    public void sendLocationRequest(String address){
        if (JudgeUtil.isNull(address)) {
            return;
        }
        Entity_BDLocation.mPoint point =  BaiduLocation.getInstance().getBd_AddrLocation();
        if(point==null){
            return;
        }
        // The coordinates are turned into strings by concatenation, which is the form
        // Request_Location takes.
        String longItude = point.Longitude+"";
        String latitude = point.latitude+"";
        if (JudgeUtil.isNull(longItude) || JudgeUtil.isNull(latitude)) {
            return;
        }

        // The loading dialog is raised before sending so that the response callbacks can dismiss
        // it.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAndDismissLoadDialog(true, null);
        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showAndDismissLoadDialog(true, null);
        }
        Request_Location request_location = new Request_Location(longItude, latitude, address);
        NetUtilFactory.getInstance().getNetUtil().SendRequest(request_location, this);

    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Location response_location = new Response_Location(Responedata);
        // Both the success-without-URL path and the failure path only toast; in every case the
        // dialog is dismissed below.
        if(response_location.getRequestState()){
            Entity_Location entity_location = response_location.getLocation();
            if(entity_location!=null &&!(JudgeUtil.isNull(entity_location.getMapUrl()))){
                Bundle bundle = new Bundle();
                // The link is passed under the "url" key to the page named "地图".
                bundle.putString("url",entity_location.getMapUrl());
                toNextPage("地图",bundle);
            }else{
                Toast.makeText(activity,"无效的位置",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,response_location.getErrMsg(),Toast.LENGTH_SHORT).show();
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAndDismissLoadDialog(false, null);
        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showAndDismissLoadDialog(false, null);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // A network error toasts the response's message and hides the dialog, with no retry.
        Toast.makeText(activity,Responedata.getErrorMsg(),Toast.LENGTH_SHORT).show();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAndDismissLoadDialog(false, null);
        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showAndDismissLoadDialog(false, null);
        }
    }

    private void toNextPage(String GoActivityStr, Bundle data) {
        // Starts the page by its name string, using the Breathe animation.
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;//设置动画效果
        ActivityUtil.StatrtActivity(activity, GoActivityStr, data, type, false);
    }
}
