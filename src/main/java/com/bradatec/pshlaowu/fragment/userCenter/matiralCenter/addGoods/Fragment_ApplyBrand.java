/*
 * Collects a brand application: Chinese and English names and a registration number from bound
 * text views, plus an optional picture, submitted as Request_ApplyBrand (type 1115). A picture is
 * chosen through FileUtil with code 239, arrives in onEvent and is uploaded as type 1005. The
 * returned id is kept in gb_img_id for the submit, and a long press can clear it again. On a
 * successful application the fragment goes back and sends code 264 to the fragment tagged "选择品牌",
 * whose handler reloads the brand list.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentApplyBrandBinding;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsBrand;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ApplyBrand;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.io.File;
import java.io.IOException;

public class Fragment_ApplyBrand extends BindBaseFragment<FragmentApplyBrandBinding> implements View.OnLongClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_brand;
    }
    /**
     * Id returned by the 1005 upload; null before any upload and after the long-press removal, and
     * sent unchanged as gb_img.
     */
    private String gb_img_id;
    private  String gb_id;

    @ClickEvent({R.id.tv_confirm,R.id.upLoadPic,R.id.upLoadPicLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://确认提交
                sendApplyBrandRequest();
                break;
            case R.id.upLoadPic:
            case R.id.upLoadPicLinear://上传图片
                // 239 is the code under which the picked image comes back in onEvent.
                FileUtil.choseHeadImageFromGallery(getActivity(),239);
                break;
        }
    }
    /**发送申请品牌请求**/
    private void sendApplyBrandRequest(){
        Request_ApplyBrand request=new Request_ApplyBrand();
        request.gb_img=gb_img_id;
        request.gb_id=gb_id;
        // Each field is trimmed; no field is checked here, so empty ones go out as empty strings.
        request.gb_name_zc=B.tvCName.getText().toString().trim();
        request.gb_name_eg=B.tvEName.getText().toString().trim();
        request.gb_register=B.tvNumber.getText().toString().trim();
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds a new, empty Entity_GoodsBrand as the layout's data.
        B.setData(new Entity_GoodsBrand());
        B.upLoadPic.setOnLongClickListener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 239://图片选择
                // A File from Activity_AddProduct, or the crop result Intent (Activity_MineBrand),
                // whose picture is at FileUtil.fileName; a null is handled in uploadPicMap.
                File file = obj instanceof File ? (File) obj : FileUtil.fileName;
                uploadPicMap(file);//上传图片
                break;
        }
        return null;
    }

    private void uploadPicMap(File file) {
        // A missing or nonexistent file counts as no selection: the dialog is closed with the
        // "上传失败" text, a toast is shown and no request goes out.
        if (file != null&& file.exists()) {
            showAndDismissLoadDialog(true, "上传图片中...");
            SendRequest(new Request_uploadPic(file));
        } else {
            showAndDismissLoadDialog(false, "上传失败");
            Toa("您未选择图片");
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()){
            case 1005://上传图片
                // Only a successful state stores the id and replaces the preview with the image at
                // the returned path; a failed state keeps the previous picture and id.
                if(response.getRequestState()){
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    gb_img_id=data.getId();
                    AppUtil.setImgByUrl(B.upLoadPic,data.getPath());
                }
                break;
            case 1115:/***申请品牌**/
                 // The server message is shown whether or not the application succeeded.
                 Toa(response.getErrMsg());
                 if(response.getRequestState()){
                     SendSimulationBack();
                     // Code 264 makes Fragment_ChooseBrand re-request its brand list with its
                     // current keyword.
                     SendBrotherFragment("选择品牌", 264,null);
                 }
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        // Every error closes the dialog and shows the error text; only a failed upload also
        // deletes the local file at FileUtil.fileName and logs the result of the delete.
        switch (Responedata.getRequestTypeId()){
            case 1005://上传图片
                try {
                    MLog.d("删除"+FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }
    }
    @Override
    public String getFragmentTag() {
        return "申请品牌";
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
    @Override
    public void onTopStack() {
        SendPrent(242,getFragmentTag());
    }

    @Override
    public boolean onLongClick(View v) {
        // Asks for confirmation before removing the chosen picture; returning true consumes the
        // long press, so no click follows it.
        new SimpleDialog(getActivity())
                .setContextTex("您确认要删除吗?")
                .setTopVisibility(false)
                .setCallBack(new BaseDialog.ExDialogCallBack() {
                    @Override
                    public void OnExitClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                        dialog.dismiss();
                        // Only bottom button index 2 clears the picture and restores the
                        // placeholder; any other button just closes the dialog.
                        if(postion==2){
                            gb_img_id=null;
                            B.upLoadPic.setImageResource(R.mipmap.ic_pic_free);
                        }
                    }
                }).show();
        return true;
    }
}
