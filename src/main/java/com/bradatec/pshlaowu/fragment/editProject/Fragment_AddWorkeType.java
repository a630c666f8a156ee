/*
 * Provides a form that adds or edits one work-type requirement of a project and submits it when
 * event 312 arrives. The id field is null for a new entry and holds the entry's id when editing
 * through event 320. The work type is picked in a shared chooser fragment: chooseType pushes it
 * and sends it commChoose, and the choice comes back as event 245 and sets sort_id. project_id
 * comes separately through event 351. A successful 1117 response goes back and notifies a sibling
 * fragment with 264.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentAddWorkTypeBinding;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AddProjectOnJob;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

public class Fragment_AddWorkeType extends BindBaseFragment<FragmentAddWorkTypeBinding> {
    /**
     * Created in bind and reused on each chooser round trip; each 245 result replaces it.
     */
    private Entity_CommChoose commChoose;
    private String sort_id;
    /**
     * Null means the request creates an entry, and set means it updates the one being edited.
     */
    private String id;
    private String project_id;

    @ViewInject(R.id.tv_ChooseWorker)
    public TextView tv_ChooseWorker;
    @ViewInject(R.id.et_Num)
    public EditText et_Num;
    @ViewInject(R.id.et_Desc)
    public EditText et_Desc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_work_type;
    }


    @Override
    public void bind() {
        // Starts with an empty text and id, and carries this fragment's tag.
        commChoose=new Entity_CommChoose(Entity_CommChoose.Type.Craft_mapNew,"","",getFragmentTag());
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 245:
                if(obj!=null){
                    // The chooser's result supplies both the label shown and sort_id.
                    commChoose= (Entity_CommChoose) obj;
                    tv_ChooseWorker.setText(commChoose.choosedText);
                    sort_id=commChoose.getId();
                }
                break;
            case 312:
                sendAddProjestOnJobRequest();
                break;
            // 320 supplies an existing entry to edit (binds it and keeps its id and type id) or
            // null to reset the form for a new entry.
            case 320:
                Entity_WorkType type= (Entity_WorkType) obj;
                if(type!=null){
                    id=type.getId();
                    sort_id=type.getSort_id();
                    // The binding fills the form from the existing entry, while id and sort_id are
                    // kept in fields for the request.
                    B.setData(type);
                }else{
                    clearData();
                }
                break;
            case 351:
                project_id= (String) obj;
                break;
            default:
                break;
        }
        // Returns null for every code and does not call the base class.
        return null;
    }

    /**
     * Resetting id to null makes the next submit create a new entry instead of updating the last
     * edited one.
     */
    private void clearData() {
        id=null;
        sort_id=null;
        B.etDesc.setText("");
        B.tvChooseWorker.setText("");
        B.etNum.setText("");
    }

    public void sendAddProjestOnJobRequest(){
        Request_AddProjectOnJob request=new Request_AddProjectOnJob();
        request.id=id;
        request.project_id=project_id;
        request.sort_id=sort_id;
        // Blank text is sent as null and other text is trimmed: for example "  " becomes null and
        // " 5 " becomes "5".
        request.desc= TextUtils.isEmpty(et_Desc.getText().toString().trim())?null:et_Desc.getText().toString().trim();
        request.num= TextUtils.isEmpty(et_Num.getText().toString().trim())?null:et_Num.getText().toString().trim();
        showAndDismissLoadDialog(true,"");
        SendRequest(request);
    }



    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Built before the switch, so it is created for every request type.
        Response_Base response=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1117:
                Toa(response.getErrMsg());
                if(response.getRequestState()){
                    // On success the fragment goes back and the fragment named in the call
                    // receives event 264 with no payload.
                    SendSimulationBack();
                    SendBrotherFragment("工种需求", 264,null);
                }
                break;
            default:
                break;
        }
        // The loading dialog is closed for every response type after the switch.
        showAndDismissLoadDialog(false,"");

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "添加工种";
    }

    @Override
    public void onTopStack() {
        // SendPrent(314) returns the parent's top bar; when it returns null the bar is left
        // unchanged.
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(1);
            topBar.setRight_tex("确定");
            topBar.setLeftMode(1);
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.tv_ChooseWorker})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_ChooseWorker:
                chooseType((TextView) v, Entity_CommChoose.Type.Craft_mapNew,317);
                break;
        }
    }
    private void chooseType(TextView v,Entity_CommChoose.Type type,int eventCode){
        // The current label is copied into commChoose before the chooser opens.
        commChoose.choosedText=v.getText().toString().trim();
        commChoose.type=type;
        // The chooser is pushed onto the stack first and then sent the given event code with the
        // shared commChoose.
        getFragActivity().PushFragmentStack("公共选择");
        SendBrotherFragment("公共选择", eventCode, commChoose);
    }
    private BaseFragmentActivity getFragActivity(){
        BaseFragmentActivity activity= (BaseFragmentActivity) SendPrent(315);
        return activity;
    }
}
