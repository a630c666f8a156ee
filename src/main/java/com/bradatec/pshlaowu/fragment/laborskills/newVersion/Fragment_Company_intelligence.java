/*
 * Edits the company qualification images using the image list from BaseAuthorFragment. DataInit
 * seeds the image URL and ids from UserComm.userInfo, and ShowDataPross appends an add item while
 * the user is online and fewer than 5 items are listed. The save button sends the picture ids as
 * execution_intelligence in Request_UpdateUserInfo. A successful response of type 1007 reloads
 * user info and goes back.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.fragment.author.BaseAuthorFragment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_Company_intelligence extends BaseAuthorFragment{
    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_intelligence;
    }

    @Override
    protected void DataInit() {
        // The stored URL and ids are put into the inherited fields before super.DataInit() is
        // called.
        imgUrl = UserComm.userInfo.execution_intelligence_imageUrl;
        imgIds = UserComm.userInfo.execution_intelligence_exp;
        super.DataInit();
    }

    @Override
    protected void ShowDataPross() {
        // The AddCaseItem with type "1" is the add entry; at 5 or more items, or while offline,
        // none is appended.
        if (UserComm.IsOnLine() && listInfo != null && listInfo.size() < 5) {
            listInfo.add(new AddCaseItem("1", "", ""));
        }
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        // Each time this fragment comes to the top, the title is set through SendPrent(242) and
        // user info is fetched again.
        SendPrent(242, "企业资质");
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
    }

    @ClickEvent({R.id.saveCertificationInfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveCertificationInfo:
                SendUserInfoRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 发送用户信息修改请求
     */
    private void SendUserInfoRequest() {
        showAndDismissLoadDialog(true, "");
        Request_UpdateUserInfo userInfo = new Request_UpdateUserInfo(UserComm.userInfo.uid);
        // submitPicIds builds the id string from the current list items using the inherited
        // stringBuilder.
        userInfo.execution_intelligence = submitPicIds(stringBuilder, listInfo);
        SendRequest(userInfo);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // Only type 1007 is handled here, after the base class has seen the response; the
            // dialog is closed for every type.
            case 1007:// 修改用户信息
                if (responseBase.getRequestState()) {
                    Toa(responseBase.getErrMsg());
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    SendSimulationBack();// 模拟返回
                } else {
                    Toa(responseBase.getErrMsg());
                }
                break;
            default:
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseError(Responedata);
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "企业资质";
    }
}
