/*
 * Form for adding or editing one labour entry: a type picked through the shared "公共选择" chooser, a
 * count, and a delete action. Tapping the type field fills commChoose, pushes the chooser and
 * sends it event 317; the pick returns as event 245 and sets sort_id. Event 320 either clears the
 * form or loads an Entity_AllOnJob for editing. Saving, from event 312 or from the save button,
 * validates the form and sends Request_OnJob. A successful response of type 1080 or 1083 goes back
 * and sends event 264 to Info_TeamOrignize.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MySkillList;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_AllOnJob;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_DelOnjob;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_OnJob;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

public class Fragment_ChooseWorker extends BaseFragment {
    @ViewInject(R.id.chooseLaborType)
    public TextView chooseLaborType;
    @ViewInject(R.id.num)
    public EditText num;
    @ViewInject(R.id.delete)
    public TextView deleteText;
    /**
     * sort_id comes from the chooser or from edited data; nums is the trimmed count read while
     * saving.
     */
    private String sort_id, nums;
    /**
     * Set only by an edit through event 320 and cleared on reset; it is sent with the save request
     * and also gates deletion.
     */
    private String id;
    private TopBar topBar;
    /**
     * Created in DataInit and reused for every chooser trip; the chooser edits this same instance.
     */
    private Entity_CommChoose commChoose;// 选择传递实体类

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_chooseworker;
    }

    @Override
    public void onTopStack() {
        // Each time this fragment becomes the top of the stack, the title is reset to the add text
        // chosen by member type.
        topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(1);
            topBar.setRight_tex("确定");
            topBar.setLeftMode(1);
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                saveWorker();
                break;
            // Event 245 is the chooser's reply: the label and sort_id come from the returned
            // choice.
            case 245:
                if (obj != null) {
                    commChoose = (Entity_CommChoose) obj;
                    chooseLaborType.setText(commChoose.choosedText);
                    sort_id = commChoose.id;
                }
                break;
            // Event 320 with null clears every field and hides delete. A payload loads the entry
            // and shows delete, and it also seeds commChoose so that the chooser rechecks the
            // saved title.
            case 320:
                if (obj == null) {// 重置状态
                    chooseLaborType.setText("");
                    num.setText("");
                    sort_id = null;
                    id = null;
                    nums = null;
                    deleteText.setVisibility(View.GONE);
                } else {// 编辑
                    Entity_AllOnJob data = (Entity_AllOnJob) obj;
                    topBar.setTex_title("修改" + data.getSort_title());
                    commChoose.choosedText = data.getSort_title();
                    commChoose.id = data.getId();
                    chooseLaborType.setText(data.getSort_title());
                    num.setText(data.getNum());
                    sort_id = data.getSort_id();
                    id = data.getId();
                    nums = data.getNum();
                    deleteText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, obj);

    }

    /**
     * 跟新成员
     *
     */
    private void saveWorker() {
        // The check uses the type label rather than sort_id. The count test refuses only an empty
        // string or the exact text "0"; for example, "00" passes.
        if (TextUtils.isEmpty(chooseLaborType.getText().toString())) {
            Toa("请选择团队类型");
        } else {
            nums = num.getText().toString().trim();
            if (TextUtils.isEmpty(nums)) {
                Toa("数量不能为空");
            } else if (nums.compareTo("0") == 0) {
                Toa("数量不能为0");
            } else {
                sendAddWorkerRequest();
            }
        }
    }

    /**
     * 发送添加成员请求
     */
    private void sendAddWorkerRequest() {
        showAndDismissLoadDialog(true, "");
        Request_OnJob request = new Request_OnJob();
        request.sort_id = sort_id;
        request.num = nums;
        request.id = id;
        // Member type 1 sends type "1" and every other member type sends "2"; id stays null when
        // the form was not loaded for editing.
        if (1 == UserComm.userInfo.getMember_type()) {// 企业
            request.type = "1";
        } else {// 团队
            request.type = "2";
        }
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // Types 1080 and 1083 are handled the same way, and the loading dialog is dismissed after
        // any response type.
        switch (Responedata.getRequestTypeId()) {
            case 1080:
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    SendSimulationBack();
                    SendBrotherFragment(AppCommInfo.FragmentInfo.Info_TeamOrignize, 264, null);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            case 1083:
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    SendSimulationBack();
                    SendBrotherFragment(AppCommInfo.FragmentInfo.Info_TeamOrignize, 264, null);
                } else {
                    Toa(response.getErrMsg());
                }
                break;

            default:
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    protected void DataInit() {
        // Starts in Labour_type mode and carries this fragment's tag, which the chooser reads in
        // order to send its reply back here.
        commChoose = new Entity_CommChoose(Entity_CommChoose.Type.Labour_type, "", "", getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        // Also used as the top bar title in onTopStack.
        if (1 == UserComm.userInfo.getMember_type()) {// 企业
            return "添加团队";
        } else {// 团队
            return "添加成员";
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.chooseLaborType, R.id.delete, R.id.saveCertificationInfo})
    public void onClick(View v) {
        switch (v.getId()) {
            // Member type 1 opens the chooser in Onjob_type mode, and any other type opens it in
            // Craft_map mode.
            case R.id.chooseLaborType:
                if (1 == UserComm.userInfo.getMember_type()) {// 企业
                    chooseType((TextView) v, Entity_CommChoose.Type.Onjob_type, 317);
                } else {// 团队
                    chooseType((TextView) v, Entity_CommChoose.Type.Craft_map, 317);
                }
                break;
            case R.id.saveCertificationInfo:
                saveWorker();
                break;
            case R.id.delete:
                sendDelOnjobRequest(id);
                break;
            default:
                break;
        }
    }

    /**
     * 删除成员
     *
     * @param id 成员ID
     */
    private void sendDelOnjobRequest(String id) {
        // Nothing is sent unless an entry id was loaded through event 320.
        if (id != null) {
            showAndDismissLoadDialog(true, "");
            Request_DelOnjob request = new Request_DelOnjob(id);
            SendRequest(request);
        }
    }

    /**
     * 跳转页面到"公共选择"页面
     *
     * @param v         选择框的View
     * @param type      选择框的类
     * @param eventCode Event值
     */
    private void chooseType(TextView v, Entity_CommChoose.Type type, int eventCode) {
        // Fills commChoose before pushing the chooser and then sends event 317, so the chooser
        // reads the current label as the earlier pick.
        commChoose.choosedText = v.getText().toString().trim();
        commChoose.type = type;
        getFragActivity().PushFragmentStack("公共选择");
        SendBrotherFragment("公共选择", eventCode, commChoose);
    }

    private Activity_MySkillList getFragActivity() {
        // The parent comes from SendPrent(315) and is cast to Activity_MySkillList.
        Activity_MySkillList activity = (Activity_MySkillList) SendPrent(315);
        return activity;
    }
}
