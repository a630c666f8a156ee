/*
 * Checks the server for a newer build and shows an update dialog when one exists. getInstance
 * keeps one shared instance and swaps in the caller's Context on each later call, so the dialog
 * opens on the latest screen. detectionAppVersion sends a version-check request with the theme
 * color as its tag. onResponseOk parses the reply, compares the server level with the installed
 * version code and shows Dialog_AppUpdate tinted with that color. Failures are only logged, and
 * cancellation does nothing.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.other.appUpdata.upEntity.Entity_NewRes;
import com.bradatec.pshlaowu.utils.other.appUpdata.upRequest.Request_versionCheck;
import com.bradatec.pshlaowu.utils.other.appUpdata.upResponse.Response_versionCheck;
import com.bradatec.pshlaowu.utils.other.appUpdata.view.Dialog_AppUpdate;

import java.io.File;

public class AppUpUtil implements INetEvent {
    String DownApk;
    protected static AppUpUtil Instance;
    protected Context mContext;

    protected AppUpUtil(Context context) {
        mContext = context;
        // Uses the same temp.apk path as Dialog_AppUpdate and deletes any copy left from an
        // earlier run, so a stale file is not kept.
        DownApk= new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"temp.apk").getAbsolutePath();
        File file=new File(DownApk);
        if(file.exists()){
            file.delete();
        }
    }

    public static AppUpUtil getInstance(Context context) {
        if (Instance == null) {
            createObj(context);
        } else {
            // Replaces the stored context because the instance outlives the screen that first
            // created it.
            Instance.mContext = context;
        }
        return Instance;
    }

    /**
     * Synchronized with a second null check, so two threads racing on the first call still create
     * only one instance.
     */
    protected synchronized static void createObj(Context context) {
        if (Instance == null) {
            Instance =new AppUpUtil(context);
        }
    }


    public void detectionAppVersion(){
        detectionAppVersion(Color.parseColor("#ff4b4b"));
    }

    public void detectionAppVersion(int themeColor){
        Request_versionCheck request=new Request_versionCheck();
        // onResponseOk uses an Integer requestTag as the dialog's theme color.
        request.tag=themeColor;
        NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        MLog.e("tag",Responedata.getDataByString() );
        Response_versionCheck result=new Response_versionCheck(Responedata);
        Entity_NewRes temp=result.getNewDatas();;
        if(temp!=null){
            // Integer.valueOf throws NumberFormatException on a non-numeric level. A missing level
            // reads as "0", so no dialog appears. With server "12" and an installed code of 11,
            // the dialog is shown.
            if(Integer.valueOf(temp.getServerLevel())>AppUtil.getAppVersionCode()){
                Dialog_AppUpdate dialog_appUpdate=new Dialog_AppUpdate(mContext,temp);
                if(Responedata.requestTag!=null&&Responedata.requestTag instanceof Integer)
                dialog_appUpdate.setThemeColor((Integer) Responedata.requestTag);
                dialog_appUpdate.show();
            }
        }else {
            MLog.e("AppUpUtil request Error：Response Error,httpCode:"+result.getStatusCode()+"\n"+result.getDataByString());
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("AppUpUtil request Error："+Responedata.getErrorMsg());
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }
}
