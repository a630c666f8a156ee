/*
 * Lets the user change a project's status. open() starts the screen with the current status value
 * and the project id. DataInit requests the options for that status (Request_ProjectStatus,
 * response 1096), and initProjectStatas fills two lists: status names and stop options. Submitting
 * sends Request_ChangeStop (response 1056). On success, the screen posts EventUpdate on EventBus
 * and finishes. The stop list is shown only after a status with code "2" is picked. Picking code
 * "0" makes the submit include the time text from the chosen row.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_StopProject;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.other.Entity_ProjectStatas;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ChangeStop;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ProjectStatus;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_Apply;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Activity_StopProject extends BaseActivity implements TopBar.onTopBarEvent, AdapterView.OnItemClickListener {
    @ViewInject(R.id.listViewName)
    public ListView listViewName;
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.topBar)
    public TopBar topBar;
    private List<String> listName;
    private Adapter_StopProject adapter;
    private Adapter_StopProject adapterName;
    private String project_new_stop;
    private String id;
    private List<String> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_project;
    }

    /**
     * The "state" and "id" extras written here are the keys DataInit reads back. The transition
     * animation is set before the activity starts.
     */
    public static void open(Activity actContext, String project_new_stop, String id) {
        Intent intent = new Intent(actContext, Activity_StopProject.class);
        intent.putExtra("state", project_new_stop);
        intent.putExtra("id", id);
        ActivityUtil.setActivityAnimation(actContext, AnimationUtil.MyAnimationType.Breathe);
        actContext.startActivity(intent);
    }

    @Override
    protected void DataInit() {

        topBar.setTopBarEvent(this);
        project_new_stop = getIntent().getStringExtra("state");
        id = getIntent().getStringExtra("id");
        // Both lists use the same adapter class over lists the activity owns. They start empty and
        // are filled in place by initProjectStatas, so they need only notifyDataSetChanged.
        listView.setAdapter(adapter = new Adapter_StopProject(this, list = new ArrayList<>()));
        listViewName.setAdapter(adapterName = new Adapter_StopProject(this, listName = new ArrayList<>()));
        listViewName.setOnItemClickListener(this);
        listView.setOnItemClickListener(this);
        sendRequest();
    }


    @ClickEvent(R.id.textSubmit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textSubmit:
                String state = null;
                String effective_time = null;
                // An index of -1 means no status row has been picked yet, and nothing is sent.
                if (adapterName.getCheckedIndex() == -1) {
                    Toa("请选择");
                    return;
                }
                // publicTime is the time view from the status row last clicked, captured in
                // onItemClick.
                if ("0".equals(data.dataset.getShow_status().get(adapterName.getCheckedIndex())))
                    effective_time = publicTime.getText().toString();
                // The stop option is included only while its list is visible, which onItemClick
                // allows for status "2" alone, and only once one is picked; without one, no
                // content_desc is sent and the server keeps its default reason.
                if (listView.isShown() && adapter.getCheckedIndex() != -1)
                    state = data.dataset.getStop().get(adapter.getCheckedIndex());
                // The status sent is the code at the chosen index of show_status, so show_name and
                // show_status must line up index by index.
                Request_ChangeStop request = new Request_ChangeStop(id, data.dataset.getShow_status().get(adapterName.getCheckedIndex()), state, effective_time);
                showAndDismissLoadDialog(true, "");
                SendRequest(request);
                break;
        }
    }

    private void sendRequest() {
        showAndDismissLoadDialog(true, "");
        Request_ProjectStatus request_ProjectStatus = new Request_ProjectStatus(project_new_stop);
        SendRequest(request_ProjectStatus);
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is dismissed before the switch, so it closes for every response type.
        // Response_Base is built for all of them but used only for 1096.
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1056:
                Response_Apply responseChangeStop = new Response_Apply(Responedata);
                // The server's message is shown whether or not the change succeeded; only success
                // posts the update and closes the screen.
                Toa(responseChangeStop.getErrMsg());
                if (responseChangeStop.getRequestState()) {
                    EventBus.getDefault().post(new EventUpdate());
                    finish();
                }
                break;
            case 1096:

                Entity_ProjectStatas data = responseBase.getProjectStatas();
                initProjectStatas(data);
                break;
        }
    }

    private void initProjectStatas(Entity_ProjectStatas data) {
        // Kept so that onClick and onItemClick can map a picked row index to its status code and
        // stop value.
        this.data = data;
        if (data != null && data.dataset != null) {
            adapterName.setStateList(data.dataset.getShow_status());
            // The stop list stays hidden until onItemClick picks a status with code "2".
            listView.setVisibility(View.GONE);
            listName.addAll(data.dataset.getShow_name());
            adapterName.notifyDataSetChanged();
            list.addAll(data.dataset.getStop());
            adapter.notifyDataSetChanged();
        }
    }

    private Entity_ProjectStatas data;


    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        // Both the loading dialog from the request and this error toast apply to either request.
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int rightButtonID, View v) {

    }

    private boolean isShowPublic;
    private TextView publicTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listView:
                adapter.setCheckedIndex(position);
                break;
            case R.id.listViewName:
                // setCheckedIndex returns the adapter, so the time display for that row is
                // switched on in the same statement.
                adapterName.setCheckedIndex(position).setShowTime(true);
                String title = data.dataset.getShow_status().get(adapterName.getCheckedIndex());
                publicTime = (TextView) view.findViewById(R.id.showPublicTime);
                if (title.equals("0")) {
                    isShowPublic = true;
                }
                // Picking any other status hides the list again, and onClick then ignores a stop
                // option that was picked earlier.
                listView.setVisibility(title.equals("2") ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
