/*
 * Edits one quote entry, either blank for a new quote or filled from an existing entry, and sends
 * it as an add-or-update request or a delete request. The list fragment drives it by events: 240
 * clears the form, 270 carries a Bundle with the add flag and the entity, and 318 hands over the
 * current quote list used for the duplicate check. Choices come back from sibling fragments as
 * event 245 (project or craft, and construction mode) and event 328 (service area as
 * comma-separated "name_id" pairs). Area names go to the label while their ids collect in sbName
 * for the request. On a successful response it asks the list to reload (264), steps back and
 * clears itself, and ConfirmState blocks repeat submits from the confirm button while a request is
 * pending.
 */
package com.bradatec.pshlaowu.fragment.myQuotedPrice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.eventbus.Event_LW;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_delSkill;
import com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice.Request_addMyPricelList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

/**报价信息编辑
 * 如果传递过来的参数为新增状态
 *  不需要处理
 * 如果传递过来的参数为编辑状态
 * 需要展示编辑内容
 * */
public class Fragment_AddMyPrice extends BaseFragment implements BaseDialog.ExDialogCallBack {
    @ViewInject(R.id.tv_project_type)//工程类型
    public TextView tv_project_type;
    //施工性质
    @ViewInject(R.id.tv_project_character)
    public TextView tv_project_character;
    //施工价格
    @ViewInject(R.id.edit_execution_price)
    public EditText edit_execution_price;
    //施工价格标题
    @ViewInject(R.id.tv_execution_price)
    public TextView tv_execution_price;
    //工种类型
    @ViewInject(R.id.tv_workType)
    public TextView tv_workType;
    //是否状态为新增
    protected boolean isAdd=true;
    //选中的施工性质
    protected Entity_CommChoose constructType;
    //选中的工程类型
    protected Entity_CommChoose projectType;
    //是否提供发票
    @ViewInject(R.id.check_isInvoice)
    public CheckBox check_isInvoice;
    //是否自带工具
    @ViewInject(R.id.check_isTool)
    public CheckBox check_isTool;
    //是否购买人身意外伤害保险
    @ViewInject(R.id.check_isInsurance)
    public CheckBox check_isInsurance;
    //手机号
    @ViewInject(R.id.edit_myPrice_Mobile)
    public EditText edit_myPrice_Mobile;
    //是否公开
    @ViewInject(R.id.check_myPrice_IsOpen)
    public CheckBox check_myPrice_IsOpen;
    //是否带队长
    @ViewInject(R.id.check_isHasLeader)
    public CheckBox check_isHasLeader;
    //删除按钮
    @ViewInject(R.id.tv_del)
    public TextView tv_del;
    //当前编辑的报价
    protected Entity_Skill entity_skill;
    //其他要求
    @ViewInject(R.id.edit_other_demand)
    public EditText edit_other_demand;
    //当前的用户的报价列表
    protected List<Entity_Skill> priceList;
    //选中的城市
    @ViewInject(R.id.tv_chooseArea)
    public TextView tv_chooseArea;
    //点击监听
   @ClickEvent({R.id.lin_project_type,R.id.lin_project_character,R.id.lin_chooseAera,R.id.tv_del,R.id.tv_confirm})
    public void onClick(View v){
        // The choice entity starts as ProjectType with empty id and text plus this fragment's tag,
        // and each branch below overrides the type and chosen text it needs.
        Entity_CommChoose entity_commChoose=new Entity_CommChoose(Entity_CommChoose.Type.ProjectType,"","",getFragmentTag());
        switch (v.getId()){
            //选择工程类型
            case R.id.lin_project_type:
                // The project list depends on the construction mode, so picking a project before a
                // mode is refused; choosing a mode also empties this label (see the
                // construction-mode branch).
                if("".equals(tv_project_character.getText().toString().trim())){
                    Toa("请选择施工性质");
                    return;
                }
                entity_commChoose.choosedText=tv_project_type.getText().toString().trim();
                // tv_workType holds the label set when the mode was chosen: 工种类型 (set for 点工)
                // routes to the Craft_map list via 317, any other label to the ProjectType list
                // via 316.
                if(tv_workType.getText().toString().trim().equals("工种类型")){
                    entity_commChoose.type=Entity_CommChoose.Type.Craft_map;
                    SendPrent(313,"公共选择");
                    SendBrotherFragment("公共选择", 317,entity_commChoose);
                }else{
                    entity_commChoose.type=Entity_CommChoose.Type.ProjectType;
                    SendPrent(313,"公共选择");
                    SendBrotherFragment("公共选择", 316,entity_commChoose);
                }
                break;
            //施工性质
            case R.id.lin_project_character:
                // A new mode makes the old project pick stale, so its label is emptied;
                // projectType itself stays set until the next pick.
                tv_project_type.setText("");
                entity_commChoose.choosedText=tv_project_character.getText().toString().trim();
                entity_commChoose.type=Entity_CommChoose.Type.Construct_mode;
                SendPrent(313,"公共选择");
                SendBrotherFragment("公共选择", 317,entity_commChoose);
                break;
            //选择期望服务区域
            case R.id.lin_chooseAera:
                SendBrotherFragment("Fragment_Add_Skill_City", 251, tv_chooseArea.getText().toString().trim());
                SendPrent(253);
                break;
              //下发新增或修改请求
          
            case R.id.tv_confirm://确定
                 // ConfirmState is set just before the request goes out and reset on response or
                 // error, so taps in between are ignored.
                 if(!ConfirmState){
                     checkRequestContent();
                 }
                break;
            //删除当前的报价
            case R.id.tv_del:
                // Delete applies only to an existing entry; its id rides as the dialog tag and is
                // read back in OnBottomBtnClick.
                if(isAdd==false&&entity_skill!=null){
                    new SimpleDialog(getActivity())
                            .setContextTex("是否删除该报价?")
                            .setTopVisibility(false)
                            .setCallBack(this)
                            .setDialog_Tag(entity_skill.getId())
                            .setExternalCancel(false)
                            .show();
                }

                break;

        }
    }
   @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 240://初始化数据操作
                clearData();
                break;
                //响应自己的控制指令
            case 270:
                 // The Bundle's "isAdd" defaults to true when absent, which hides the delete
                 // button; in edit mode "entity" must hold an Entity_Skill.
                 if(obj!=null){
                     Bundle bundle= (Bundle) obj;
                     isAdd=bundle.getBoolean("isAdd",true);
                     tv_del.setVisibility(isAdd==true?View.GONE:View.VISIBLE);
                     //修改
                     if(isAdd==false){
                         entity_skill= (Entity_Skill) bundle.getSerializable("entity");
                         resumeData();
                     }
                 }
                break;
            //接收公共选择的结果
            case 245:
                //同级跳转接收
                if(obj!=null){
                    Entity_CommChoose entity_commChoose= (Entity_CommChoose) obj;
                    switch (entity_commChoose.type){
                        // ProjectType and Craft_map results both fill projectType, so validation
                        // and the request treat them alike.
                        case ProjectType:
                            projectType=entity_commChoose;
                            tv_project_type.setText(projectType.getChoosedText());
                            break;
                        case Craft_map:
                            projectType=entity_commChoose;
                            tv_project_type.setText(projectType.getChoosedText());
                            break;
                        // The price unit changes with the mode (per day for 点工, per square metre
                        // otherwise), so the entered price is cleared and the work-type label is
                        // reset, which later decides the next project list and the validation
                        // message.
                        case Construct_mode:
                            constructType=entity_commChoose;
                            tv_project_character.setText(constructType.getChoosedText());
                            edit_execution_price.setText("");
                            if("点工".equals(constructType.getChoosedText())){
                                tv_execution_price.setText("施工价格(元/天)");
                                tv_workType.setText("工种类型");
                            }else{
                                tv_execution_price.setText("施工价格(元/㎡)");
                                tv_workType.setText("工程种类");
                            }
                            break;
                    }
                }
                break;
            //提交报价
            case 312:
                // Event 312 runs the same validation and submit as the confirm button.
                checkRequestContent();
                break;
            case 318://接收报价列表
                if(obj!=null){
                    // The list fragment passes its own backing list, so this reference also sees
                    // that fragment's later reloads.
                    priceList= (List<Entity_Skill>) obj;
                }
                break;
             //接收选择的服务区域
            case 328:
                 // Both builders are reset so only this selection counts. Example: "A_1,B_2" gives
                 // the label "A,B" and sbName "1,2," whose trailing comma is stripped when the
                 // request is built.
                 stringBuilder.setLength(0);
                 sbName.setLength(0);
                 tv_chooseArea.setText("");
                 String[] Item=((String)obj).split(",");
                 if(Item==null){
                     return null;
                 }
                 for(String  tip:Item){
                     String name=tip.split("_")[0];
                     String nameId=tip.split("_")[1];
                     stringBuilder.append(name).append(",");
                     sbName.append(nameId).append(",");
                 }
                 // Only the display names lose their trailing comma here; sbName keeps its own.
                 if(stringBuilder.length()>0){
                     stringBuilder.setLength(stringBuilder.length()-1);
                     tv_chooseArea.setText(stringBuilder.toString());
                 }
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    @Override
    public void onTopStack() {
        // Coming back to the top releases the submit guard, and the parent gets 242 with this
        // page's title.
        ConfirmState =false;
        SendPrent(242, "新增报价");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_addmyprice;
    }

