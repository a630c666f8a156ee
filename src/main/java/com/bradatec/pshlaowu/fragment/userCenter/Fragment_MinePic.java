/*
 * Shows and saves the current user's picture gallery on top of BaseUploadPicFragment. DataInit
 * seeds the inherited imgUrl and imgIds from the cached user info. The save button sends an update
 * request carrying getPic_gallery_id(), and the response handlers report the outcome. On a
 * successful save the cached user info is reloaded from the server and the screen closes. The
 * title in textpicName, and the shared AppCommInfo.FragmentInfo.Info_MinePic, are chosen from the
 * user's member type.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_MinePic extends BaseUploadPicFragment {

    @ViewInject(R.id.textpicName)
    public TextView textpicName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_mine_pic;
    }

    @Override
    protected void DataInit() {
        // Both inherited fields are set before super.DataInit() runs, so the base initialization
        // starts from the gallery already stored for the user.
        imgUrl = UserComm.userInfo.imggalleryurl;
        imgIds = UserComm.userInfo.pic_gallery_id_exp;
        super.DataInit();
    }

    @ClickEvent({R.id.tv_saveUserInfo})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_saveUserInfo:
                // A listInfo holding exactly one entry is treated as no gallery uploaded: the user
                // is prompted and no request is sent.
                if (listInfo.size() == 1)Toa("请上传图片集");
                else
                    SendSaveUesrInfoRequest();
                break;
        }
    }

    private void SendSaveUesrInfoRequest() {//提交个人信息
        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.uid);
        request.pic_gallery_id = getPic_gallery_id();
        showAndDismissLoadDialog(true, null);
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // On success for type id 1007 the server's message is shown, user info is fetched
            // again so the cached copy holds the new gallery, and the fragment navigates back; on
            // failure only the message is shown.
            case 1007:
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    SendSimulationBack();
                } else {
                    Toa(response.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseError(Responedata);
        showAndDismissLoadDialog(false, null);
        Toa("修改信息失败");
    }

    @Override
    public String getFragmentTag() {
        String topName;
        // Besides returning the title, each branch writes the same text into the shared
        // Info_MinePic field. For example, member type 6 yields the company title, and any type
        // not listed falls to the default.
        switch (UserComm.userInfo.getMember_type()) {
            case 5:
                topName = "企业图片";
                AppCommInfo.FragmentInfo.Info_MinePic="企业图片";
                break;
            case 1:
            case 6:
            case 7:
            case 8:
                topName="公司图片";
                AppCommInfo.FragmentInfo.Info_MinePic="公司图片";
                break;
            case 3:
                topName = "班组图片";
                AppCommInfo.FragmentInfo.Info_MinePic="班组图片";
                break;
            default:
                topName = "我的图片";
                AppCommInfo.FragmentInfo.Info_MinePic="我的图片";
                break;
        }
        return topName;
    }

    @Override
    public void bind() {
        super.bind();
        textpicName.setText(getFragmentTag());
    }
}
