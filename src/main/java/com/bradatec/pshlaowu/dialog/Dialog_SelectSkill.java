/*
 * Dialog asking the user to complete a profile with a head image, a name or company name, and
 * skill types. dialogInit fills the name from UserComm.userInfo by member type, and setList
 * attaches the skill adapter to the two-column grid. On commit the three fields are checked in
 * turn, then two requests are sent back to back with this dialog as listener. onResponseOk
 * dispatches on the request type id, sets a success flag for each, refreshes user info, and close
 * dismisses only once both flags are true. Skip opens a confirmation dialog that can close this
 * one.
 */
package com.bradatec.pshlaowu.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_SetHeadImg;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_SellectLabourSkill_Dialog;
import com.bradatec.pshlaowu.comm.net.other.Response_Comm;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog1;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AddUsertype;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.view.MyCircleImageView;

import java.util.List;

/**
 * @class describe 完善信息Dialog：头像、姓名或公司名称、擅长种类
 */
public class Dialog_SelectSkill extends BaseDialog1 implements View.OnClickListener, INetEvent {
    @ViewInject(R.id.img_Head)
    public MyCircleImageView img_Head;
    @ViewInject(R.id.rv_Skill)
    public RecyclerView rv_Skill;
    @ViewInject(R.id.edit_Name)
    public EditText edit_Name;

    /**
     * Null until setList gets a non-null list; commit then finds no adapter and treats it as no
     * skill chosen.
     */
    protected List<Entity_TwoItem> list_new_types;
    protected Adapter_SellectLabourSkill_Dialog adapterSellectLabourSkill;

    /**
     * Both must be true before close dismisses; they are never reset, so a later success of just
     * one request still completes the pair.
     */
    protected boolean isLoadNameSucess = false;
    protected boolean isLoadSkillSucess = false;

    public Dialog_SelectSkill(Context context) {
        super(context);
    }

    @Override
    protected View getContentView(LayoutInflater lif) {
        return lif.inflate(R.layout.dialog_selectskill, null);
    }

    @Override
    protected void dialogInit() {
        setExitBtnVisibility(false)
                .setBottomVisibility(false)
                .setTitle("完善信息");

        rv_Skill.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置头像
        setHeadUrl();
        //设置名字
        switch (UserComm.userInfo.getMember_type()) {
            case 1:
                edit_Name.setText(UserComm.userInfo.getCompany_name());
                break;
            case 3:
            case 4:
                edit_Name.setText(UserComm.userInfo.getMember_contacts());
                break;
        }
    }

    public void setList(List<Entity_TwoItem> list_new_types) {
        this.list_new_types = list_new_types;
        // A null list keeps the previously attached adapter, so its selections still count on
        // commit.
        if (list_new_types != null) {
            adapterSellectLabourSkill = new Adapter_SellectLabourSkill_Dialog(getContext(), list_new_types);
            rv_Skill.setAdapter(adapterSellectLabourSkill);
        }
    }

    @Override
    @ClickEvent({R.id.img_Head, R.id.tv_Commit, R.id.tv_Skip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Head:
                //设置头像
                Activity_SetHeadImg.open(getContext());
                break;
            case R.id.tv_Commit:
                //确定  判断设置信息是否填写完全  若完全 则请求接口
                if (TextUtils.isEmpty(UserComm.userInfo.getHead_pic())) {
                    //提示请设置头像
                    Toa("请设置头像");
                    return;
                }
                String name = edit_Name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toa("请输入姓名或公司名称");
                    return;
                }
                // ids stays null when no adapter was attached, which fails the emptiness check
                // below.
                String ids = null;
                if (adapterSellectLabourSkill != null)
                    ids = adapterSellectLabourSkill.getSelectStr();
                if (TextUtils.isEmpty(ids)) {
                    Toa("请选择擅长种类");
                    return;
                }

                // Both requests share this listener and may answer in either order; the two flags
                // decide when the dialog closes.
                setNameReq(name);
                addUsertypeReq(ids);

                break;
            case R.id.tv_Skip:
                showSkipNotice();
                break;
        }
    }

    public void setHeadUrl() {
        String headUrl = UserComm.userInfo.head_pic;
        if (!TextUtils.isEmpty(headUrl)) {
            //图片加载框架显示网络图片
            AppUtil.setImgByUrl(img_Head, headUrl);
        }
    }
    //-------------------------网络请求----------------------------------

    private void setNameReq(String name) {
        Request_UpdateUserInfo req = new Request_UpdateUserInfo(UserComm.userInfo.uid);
        // For other member types neither field is filled, and the request is still sent.
        switch (UserComm.userInfo.getMember_type()) {
            case 1:
                req.company_name = name;
                break;
            case 3:
            case 4:
                req.member_contacts = name;
                break;
        }
        showAndDismissLoadDialog(true);
        NetUtilFactory.getInstance().getNetUtil().SendRequest(req, this);
    }

    private void addUsertypeReq(String ids) {
        Request_AddUsertype req = new Request_AddUsertype(ids);
        showAndDismissLoadDialog(true);
        NetUtilFactory.getInstance().getNetUtil().SendRequest(req, this);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false);
        Response_Comm resp = new Response_Comm(Responedata);
        // Any response type other than 1007 or 1172 is ignored, apart from hiding the loading
        // dialog above.
        switch (Responedata.getRequestTypeId()) {
            case 1007:
                //修改用户名
                if (resp.succeed()) {
                    isLoadNameSucess = true;
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    close();
                } else
                    Toa(resp.getMsg());
                break;
            case 1172:
                // The server message is shown whether or not the request succeeded; only success
                // sets the flag.
                Toa(resp.getErrMsg());
                if (resp.succeed()) {
                    isLoadSkillSucess = true;
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    close();
                }
                break;
        }
    }

    private void close() {
        // A failed request leaves the dialog open, and committing again resends both requests.
        if (isLoadNameSucess && isLoadSkillSucess)
            dismiss();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Errors hide the loader and show the message; neither success flag changes.
        showAndDismissLoadDialog(false);
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {
    }

    public void showAndDismissLoadDialog(boolean isShow) {
        // Created lazily and reused; show is skipped when already showing, so two back-to-back
        // requests open it only once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), "正在加载中");
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show("正在加载中");
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Null until the first showAndDismissLoadDialog call.
     */
    protected LoadingDialog loadingDialog;

    private void showSkipNotice() {
        new SimpleDialog(getContext())
                .setContextTex("跳过后您的信息将不会显示在找劳务列表中")
                .setLeftBtnStr("取消")
                .setRightBtnStr("跳过")
                .setTopVisibility(false)
                .setExitBtnVisibility(false)
                .setCallBack(new BaseDialog.ExDialogCallBack() {

                    @Override
                    public void OnExitClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnBottomBtnClick(BaseDialog dialog, int postion, View v) {
                        dialog.dismiss();
                        // Position 2 also dismisses this dialog; any other position closes only
                        // the notice.
                        switch (postion) {
                            case 2:
                                Dialog_SelectSkill.this.dismiss();
                                break;
                            default:
                                break;
                        }
                    }

                }).show();
    }

    public void toShow() {
        // Calling toShow on an already-visible dialog does nothing.
        if (!isShowing()) {
            show();
        }
    }

}