    @Override
    protected void DataInit() {
        // The mobile is prefilled from the logged-in user and sent as contact_number; clearData
        // does not reset it.
        edit_myPrice_Mobile.setText(UserComm.userInfo.mobile);
    }

    @Override
    public String getFragmentTag() {
        return "新增报价";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    //页面修改赋值操作
    private void resumeData() {
     // sbName is emptied here and not rebuilt from the entity, so an edit resubmitted without
     // picking the area again sends work_area as null.
     sbName.setLength(0);
     stringBuilder.setLength(0);
     if(entity_skill==null){
         return;
     }
     String construct_Mode=entity_skill.getExecution_type_exp();
     // Both selections are rebuilt from stored ids so validation and the duplicate check pass
     // without picking again.
     projectType=new Entity_CommChoose(Entity_CommChoose.Type.ProjectType,entity_skill.getSort_id(),entity_skill.getSort_title(),getFragmentTag());
     constructType= new Entity_CommChoose(Entity_CommChoose.Type.Construct_mode,entity_skill.getExecution_type(),construct_Mode,getFragmentTag());
     tv_project_type.setText(entity_skill.getSort_title());
     tv_project_character.setText(construct_Mode);
     edit_execution_price.setText(entity_skill.getExecution_price());
     // Same labelling as the mode choice in event 245, so the work-type label and price unit match
     // the stored mode.
     if("点工".equals(construct_Mode)){
         tv_workType.setText("工种类型");
         tv_execution_price.setText("施工价格(元/天)");
     }
     else {
         tv_workType.setText("工程种类");
         tv_execution_price.setText("施工价格(元/㎡)");
     }

      //是否提供发票
     check_isInvoice.setChecked("1".equals(entity_skill.getIs_invoice()));
      //是否自带工具
     check_isTool.setChecked("1".equals(entity_skill.getIs_tool()));
      //是否购买人身意外伤害保险
     check_isInsurance.setChecked("1".equals(entity_skill.getIs_insurance()));
      //是否带队长
     check_isHasLeader.setChecked("1".equals(entity_skill.getIs_manager()));
      //是否公开
     check_myPrice_IsOpen.setChecked("1".equals(entity_skill.getIs_open()));
    edit_other_demand.setText(entity_skill.getOther_demand());
      //服务区域
       StringBuilder sb=new StringBuilder();
       // Each character of work_area_exp is shown as one comma-separated area, while the
       // three-character name 内蒙古 is cut out first so it is not split. Example: "京内蒙古沪" splits to
       // ["京","沪"], index of '内' is 1, so the loop yields "京,", then "内蒙古," before "沪,", ending as
       // "京,内蒙古,沪".
       if(entity_skill.getWork_area_exp()!=null){
           if(entity_skill.getWork_area_exp().contains("内蒙古")){
               String[] citys = entity_skill.getWork_area_exp().split("内蒙古");
               int index = entity_skill.getWork_area_exp().indexOf('内');
               int i = 0;

               for (i = 0; i < citys.length; i++) {
                   if (index == i) {
                       sb.append("内蒙古").append(",");
                   }

                   for (char tip : citys[i].toCharArray()) {

                       sb.append(tip).append(",");

                   }
               }
               // When the name ends the string, split drops the trailing empty piece and the loop
               // may never reach the index. Example: "京内蒙古" gives ["京"], so the name is appended
               // here as "京,内蒙古".
               if (!sb.toString().contains("内蒙古")) {

                   sb.append("内蒙古").append(",");

               }

               if (sb.length() > 0) {

                   sb.setLength(sb.length() - 1);

                   tv_chooseArea.setText(sb.toString());
               }
           }else if(entity_skill.getWork_area_exp().contains("全国")){
               // A value containing 全国 is shown unchanged instead of being split per character.
               tv_chooseArea.setText(entity_skill.getWork_area_exp());
           }else {
               char[] cs = entity_skill.getWork_area_exp().toCharArray();
               for (char c : cs) {

                   sb.append(c).append(",");

               }

               if (sb.length() > 0) {

                   sb.setLength(sb.length() - 1);

                   tv_chooseArea.setText(sb.toString());
               }
           }
       }

    }

    //清空数据
    private void clearData() {
        // Resets the form to add mode and tells the choice fragment and the area picker (both with
        // 240) to clear their own state too.
        tv_project_type.setText("");
        tv_project_character.setText("");
        edit_execution_price.setText("");
        edit_other_demand.setText("");
     //是否提供发票
    check_isInvoice.setChecked(false);
    //是否自带工具
    check_isTool.setChecked(false);
    //是否购买人身意外伤害保险
    check_isInsurance.setChecked(false);
    //是否带队长
    check_isHasLeader.setChecked(false);
    //是否公开
    check_myPrice_IsOpen.setChecked(false);
    isAdd=true;
    projectType=null;
    constructType=null;
    entity_skill=null;
    sbName.setLength(0);
    stringBuilder.setLength(0);
    tv_chooseArea.setText("");
   SendBrotherFragment("公共选择",240,null);
    SendBrotherFragment("Fragment_Add_Skill_City",240,null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
      // On failure the loading dialog closes and the guard is released so the user can submit
      // again.
      showAndDismissLoadDialog(false,"");
      super.onResponseError(Responedata);
      Toa(Responedata.getErrorMsg());
        ConfirmState=false;
    }

    //是否在请求，防止重复响应
    boolean ConfirmState=false;
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()){
            //新增或修改报价响应
            case 1075:
                // 1075 answers add or update: on success the list reloads (264), Event_LW(101) is
                // posted on the EventBus, the page steps back and the form is cleared; the server
                // message is shown either way.
                Response_Base data1 = new Response_Base(Responedata);
                Toa(data1.getErrMsg());
                if(data1.getRequestState()){
                    //重新请求列表数据
                    SendBrotherFragment("我的报价",264,null);
                    EventBus.getDefault().post(new Event_LW(101));
                    SendSimulationBack();
                    clearData();
                }
                break;
            //删除报价
            case 1064:
                // 1064 answers delete: same reload, back and clear as an update, without the
                // EventBus post.
                Response_Base response_del = new Response_Base(Responedata);
                if (response_del.getRequestState()) {
                    SendBrotherFragment("我的报价",264,null);
                    SendSimulationBack();
                    clearData();
                }
                Toa(response_del.getErrMsg());
                break;
        }
        // The guard and loading dialog are released after any successful response, whatever its
        // type id.
        ConfirmState=false;
        showAndDismissLoadDialog(false,"");
    }

