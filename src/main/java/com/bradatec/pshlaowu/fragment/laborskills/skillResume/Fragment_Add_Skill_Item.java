/*
 * A form to add or edit one skill résumé entry: province, city, work type and price. Picker
 * results arrive through event 245 as a one-entry map keyed 4, 21 or 22. Event 231 fills the form
 * from an existing Entity_Skill and sets mid, which is sent as the request id. Event 308 supplies
 * the user's existing entries for the duplicate check. Save validates the form and sends
 * Request_AddUserMemberskill. Delete asks for confirmation in a SimpleDialog, then sends
 * Request_delSkill. EditState decides whether leaving the page keeps or clears the form.
 */
package com.bradatec.pshlaowu.fragment.laborskills.skillResume;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AddUserMemberskill;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_delSkill;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.List;
import java.util.Map;

public class Fragment_Add_Skill_Item extends BaseFragment implements BaseDialog.ExDialogCallBack {
    /**
     * id is the chosen work type's id, sent as sort_id. name is its display name.
     */
    private String id = null, name = null;
    private String province_id = null;
    private String city_id = null;
    /**
     * The id of the entry being edited. It is null for a new entry and sent as the request id.
     */
    private String mid = null;

    @ViewInject(R.id.price)
    public EditText price;
    @ViewInject(R.id.typeText)
    public TextView typeText;
    @ViewInject(R.id.chooseProvince)
    public TextView chooseProvince;
    @ViewInject(R.id.chooseCity)
    public TextView chooseCity;
    @ViewInject(R.id.delSkill)
    public TextView btn_delSkill;
    private List<Entity_Skill> listInfo;

    public StringBuilder stringBuilder = new StringBuilder();
    public StringBuilder sbName = new StringBuilder();

