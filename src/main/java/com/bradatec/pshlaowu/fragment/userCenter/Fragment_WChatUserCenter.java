/*
 * Edits the signed-in user's nickname, age, sex and head picture, starting from the values cached
 * in UserComm.userInfo. Name and age are edited in the sibling fragment "信息修改" and return through
 * event 264. Sex returns from the parent through event 290. Any edit sets IsExistEdit, which makes
 * the back key ask before leaving. The picture goes through a chain of steps: a popup choice,
 * event 239 with the crop result, the upload request (response 1005), the head-picture update
 * request (response 1006), and finally an image reload and user-info refresh. Saving runs
 * checkFill, then sends the update request (response 1007), and on success refreshes the user info
 * and goes back.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateHeadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.io.File;
import java.io.IOException;

public class Fragment_WChatUserCenter extends BaseFragment implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * This is the unsaved-changes flag, set by every edit path. It is cleared only after a
     * successful save or when the user confirms leaving without saving.
     */
    protected boolean IsExistEdit = false;
    /**
     * _member_contacts and _sex are seeded in DataInit, but _age is set only by an age edit. An
     * unedited age is therefore passed to setAge as null.
     */
    protected String _member_contacts, _age, _sex, _is_open;
    @ViewInject(R.id.upLoadPic)
    public ImageView upLoadPic;
    @ViewInject(R.id.tv_userCenter_Name)
    public TextView tv_userCenter_Name;
    @ViewInject(R.id.tv_userCenter_Age)
    public TextView tv_userCenter_Age;
    @ViewInject(R.id.tv_userCenter_Gender)
    public TextView tv_userCenter_Gender;
    private PopWindowForChooseItem popWin;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_user_info_wchat;
    }

    @Override
    protected void DataInit() {
        tv_userCenter_Name.setText(UserComm.userInfo.nickname);
        _member_contacts = UserComm.userInfo.nickname;
        // A stored age of "0" is shown as an empty field.
        tv_userCenter_Age.setText("0".equals(UserComm.userInfo.age) ? "" : UserComm.userInfo.age);
        tv_userCenter_Gender.setText(UserComm.userInfo.getSex_exp());
        // _sex takes the raw code from getSex(). checkFill accepts only "1" or "2".
        _sex = UserComm.userInfo.getSex();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        boolean IsComsume = true;
        // On back, an open popup is dismissed first. Next, unsaved edits raise the prompt. Only
        // after that does the base class handle the key. Both intercepted cases return true to
        // consume the event.
        if (keycode == KeyEvent.KEYCODE_BACK) {//返回拦截，监听用户是否保存了信息
            if (popWin != null && popWin.isShow()) {
                popWin.dismiss();
                return IsComsume;
            }
            if (IsExistEdit) {
                SaveTip();
                return IsComsume;
            }
        }
        return super.onKeyDown(keycode, keyEvent);
    }

    protected void SaveTip() {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContextTex("您修改了信息，但尚未保存是否离开当前页面？").setTopVisibility(false).setExternalCancel(false).setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                dialog.dismiss();
                // Only button position 2 leaves without saving. Any other button just closes the
                // dialog and keeps the page.
                if (postion == 2)//退出不保存
                {
                    IsExistEdit = false;
                    SendSimulationBack();

                }

            }
        }).show();
    }

    @ClickEvent({R.id.lin_userCenter_Name, R.id.lin_userCenter_Age, R.id.lin_userCenter_Gender, R.id.tv_saveUserInfo,
            R.id.upLoadPicLinear})
    public void onClick(View v) {
        // type is set only for name and age. Gender, save and picture leave it null, so the
        // forwarding block at the end is skipped for them.
        String type = null;
        String flag = null;
        switch (v.getId()) {
            case R.id.lin_userCenter_Name:
                type = "name";
                flag = tv_userCenter_Name.getText().toString();
                break;
            case R.id.lin_userCenter_Age:
                type = "age";
                flag = tv_userCenter_Age.getText().toString();
                break;
            case R.id.lin_userCenter_Gender:
                SendPrent(290, tv_userCenter_Gender.getText().toString());
                break;
            case R.id.tv_saveUserInfo:
                if (checkFill()) {
                    sendSaveInfoRequest();
                }
                break;
            case R.id.upLoadPicLinear:
                alterUserHeadPic();
                break;
        }
        // The parent receives 311 first. Then the editor sibling receives 311 with the field type
        // and 245 with the field's current text.
        if (!JudgeUtil.isNull(type)) {
            SendPrent(311);
            SendBrotherFragment("信息修改", 311, type);
            if (flag != null)
                SendBrotherFragment("信息修改", 245, flag);
        }
    }

    private void alterUserHeadPic() {
        // popWin is created in bind(), so this works only after bind has run.
        popWin.showAndMiss();
    }

    /**
     * The first onTopStack skips the image reload because bind() has already loaded it. Later
     * returns reload it.
     */
    private boolean isFirst = true;

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 239:
                if (obj != null) {
                    File f;
                    // The cropped image comes either from the file already saved at
                    // FileUtil.fileName, or from the "data" bitmap in the result intent, which is
                    // written out through saveCropPic.
                    if (FileUtil.IsCorpSaveLocation()) {
                        f = FileUtil.fileName;
                    } else {
                        Intent data = (Intent) obj;
                        Bundle extras = data.getExtras();
                        Bitmap bitmap = extras.getParcelable("data");
                        f = FileUtil.saveCropPic(bitmap);
                    }
                    // If no file exists, the loading dialog is dismissed and no request is sent.
                    if (f != null && f.exists()) {
                        showAndDismissLoadDialog(true, "上传图片中...");
                        SendRequest(new Request_uploadPic(f));
                    } else {
                        showAndDismissLoadDialog(false, "上传失败");
                        Toa("您未选择图片");
                    }
                }
                break;
            case 264://设置返回的值
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    String type = bundle.getString("type");
                    String content = bundle.getString("content");
                    dealTvEvent(type, content);
                    IsExistEdit = true;
                }
                break;
            case 290://性别选择返回值
                if (obj != null) {
                    String position = (String) obj;
                    // Position "0" maps to 男 with sex code "1"; any other value maps to 女 with
                    // "2". For example, "1" gives 女 and "2".
                    tv_userCenter_Gender.setText("0".equals(position) ? "男" : "女");
                    _sex = "0".equals(position) ? "1" : "2";
                    IsExistEdit = true;
                }
                break;
            case 319://设置人员头像
                AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
                break;
        }
        // Every code, handled or not, is then passed on to the base class.
        return super.onEvent(eventCode, obj);
    }

    private void dealTvEvent(String type, String content) {
        // A null or empty type is ignored, and so is any type other than "name" or "age".
        if (JudgeUtil.isNull(type)) {
            return;
        }
        switch (type) {
            case "name":
                tv_userCenter_Name.setText(content);
                _member_contacts = content;
                break;
            case "age":
                tv_userCenter_Age.setText(content);
                _age = content;
                break;
        }
    }

    @Override
    public void onTopStack() {
        // User info is re-requested each time this fragment comes to the top of the stack.
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
        SendPrent(242, "基本信息");
        if (isFirst) {
            isFirst = false;
        } else {
            if (UserComm.IsOnLine()) {
                AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
            }
        }

    }

    @Override
    public void bind() {

        if (UserComm.IsOnLine()) {
            AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
        }
        popWin = new PopWindowForChooseItem(getActivity());
    }

    @Override
    public String getFragmentTag() {
        return "个人信息";
    }

    /**
     * 验证用户是否填写完善信息
     */
    private boolean checkFill() {
        // The checks run in order: head picture, then name, then sex, and each failure shows its
        // own toast. Age is not required.
        if (JudgeUtil.isNull(UserComm.userInfo.getHead_pic())) {
            Toa("请上传新头像");
            return false;
        }
        if (JudgeUtil.isNull(_member_contacts)) {
            Toa("请填写姓名");
            return false;
        }
        if (JudgeUtil.isNull(_sex) || (!"1".equals(_sex) && !"2".equals(_sex))) {
            Toa("请选择性别");
            return false;
        }
        return true;
    }

    public void sendSaveInfoRequest() {
        // The loading dialog shown here is hidden at the end of onResponseOk or onResponseError.
        showAndDismissLoadDialog(true, null);
        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.uid);
        request.setSex(_sex);
        request.setMember_contacts(_member_contacts);
        request.setAge(_age);
        request.setSex(_sex);
        SendRequest(request);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base baseResponse = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1007:
                if (baseResponse.getRequestState()) {
                    Toa("修改信息成功");
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    IsExistEdit = false;
                    SendSimulationBack();
                } else {
                    Toa("修改信息失败");
                }
                break;
            case 1005:
                if (baseResponse.getRequestState()) {
                    // The new picture id and path are written into UserComm.userInfo before the
                    // head-picture update is sent. The 1006 handler then loads the image from that
                    // path.
                    Entity_LoadPicInfo data = baseResponse.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        UserComm.userInfo.head_pic_id = data.getId();
                        UserComm.userInfo.head_pic = data.getPath();
                        showAndDismissLoadDialog(true, "正在上传图片...");
                        SendRequest(new Request_UpdateHeadPic(UserComm.userInfo.uid, data.id));
                    }
                } else {
                    Toa(baseResponse.getErrMsg());
                }
                // The temporary crop file is deleted whether the upload succeeded or failed.
                try {
                    boolean delete = FileUtil.deleteFile(FileUtil.fileName);
                    MLog.d("删除" + delete);
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");

                break;
            case 1006:
                if (baseResponse.getRequestState()) {
                    AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                }
                // The server message is shown both on success and on failure.
                Toa(baseResponse.getErrMsg());
                break;
        }
        // Runs after every response type, so the loading dialog always ends hidden.
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        showAndDismissLoadDialog(false, null);
        Toa("修改信息失败");
        // A failed upload also deletes the temporary crop file, in the same way as the 1005
        // success path.
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                try {
                    boolean delete = FileUtil.deleteFile(FileUtil.fileName);
                    MLog.d("删除" + delete);
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A switch toggle records "1" for on and "0" for off, and marks the page as edited.
        _is_open = isChecked ? "1" : "0";
        IsExistEdit = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text change marks the page as edited. The other two watcher callbacks do nothing.
        IsExistEdit = true;
    }
}
