/*
 * Lets the user pick a user type before registering. bind builds the info popup, requests the
 * guide texts, and, when the host reports a start from registration, retitles the screen and hides
 * a button row. Each type button tags the popup with its view id, fills it from the guide entry at
 * the matching index once the guide has arrived, and shows it. onPopClick maps the tag back to a
 * host key and member type and forwards them.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.view.View;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_Guide;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForRegisterInfo;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 劳务入驻选择界面
 */
public class Fragment_register_labor_in extends BaseFragment implements PopWindowForRegisterInfo.OnPopClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_register_labor_in;
    }

    private PopWindowForRegisterInfo popWin;

    @Override
    public void bind() {
        // The popup reports back through onPopClick and must exist before click runs.
        popWin = new PopWindowForRegisterInfo(getActivity());
        popWin.setOnPopClickListener(this);
        sendGuideRequest();
        Boolean isStartFromRegister = (Boolean) SendPrent(360);
        // When set, key 242 retitles the host to 选择用户类型 and ll_showButt is hidden.
        if (isStartFromRegister) {
            SendPrent(242, "选择用户类型");
            ll_showButt.setVisibility(View.GONE);
        }
    }

    @ViewInject(R.id.ll_showButt)
    public LinearLayout ll_showButt;

    private void sendGuideRequest() {
        // The dialog opened here is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_Guide("1"));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base responseObj = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // Only request type 1132 is handled; a successful reply stores the guide so later
            // clicks can fill the popup.
            case 1132:
                if (responseObj.getRequestState()) {
                    Entity_Guide data = responseObj.getGuide();
                    initData(data);
                } else {
                    Toa(responseObj.getErrMsg());
                }
                break;
        }
    }

    /**
     * Null until the guide arrives; clicks before that show the popup without setting its data.
     */
    private Entity_Guide data;

    /**
     * 注册说明下标: 0 个人 1 班组 2 现场负责人 3 项目集团 4 供料 5 设计 6 开发商 7 游客
     *
     * @param data
     */
    private void initData(Entity_Guide data) {
        // Only stores the guide; nothing changes on screen until a type button is clicked.
        this.data = data;

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "用户类型";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.fragment_register_in_person, R.id.fragment_register_in_firm, R.id.fragment_register_in_groups, R.id.fragment_register_in_developers, R.id.fragment_register_project_company, R.id.fragment_register_material, R.id.fragment_register_goLogin, R.id.iv_designer, R.id.iv_youke})
    public void click(View view) {
        // Each case reads the guide index listed on initData, so the index order differs from the
        // case order: the site-manager button reads index 2, while the team button reads index 1.
        switch (view.getId()) {
            case R.id.fragment_register_in_person://个人入驻
                popWin.setTag(R.id.fragment_register_in_person);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(0));
                }
                popWin.showAndMiss();
                break;
            case R.id.iv_youke://游客
                popWin.setTag(R.id.iv_youke);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(7));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_in_firm://劳务用工现场负责人入驻
                popWin.setTag(R.id.fragment_register_in_firm);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(2));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_in_groups://班组入驻
                popWin.setTag(R.id.fragment_register_in_groups);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(1));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_in_developers://身边的开发商
                popWin.setTag(R.id.fragment_register_in_developers);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(6));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_project_company://项目集团入驻
                popWin.setTag(R.id.fragment_register_project_company);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(3));
                }
                popWin.showAndMiss();
                break;
            case R.id.iv_designer://设计师入驻
                popWin.setTag(R.id.iv_designer);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(5));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_material://供料商入驻
                popWin.setTag(R.id.fragment_register_material);
                if (data != null) {
                    popWin.setData(data.getRegisterSet().get(4));
                }
                popWin.showAndMiss();
                break;
            case R.id.fragment_register_goLogin:
                // Goes straight to login without the popup, passing null as the argument.
                SendPrent(210, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPopClick(PopWindowForRegisterInfo popwin, PopWindowForRegisterInfo.Type type) {
        // The choice depends only on the popup's tag, not on the Type argument. For example, the
        // team tag yields key 215 and type 3. An unknown tag leaves prentkey at -1, so nothing is
        // sent, but the popup still closes.
        int prentkey = -1;
        Integer TypeInt = null;
        switch ((Integer) popwin.getTag()) {
            case R.id.fragment_register_in_person://个人入驻
                prentkey = 216;
                TypeInt = 4;
                break;
            case R.id.fragment_register_in_firm://劳务用工现场负责人入驻
                prentkey = 213;
                TypeInt = 1;
                break;
            case R.id.fragment_register_in_groups://班组入驻
                prentkey = 215;
                TypeInt = 3;
                break;
            case R.id.iv_designer://设计师入驻
                prentkey = 359;
                TypeInt = 7;
                break;
            case R.id.iv_youke://游客
                prentkey = 357;
                TypeInt = 9;
                break;
            case R.id.fragment_register_in_developers://身边的开发商
                prentkey = 358;
                TypeInt = 8;
                break;
            case R.id.fragment_register_project_company://项目集团入驻
                prentkey = 211;
                TypeInt = 5;
                break;
            case R.id.fragment_register_material://供料商入驻
                prentkey = 338;
                TypeInt = 6;
                break;
        }
        if (prentkey != -1) {
            SendPrent(prentkey, TypeInt);
        }
        popwin.dismiss();
    }


}
