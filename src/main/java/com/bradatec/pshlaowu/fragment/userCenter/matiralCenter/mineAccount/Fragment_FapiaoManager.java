/*
 * Edits the user's invoice details: company name, VAT code and invoice type. bind fills the two
 * text fields from the logged-in user and requests the list of types (1108). initData loads the
 * type names into a popup and preselects the user's saved type, and choosing a popup row sets
 * bill_type. Event 312 sends all three values as a user-info update (1007) and goes back when it
 * succeeds. bill_type is shared by initData, onItemClick and the save step, and it stays null if
 * nothing matched or was chosen.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_FapiaoManager extends BaseFragment implements PopCancleOrder.OnItemClickListener {

    @ViewInject(R.id.tv_chooseType)
    public TextView tv_chooseType;
    @ViewInject(R.id.et_CompanyName)
    public EditText et_CompanyName;
    @ViewInject(R.id.et_vatCode)
    public TextView et_vatCode;
    /**
     * Id of the chosen invoice type. It is sent as is, even when null.
     */
    private String bill_type;
    private PopCancleOrder popWind;
    /**
     * Type options from the 1108 reply. onItemClick indexes this list by popup position, which
     * works because initData adds the popup names in the same order.
     */
    private List<Entity_ShopVerson2.Dataset.Reason> list;
    private int width;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fapiao_manager;
    }

    @Override
    public void bind() {
        // Popup width in pixels: screen width minus 110dp. For example, a 1080px screen where
        // 110dp equals 330px gives 750.
        width = DisplayUtil.GetDisplayInfo(getActivity())[0] - DisplayUtil.dip2px(getActivity(), 110f);

        SendRequest(new Request_ShopVersion());
        // The fields are prefilled only for a logged-in user; otherwise they stay empty.
        if (UserComm.IsOnLine()) {
            et_CompanyName.setText(UserComm.userInfo.company_name);
            et_vatCode.setText(UserComm.userInfo.vat_code);
        }

    }

    @ClickEvent({R.id.tv_chooseType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chooseType://选择发票类型
                // The popup is created here or in initData, whichever runs first, so both paths
                // share one instance.
                if (popWind == null) {
                    popWind = new PopCancleOrder(getActivity(), tv_chooseType, width);
                    popWind.setOnItemClickListener(this);
                }
                popWind.showAndDismiss();
                break;
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                // Blank fields are sent as empty strings after trimming.
                String vat_code = et_vatCode.getText().toString().trim();
                String company = et_CompanyName.getText().toString().trim();
                sendSetUserInfoRequest(vat_code, company, bill_type);
                break;
        }
        return null;
    }

    private void sendSetUserInfoRequest(String vat_code, String company, String bill_type) {
        // This needs a logged-in user, because userInfo is read directly here.
        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.getUid());
        request.vat_code = vat_code;
        request.company_name = company;
        request.bill_type = bill_type;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1108:
                if (response.getRequestState()) {
                    Entity_ShopVerson2 data = response.getShopVerson();
                    initData(data);
                }
                break;
            case 1007:
                // The server message is shown on both success and failure, but the page goes back
                // only on success.
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    SendSimulationBack();
                }
                break;
        }
    }

    private void initData(Entity_ShopVerson2 data) {
        // Returns when the reply or its type list is null. getDataset() itself must not be null.
        if (data == null || data.getDataset().getBill_type() == null) {
            return;
        }
        this.list = data.getDataset().getBill_type();
        List<String> list = new ArrayList<>();
        for (Entity_ShopVerson2.Dataset.Reason datum : data.getDataset().getBill_type()) {
            // getId() must not be null. If several ids match the saved type, the last match sets
            // the label.
            if (datum.getId().equals(UserComm.userInfo.bill_type)) {
                bill_type = datum.getId();
                tv_chooseType.setText(datum.getName());
            }
            list.add(datum.getName());
        }

        if (popWind == null) {
            popWind = new PopCancleOrder(getActivity(), tv_chooseType, width);
            popWind.setOnItemClickListener(this);
        }
        popWind.setData(list);

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onTopStack() {
        SendPrent(367, getFragmentTag());
    }


    @Override
    public String getFragmentTag() {
        return "发票信息管理";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(PopCancleOrder popWind, int position) {
        // Stores the id and shows the name of the row at the clicked position.
        bill_type = this.list.get(position).getId();
        popWind.dismiss();
        tv_chooseType.setText(this.list.get(position).getName());
    }

}
