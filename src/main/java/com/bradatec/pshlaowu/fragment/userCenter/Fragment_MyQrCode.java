/*
 * Shows the user's profile card (head image, nickname, native place, QR code) from
 * UserComm.userInfo and handles QR code actions. Tapping the head image opens it in an image
 * popup. Tapping the QR code opens a chooser whose Save item downloads the code to the camera
 * folder and whose Share item delegates to the popup. Event 312 triggers a refresh request, and
 * its 1087 response updates the cached user info, persists it and reloads the image. The back key
 * closes an open popup before falling through to the base handling.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.other.Request_RefreshCode;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseQrCode;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.ServerQrCodeUtil;

import org.json.JSONObject;

/*这是我的个人二维码界面*/
public class Fragment_MyQrCode extends BaseFragment implements View.OnClickListener, PopWindowForChooseQrCode.onItemClickListener {

    @ViewInject(R.id.tv_myName)
    public TextView tv_myName;
    @ViewInject(R.id.tv_myNaticePlace)
    public TextView tv_myNaticePlace;
    @ViewInject(R.id.img_myQrCode)
    public ImageView img_myQrCode;
    @ViewInject(R.id.img_myHeadImg)
    public ImageView img_myHeadImg;

    @ViewInject(R.id.fragment_QrCode_myQrCodeCard)
    public LinearLayout layout_QrCodeCard;
    PopWindowImage popWindowImage_Qrcode;
    private PopWindowForChooseQrCode qrCode;

    @Override
    protected void DataInit() {
        AppUtil.setImgByUrl(img_myHeadImg, UserComm.userInfo.head_pic);
        tv_myName.setText(UserComm.userInfo.nickname);
        // When the province text is non-null and equals the city text, it is shown once; otherwise
        // the two are concatenated. So province "A" with city "A" gives "A", but "A" with "B"
        // gives "AB".
        tv_myNaticePlace.setText((UserComm.userInfo.province_exp != null) && (UserComm.userInfo.province_exp.equals
                (UserComm.userInfo.city_exp)) ? UserComm.userInfo.province_exp
                :
                UserComm.userInfo.province_exp + UserComm.userInfo.city_exp);
        AppUtil.setImgByUrl(img_myQrCode, UserComm.userInfo.qrcode);
        QrcodeUrl = UserComm.userInfo.qrcode;
    }

    @Override
    public void bind() {
        img_myQrCode.setOnClickListener(this);
        img_myHeadImg.setOnClickListener(this);
        qrCode = new PopWindowForChooseQrCode(getActivity());
        qrCode.setOnItemClickListener(this);
    }

    @Override
    public void onTopStack() {
        SendPrent(242, "我的二维码");//顶部栏
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_myqrcode;
    }

    @Override
    public String getFragmentTag() {
        return "我的二维码";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The image popup is created lazily on the first tap and reused afterwards.
        if (popWindowImage_Qrcode == null) {
            popWindowImage_Qrcode = new PopWindowImage(getActivity(), getView(), "");
        }
        switch (v.getId()) {
            // This case has no break: it loads the head picture URL and then falls into default to
            // show the popup, while the QR code case opens the chooser instead.
            case R.id.img_myHeadImg:
                popWindowImage_Qrcode.setImgByUrl(UserComm.userInfo.head_pic);
            default:
                popWindowImage_Qrcode.show();
                break;
            case R.id.img_myQrCode:
                qrCode.show();
                break;
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                RequestPross();
                break;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        boolean isKey = true;
        // Back closes the image popup first, then the chooser, and passes the key to the base
        // class only when neither is showing; the key is reported as handled whenever a popup was
        // closed.
        if (popWindowImage_Qrcode != null && popWindowImage_Qrcode.isShow()) {
            popWindowImage_Qrcode.hide();
        } else if (qrCode != null && qrCode.isShow()) {
            qrCode.dismiss();
        } else {
            isKey = super.onKeyDown(keycode, keyEvent);
        }
        return isKey;
    }


    /*==========刷新二维码==========*/
    Request_RefreshCode refreshCode = new Request_RefreshCode();
    /**
     * Mirrors the QR code URL last shown, updated in DataInit and after each successful refresh.
     */
    String QrcodeUrl;

    public void RequestPross() {
        showAndDismissLoadDialog(true, null);
        // The same request object is reused for every refresh, with uid set afresh each time.
        refreshCode.uid = UserComm.userInfo.uid;
        SendRequest(refreshCode);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        Toa("刷新二维码失败");
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1087:
                if (!QrcodePross(Responedata)) {
                    Toa("刷新二维码失败");
                }
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    protected boolean QrcodePross(BaseHttpResponse httpResponse) {
        JSONObject obj = httpResponse.getDataByJsonObject();
        boolean state = false;
        // The assignment inside the condition sets state to true only when the response is a JSON
        // object whose errcode is present and equal to 0. A missing or non-zero errcode leaves it
        // false and nothing is updated.
        if (obj != null && (obj.isNull("errcode") ? false : obj.optInt("errcode") == 0) && (state = true)) {
            if (!obj.isNull("url")) {
                String qrCode;
                if ((qrCode = obj.optString("url")) != null) {
                    // The new URL is saved into the shared user info and persisted before the
                    // image view is reloaded from it.
                    UserComm.userInfo.qrcode = qrCode;
                    UserComm.SaveUserInfo();
                    AppUtil.setImgByUrl(img_myQrCode, UserComm.userInfo.qrcode);
                    QrcodeUrl = UserComm.userInfo.qrcode;
                }
            }
        }
        return state;
    }

    @Override
    public void onItemClick(PopWindowForChooseQrCode.Emnu_QrCode qrCode, TextView clickView, final PopWindowForChooseQrCode popWin) {
        switch (qrCode) {
            case Save:
                // The file name joins the nickname with a fixed suffix under DCIM/Camera on the
                // path held in DiskPath_SdPath.
                String SavePath = AppCommInfo.DiskPath.DiskPath_SdPath + "/DCIM/Camera/" + UserComm.userInfo.nickname +
                        "的二维码.jpg";
                showAndDismissLoadDialog(true, null);
                ServerQrCodeUtil.createObj().setSaveFileEvent(new ServerQrCodeUtil.SaveFileEvent() {
                    @Override
                    public void SaveFileEvent(boolean SaveState) {
                        showAndDismissLoadDialog(false, null);
                        String message = "保存二维码成功，保存图片路径为:\n/相册/" + UserComm.userInfo.nickname + "的二维码.jpg";
                        if (!SaveState) message = "保存二维码失败，请检查网络";
                        Toa(message);
                    }
                }).run(true, UserComm.userInfo.uid, SavePath);
                break;
            case Share:
                popWin.shareQrCode();
                break;
        }
    }

}
