/*
 * Form for creating or editing one customer-service entry with a name and a contact field. Event
 * 320 either clears the form or fills it from an entry and remembers its gs_id. The confirm button
 * sends both text fields plus that id. On a successful 1113 response it goes back and sends code
 * 264 to the "客服" list, which then refreshes.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.kefu;

import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentAddKefuBinding;
import com.bradatec.pshlaowu.entity.webShop.Entity_KeFuList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddKeFu;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_AddKefu extends BindBaseFragment<FragmentAddKefuBinding> {

    /**
     * Null while adding a new entry; otherwise holds the edited entry's id, which is sent with the
     * request unchanged.
     */
    public String gs_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_kefu;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 320: {
                Entity_KeFuList data = (Entity_KeFuList) obj;
                // A null payload means a new entry, so the id and both text fields are reset in
                // case the fragment is reused after an edit.
                if (data == null) {
                    gs_id = null;
                    B.etGsName.setText("");
                    B.etGsPhone.setText("");
                    break;
                }
                gs_id = data.getGs_id();
                // The data binding fills the form fields from the entry.
                B.setData(data);
            }
            break;
        }
        return null;
    }

    @ClickEvent(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                sendAddKeFu();
                break;
        }
    }

    private void sendAddKeFu() {
        Request_AddKeFu request = new Request_AddKeFu();
        request.gs_id = gs_id;
        request.gs_name = B.etGsName.getText().toString().trim();
        // The second field's text is sent as gs_qq.
        request.gs_qq = B.etGsPhone.getText().toString().trim();

        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1113: {
                // The server message is shown whether or not the request succeeded; only success
                // closes the form.
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    SendSimulationBack();
                    SendBrotherFragment("客服", 264, null);
                }
            }
            break;
        }

        // The dialog is dismissed after any request type, not only 1113.
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        Toa(Responedata.getErrorMsg());
        MLog.e("" + Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "添加客服";
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
