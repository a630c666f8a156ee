/*
 * Builds a withdrawal request from an amount and a chosen account id held in mb_id. On bind it
 * fetches page 1 of the account list and preselects the first account. Tapping ll_ChooseBank opens
 * the 提现账户 list in pick mode by pushing it and sending it event 320 with true, and the picked row
 * comes back as event 264 to replace the selection. Confirm checks the amount and mb_id, then
 * sends Request_ApplyMoney; the reply tagged 1159 is toasted and, on success, the fragment goes
 * back.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_BalanceInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_BankList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ApplyMoney;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DmBankList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_DrawMoney extends BaseFragment {

    @ViewInject(R.id.iv_logo)
    public ImageView iv_logo;

    @ViewInject(R.id.tv_name)
    public TextView tv_name;


    @ViewInject(R.id.tv_card)
    public TextView tv_card;

    @ViewInject(R.id.etMoney)
    public EditText etMoney;

    @ViewInject(R.id.tv_useMoney)
    public TextView tv_useMoney;

    /**
     * Id of the selected account; it stays unset until a list reply or event 264 sets it, and
     * confirm refuses to send while it is empty.
     */
    private String mb_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_money;
    }

    @Override
    public void bind() {
        // Sent without showing the loading dialog; onResponseOk still dismisses it for every
        // reply.
        sendDmBankListRequest(1);

    }

    private void sendDmBankListRequest(int page_now) {
        SendRequest(new Request_DmBankList(page_now));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        showAndDismissLoadDialog(false, "");

        Response_Base base = new Response_Base(Responedata);

        switch (Responedata.getRequestTypeId()) {

            case 1158:
                if (base.getRequestState()) {

                    Entity_BankList goodsList = base.getBankList();

                    initData(goodsList);

                }
                break;

            case 1159:
                // The server message is shown whether or not the request succeeded; only success
                // goes back.
                Toa(base.getErrMsg());
                if (base.getRequestState()) {

                    SendSimulationBack();

                }
                break;

        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {
            case 264:

                // obj must be an Entity_BankList.DataSet, as sent by the list fragment's item tap.
                Entity_BankList.DataSet dataSet = (Entity_BankList.DataSet) obj;

                mb_id = dataSet.getId();

                tv_name.setText(dataSet.getGoods_bank_name());
                tv_card.setText(dataSet.getGoods_bank_card());

                AppUtil.setImgByUrl(iv_logo, dataSet.getMb_img_url());

                // Re-shows the logo and card views, which initData hides when the account list
                // came back empty.
                iv_logo.setVisibility(View.VISIBLE);
                tv_card.setVisibility(View.VISIBLE);
                break;

            case 320:
                // Obj is the Entity_BalanceInfo, or null before the balance reply; the label shows
                // the server value as it comes, with no formatting.
                Entity_BalanceInfo balanceInfo = (Entity_BalanceInfo) obj;
                if (balanceInfo != null)
                    tv_useMoney.setText("可用余额 : " + balanceInfo.getAllmoney());
                break;
        }

        return null;
    }

    private void initData(Entity_BankList goodsList) {

        // Picks the first account as the default; on a null or empty list the name view shows the
        // add-account prompt and the logo and card are hidden, leaving mb_id unchanged.
        if (goodsList != null && goodsList.getDataset() != null && goodsList.getDataset().size() > 0) {

            Entity_BankList.DataSet dataSet = goodsList.getDataset().get(0);

            mb_id = dataSet.getId();

            tv_name.setText(dataSet.getGoods_bank_name());
            tv_card.setText(dataSet.getGoods_bank_card());

            AppUtil.setImgByUrl(iv_logo, dataSet.getMb_img_url());

        } else {
            tv_name.setText("添加取现账户");
            iv_logo.setVisibility(View.GONE);
            tv_card.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");

        MLog.e(Responedata.getErrorMsg());

        Toa(Responedata.getErrorMsg());
    }

    @ClickEvent({R.id.ll_ChooseBank, R.id.tv_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_ChooseBank:

                // Pushes the list first, then sends it 320 with true so its item taps return a row
                // here; the list also reloads page 1 on that event.
                getFragActivity().PushFragmentStack("提现账户");

                SendBrotherFragment("提现账户", 320, true);

                break;

            case R.id.tv_confirm:

                // The amount is sent as the trimmed text with no numeric check; a blank amount is
                // reported before a missing account.
                String money = etMoney.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    Toa("请填写提现金额");
                    break;
                }

                if (TextUtils.isEmpty(mb_id)) {
                    Toa("请选择提现账户");
                    break;
                }

                sendApplyMoneyRequest(mb_id, money);

                break;
        }
    }

    private void sendApplyMoneyRequest(String mb_id, String money) {
        showAndDismissLoadDialog(true, "");

        SendRequest(new Request_ApplyMoney(mb_id, money));
    }

    private CommFragmentActivity getFragActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public String getFragmentTag() {
        return "取现";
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
