/*
 * Form for adding or editing one work-experience entry: a date range, employer, project name and
 * position. Date text arrives through event 250, and event 294 fills the position field from a
 * picked Entity_PublicSort. Event 264 switches to edit mode, keeps the list position and fills the
 * fields from the passed entity. Save validates through checkEntity. It sends the entity with 297
 * when adding, or a Bundle of position and data with 298 when editing, to the main apply fragment,
 * and then goes back. onQuitTopStack resets the fields and the mode.
 */
package com.bradatec.pshlaowu.fragment.approveApply;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Working_Experiences;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

/**
 * 添加从业经历
 *
 * 修改添加职位
 */

public class Fragment_Add_Work_Experiences extends BaseFragment{
    @ViewInject(R.id.approve_apply_project_position)
    public EditText approve_apply_project_position;

    @ViewInject(R.id.approve_apply_project_name)
    public EditText approve_apply_project_name;

    @ViewInject(R.id.approve_apply_work_place)
    public EditText approve_apply_work_place;

    @ViewInject(R.id.approve_apply_work_date_parent)
    public LinearLayout approve_apply_work_date_parent;

    @ViewInject(R.id.approve_apply_work_date)
    public TextView approve_apply_work_date;//选择的起始时间

    @ViewInject(R.id.saveWorkExperience)
    public TextView saveWorkExperience;

    /**
     * Last position picked. Only its title is copied into the editable position field, and the
     * user may still change that text by hand.
     */
    protected Entity_PublicSort entity_publicSort;

    /**
     * Start and end dates joined by two spaces. reEditWorkExperience builds it in that form and
     * checkEntity splits it.
     */
    protected String select_date;//选择的时间

    protected boolean isReEdit=false;//是否属于编辑
    /**
     * Index of the edited entry in the receiver's list. It is -1 while adding, and when event 264
     * carries no "position" key.
     */
    protected int position=-1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_add_work_experiences;
    }

    @ClickEvent({R.id.approve_apply_work_date_parent,R.id.saveWorkExperience})
    public void onClick(View v){

        switch (v.getId()) {
            case R.id.approve_apply_work_date_parent:
                // Asks the parent, with code 293, for a date choice. The date text itself is taken
                // in onEvent case 250.
                SendPrent(293);
                break;
            case R.id.saveWorkExperience:

              Entity_Working_Experiences data = checkEntity();

                if(data!=null){

                    // The mode decides the event code: 297 carries the bare entity, and 298 wraps
                    // it with its index so the entry can be replaced.
                    if(!isReEdit){//添加
                        SendBrotherFragment("Fragment_Approve_Apply_Main", 297, data);
                    }else{
                        Bundle bundle=new Bundle();
                        bundle.putInt("position",position);
                        bundle.putSerializable("data",data);
                        SendBrotherFragment("Fragment_Approve_Apply_Main", 298, bundle);//修改
                    }

                    // Reached only when checkEntity returned an entity. On any failed check the
                    // form stays open with a toast.
                    SendSimulationBack();
                }
                break;


        }
    }


    /**
     * 用于fragment 回到栈内被清空操作
     */
    public void onQuitTopStack() {

        super.onQuitTopStack();

        // Restores the placeholder text and clears select_date.
        select_date=null;
        approve_apply_work_date.setText("从业周期");
        approve_apply_work_place.setText("");
        approve_apply_project_name.setText("");
        approve_apply_project_position.setText("");
        // Clearing the mode and index here makes the next visit an add, unless event 264 arrives
        // again.
        isReEdit=false;
        position=-1;
    }




    public void onTopStack() {

        super.onTopStack();

        // The edit title shows only if event 264 set isReEdit before the fragment reached the top.
        if(!isReEdit){
            SendPrent(242, "添加从业经历");//设置标题
        }else{
            SendPrent(242, "编辑从业经历");//设置标题
        }

    }


    private Entity_Working_Experiences checkEntity(){
        Entity_Working_Experiences entity=null;

        // Checks run in a fixed order: date, workplace, project name, position. Only the first
        // missing item is toasted, and null is returned.
        if(select_date==null||select_date.length()==0){
            Toa("请先选择日期");
            return entity;
        }else if(JudgeUtil.checkNull(approve_apply_work_place)==null){
            Toa("请填写工作单位");
            return entity;
        }else if(JudgeUtil.checkNull(approve_apply_project_name)==null){
            Toa("请填写项目名称");
            return entity;
        }else if(JudgeUtil.checkNull(approve_apply_project_position)==null){
            Toa("请填写担任职位");
            return entity;
        }

        entity=new Entity_Working_Experiences();
        // The split is on exactly two spaces. For example, "A  B" gives start "A" and end "B".
        // Text without the double space yields one piece, so both times stay unset but the entity
        // is still returned.
        String[] dates=select_date.split("  ");
        if(dates.length>1){
            entity.setStart_time(dates[0]);
            entity.setEnd_time(dates[1]);
        }

        entity.setService_unit(JudgeUtil.checkNull(approve_apply_work_place));
        entity.setPosition(JudgeUtil.checkNull(approve_apply_project_position));
        entity.setProject_name(JudgeUtil.checkNull(approve_apply_project_name));

        return entity;
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 250://选择日期事件
                // The cast expects a String or null. A null or empty value leaves the label
                // unchanged but still overwrites select_date.
                select_date = (String) obj;
                if (select_date != null && !"".equals(select_date)) {
                   approve_apply_work_date.setText(select_date);//设置现在时间
                }
            break;

            case 294://职位选择
                if(obj!=null){
                    entity_publicSort=(Entity_PublicSort) obj;
                    approve_apply_project_position.setText(entity_publicSort.title);
                }
                break;

            case 264://进行编辑
                // Edit mode is set even when the bundle is null. In that case position and the
                // fields keep their previous values.
                isReEdit=true;

                Bundle bundle=(Bundle) obj;
                if(bundle!=null){
                    position= bundle.getInt("position",-1);
                    reEditWorkExperience((Entity_Working_Experiences) bundle.getSerializable("data"));
                }

                break;
        }

        return super.onEvent(eventCode, obj);
    }

    /**
     * 反编辑
     * @param reEditWorkExperience
     */
    private void reEditWorkExperience(Entity_Working_Experiences reEditWorkExperience){
        if(reEditWorkExperience!=null){

            // Rebuilds the two-space form so that checkEntity can split it again on save. A null
            // time becomes the text "null" through string concatenation.
            select_date=reEditWorkExperience.getStart_time()+"  "+reEditWorkExperience.getEnd_time();
            approve_apply_work_date.setText(select_date);
            approve_apply_work_place.setText(reEditWorkExperience.getService_unit());
            approve_apply_project_name.setText(reEditWorkExperience.getProject_name());
            approve_apply_project_position.setText(reEditWorkExperience.getPosition());
        }
    }


    @Override
    public String getFragmentTag() {
        return "Fragment_Approve_Apply_Work_Experiences";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
