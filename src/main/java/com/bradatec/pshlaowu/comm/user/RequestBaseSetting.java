/*
 * Loads the app's setting data (an Entity_Project_Sort) and hands it to a listener. It prefers the
 * in-memory copy, then a JSON copy saved in the "setting" SharedPreferences file under the key
 * "setting", then a network request. Requests go out through NetUtilFactory with this object as
 * the callback, so results arrive in onResponseOk or onResponseError and are matched by request
 * type id 1073. A successful reply updates the data field and, when tagged, the saved JSON.
 * Failures fall back to the saved JSON, which may yield null.
 */
package com.bradatec.pshlaowu.comm.user;

import android.widget.Toast;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectGetVersion2;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectSort;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

public class RequestBaseSetting implements INetEvent {

    /**
     * In-memory copy shared by initData and onResponseOk; once it is set, initData answers from it
     * without reading storage or the network.
     */
    protected Entity_Project_Sort data;
    public BaseSettingListener baseSettingListener;

    public void setBaseSettingListener(BaseSettingListener baseSettingListener) {
        this.baseSettingListener = baseSettingListener;
    }

    public interface BaseSettingListener {
        void updateBaseSettingSucess(Entity_Project_Sort data);
        void updateBaseSettingFail(Entity_Project_Sort data);
    }

    /**
     * Only delegates to sendGetVersionInfo; no user data is requested.
     */
    public void sendGetUserInfo(boolean AutoSaveLocation) {
        sendGetVersionInfo(AutoSaveLocation);
    }

    public void sendGetVersionInfo(boolean AutoSaveLocation) {
        IRequest request = new Request_ProjectGetVersion2();
        // The flag travels as the request tag and comes back as requestTag. onResponseOk saves the
        // reply whenever that tag is any Boolean, so passing false still saves.
        request.tag = AutoSaveLocation;
        NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
    }

    /**
     * True only when a saved copy exists and its version equals nowVersion. For example, a saved
     * version "3" with nowVersion "3" gives true, while no saved JSON gives false.
     */
    public boolean checkVersion(String nowVersion) {
        boolean flag = false;
        String dataJson = SpfUtils.getInstance(MyApplication.Instance, "setting").Read("setting", "");
        if (!JudgeUtil.isNull(dataJson)) {
            Entity_Project_Sort projectSort = GsonUtil.getInstance().jsonToObj(dataJson, Entity_Project_Sort.class);
            if (projectSort.getVersion().equals(nowVersion)) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_ProjectSort response = new Response_ProjectSort(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1073:
                if (response.getRequestState()) {
                    this.data = response.getProjectSort();
                    if (Responedata.requestTag != null && Responedata.requestTag instanceof Boolean) {
                        //保存信息
                        SpfUtils.getInstance(MyApplication.Instance, "setting").Save("setting", GsonUtil.getInstance().ObjToJson(data, Entity_Project_Sort.class));
                    }
                    if (baseSettingListener != null) {
                        baseSettingListener.updateBaseSettingSucess(data);
                    }
                } else {
                    // Shows a toast saying the configuration could not be fetched, then offers the
                    // listener the saved copy, or null when nothing is saved or the saved JSON
                    // does not parse.
                    Toast.makeText(MyApplication.Instance, "获取配置信息失败", Toast.LENGTH_SHORT).show();
                    String dataJson = SpfUtils.getInstance(MyApplication.Instance, "setting").Read("setting", "");
                    Entity_Project_Sort projectSort = null;
                    if (!JudgeUtil.isNull(dataJson)) {
                        try {
                            projectSort = GsonUtil.getInstance().jsonToObj(dataJson, Entity_Project_Sort.class);
                        } catch (Exception e) {
                        }
                    }
                    if (baseSettingListener != null) {
                        baseSettingListener.updateBaseSettingFail(projectSort);
                    }
                }
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1073:
                // Same fallback as a failed reply but without the toast: the listener gets the
                // saved copy or null.
                String dataJson = SpfUtils.getInstance(MyApplication.Instance, "setting").Read("setting", "");
                Entity_Project_Sort projectSort = null;
                if (!JudgeUtil.isNull(dataJson)) {
                    try {
                        projectSort = GsonUtil.getInstance().jsonToObj(dataJson, Entity_Project_Sort.class);
                    } catch (Exception e) {
                    }
                }
                if (baseSettingListener != null) {
                    baseSettingListener.updateBaseSettingFail(projectSort);
                }
        }
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    /**
     * The order is memory, then storage when isGetFromLocation is true, then network. Each network
     * path passes true, so the fetched data is saved for the next call. A saved string that fails
     * to parse also falls through to the network.
     */
    public void initData(boolean isGetFromLocation) {
        if (this.data != null) {
            if (baseSettingListener != null) {
                baseSettingListener.updateBaseSettingSucess(data);
            }
        } else if (isGetFromLocation) {
            String dataJson = SpfUtils.getInstance(MyApplication.Instance, "setting").Read("setting", "");
            if (JudgeUtil.isNull(dataJson)) {
                sendGetUserInfo(true);
            } else {
                try {
                    this.data = GsonUtil.getInstance().jsonToObj(dataJson, Entity_Project_Sort.class);
                    if (baseSettingListener != null) {
                        baseSettingListener.updateBaseSettingSucess(data);
                    }
                } catch (Exception e) {
                    sendGetUserInfo(true);
                }
            }
        } else {
            sendGetUserInfo(true);
        }
    }

}
