/*
 * Top level of the user guide: fetches the guide sections once in bind and lists them. A
 * successful 1132 reply fills the list from getGuidance, and a failed state toasts the server
 * message. On the first fill, an empty-list view is attached with this fragment as its click
 * listener, and its onClick sends the request again. Tapping a section pushes Fragment_GuideTwo's
 * tag and sends it that section under message 320.
 */
package com.bradatec.pshlaowu.fragment.userGuide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userGuide.Adapter_UserGuide;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_Guide;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;

/**
 * 用户指南
 */

public class Fragment_UserGuide extends BaseFragment implements  View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.listView)
    public ListView listView;

    private Adapter_UserGuide adapter;
    private ArrayList<Entity_Guide.Guide> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    public void bind() {
       listView.setAdapter(adapter = new Adapter_UserGuide(getActivity(),listInfo = new ArrayList<>()));
        listView.setOnItemClickListener(this);

        sendUserGuideRequest();
    }

    private void sendUserGuideRequest() {
        showAndDismissLoadDialog(true,"");
        // onClick resends this same request unchanged.
        SendRequest(new Request_Guide("2"));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Hides the dialog before the reply is read, so it closes even for request ids the switch
        // ignores.
        showAndDismissLoadDialog(false,"");
        Entity_Guide data;
        // Built before the switch, so every reply is wrapped as Response_Base whatever its request
        // id.
        Response_Base response_base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1132:
                if(response_base.getRequestState()){
                    data = response_base.getGuide();
                    initData(data);
                }else {
                    Toa(response_base.getErrMsg());
                }
                break;
            default:
                break;
        }
    }

    private void initData(Entity_Guide data) {

        // Attached only once, on the first reply that reaches initData; a failed state or a
        // transport error before that attaches no empty view.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }

        listInfo.clear();
        // A null data or a null guidance list leaves the list empty after the clear.
        if(data!=null && data.getGuidance()!=null){
            listInfo.addAll(data.getGuidance());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Transport errors only hide the dialog, log and toast; the list is not touched.
        showAndDismissLoadDialog(false,"");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "\u7528\u6237\u6307\u5357";
    }

    @Override
    public void onTopStack() {
        // Sends this tag under message 242, the same message Fragment_GuideTwo and
        // Fragment_GuideThird send with a section or entry name.
        SendPrent(242,getFragmentTag());
    }

    public CommFragmentActivity getFragActivity(){
        return (CommFragmentActivity) SendPrent(315);
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onClick(View v) {
        //重试
        sendUserGuideRequest();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getFragActivity().PushFragmentStack("\u6307\u53572");
        // Sends the whole Guide section, since Fragment_GuideTwo reads both its name and getChdir.
        SendBrotherFragment("\u6307\u53572", 320,listInfo.get(position));
    }
}
