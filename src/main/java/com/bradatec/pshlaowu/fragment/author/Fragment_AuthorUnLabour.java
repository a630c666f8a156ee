/*
 * Shows and submits the platform certification form, using views injected by annotation and picker
 * state inherited from BaseAuthorFragment. DataInit() prepares the date dialog and image data,
 * chooses which sections to show, fills the fields from UserComm.userInfo, and locks the form when
 * the user is approved. Clicks open the date, company-type and address pickers or trigger a save.
 * Saving checks the legal person, phone and date, builds the request from the fields and picker
 * values, and sends it. A successful reply refreshes the cached user and goes back.
 */
package com.bradatec.pshlaowu.fragment.author;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

public class Fragment_AuthorUnLabour extends BaseAuthorFragment {


    @ViewInject(R.id.corporate)
    public EditText corporate;
    @ViewInject(R.id.contact_mobile)
    public EditText contact_mobile;
    @ViewInject(R.id.is_open)
    public CheckBox is_open;
    @ViewInject(R.id.charter)
    public EditText charter;
    @ViewInject(R.id.register_fund)
    public EditText register_fund;
    @ViewInject(R.id.scale)
    public EditText scale;
    @ViewInject(R.id.execution_power)
    public EditText execution_power;
    @ViewInject(R.id.sale)
    public EditText sale;

    @ViewInject(R.id.ratepaying)
    public EditText ratepaying;
    @ViewInject(R.id.bank)
    public EditText bank;
    @ViewInject(R.id.account)
    public EditText account;
    @ViewInject(R.id.vat_number)
    public EditText vat_number;

    @ViewInject(R.id.LinearLabourShow)
    public LinearLayout LinearLabourShow;
    @ViewInject(R.id.LinearLabourShow2)
    public LinearLayout LinearLabourShow2;
    @ViewInject(R.id.LinearProjectShow)
    public LinearLayout LinearProjectShow;
    @ViewInject(R.id.LinearProjectShow2)
    public LinearLayout LinearProjectShow2;

    @ViewInject(R.id.saveCertificationInfo)
    public TextView saveCertificationInfo;

