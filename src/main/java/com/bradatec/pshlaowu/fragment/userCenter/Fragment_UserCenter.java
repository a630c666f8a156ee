/*
 * Shows and edits the signed-in user's profile, keeping the working copy in the
 * underscore-prefixed fields and the two Entity_Address objects. DataInit fills the views and that
 * working copy from UserComm.userInfo. Row clicks open other fragments through SendPrent and
 * SendBrotherFragment codes, and their results return through onEvent. onEvent updates the labels
 * and the working copy and sets IsExistEdit. Saving checks the mobile number, then checkFill, then
 * builds a Request_UpdateUserInfo from the working copy; a successful 1007 response reloads user
 * info and goes back. While edits are unsaved, the back key asks for confirmation before leaving.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.fragment.author.BaseAuthorFragment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 个人中心-编辑
 */

public class Fragment_UserCenter extends BaseAuthorFragment implements CompoundButton.OnCheckedChangeListener, TextWatcher {


    @ViewInject(R.id.check_userCenter_IsOpen)
    public CheckBox check_userCenter_IsOpen;
    @ViewInject(R.id.tv_userCenter_Gender)
    public TextView tv_userCenter_Gender;
    @ViewInject(R.id.tv_userCenter_Name)
    public TextView tv_userCenter_Name;                             //姓名
    @ViewInject(R.id.tv_userCenter_Age)
    public TextView tv_userCenter_Age;                             //年龄
    @ViewInject(R.id.tv_userCenter_WorkAge)
    public TextView tv_userCenter_WorkAge;                         //工龄
    @ViewInject(R.id.chooseLike)
    public TextView chooseLike;                                   //特长选择
    @ViewInject(R.id.edit_userCenter_Mobile)
    public EditText edit_userCenter_Mobile;
    @ViewInject(R.id.tv_userCenter_NaticePlace)
    public TextView tv_userCenter_NaticePlace;                         //籍贯
    @ViewInject(R.id.tv_userCenter_Address)
    public TextView tv_userCenter_Address;                             //地址
    @ViewInject(R.id.upLoadPic)
    public ImageView upLoadPic;
    @ViewInject(R.id.userInfo_picName)
    public TextView userInfo_picName;         //个人相册/班组相册

    /**
     * Only onEvent 3333 with a Skill_mode result sets this, so it goes into the save request as
     * null until a skill is picked.
     */
    private String skill_sort_id;

    /**
     * Built from user info in DataInit only when the matching province label is non-empty, and
     * replaced by picker results in onEvent; while null, the picker is opened without a current
     * value.
     */
    protected Entity_Address address, native_place;     //住址、籍贯

    /**
     * Starts false and is set by both the address (266) and native-place (291) callbacks; the save
     * request carries province, city and detail address only while it is true.
     */
    protected boolean EditAddress;

    /**
     * Starts true and this class never clears it, so native place goes into every save once
     * native_place has a province id.
     */
    protected boolean EditNative = true;

    /**
     * Working copy sent on save; _age and _work_age are not filled by DataInit, so they stay null
     * until dealTvEvent sets them.
     */
    protected String _member_contacts;
    protected String _work_age;
    protected String _age;
    protected String _is_open;
    protected String _sex;


    /**
     * Set true by every edit callback and cleared just before leaving after a save or a confirmed
     * discard; while true, the back key opens SaveTip instead of leaving.
     */
    protected boolean IsExistEdit = false;

