/*
 * Lists the team structure as groups of post entries and lets the user add, edit or delete
 * entries. The full list loads on bind and again on message 264, which Fragment_AddGangwei sends
 * after a successful save. Add and item clicks push the add-post fragment's tag and send it
 * message 320, with null for a new entry or the clicked child's id for an edit. Deleting goes
 * through a confirm dialog that carries the child id as its tag, and a successful 1082 reply
 * toasts and reloads the list.
 */
package com.bradatec.pshlaowu.fragment.userCenter.teamOrignize;

import android.view.View;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_TeamOrignize;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AllOnJob;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_DelOnJobChild;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_AllTeam;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队架构
 */

public class Fragment_TeamOrignize extends BaseFragment implements Adapter_TeamOrignize.OnItemClickListener,
        BaseDialog.ExDialogCallBack {

    @ViewInject(R.id.listView)
    public ListView listView;

    public Adapter_TeamOrignize adapter;
    /**
     * initAllTeamOnJob refills this same instance in place and then notifies the adapter built on
     * it in bind.
     */
    public List<Entity_TeamOrignize> list ;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_orignize;
    }

    @Override
    public void bind() {
        //初始化listView
        listView.setAdapter(adapter = new Adapter_TeamOrignize(getActivity(),list = new ArrayList<Entity_TeamOrignize>()));
        // Item and delete taps come back through onItemClick and onItemDelClick as a group index
        // plus a child index.
        adapter.setOnItemClickListener(this);

        //发送获取全部团队信息的请求
        SendAllTeamRequest();
    }

    /**
     * 获取全部团队信息的请求
     */
    private void SendAllTeamRequest() {
        showAndDismissLoadDialog(true,"");
        // The no-argument form of Request_AllOnJob, unlike the id form Fragment_AddGangwei sends
        // for one record.
        SendRequest(new Request_AllOnJob());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public Object onEvent(int messageType, Object event) {
        switch (messageType) {
            // Sent by Fragment_AddGangwei after a successful save; reloads the whole list instead
            // of patching one entry.
            case 264:
                //刷新数据
                SendAllTeamRequest();
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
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
                // A failed state leaves the current list unchanged and shows no message.
                if(response_allTeam.getRequestState()){

                    List<Entity_TeamOrignize> datas = response_allTeam.getAllTeamOnJob();
                    initAllTeamOnJob(datas);
                }
                break;
            case 1082:
                response_base = new Response_Base(response);
                // The server message is toasted either way; only success triggers a reload.
                if(response_base.getRequestState()){
                    Toa(response_base.getErrMsg());
                    //访问网络，更新数据
                    SendAllTeamRequest();
                } else {
                    Toa(response_base.getErrMsg());
                }
                break;
        }
        // Runs after every branch, so each reply hides the loading dialog.
        showAndDismissLoadDialog(false,"");
    }

    /**
     * 数据填充
     */
    private void initAllTeamOnJob(List<Entity_TeamOrignize> datas) {
        // Clearing first makes a reload replace the list instead of appending; a null datas leaves
        // it empty.
        list.clear();
        if(datas != null){
            list.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @ClickEvent(value = {R.id.textAddItem})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.textAddItem:
                //添加岗位
                getFragActivity().PushFragmentStack("\u6dfb\u52a0\u5c97\u4f4d");
                // null puts Fragment_AddGangwei into add mode, where it clears its fields; the
                // push comes before the send, in the same order onItemClick uses.
                SendBrotherFragment("\u6dfb\u52a0\u5c97\u4f4d", 320,null);
                break;

            default:
                break;
        }
    }

    /**
     * Sends message 315 to the parent and casts the reply to BaseFragmentActivity.
     */
    private BaseFragmentActivity getFragActivity(){
        return (BaseFragmentActivity) SendPrent(315);
    }

    @Override
    public void onTopStack() {
        SendPrent(242,getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        // Fragment_AddGangwei sends message 264 to this exact string to trigger a reload.
        return "\u56e2\u961f\u67b6\u6784";
    }


    @Override
    public void onItemClick(Adapter_TeamOrignize adapter,int fPosition, int itemPosition) {
        // fPosition picks the group and itemPosition the child inside it; (1, 0) edits the first
        // child of the second group, and either index out of range makes get throw.
        getFragActivity().PushFragmentStack("\u6dfb\u52a0\u5c97\u4f4d");
        SendBrotherFragment("\u6dfb\u52a0\u5c97\u4f4d", 320,list.get(fPosition).getChild().get(itemPosition).getId());
    }

    @Override
    public void onItemDelClick(Adapter_TeamOrignize adapter,int fPosition, int itemPosition) {
        SimpleDialog simpleDialog =new SimpleDialog(getActivity());
        // The child id rides on the dialog's tag and is read back in OnBottomBtnClick once a
        // button is pressed.
        simpleDialog.setDialog_Tag(list.get(fPosition).getChild().get(itemPosition).getId());
        simpleDialog.setContextTex("您确认要删除吗?").
                setTopVisibility(false).
                setCallBack(this).
                show();
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Every button closes the dialog; only position 2 sends the delete request for the tagged
        // id.
        dialog.dismiss();

        String id = (String) dialog.getDialog_Tag();

        if(postion ==2){
            showAndDismissLoadDialog(true,"");
            SendRequest(new Request_DelOnJobChild(id));
        }
    }


}
