/*
 * Collects a name and an account number for a new withdrawal account, with a radio group choosing
 * between two account kinds that relabels the form and sets the type code sent. Event 312
 * validates the trimmed inputs and sends Request_AddBank with the current is_type. The reply
 * tagged 1157 is toasted, and on success the fragment goes back and sends event 264 to the
 * fragment tagged 提现账户, which is the tag the bank-list fragment returns and which it answers by
 * reloading from page 1.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddBank;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_AddAccount extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.radioGroup)
    public RadioGroup radioGroup;

    @ViewInject(R.id.et_name)
    public EditText et_name;

    @ViewInject(R.id.et_account)
    public EditText et_account;

    @ViewInject(R.id.tv_name)
    public TextView tv_name;

    @ViewInject(R.id.tv_account)
    public TextView tv_account;

    /**
     * Type code sent with the request; it stays "1" until onCheckedChanged runs, then becomes "1"
     * for the button tagged "0" and "2" for the one tagged "1".
     */
    private String is_type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_account;
    }

    @Override
    public void bind() {
        radioGroup.setOnCheckedChangeListener(this);

        // The listener must be registered before check(), because check fires onCheckedChanged, so
        // the labels, hints and is_type are set from the checked button's tag as the form opens.
        radioGroup.check(R.id.rb_left);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {

            case 312:
                String goods_bank_name = et_name.getText().toString().trim();
                String goods_bank_card = et_account.getText().toString().trim();

                // The name is checked before the number, so with both blank only the name prompt
                // shows; either failure breaks out without sending a request.
                if (TextUtils.isEmpty(goods_bank_name)) {
                    Toa("请输入账号名称");
                    break;
                }

                if (TextUtils.isEmpty(goods_bank_card)) {
                    Toa("请输入账号卡号");
                    break;
                }

                sendAddBankRequest(is_type, goods_bank_name, goods_bank_card);

                break;

        }

        return null;
    }

    private void sendAddBankRequest(String is_type, String goods_bank_name, String goods_bank_card) {
        showAndDismissLoadDialog(true, "");

        SendRequest(new Request_AddBank(is_type, goods_bank_name, goods_bank_card));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        Response_Base base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {

            case 1157:

                Toa(base.getErrMsg());

                if (base.getRequestState()) {

                    SendSimulationBack();

                    SendBrotherFragment("提现账户", 264, null);

                }

                break;

        }

        // This runs for every reply id, so the loading dialog shown by sendAddBankRequest is
        // closed even when the id matches no case.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");

        MLog.e(Responedata.getErrorMsg());

        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onTopStack() {
        SendPrent(350, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "新增提现账户";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps the checked button's string tag to a type code and field texts; for example tag "1"
        // sets is_type to "2" and switches both labels and both hints to the second set of texts.
        String tag = (String) group.findViewById(checkedId).getTag();

        switch (tag) {
            case "0":
                this.is_type = "1";

                tv_name.setText("支付宝名称");
                tv_account.setText("支付宝账户");

                et_name.setHint("请输入支付宝名称");
                et_account.setHint("请输入支付宝账户");
                break;

            case "1":
                this.is_type = "2";

                tv_name.setText("持卡人姓名");
                tv_account.setText("银行卡号");

                et_name.setHint("请输入持卡人姓名");
                et_account.setHint("请输入银行卡号");
                break;

        }

    }
}