    /**
     * Switched to the edit title by event 231. onTopStack passes it to the parent each time this
     * page comes to the top.
     */
    String title = "新增劳务技能";


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_add_skill_resume;
    }


    @Override
    public Object onEvent(int EventCode, Object data) {
        switch (EventCode) {
            case 245:
                Map<Integer, Entity_PublucMap> maphm = (Map<Integer, Entity_PublucMap>) data;
                // Only the first key of the map is read. 4 sets the work type, 21 the province and
                // 22 the city, matching the codes this page sends to its pickers.
                int key = (int) maphm.keySet().toArray()[0];
                switch (key) {
                    case 4:
                        id = maphm.get(key).id;
                        name = maphm.get(key).name;
                        MLog.e("选中的id是 = " + id);
                        typeText.setText(maphm.get(key).name);
                        break;

                    case 21://省
                        province_id = maphm.get(key).id;
                        chooseProvince.setText("" + maphm.get(key).name);
                        break;

                    case 22://市
                        city_id = maphm.get(key).id;
                        chooseCity.setText("" + maphm.get(key).name);
                        break;
                }
                break;


            case 231://跳转到编辑一条简历
                Entity_Skill entity_skill = (Entity_Skill) data;
                if (entity_skill == null) {
                    return null;
                }
                chooseProvince.setText(entity_skill.getProvince_title());
                chooseCity.setText(entity_skill.getCity_title());
                typeText.setText(entity_skill.getSort_title());
                price.setText(entity_skill.getPrice());
                mid = entity_skill.getId();
                id = entity_skill.getSort_id();
                province_id = entity_skill.getProvince_id();
                city_id = entity_skill.getCity_id();

                // Editing an existing entry is the only shown path that shows and enables the
                // delete button.
                btn_delSkill.setEnabled(true);
                btn_delSkill.setVisibility(View.VISIBLE);
                title = "修改劳务技能";
                SendPrent(242, title);
                break;

            case 264:
                String name;
                String nameId;
                String[] Item = ((String) data).split(",");
                if (Item == null) {
                    return null;
                }
                for (String list : Item) {
                    // Each item must be "name_id". For "A_3,B_8", stringBuilder gets "A,B," and
                    // sbName gets "3,8,".
                    name = list.split("_")[0];
                    nameId = list.split("_")[1];
                    stringBuilder.append(name).append(",");
                    sbName.append(nameId).append(",");
                }
                break;


            case 308://返回拉取添加的监听
                if (data != null) {
                    // This list is kept only for CheckIsHasSame. Without it, no duplicate check
                    // takes place.
                    listInfo = (List<Entity_Skill>) data;
                }
                break;
        }
        return null;
    }

    @ClickEvent({R.id.save, R.id.chooseProvince, R.id.chooseCity, R.id.delSkill, R.id.chooseProjectModel})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.save:
                // The labels still showing their placeholder text are how an unset province or
                // city is detected.
                if ("请选择省".equals(chooseProvince.getText().toString().trim())) {
                    Toa("请先选择省");
                } else if ("请选择市".equals(chooseCity.getText().toString().trim())) {
                    Toa("请选择市");
                } else {
                    // Setting EditState before sending keeps the form if the page leaves the top
                    // while the request runs. onResponseOk clears it again.
                    EditState = true;
                    send();
                }
                break;

            case R.id.chooseProvince://省
                // Picking a new province puts the city label back to its placeholder, so a city
                // must be chosen again before saving.
                chooseCity.setText("请选择市");
                // The 21 and 22 passed here match the province and city keys handled in event 245.
                SendPrent(269, 21);
                EditState = true;
                break;


            case R.id.chooseCity://市
                if ("请选择省".equals(chooseProvince.getText().toString().trim())) {
                    Toa("请先选择省");
                } else {
                    SendPrent(269, 22);
                    EditState = true;
                }
                break;


            case R.id.chooseProjectModel:
                SendPrent(243, 4);
                EditState = true;
                break;

            case R.id.delSkill://删除当前技能简历
                // The button is disabled until the dialog answers so it cannot open a second
                // dialog. A non-confirming answer re-enables it.
                btn_delSkill.setEnabled(false);
                new SimpleDialog(getActivity()).setContextTex("是否删除此技能简历?")
                        .setTopVisibility(false)
                        .setCallBack(this)
                        .setDialog_Tag("delskill")
                        .setExternalCancel(false)
                        .show();
                break;
        }
    }

    @Override
    public void onTopStack() {
        SendPrent(242, title);
    }

    private void send() {
        // Nothing is sent and no message appears when the user is offline.
        if (UserComm.IsOnLine()) {
            // A null value or the literal "元/天" counts as no price.
            if (JudgeUtil.checkNull(price) == null || JudgeUtil.checkNull(price).equals("元/天")) {
                Toa("价格不能为空");
                return;
            }

            if (JudgeUtil.isNull(id)) {
                Toa("工种类型不能为空");
                return;
            }

            if (CheckIsHasSame()) {
                Toa("已经存在相同的技能简历");
                return;
            }

            Request_AddUserMemberskill mRequest_AddUserMemberskill = new Request_AddUserMemberskill();
            mRequest_AddUserMemberskill.province_id = province_id;
            mRequest_AddUserMemberskill.city_id = city_id;
            mRequest_AddUserMemberskill.sort_id = id;
            mRequest_AddUserMemberskill.price = price.getText().toString().trim();
            // A null mid comes from a new entry. A set mid comes from an entry loaded by event
            // 231.
            mRequest_AddUserMemberskill.id = mid;

            showAndDismissLoadDialog(true, null);
            SendRequest(mRequest_AddUserMemberskill);
        }
    }

    /**
     * 判断是否有重复项
     */
    private boolean CheckIsHasSame() {
        // Builds a skill with the form's four values and compares it with each known entry using
        // Entity_Skill.equals, stopping at the first match. It returns false when no list was
        // supplied.
        if (listInfo != null && listInfo.size() > 0) {
            Entity_Skill entity_skill = new Entity_Skill();
            entity_skill.setProvince_id(province_id);
            entity_skill.setCity_id(city_id);
            entity_skill.setSort_id(id);
            entity_skill.setPrice(price.getText().toString().trim());
            boolean isHasSame = false;
            for (int i = 0; i < listInfo.size(); i++) {
                isHasSame = entity_skill.equals(listInfo.get(i));
                if (isHasSame) {
                    break;
                }
            }
            return isHasSame;
        }
        return false;
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Cleared on every reply, so leaving the page afterwards resets the form.
        EditState = false;
        Response_Base basetemp = new Response_Base(Responedata);
        String temp = basetemp.getErrMsg();
        switch (Responedata.getRequestTypeId()) {
            //新增技能简历
            case 1055:
                // A null server message is turned into the add-failure text. The update-failure
                // text is rewritten to the update-success text. The page goes back only when the
                // final text contains "成功".
                if (temp == null) {
                    temp = "添加技能简历失败";
                }
                if (temp.equals("更新技能简历失败")) {
                    temp = "修改技能简历成功";
                }
                Toa(temp);
                if (temp.indexOf("成功") != -1) {
                    SendSimulationBack();
                }
                break;

            case 1064:
                // The message is shown and the page goes back whatever the message says.
                Toa(temp);
                SendSimulationBack();
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("" + Responedata.getDataByString());
        showAndDismissLoadDialog(false, "");
    }


    @Override
    public String getFragmentTag() {
        return "新增技能简历";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    boolean EditState = false;

    @Override
    public void onQuitTopStack() {
        // When EditState is false, all fields, labels and ids are reset and delete is hidden,
        // ready for a new entry. When it is true, the form is kept and the flag cleared, so the
        // next exit resets.
        if (!EditState) {
            EditState = false;
            chooseProvince.setText("请选择省");
            chooseCity.setText("请选择市");
            typeText.setText("请选择工程类型");
            price.setText("");

            province_id = null;
            city_id = null;
            id = null;
            mid = null;
            btn_delSkill.setVisibility(View.GONE);
        } else {
            EditState = false;
        }
    }


    @Override
    public void OnExitClick(BaseDialog dialog, View v) {

    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View v) {
        // Only the dialog tagged "delskill" is handled. Button position 2 confirms deletion of
        // entry mid. Every dialog is dismissed whatever button was pressed.
        Object temp = dialog.getDialog_Tag();
        if (temp != null && temp instanceof String) {
            if (temp.equals("delskill")) {
                if (postion == 2) {
                    showAndDismissLoadDialog(true, null);
                    Request_delSkill skill = new Request_delSkill(mid);
                    SendRequest(skill);
                } else {
                    btn_delSkill.setEnabled(true);
                }
            }
        }
        dialog.dismiss();
    }
}
