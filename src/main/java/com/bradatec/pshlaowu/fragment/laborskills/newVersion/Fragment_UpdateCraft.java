/*
 * Shows a list of craft (trade) entries that the server returns and lets the user pick a check
 * value on each one. Two sibling events trigger a fresh load. Event 320 clears the filter and
 * requests type "2". Event 336 takes "id" and "craft" from a Bundle and requests type "1". Both
 * clear the list first, and the reply for request type 1099 refills it. Event 312 joins every
 * entry that has a check into an "id_check" list, sends it to the "添加团队成员" fragment as event 336,
 * and then goes back.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.os.Bundle;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.popwindow.Adapter_UpdateCraft;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UpdateCraft;
import com.bradatec.pshlaowu.mRequest.Request_UpdateCraft;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_UpdateCraft extends BaseFragment {

    /**
     * Sent as mc_id in the next request. It is null after event 320 and comes from the Bundle
     * after event 336.
     */
    public String id;//拉取工种Id
    private String craft;//选择工种

    @ViewInject(R.id.listView)
    public ListView listView;
    private Adapter_UpdateCraft adapter;
    private List<Entity_UpdateCraft> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_update_craft;
    }

    @Override
    protected void DataInit() {
        listInfo = new ArrayList<>();
        adapter = new Adapter_UpdateCraft(getActivity(), listInfo);
        listView.setAdapter(adapter);
        // The adapter is told to hide its buttons, so rows here are for choosing only.
        adapter.setHideButton(true);
    }

    @Override
    public Object onEvent(int EventCode, Object data) {
        Object obj = null;
        switch (EventCode) {
            case 320:
                // Both filter fields are reset before the request, so type "2" is sent with null
                // mc_id and craft.
                id = null;
                craft = null;
                // The old rows are removed and the view refreshed before the request goes out, so
                // stale entries never show while loading.
                listInfo.clear();
                adapter.notifyDataSetChanged();
                sendUpdateCraft("2");
                break;
            case 336:// 来自从兄弟Fragment传递过来的消息
                Bundle bundle = (Bundle) data;
                // A null Bundle skips the reload entirely and leaves the current list as it is.
                if (bundle != null) {
                    id = bundle.getString("id");
                    craft = bundle.getString("craft");
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    sendUpdateCraft("1");
                }
                break;
            case 312:
                StringBuilder sb = new StringBuilder();
                for (Entity_UpdateCraft entity : listInfo) {
                    // Only entries with a non-null check are sent. For ids 5, 7 and 9 with checks
                    // a, null and b, the result is "5_a,9_b" after the trailing comma is cut.
                    if (entity.getCheck() != null) {
                        sb.append(entity.getId() + "_" + entity.getCheck() + ",");
                    }
                }

                if (sb.toString().endsWith(",")) {
                    sb.setLength(sb.length() - 1);
                }
                if (sb.length() == 0) {
                    Toa("请选择技能");
                    // When nothing is checked, this returns early and skips super.onEvent.
                    return obj;
                }

                SendBrotherFragment("添加团队成员", 336, sb.toString());
                SendSimulationBack();
                break;
        }
        return super.onEvent(EventCode, data);
    }


    //发送工种消息
    private void sendUpdateCraft(String type) {
        Request_UpdateCraft rquest = new Request_UpdateCraft();
        rquest.type = type;
        rquest.mc_id = id;
        rquest.craft = craft;
        // The loading dialog opened here is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(rquest);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // Only request type 1099 fills the list. Any other reply just closes the loading
            // dialog.
            case 1099:
                List<Entity_UpdateCraft> craft = base.getUpdateCraft();
                initData(craft);
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    private void initData(List<Entity_UpdateCraft> craft) {
        // A null or empty reply adds nothing, so the list stays as cleared before the request.
        if (craft != null && craft.size() > 0) {
            listInfo.addAll(craft);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onTopStack() {
        SendPrent(242, "选择技能");
    }

    @Override
    public String getFragmentTag() {
        return "选择技能";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
