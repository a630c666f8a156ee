/*
 * Form fragment that adds or edits one post entry: a worker's name, mobile, ID card and a team
 * type picked on a shared choose screen. Message 320 sets the mode. A String id puts it in edit
 * mode and loads that record, and null puts it in add mode and clears the fields. Message 312
 * submits the form, reading the id and team_type fields that those earlier messages set. A
 * successful 1081 reply calls SendSimulationBack and then sends message 264 to
 * Fragment_TeamOrignize's tag, which reloads that list.
 */
package com.bradatec.pshlaowu.fragment.userCenter.teamOrignize;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentAddGangweiBinding;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AllOnJob;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_OnJobChild;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_AllTeam;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.List;

/**
 * 添加/编辑岗位
 */

public class Fragment_AddGangwei  extends BindBaseFragment<FragmentAddGangweiBinding> {

    /**
     * id stays null for a new post and holds the edited record's id otherwise; team_type is set
     * only from a selection result (message 245) and cleared by message 320.
     */
    private String id,team_type;
    /**
     * Reused across picks: bind creates it with this fragment's tag, chooseType overwrites its
     * text and type before each push, and a non-null 245 event replaces it outright.
     */
    private Entity_CommChoose commChoose;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_gangwei;
    }

    @Override
    public void bind() {

        // Must run before any click reaches chooseType, which writes into this object directly.
        commChoose= new Entity_CommChoose(Entity_CommChoose.Type.Team_type,"","",getFragmentTag());

    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent(value = {R.id.tv_chooseWorkType})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.tv_chooseWorkType:
                //选择工种
                chooseType((TextView) view, Entity_CommChoose.Type.Team_type, 317);
                break;
            default:
                break;
        }

    }

    /**
     * Copies the trimmed current text and the type into the shared choose object, pushes the
     * chooser's tag through PushFragmentStack, then passes the object to that tag with the given
     * code (317 from the work-type click).
     */
    private void chooseType(TextView textView, Entity_CommChoose.Type type, int code){
        commChoose.choosedText = textView.getText().toString().trim();
        commChoose.type =type;
        getFragActivity().PushFragmentStack("\u516c\u5171\u9009\u62e9");
        SendBrotherFragment("\u516c\u5171\u9009\u62e9", code,
                commChoose);
    }

    /**
     * Sends message 315 to the parent and casts the reply, so the parent must answer with a
     * BaseFragmentActivity or the cast throws ClassCastException.
     */
    private BaseFragmentActivity getFragActivity() {
        return (BaseFragmentActivity) SendPrent(315);
    }

    @Override
    public Object onEvent(int messageType, Object event) {
        switch (messageType) {
            case 245:
                // A null result leaves the shown text and team_type as they were.
                if (event != null) {
                    commChoose = (Entity_CommChoose) event;
                    B.tvChooseWorkType.setText(commChoose.choosedText);
                    // Only team_type reaches the request; the text view is for display and is
                    // never read back on submit.
                    team_type = commChoose.getId();
                }
                break;
            case 312:
               //发送添加岗位请求
                sendAddOnJobChild();
                break;
            case 320:
                // The event must be a String or null, or this cast throws.
                id = (String) event;
                // A pick made for an earlier add or edit must not carry over.
                team_type = null;
                // Edit mode clears nothing here, so the fields keep their previous text until the
                // 1079 reply calls B.setData.
                if (id != null) {
                    //获取指定Id的团队信息
                    SendAllTeamRequest();
                } else {
                    //新增的话，清空以前的数据
                    clearData();
                }
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * Nulls id again although the 320 handler already did, so a call from anywhere else also
     * leaves the fragment in add mode.
     */
    private void clearData() {
        id = null;
        B.tvChooseWorkType.setText("");
        B.etName.setText("");
        B.etMobile.setText("");
        B.etIdCard.setText("");
    }

    /**
     * 获取指定Id的团队信息
     */
    private void SendAllTeamRequest() {
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_AllOnJob(id));
    }

    /**
     * 添加岗位请求
     */
    private void sendAddOnJobChild() {
        // Each text field is trimmed, and a field left blank after trimming is sent as null rather
        // than as an empty string; an input of "  abc  " is sent as "abc", and "   " as null.
        Request_OnJobChild request = new Request_OnJobChild();
        request.id_card = TextUtils.isEmpty(B.etIdCard.getText().toString().trim())? null : B.etIdCard.getText().toString().trim();//身份证
        request.name = TextUtils.isEmpty( B.etName.getText().toString().trim())? null : B.etName.getText().toString().trim();//姓名
        request.mobile = TextUtils.isEmpty(B.etMobile.getText().toString().trim()) ?null :B.etMobile.getText().toString().trim() ;//电话
        request.team_type = team_type;
        // id is null after an add-mode 320 and the record's id after an edit-mode one; the same
        // request type is sent in both cases.
        request.id = id;

        showAndDismissLoadDialog(true,"");
        SendRequest(request);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Logs, hides the loading dialog and toasts the error text; the form fields are left
        // untouched.
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse response) {
        Response_AllTeam response_allTeam;
        Response_Base response_base;
        switch (response.getRequestTypeId()) {
            case 1079:
                response_allTeam = new Response_AllTeam(response);
                // A failed state here is dropped without a message, unlike the 1081 branch.
                if(response_allTeam.getRequestState()){
                    List<Entity_TeamOrignize.ChildItem> datas = response_allTeam.getOneTeamOnJob();
                    // Only the first item is shown; a null or empty list leaves the form as it
                    // was.
                    if(datas!=null && datas.size()>0){
                        Entity_TeamOrignize.ChildItem childItem = datas.get(0);
                        B.setData(childItem);
                    }
                }
                break;
            case 1081:
                response_base = new Response_Base(response);
                // The server message is toasted on both outcomes; only success leaves the screen
                // and triggers the list reload.
                if(response_base.getRequestState()){
                    Toa(response_base.getErrMsg());

                    //发送模拟事件，让上一个fragment结束。
                    SendSimulationBack();
                    //让上一个fragment刷新数据
                    SendBrotherFragment("\u56e2\u961f\u67b6\u6784",264,null);
                }else {
                    Toa(response_base.getErrMsg());
                }
                break;
        }
        // Runs after every branch, including request ids the switch ignores, so each reply hides
        // the dialog opened by the sender.
        showAndDismissLoadDialog(false,"");
    }


    @Override
    public String getFragmentTag() {
        // Fragment_TeamOrignize pushes and targets this exact string with message 320, so the two
        // must stay equal.
        return "\u6dfb\u52a0\u5c97\u4f4d";
    }

    @Override
    public void onTopStack() {
        // Sends this fragment's tag to the parent under message 350 each time onTopStack is
        // called.
        SendPrent(350,getFragmentTag());
    }

}