    @ViewInject(R.id.textTipAuthor)
    public TextView textTipAuthor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_unlabour;
    }

    @ClickEvent({R.id.chooseTimer, R.id.chooseCompany_intelligence, R.id.chooseAddress, R.id.saveCertificationInfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseTimer:
                // The inherited date field is reset from the chooseTimer text on every click. The
                // dialog opens at that date unless the text is empty.
                date = chooseTimer.getText().toString().trim();
                mSelectDateDialog.setText("选择成立时间");
                if (TextUtils.isEmpty(date))
                    mSelectDateDialog.show();
                else
                    mSelectDateDialog.show(date);
                break;
            case R.id.chooseCompany_intelligence:
                // The clicked TextView is passed on so the chooser can write the selected company
                // type into it.
                super.chooseType((TextView) v, Entity_CommChoose.Type.Company_intelligence, 317);
                break;
            case R.id.chooseAddress:
                super.chooseAddress();
                break;
            case R.id.saveCertificationInfo:
                sendSaveUserInfoRequest();
                break;
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1007:
                if (responseBase.getRequestState()) {
                    // The server message is shown on both success and failure.
                    Toa(responseBase.getErrMsg());
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    SendSimulationBack();
                } else {
                    Toa(responseBase.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseError(Responedata);
        // On a network error the message is logged, the loading dialog is closed and the same
        // message is shown as a toast.
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    /**
     * 发送提交平台认证请求
     * 公司法人
     * 1.不可为空
     * 2.只能为中文或英文
     */
    private void sendSaveUserInfoRequest() {

        // Checks stop at the first failure, each showing a toast with no request sent. The legal
        // person must be non-empty after trimming and must pass JudgeUtil.isAC_One.
        String corporate = this.corporate.getText().toString().trim();
        if (corporate.length() == 0) {
            Toa("公司法人不能为空");
            return;
        } else if (!JudgeUtil.isAC_One(corporate)) {
            Toa("姓名只能为中文或英文");
            return;
        }

        /**联系电话不可为空;验证电话合法性*/
        String contact_mobile = JudgeUtil.checkNull(this.contact_mobile);
        if (TextUtils.isEmpty(contact_mobile)) {
            Toa("联系电话不能为空");
            return;
        } else if (!JudgeUtil.isPhoneNumberValid(contact_mobile)) {
            Toa("联系电话不合法");
            return;
        } else if ("0000-00-00".equals(date)) {
            Toa("成立日期不合法");
            return;
        }

        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.getUid());

        request.corporate = corporate;
        request.contact_mobile = contact_mobile;
        // A checked box is sent as "1" and an unchecked box as "0".
        request.is_open = this.is_open.isChecked() ? "1" : "0";

        request.charter = JudgeUtil.checkNull(this.charter);
        request.date = date;
        request.register_fund = JudgeUtil.checkNull(this.register_fund);
        request.scale = JudgeUtil.checkNull(this.scale);
        // Company type, region ids and address are inherited picker state, not text read from
        // views.
        request.company_intelligence = company_intelligence;
        request.sale = JudgeUtil.checkNull(this.sale);
        request.execution_power = JudgeUtil.checkNull(this.execution_power);

        request.ratepaying = JudgeUtil.checkNull(this.ratepaying);
        request.bank = JudgeUtil.checkNull(this.bank);
        request.account = JudgeUtil.checkNull(this.account);
        request.vat_number = JudgeUtil.checkNull(this.vat_number);

        request.province_id = province_id;
        request.city_id = city_id;
        request.m_address = m_address;
        // The image ids sent as charters are built by submitPicIds from stringBuilder and
        // listInfo.
        request.charters = submitPicIds(stringBuilder, listInfo);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }


    @Override
    protected void DataInit() {
        // The dialog must exist before onClick can show it. It is created on every DataInit call.
        mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        // The user's image URLs and ids are assigned before super.DataInit() runs, so they already
        // hold those values when it runs.
        imgUrl = UserComm.userInfo.charters_imageUrl;
        imgIds = UserComm.userInfo.charters_exp;
        super.DataInit();

        // Section visibility is set first, and then the fields are filled from the cached user.
        initShowData();

        showData();

        /* if is_approve  设置未可编辑模式*/
        if ("1".equals(UserComm.userInfo.is_approve)) {
            corporate.setEnabled(false);
            contact_mobile.setEnabled(false);
            is_open.setEnabled(false);
            charter.setEnabled(false);
            chooseTimer.setEnabled(false);
            register_fund.setEnabled(false);
            chooseCompany_intelligence.setEnabled(false);
            scale.setEnabled(false);
            execution_power.setEnabled(false);
            sale.setEnabled(false);
            chooseAddress.setEnabled(false);
            ratepaying.setEnabled(false);
            bank.setEnabled(false);
            account.setEnabled(false);
            vat_number.setEnabled(false);
            textTipAuthor.setEnabled(false);
            gridView.setEnabled(false);
            // Hiding the save button leaves no way to submit from this screen.
            saveCertificationInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTopStack() {
        // The cached user info is re-requested each time this fragment comes back to the top of
        // the stack.
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
    }

    /**
     * 初始化显示数据
     */
    private void showData() {
        corporate.setText(UserComm.userInfo.corporate);
        contact_mobile.setText(UserComm.userInfo.contact_mobile);
        is_open.setChecked("1".equals(UserComm.userInfo.is_open));
        charter.setText(UserComm.userInfo.charter);
        chooseTimer.setText(UserComm.userInfo.date);
        register_fund.setText(UserComm.userInfo.register_fund);
        // The company type shows its _exp display text, not the id that is submitted.
        chooseCompany_intelligence.setText(UserComm.userInfo.company_intelligence_exp);
        scale.setText(UserComm.userInfo.scale);
        execution_power.setText(UserComm.userInfo.execution_power);
        sale.setText(UserComm.userInfo.sale);
        ratepaying.setText(UserComm.userInfo.ratepaying);
        bank.setText(UserComm.userInfo.bank);
        account.setText(UserComm.userInfo.account);
        vat_number.setText(UserComm.userInfo.vat_number);
    }

    private void initShowData() {
        // When getUserClassify() is true the project sections are shown and the labour sections
        // hidden. When it is false the reverse applies.
        this.LinearProjectShow.setVisibility(UserComm.getUserClassify() ? View.VISIBLE : View.GONE);
        this.LinearProjectShow2.setVisibility(UserComm.getUserClassify() ? View.VISIBLE : View.GONE);
        this.LinearLabourShow.setVisibility(UserComm.getUserClassify() ? View.GONE : View.VISIBLE);
        this.LinearLabourShow2.setVisibility(!UserComm.getUserClassify() ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return "平台认证";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
