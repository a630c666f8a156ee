/*
 * Shows a form for adding a worker under a group, and the same form in read-only mode for an
 * existing user. Event 320 stores the group id and resets the form for entry; event 264 fills it
 * with a user's data and locks it. Committing while the code button is hidden sends a
 * Litmmit_Manager_Code code request. The 1000 response is told apart by the tag set in getVerCode:
 * success closes the fragment and refreshes "我的管理", while failure reveals the full registration
 * fields and the code button. Committing once that button shows runs jumpInput, which validates
 * the fields and sends Request_Register; a successful 1001 closes the fragment as well.
 */
package com.bradatec.pshlaowu.fragment.limmitManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_Register;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

/**
 * Also receives the date picker's onSure and onCancel callbacks, which set or keep worker_time.
 */
public class Fragment_AddWorker extends BaseFragment implements SelectDateDialog.OnClickListener {
    @ViewInject(R.id.et_phone)
    public EditText et_phone;
    @ViewInject(R.id.et_member_contacts)
    public EditText et_member_contacts;
    @ViewInject(R.id.et_mail)
    public EditText et_mail;
    @ViewInject(R.id.et_workCard)
    public EditText et_workCard;
    @ViewInject(R.id.et_idCard)
    public EditText et_idCard;
    @ViewInject(R.id.worker_time)
    public TextView tv_time;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.et_repassword)
    public EditText et_repassword;
    @ViewInject(R.id.isShowCenter)
    public LinearLayout isShowCenter;
    @ViewInject(R.id.textCommit)
    public TextView textCommit;
    @ViewInject(R.id.tv_getCode)
    public TextView tv_getCode;
    @ViewInject(R.id.ll_showAddWorker)
    public LinearLayout ll_showAddWorker;
    @ViewInject(R.id.ll_addTime)
    public LinearLayout ll_addTime;
    @ViewInject(R.id.isShowMoreInfo)
    public LinearLayout ll_isShowMoreInfo;
    @ViewInject(R.id.et_verify)
    public EditText et_verify;
    //点击加入项目时，存储group_id
    public String id;

    /**
     * Used by onClick to open the picker and by onSure to format the chosen month.
     */
    private SelectDateDialog mSelectDateDialog;

    //入职时间
    private String worker_time;
    /**
     * Its countdown on tv_getCode starts right after each code request. It stops on any error
     * response, on a failed 1000 response and when the fragment leaves the top of the stack.
     */
    public verifiUtil mVerifiUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_addworker;
    }

    @Override
    protected void DataInit() {
        mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        // Enables day selection, so onSure receives a full year, month and day for worker_time.
        mSelectDateDialog.setIsShowDay(true);
        //设置验证码的显示
        mVerifiUtil = new verifiUtil(tv_getCode, 60);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264:
                //显示查询到的人员信息，只读
                SendPrent(242, "查看人员");
                // The cast happens before the null check; a null payload still retitles the parent
                // with 242 but leaves the form unchanged.
                Entity_UserInfo userInfo = (Entity_UserInfo) obj;
                if (userInfo != null) {
                    tv_getCode.setVisibility(View.GONE);
                    ll_isShowMoreInfo.setVisibility(View.VISIBLE);
                    ll_showAddWorker.setVisibility(View.VISIBLE);
                    isShowCenter.setVisibility(View.GONE);
                    textCommit.setVisibility(View.GONE);
                    et_phone.setText(userInfo.mobile);
                    et_idCard.setText(userInfo.identity_card);
                    et_workCard.setText(userInfo.job_number);
                    et_mail.setText(userInfo.email);
                    et_member_contacts.setText(userInfo.member_contacts);
                    tv_time.setText(userInfo.entry_time);
                    // Only the displayed fields are locked; the password and code fields are
                    // neither filled nor disabled.
                    et_phone.setEnabled(false);
                    et_workCard.setEnabled(false);
                    et_idCard.setEnabled(false);
                    ll_addTime.setEnabled(false);
                    et_mail.setEnabled(false);
                    et_member_contacts.setEnabled(false);
                }
                break;
            case 320:
                //存储group_id并重置输入表单
                id = (String) obj;
                textCommit.setVisibility(View.VISIBLE);
                isShowCenter.setVisibility(View.VISIBLE);
                ll_showAddWorker.setVisibility(View.GONE);
                ll_isShowMoreInfo.setVisibility(View.GONE);
                tv_getCode.setVisibility(View.GONE);
                et_phone.setText("");
                et_mail.setText("");
                et_idCard.setText("");
                et_member_contacts.setText("");
                et_workCard.setText("");
                et_password.setText("");
                et_repassword.setText("");
                et_verify.setText("");
                et_phone.setEnabled(true);
                et_workCard.setEnabled(true);
                et_idCard.setEnabled(true);
                ll_addTime.setEnabled(true);
                et_mail.setEnabled(true);
                et_member_contacts.setEnabled(true);
                // Clearing worker_time as well as the label keeps a date picked earlier from being
                // submitted; a form with no date picked sends entry_time as null.
                worker_time = null;
                tv_time.setText("");
                break;
        }
        // Returns null for every code; unlike the other fragment, nothing is passed on to the base
        // class handler.
        return null;
    }

    @ClickEvent({R.id.ll_addTime, R.id.textCommit, R.id.tv_getCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addTime:
                String time = tv_time.getText().toString();
                // An empty label opens the picker at its default date; otherwise the picker opens
                // at the shown date.
                if (TextUtils.isEmpty(time)) {
                    mSelectDateDialog.show();
                } else {
                    mSelectDateDialog.show(time);
                }
                break;
            case R.id.textCommit:
                // tv_getCode becomes visible only after a failed 1000 response, since events 264
                // and 320 hide it. That visibility decides between a code request and a
                // registration. isShown also needs all ancestor views to be visible.
                if (tv_getCode.isShown()) {
                    jumpInput();
                } else {//发送验证码
                    getVerCode(Request_GetCode.Litmmit_Manager_Code, id);
                }
                break;
            case R.id.tv_getCode:
                getVerCode(Request_GetCode.Register_Code, null);//获取验证码 用户注册。
                break;
        }
    }

    //校验并提交新增人员信息
    private void jumpInput() {
        String phone = et_phone.getText().toString().trim();
        String verify = et_verify.getText().toString().trim();
        String repassword = et_repassword.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String member_contacts = et_member_contacts.getText().toString().trim();
        String identity_card = et_idCard.getText().toString().trim();
        String email = et_mail.getText().toString().trim();
        String job_number = et_workCard.getText().toString().trim();

        // The checks run in order and the first failure shows its message and stops; email is
        // checked only when filled in, and the identity card and job number are not checked.
        if (TextUtils.isEmpty(verify)) {
            Toa("验证码不能为空");
        } else if (!JudgeUtil.isMobile(phone)) {
            Toa("手机号非法");
        } else if (TextUtils.isEmpty(password)) {
            Toa("密码不能为空");
        } else if (!password.equals(repassword)) {
            Toa("两次输入的密码不一致");
        }  else if (TextUtils.isEmpty(member_contacts)) {
            Toa("姓名不能为空");
        } else if (!TextUtils.isEmpty(email) && !JudgeUtil.isEmail(email)) {//不为空的时候判断邮箱格式
            Toa("邮箱不合法");
        } else {
            Request_Register register = new Request_Register();
            register.mobile = phone;
            register.verify = verify;
            register.group_id = id;
            // The new account is tied to the logged-in user as parent and copies that user's
            // company name and member type.
            register.parent_id = UserComm.userInfo.getUid();
            register.password = password;
            register.get_user_info = "0";//不执行是否有用户的判断
            register.member_contacts = member_contacts;
            register.company_name = UserComm.userInfo.getCompany_name();
            register.member_type = UserComm.userInfo.getMember_type();
            register.email = email;
            register.identity_card = identity_card;
            register.job_number = job_number;
            register.entry_time = worker_time;
            showAndDismissLoadDialog(true, "");
            SendRequest(register);
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response_base = new Response_Base(Responedata);
        // The message is read once and reused by the toasts in both cases.
        String result = response_base.getErrMsg();
        switch (Responedata.getRequestTypeId()) {
            //设置获取验证码成功的处理方式
            case 1000: {
                if (response_base.getRequestState()) {
                    // requestTag carries the type that getVerCode stored as tag; it tells a
                    // registration code request apart from a manager code request.
                    String type = (String) response_base.requestTag;
                    if (Request_GetCode.Register_Code.equals(type)) {
                        //用户注册获取验证码
                        Toa(result);
                    } else {
                        //添加人员信息
                        SendSimulationBack();//删除当前Fragment
                        //刷新
                        SendBrotherFragment("我的管理", 264, null);
                    }
                } else {
                    //获取验证码失败
                    ll_showAddWorker.setVisibility(View.VISIBLE);
                    // On failure the registration fields and the code button are revealed, so the
                    // next commit goes through jumpInput.
                    ll_isShowMoreInfo.setVisibility(View.VISIBLE);
                    tv_getCode.setVisibility(View.VISIBLE);
                    mVerifiUtil.stop();
                }
            }
            break;
            //注册结果
            case 1001:
                // The server message is shown either way; the fragment closes and the sibling
                // refreshes only on success.
                Toa(result);
                if (response_base.getRequestState()) {
                    SendSimulationBack();//删除当前Fragment
                    //刷新
                    SendBrotherFragment("我的管理", 264, null);
                }
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        // Stopping the countdown after any request error lets a new code be requested.
        Toa(Responedata.getErrorMsg());
        if (mVerifiUtil != null) {
            mVerifiUtil.stop();
        }
    }

    private void getVerCode(String type, String id) {
        // An empty phone field is reported separately from a phone number that fails
        // JudgeUtil.isMobile.
        if (et_phone.length() == 0) {
            Toa("您还未输入手机号码");
            return;
        } else {
            if (JudgeUtil.isMobile(et_phone.getText().toString().trim())) {
                Request_GetCode request_getCode = new Request_GetCode();
                request_getCode.mobile = et_phone.getText().toString();
                request_getCode.type = type;
                // The id argument, either the group id or null, is sent in the request's minute
                // field.
                request_getCode.minute = id;
                request_getCode.parent_id = UserComm.userInfo.getUid();
                request_getCode.tag = type;
                SendRequest(request_getCode);
                // The countdown starts as soon as the request is sent, before any response
                // arrives.
                mVerifiUtil.start();
            } else {
                Toa("输入的手机号码不正确");
            }
        }
    }

    @Override
    public void onTopStack() {
        // Each time this fragment reaches the top of the stack, it sets the parent's title to
        // "新增人员".
        SendPrent(242, getFragmentTag());
    }

    @Override
    public void onQuitTopStack() {
        if (mVerifiUtil != null) {
            mVerifiUtil.stop();
        }
    }

    @Override
    public String getFragmentTag() {
        return "新增人员";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onSure(int year, int month, int day, long time) {
        boolean state = false;
        // month arrives zero-based, so 1 is added before getMonth formats it; day 7 becomes "07",
        // while day 15 stays "15".
        worker_time = year + "-" + mSelectDateDialog.getMonth(month + 1) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
        //判断是否晚于当前时间
        String nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
        // This compares strings character by character; for yyyy-MM-dd text that matches calendar
        // order only when month and day both have two digits.
        if (nowTime.compareTo(worker_time) < 0) {
            Toa("入职时间必须早于今天");
            worker_time = null;
            // A future date clears worker_time and returns true; an accepted date updates the
            // label and returns false.
            state = true;
        } else {
            tv_time.setText(worker_time);
        }
        return state;
    }

    @Override
    public boolean onCancel() {
        // Cancelling leaves the previously chosen worker_time and label unchanged.
        return false;
    }
}