    private void checkRequestContent() {
        // Checks run in order: project selection, project label, mode, price, duplicate. Changing
        // the mode after a project pick leaves projectType set but its label empty, which the
        // second check catches with a message matching the current work-type label.
        if(projectType==null){
         Toa("请选择工程类型");
            return;
        }
        if(TextUtils.isEmpty(tv_project_type.getText().toString().trim())){   //判断工程类型
            if("工程种类".equals(tv_workType.getText().toString().trim())){
                Toa("请选择工程种类");
            }
            else {
                Toa("请选择工种类型");
            }
            return;
        }
        if(constructType==null){
            Toa("请选择施工性质");
            return;
        }
        String constructTypeStr=constructType.getChoosedText();
        if(JudgeUtil.isNull(constructTypeStr)){
            Toa("请选择施工性质");
            return;
        }
       if(edit_execution_price==null){
           Toa("请输入施工价格");
           return;
       }
       String priceStr=edit_execution_price.getText().toString().trim();
      if(JudgeUtil.isNull(priceStr)){
          Toa("请输入施工价格");
          return;
      }
      // Only a unique sort, mode and price combination shows the loading dialog and goes out.
      if(checkSamePrice()){
          Toa("已经存在相同报价");
          return;
      }
       showAndDismissLoadDialog(true,"");
       sendAddPriceRequest(constructTypeStr,priceStr);
    }

