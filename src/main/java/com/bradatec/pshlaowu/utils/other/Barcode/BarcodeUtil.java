/*
 * Shows barcode lookup results in a BarcodeDIalog. The class serves both as the network callback
 * and as the dialog's button callback. DetectionBarcode only shows a message saying scanning is
 * not supported, and it sends no request. Network results arrive in onResponseOk or
 * onResponseError. Both fill and show the same dialog and hide the loading dialog, which is
 * created the first time it is needed.
 */
package com.bradatec.pshlaowu.utils.other.Barcode;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.other.Barcode.Request.Request_SelectBarcode;
import com.bradatec.pshlaowu.utils.other.Barcode.entity.Entity_Barcode;

public class BarcodeUtil implements INetEvent, BaseDialog.ExDialogCallBack {

    protected Context mContext;
    protected Request_SelectBarcode mRequest;
    protected LoadingDialog loadingDialog;
    protected Entity_Barcode entity_barcode;
    protected BarcodeDIalog mDialog;

    public BarcodeUtil(Context context) {
        mContext = context;
        mDialog = new BarcodeDIalog(context);
        mDialog.setTitle("条形码查询结果").setCallBack(this)
                .setCancleBtnVisibity(false).setExitBtnVisibility(false);
    }

    /**
     * The barcode argument is ignored.
     */
    public void DetectionBarcode(String barcode){
        mDialog.setContextTex("暂不支持条形码扫描").show();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        MLog.e("tag", Responedata.getDataByString());
        // Only responses tagged "1" are handled. With any other tag, or no tag, the method only
        // hides the loading dialog.
        if(Responedata.requestTag!=null&&"1".equals(Responedata.requestTag)){
            String response = Responedata.getDataByString();
            // A null body, an empty body or the literal body "false" all mean no match. For
            // example, "false" shows the not-found message.
            if(response==null||response.length()==0||response.equals("false")){
                mDialog.setContextTex("未找到相匹配的条码数据.").show();
            }else {
                // The JSON body is mapped onto Entity_Barcode. The entity's getters then fill any
                // missing field with placeholder text.
                entity_barcode = GsonUtil.getInstance().jsonToObj(response,Entity_Barcode.class);
                // Only a parsed match is shown; the no-match message above stays as it is.
                Show(entity_barcode);
            }
        }
        // This runs for every response, whether or not it was handled.
        showAndDismissLoadDialog(false, "");
    }

    protected void Show(Entity_Barcode info) {
        mDialog.setInfo(info).show();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        mDialog.setContextTex("网络请求失败.").show();
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    @Override
    public void OnExitClick(BaseDialog mdialog, View view) {
        mdialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog mdialog, int position, View view) {
        mdialog.dismiss();
    }

    /**
     * The dialog is created on the first call with str as its text. It is shown only if hidden and
     * dismissed only if showing, so repeated calls with the same flag do nothing.
     */
    public void showAndDismissLoadDialog(boolean isShow, String str) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext,str);
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(str);
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * A missing loading dialog is created here, so the check never hits null. A new dialog reports
     * that it is not showing.
     */
    public boolean IsLoadDialogShow(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(mContext,null);
        }
        return loadingDialog.isShowing();
    }
}
