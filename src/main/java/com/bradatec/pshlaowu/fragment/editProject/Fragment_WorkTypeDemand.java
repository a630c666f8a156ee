/*
 * Lists the work types of one project and lets the user add, edit or delete them. Event 320 stores
 * project_id when one is given, and events 320 and 264 both reload through Request_WorkType.
 * Response 1118 refills listInfo and forwards the result with code 351 to the fragments tagged
 * 发布工程 and 编辑工程. Response 1119 answers a delete: it shows the server message and reloads on
 * success. Add and Update both push 添加工种 onto the stack, then send it project_id with 351 and then
 * 320, carrying null for an add or the chosen entity for an edit.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.AdapterWorkType;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkTypeOne;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelWorkType;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_WorkType;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_WorkTypeDemand extends BaseFragment implements
        AdapterWorkType.OnItemClickListener {

    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.textAddWorkType)
    public TextView textAddWorkType;

    private AdapterWorkType adapter;
    /**
     * Created in bind and given to the adapter; it is cleared and refilled in place so that
     * notifyDataSetChanged shows the new rows. bind must therefore run before any response
     * arrives.
     */
    private List<Entity_WorkType> listInfo;
    private String project_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_type_demand;
    }

    @Override
    public void bind() {
        listView.setAdapter(adapter = new AdapterWorkType(getActivity(),
                listInfo = new ArrayList<Entity_WorkType>()));
        adapter.setOnItemClickListener(this);
    }

    /**
     * Uses whatever project_id is stored at the time, which stays null until event 320 brings one.
     */
    public void sendRequest() {
        Request_WorkType request = new Request_WorkType();
        request.project_id = project_id;
        // The loading dialog opened here is closed in onResponseOk or onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    /**
     * The parameter hides the field of the same name; onItemClick passes the work type's own id
     * here, not the project id.
     */
    public void sendDelRequest(String project_id) {
        Request_DelWorkType request = new Request_DelWorkType(project_id);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Returns null instead of calling super, so codes other than 264 and 320 go no further.
        switch (eventCode) {
            case 264:
                sendRequest();
                break;
            case 320:
                // A null obj keeps the previous project_id but still triggers a reload.
                if (obj != null) {
                    project_id = (String) obj;
                }
                sendRequest();
                break;
        }
        return null;
    }

    @ClickEvent(R.id.textAddWorkType)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textAddWorkType:
                // The target fragment is pushed first, then gets the project id with 351 and a
                // null 320 payload, which onItemClick's Update branch replaces with the selected
                // entity.
                getFragActivity().PushFragmentStack("添加工种");
                SendBrotherFragment("添加工种", 351, project_id);
                SendBrotherFragment("添加工种", 320, null);
                break;
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // The request type id picks the branch: 1118 is the list load and 1119 the delete.
        switch (Responedata.getRequestTypeId()) {
            case 1118:
                Entity_WorkTypeOne dataList = response.getWorkType();
                inteData(dataList);
                break;
            case 1119:
                Toa(response.getErrMsg());
                // Reloads only when the server reports success, so a failed delete leaves the list
                // as it is.
                if (response.getRequestState()) {
                    sendRequest();
                }
                break;
        }
        // Runs for every request type, including ids that match neither case.
        showAndDismissLoadDialog(false, "");
    }

    private void inteData(Entity_WorkTypeOne dataList) {
        // Cleared first, so a null result leaves an empty list.
        listInfo.clear();
        if (dataList != null) {
            // The header shows project_info whenever a result exists, even when its dataset is
            // null.
            textAddWorkType.setText("工种详情(" + dataList.project_info + ")");
        }
        if (dataList != null && dataList.dataset != null) {
            listInfo.addAll(dataList.dataset);
            // Forwarded only when the dataset is non-null.
            SendBrotherFragment("发布工程", 351, dataList);
            SendBrotherFragment("编辑工程", 351, dataList);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    private BaseFragmentActivity getFragActivity() {
        // The hosting activity is obtained by sending code 315 to the parent and casting the
        // returned object.
        BaseFragmentActivity activity = (BaseFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "工种需求";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterWorkType adapter, AdapterWorkType.Type type, int position) {
        switch (type) {
            case Update:
                getFragActivity().PushFragmentStack("添加工种");
                SendBrotherFragment("添加工种", 351, project_id);
                // position indexes listInfo, the same list the adapter shows, so the row and the
                // entity match.
                SendBrotherFragment("添加工种", 320, listInfo.get(position));
                break;
            case Del:
                sendDelRequest(listInfo.get(position).getId());
                break;
        }
    }
}