    /**
     * A duplicate is any listed entry with the same sort_id, execution_type and price text; in
     * edit mode the entry with the edited id is skipped. Example: saving entry 7 unchanged matches
     * only itself, so it passes; prices compare as text, so "100" and "100.0" differ.
     */
    private boolean checkSamePrice() {
        boolean state=false;
     if(priceList==null||priceList.size()==0){
         return state;
     }
     for(int i=0;i<priceList.size();i++){
         if(priceList.get(i).getSort_id().equals(projectType.getId())){
             if(priceList.get(i).getExecution_type().equals(constructType.getId())){
                 String  price=edit_execution_price.getText().toString().trim();
                 if(priceList.get(i).getExecution_price().equals(price)){
                     if(isAdd==true){
                         return true;
                     }
                     if(!entity_skill.getId().equals(priceList.get(i).getId())){
                         return  true;
                     }
                 }
             }
         }
     }
    return false;
    }
    /**
     * The id is filled only in edit mode; the switches are sent as "1"/"0", the same coding
     * resumeData reads back.
     */
    private void sendAddPriceRequest(String constructTypeStr, String priceStr) {
        Request_addMyPricelList request_addMyPricelList=new Request_addMyPricelList();
        //如果是修改需要指定ID
           if(isAdd==false){
               request_addMyPricelList.id=entity_skill.getId();
           }
        //去掉末尾的逗号，保留sbName以便重新提交
        if(sbName.length()>0){
            // substring drops the trailing comma without changing sbName, so a failed request can
            // be sent again with the same ids.
            request_addMyPricelList.work_area=sbName.substring(0,sbName.length()-1);
        }else{
            request_addMyPricelList.work_area=null;
        }
        request_addMyPricelList.sort_id=projectType.getId();
        request_addMyPricelList.execution_type=constructType.getId();
        request_addMyPricelList.execution_price=priceStr;
        request_addMyPricelList.is_invoice=check_isInvoice.isChecked()==true?"1":"0";
        request_addMyPricelList.is_tool=check_isTool.isChecked()==true?"1":"0";
        request_addMyPricelList.is_insurance=check_isInsurance.isChecked()==true?"1":"0";
        request_addMyPricelList.contact_number=edit_myPrice_Mobile.getText().toString().trim();
        request_addMyPricelList.is_open=check_myPrice_IsOpen.isChecked()==true?"1":"0";
        request_addMyPricelList.is_manager=check_isHasLeader.isChecked()==true?"1":"0";
        // other_demand is assigned only when JudgeUtil.checkNull returns a value.
        String other=JudgeUtil.checkNull(edit_other_demand);
       if(other!=null){
           request_addMyPricelList.other_demand=other;
       }
        ConfirmState=true;
        SendRequest(request_addMyPricelList);
    }
    //确定对话框
    @Override
    public void OnExitClick(BaseDialog dialog, View view) {

    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
    // Position 2 is taken as the confirm button and the tag as the entry id; the dialog is
    // dismissed for any button.
    Object obj=dialog.getDialog_Tag();
         if(obj!=null&&postion==2){
            String id=(String)obj;
                  sendDelPriceRequest(id);
         }
        dialog.dismiss();
    }

    private void sendDelPriceRequest(String id) {
           Request_delSkill request_delSkill=new Request_delSkill(""+id);
        showAndDismissLoadDialog(true,"");
           SendRequest(request_delSkill);
    }
    /**
     * stringBuilder holds area names for display and sbName the matching ids with a trailing
     * comma; clearData, resumeData and event 328 all reset them.
     */
    public StringBuilder stringBuilder=new StringBuilder();
    public StringBuilder sbName=new StringBuilder();
}
