/*
 * Runs the sign-up flow for a project row. sendGetSkillList asks the server for the user's quotes
 * on a project and carries the project along as the request tag. onResponseOk then handles the
 * reply by request type id. A quote-list reply opens a picker when quotes exist, or a prompt to
 * add quotes when none do. Picking a quote sends an apply request, and its reply shows a toast
 * and, on success, posts an EventBus event. The adapter is the network listener for both requests,
 * so every reply comes back through onResponseOk.
 */
package com.bradatec.pshlaowu.adpter.publicProjectManager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.activity.userCenter.Activity_MyQuotedPrice;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.OnceApplyDialog;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect.MyProject;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.eventbus.Event_LW;
import com.bradatec.pshlaowu.mRequest.findProject.Request_Apply_Invite;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getSkillList;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_Apply;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 劳务报名
 */
public abstract class Adapter_BaseProjectPublicManager extends MyBaseAdpter<MyProject>  implements INetEvent {

    /**
     * Replaced each time the picker is shown; the picker's click callback reads the chosen quote
     * id from this field, so it must point at the dialog on screen.
     */
    protected  OnceApplyDialog onceApplyDialog;
    /**
     * Overwritten by every successful quote-list reply, even one whose list is null or empty.
     */
    protected  List<Entity_Skill> userSkillList;

    public Adapter_BaseProjectPublicManager(Context context, List<MyProject> data) {
        super(context, data);
    }


    /**
     * 获取个人相关报价信息
     *
     * @param data
     */
    public void sendGetSkillList(MyProject data) {
        // Offline users get no request and no message here, unlike sendApplyRequest, which shows a
        // toast.
        if (UserComm.IsOnLine()) {
            Request_getSkillList request_getSkillList = new Request_getSkillList();
            request_getSkillList.project_id = data.project_id;
            request_getSkillList.tag = data;//带上Tag 方便收到返回后看回调
            // The adapter is passed as listener, so the reply arrives in onResponseOk with the
            // project still attached as its tag.
            NetUtilFactory.getInstance().getNetUtil().SendRequest(request_getSkillList, this);
        }
    }


    /**
     * 当前项目还没有相关报价
     */
    private void showNoAppPriceDialog() {
        // The context is cast to Activity, so the adapter must be built with an Activity context;
        // only bottom button index 2 opens the quote page, and any other button just closes the
        // dialog.
        new SimpleDialog(context).setContextTex("您还没有添加该项目对应种类的报价，添加后才能报名呦？").setTitle("提示").setRightBtnStr("去添加").setTopVisibility(true).setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int i, View v) {
                dialog.dismiss();
                switch (i) {
                    case 2:
                        //我的报价
                        Activity_MyQuotedPrice.openActivity((Activity) context);
                        break;
                }
            }
        }).show();
    }



    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Replies with any other type id are ignored.
        switch (Responedata.getRequestTypeId()) {
            case 1044: {//报名或者邀请
                MLog.d("aaaaa", "ApplyProject===" + Responedata.getDataByJsonObject().toString());
                Response_Apply response_apply = new Response_Apply(Responedata);
                // Only a successful reply posts event 102; a failed one shows the server's error
                // message instead.
                if (response_apply.getRequestState()) {
                    Toa("报名成功");
                    EventBus.getDefault().post(new Event_LW(102));//刷新我的报名
                } else {
                    Toa(response_apply.getErrMsg());
                }
            }
            break;
            case 1047: {//获取用户报价列表

                Response_Skill_List response_skill_list = new Response_Skill_List(Responedata);
                if (response_skill_list.getRequestState()) {
                    // Stored before the tag is checked, so the field updates even when no dialog
                    // follows.
                    userSkillList = response_skill_list.getSkill_List();
                    Object tag = Responedata.requestTag;
                    // The tag set in sendGetSkillList comes back here; without a MyProject tag no
                    // dialog is shown at all.
                    if (tag != null && tag instanceof MyProject) {
                        // A null list and an empty list both lead to the prompt to add quotes.
                        if (userSkillList != null && userSkillList.size() > 0) {
                            //添加过我的报价
                            showApplyDialog(userSkillList,(MyProject)tag);
                        } else {
                            showNoAppPriceDialog();
                        }
                    }
                } else {
                    Toa("获取报价列表失败");
                }
            }
            break;

        }
    }


    /***
     * 报名和邀请使用的提示框
     * @param datas
     * @param data
     */
    private void showApplyDialog(List<Entity_Skill> datas, final MyProject data) {
        // Repeats the caller's check, so an empty list shows nothing.
        if (datas != null && datas.size() != 0) {
            onceApplyDialog = new OnceApplyDialog(context, (Activity) context, datas);
            onceApplyDialog.setCallBack(new BaseDialog.ExDialogCallBack() {
                @Override
                public void OnExitClick(BaseDialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void OnBottomBtnClick(BaseDialog dialog, int i, View v) {
                    switch (i) {
                        case 2://报名
                            String member_skill_id = onceApplyDialog.getSkill_id();
                            // "-1" means no quote is selected; that branch returns before dismiss,
                            // so the picker stays open for another try.
                            if (!member_skill_id.equals("-1")) {
                                sendApplyRequest(member_skill_id, data);
                            } else {
                                Toa("您未选择报价");
                                return;
                            }
                            break;
                    }
                    // Reached after an apply request is sent, or after any button other than 2.
                    dialog.dismiss();
                }

            });
            onceApplyDialog.show();
        }
    }



    /**
     *发送报名
     * @param member_skill_id
     * @param data
     */
    private void sendApplyRequest(String member_skill_id, MyProject data) {
        // A logged-in user whose uid is null gets neither a request nor a message.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            if (null != uid) {
                //报名申请
                Request_Apply_Invite apply_Request = new Request_Apply_Invite(uid, data.project_id, "1", member_skill_id);
                apply_Request.apply_uid = data.apply_uid;
                apply_Request.is_agree = "1";
                // The reply comes back to onResponseOk, which shows the result.
                NetUtilFactory.getInstance().getNetUtil().SendRequest(apply_Request, this);
            }
        } else {
            Toa("您未登录");
        }
    }




}