    /**
     * Created in bind; onKeyDown still checks for null because a key can arrive before bind has
     * run.
     */
    private PopWindowForChooseItem popWin;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_user_info;
    }


    @Override
    protected void DataInit() {

        // Assigned before super.DataInit() so that base call already works with the current user's
        // image URL and picture ids.
        imgUrl = UserComm.userInfo.imgurl;
        imgIds = UserComm.userInfo.pic_id_exp;

        super.DataInit();

        // A non-empty province label decides whether a place is shown and whether its
        // Entity_Address is built, even if the city fields are empty.
        String cache = UserComm.userInfo.getLocal_province_exp();
        boolean IsNatice = false;
        if (!JudgeUtil.isNull(cache)) {
            IsNatice = true;
        }

        cache = UserComm.userInfo.getProvince_exp();
        boolean IsAddress = false;
        if (!JudgeUtil.isNull(cache)) {
            IsAddress = true;
        }

        if (UserComm.userInfo.skill_name != null)
            chooseLike.setText(UserComm.userInfo.skill_name);             //我的特长
        tv_userCenter_Name.setText(UserComm.userInfo.member_contacts);             //姓名
        this._member_contacts = UserComm.userInfo.member_contacts;
        // An age of "0" means not set and shows as an empty label.
        tv_userCenter_Age.setText("0".equals(UserComm.userInfo.age) ? "" : UserComm.userInfo.age);                  //age
        tv_userCenter_WorkAge.setText(UserComm.userInfo.work_age);            //工龄

        edit_userCenter_Mobile.setText(UserComm.userInfo.contact_mobile);         //contact_mobile

        // 字段--local_city_id           籍贯市
        // 字段--local_province_id       籍贯省
        tv_userCenter_NaticePlace.setText(IsNatice ? UserComm.userInfo.getLocal_province_exp() + " " + UserComm.userInfo.getLocal_city_exp() : "");         //籍贯

        // 字段--city_id         城市
        // 字段--province_id     省份
        // 字段--m_address       详细地址
        tv_userCenter_Address.setText(IsAddress ? UserComm.userInfo.getProvince_exp() + (UserComm.userInfo.getProvince_exp().equals(UserComm.userInfo.getCity_exp()) ? "" : UserComm.userInfo.getCity_exp()) + UserComm.userInfo.getM_address() : "");           //住址

        tv_userCenter_Gender.setText(UserComm.userInfo.getSex_exp());                 //性别
        // Any is_open other than "0", null included, checks the box; the saved flag is kept
        // separately in _is_open.
        check_userCenter_IsOpen.setChecked(!"0".equals(UserComm.userInfo.is_open));     //是否公开通讯方式

        // The label above uses the display text from getSex_exp, while _sex keeps the code that
        // checkFill requires to be "1" or "2".
        _sex = UserComm.userInfo.getSex();
        _is_open = UserComm.userInfo.is_open;


        if (IsAddress) {
            // An existing entity is reused and its fields are overwritten, so a later DataInit
            // call refreshes it in place.
            if (address == null) {
                address = new Entity_Address();
            }
            address.setCity_id(UserComm.userInfo.getCity_id());
            address.setProvince_id(UserComm.userInfo.getProvince_id());
            address.setCity_name(UserComm.userInfo.getCity_exp());
            address.setProvince_name(UserComm.userInfo.getProvince_exp());
            address.setDetail_address(UserComm.userInfo.getM_address());
        }

        if (IsNatice) {
            if (native_place == null) {
                native_place = new Entity_Address();
            }
            native_place.setCity_id(UserComm.userInfo.getLocal_city_id());
            native_place.setProvince_id(UserComm.userInfo.getLocal_province_id());
            native_place.setCity_name(UserComm.userInfo.getLocal_city_exp());
            native_place.setProvince_name(UserComm.userInfo.getLocal_province_exp());
        }
    }


    /**
     * Back is handled in stages: first it closes an open popup, then it asks about unsaved edits,
     * and only then does the default handling run.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {

        if (keycode == KeyEvent.KEYCODE_BACK) {

            if (popWin != null && popWin.isShow()) {
                popWin.dismiss();
                return true;
            }

            if (IsExistEdit) {
                SaveTip();
                return true;
            }
        }
        return super.onKeyDown(keycode, keyEvent);
    }

    /**
     * Outside taps cannot cancel the dialog; only bottom button 2 clears IsExistEdit and goes
     * back, and any other button just closes the dialog.
     */
    protected void SaveTip() {
        new SimpleDialog(getActivity()).setContextTex("您修改了信息，但尚未保存是否离开当前页面？").setTopVisibility(false).setExternalCancel(false).setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {

            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                dialog.dismiss();
                if (postion == 2) {
                    IsExistEdit = false;
                    SendSimulationBack();
                }
            }
        }).show();
    }


    @Override
    public void bind() {
        super.bind();

        // Starts as Skill_mode with empty text; the chooser click overwrites choosedText and type
        // before sending it.
        commChoose = new Entity_CommChoose(Entity_CommChoose.Type.Skill_mode, "", "", getFragmentTag());

        edit_userCenter_Mobile.addTextChangedListener(this);
        check_userCenter_IsOpen.setOnCheckedChangeListener(this);

        if (UserComm.IsOnLine())
            AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);

        popWin = new PopWindowForChooseItem(getActivity());

        // Member type 3 is labelled as a team album and 4 as a personal album; any other type
        // keeps the layout's own text.
        switch (UserComm.userInfo.getMember_type()) {
            case 3:
                userInfo_picName.setText("班组相册");
                break;
            case 4:
                userInfo_picName.setText("个人相册");
                break;
        }
    }

    /**
     * Adds one placeholder item, type "1" with empty fields, when the list has fewer than five
     * items, e.g. 3 items become 4; a null list is left alone.
     */
    @Override
    protected void ShowDataPross() {
        if (UserComm.IsOnLine()) {
            if (listInfo != null && listInfo.size() < 5) {
                listInfo.add(new AddCaseItem("1", "", ""));
            }
        }
    }

    private BaseFragmentActivity getCommActivity() {
        // The object returned for code 315 is cast to BaseFragmentActivity, so that return value
        // must be that type.
        return (BaseFragmentActivity) SendPrent(315);
    }


    /**
     * Some rows act at once; the name, age and work-age rows only set type and flag, which the
     * block at the end sends to the "信息修改" fragment.
     */
    @ClickEvent({R.id.lin_userCenter_WorkAge, R.id.linerAlterPassWord, R.id.lin_userCenter_Gender, R.id.lin_userCenter_NaticePlace
            , R.id.lin_userCenter_Address, R.id.lin_userCenter_Name, R.id.upLoadPicLinear, R.id.lin_userCenter_Age, R.id.tv_saveUserInfo, R.id.lin_userCenter_QrCode, R.id.chooseLike})
    public void onClick(View v) {

        String type = null;     //分类
        String flag = null;    //文字

        switch (v.getId()) {

            case R.id.lin_userCenter_QrCode:            //分享二维码
                SendPrent(322);
                break;

            case R.id.linerAlterPassWord:
                SendPrent(332);
                break;

            case R.id.chooseLike:
                // The current label is passed on so the chooser can mark the current selection.
                commChoose.choosedText = ((TextView) v).getText().toString().trim();
                getCommActivity().PushFragmentStack("公共选择");
                SendPrent(242, 4 == UserComm.userInfo.getMember_type() ? "工人擅长" : "班组擅长");
                // Teams (3) choose from ProjectType with code 316 and workers (4) from Skill_mode
                // with code 317; onEvent 3333 applies only Skill_mode results.
                if (UserComm.userInfo.getMember_type() == 3) {             //班组
                    commChoose.type = Entity_CommChoose.Type.ProjectType;
                    SendBrotherFragment("公共选择", 316, commChoose);
                }
                if (UserComm.userInfo.getMember_type() == 4) {          //个人
                    commChoose.type = Entity_CommChoose.Type.Skill_mode;
                    SendBrotherFragment("公共选择", 317, commChoose);
                }
                break;

            case R.id.upLoadPicLinear:
                alterUserHeadPic();
                break;

            case R.id.lin_userCenter_Name:
                type = "name";
                flag = tv_userCenter_Name.getText().toString();
                break;

            case R.id.lin_userCenter_Age:
                type = "age";
                flag = tv_userCenter_Age.getText().toString();
                break;

            case R.id.lin_userCenter_WorkAge:
                type = "workAge";
                flag = tv_userCenter_WorkAge.getText().toString();
                break;

            case R.id.lin_userCenter_Gender:            //选择性别
                SendPrent(290, tv_userCenter_Gender.getText().toString());
                break;

            case R.id.lin_userCenter_NaticePlace:

                // The picker is opened first and then given the current native place, but only
                // when one exists.
                SendPrent(291);
                if (native_place != null) {
                    SendBrotherFragment("选择籍贯", 270, native_place);
                }

                break;
            case R.id.lin_userCenter_Address:

                SendPrent(266);
                if (address != null) {
                    SendBrotherFragment("我的地址", 270, address);
                }

                break;
            case R.id.tv_saveUserInfo:

                String cache = edit_userCenter_Mobile.getText().toString().trim();
                // The number must be exactly 11 characters and pass isMobile; checkFill then tests
                // the rest, and on failure nothing is sent because it has already shown its own
                // message.
                if (cache.length() == 11 && JudgeUtil.isMobile(cache)) {
                    if (checkFill()) {
                        sendSaveInfoRequest();        //提交信息
                    }
                } else {
                    Toa("请正确的输入手机号码");
                    // Returns early, so the text-field forwarding below never runs for a save
                    // click.
                    return;
                }

                break;
        }

        // type is non-null only for the three text rows; the editor gets the field key on code 311
        // and its current text on 245.
        if (!JudgeUtil.isNull(type)) {
            SendPrent(311);
            SendBrotherFragment("信息修改", 311, type);
            if (flag != null)
                SendBrotherFragment("信息修改", 245, flag);
        }

    }

    //修改头像
    private void alterUserHeadPic() {
        popWin.showAndMiss();
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {


        // Callbacks from the other fragments; every branch returns null, and a null obj leaves the
        // screen unchanged.
        switch (eventCode) {

            case 264:          //回调--文字信息修改
                if (obj != null) {

                    // The text editor returns a Bundle with "type" (name, age or workAge) and
                    // "content".
                    Bundle bundle = (Bundle) obj;
                    String type = bundle.getString("type");
                    String content = bundle.getString("content");
                    dealTvEvent(type, content);

                    IsExistEdit = true;
                }
                break;

            case 266:      //回调--选择地址

                if (obj != null) {
                    address = (Entity_Address) obj;
                    if (address != null) {
                        EditAddress = true;
                        String province = address.getProvince_name();
                        String city = address.getCity_name();
                        // Unlike DataInit, this uses spaces and keeps the province, e.g. P, P, D
                        // shows "P D" and P, C, D shows "P C D"; a null province name would throw
                        // here.
                        tv_userCenter_Address.setText(province.equals(city) ? (province + " " + address.getDetail_address()) : (province + " " + city + " " + address.getDetail_address()));
                        IsExistEdit = true;
                    }
                }

                break;

            case 291:      //回调--选择籍贯

                if (obj != null) {
                    native_place = (Entity_Address) obj;
                    if (native_place != null) {
                        // The native-place result also sets EditAddress, so picking a native place
                        // alone also makes the save send the current address.
                        EditAddress = true;
                        String province = native_place.getProvince_name();
                        String city = native_place.getCity_name();
                        tv_userCenter_NaticePlace.setText(province.equals(city) ? (province) : (province + " " + city));
                        IsExistEdit = true;
                    }
                }

                break;

            case 290:           //回调--性别

                if (obj != null) {
                    String position = (String) obj;
                    // Position "0" maps to male with code "1"; any other position maps to female
                    // with code "2".
                    tv_userCenter_Gender.setText("0".equals(position) ? "男" : "女");
                    _sex = "0".equals(position) ? "1" : "2";
                    IsExistEdit = true;
                }
                break;

            case 319:
                // Reloads the avatar from head_pic, which is read again from UserComm at this
                // point.
                AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);         //设置用户头像
                break;

            case 3333:

                // obj is cast without a null check; results of any type other than Skill_mode
                // still replace commChoose but change no view.
                commChoose = (Entity_CommChoose) obj;
                switch (commChoose.type) {
                    case Skill_mode:
                        chooseLike.setText(commChoose.choosedText);
                        skill_sort_id = commChoose.id;
                        break;
                }
                break;
        }
        return null;
    }

    private void dealTvEvent(String type, String content) {
        // Unknown or empty types are ignored; content is stored as given, even when it is null.
        if (!JudgeUtil.isNull(type)) {
            switch (type) {
                case "name":
                    tv_userCenter_Name.setText(content);
                    this._member_contacts = content;
                    break;

                case "age":
                    tv_userCenter_Age.setText(content);
                    this._age = content;
                    break;

                case "workAge":
                    tv_userCenter_WorkAge.setText(content);              //工龄
                    this._work_age = content;
                    break;
            }
        }
    }

    @Override
    public void onTopStack() {
        // Each time this page comes back to the top, user info is fetched again and the title
        // reset.
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
        SendPrent(242, "基本信息");
        // The first time, the avatar reload is skipped because bind has already loaded it.
        if (isFirst) {
            isFirst = false;     //首次显示页面
        } else if (UserComm.IsOnLine()) {      //再次回到页面时刷新头像
            AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
        }
    }

    private boolean isFirst = true;

    @Override
    public String getFragmentTag() {
        return "个人信息";
    }

    //检测数据合法性
    private boolean checkFill() {
        // Checks run in order, and only the first failure shows a message: uploaded avatar id
        // (empty or "0" fails), name, mobile, then a sex code of "1" or "2".
        boolean falg = false;

        if (JudgeUtil.isNull(UserComm.userInfo.getHead_pic_id()) || "0".equals(UserComm.userInfo.getHead_pic_id())) {
            Toa("请上传新头像");
        } else if (JudgeUtil.isNull(_member_contacts)) {
            Toa("请填写姓名");         //姓名
        } else if (JudgeUtil.checkNull(edit_userCenter_Mobile) == null) {
            Toa("请填写手机号码");        //手机号码
        } else if (JudgeUtil.isNull(_sex) || (!"1".equals(_sex) && !"2".equals(_sex))) {
            Toa("请选择性别");
        } else {
            falg = true;
        }
        return falg;
    }


    //保存个人信息
    public void sendSaveInfoRequest() {
        // The loading dialog stays up until onResponseOk or onResponseError closes it.
        showAndDismissLoadDialog(true, null);
        // Each field comes from the working copy, not from the views, except the mobile number,
        // which is read from the edit box as typed.
        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.uid);

        request.setSex(_sex);

        request.skill_sort_id = skill_sort_id;

        request.setMember_contacts(_member_contacts);
        request.setContact_mobile(edit_userCenter_Mobile.getText().toString());
        request.is_open = _is_open;

        request.setWork_age(_work_age);
        request.setAge(_age);
        request.setSex(_sex);

        // Place fields are sent only with a province id, so an entity without one leaves the
        // server's place data unchanged.
        if (EditAddress && address != null && address.getProvince_id() != null) {
            request.setProvince_id(address.getProvince_id());
            request.setCity_id(address.getCity_id());
            String address_ex = address.getDetail_address();
            request.setM_address(address_ex);
        }

        if (EditNative && native_place != null && native_place.getProvince_id() != null) {
            request.setLocal_city_id(native_place.getCity_id());
            request.setLocal_province_id(native_place.getProvince_id());
        }

        // Picture ids are built from the inherited stringBuilder and listInfo, which can include
        // the placeholder item added in ShowDataPross.
        request.pic_ids = submitPicIds(stringBuilder, listInfo);

        SendRequest(request);
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base response = new Response_Base(Responedata);
        // Only type 1007 is handled here; on success, user info is refreshed and the flag cleared
        // before going back, so the back handling does not ask about saving.
        switch (Responedata.getRequestTypeId()) {

            case 1007:
                if (response.getRequestState()) {
                    Toa("修改信息成功");
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    IsExistEdit = false;
                    SendSimulationBack();
                } else {
                    Toa("修改信息失败");
                }
                break;
        }
        // Runs for every response type, so the loading dialog always closes.
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Any failed request closes the dialog and shows the same save-failed message, whatever
        // the request type.
        super.onResponseOk(Responedata);
        showAndDismissLoadDialog(false, null);
        Toa("修改信息失败");
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the contact-visibility flag as "1" or "0" for the save request.
        _is_open = isChecked ? "1" : "0";        //是否开启公开通讯方式
        IsExistEdit = true;
    }

    /**
     * 手机编辑框监听
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every change to the mobile box, including setText from code, because
        // TextWatcher callbacks run for any text change.
        IsExistEdit = true;         //编辑框监听
    }
}
