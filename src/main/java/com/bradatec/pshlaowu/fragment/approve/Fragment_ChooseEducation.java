/*
 * Single-choice education picker. DataInit fills a ListView from the education list that
 * RequestBaseSetting delivers to updateBaseSettingSucess. A tap marks a row and copies its entry,
 * and event 312 forwards that entry to the sibling fragment tagged 劳务工人鉴定 with code 324, then
 * steps back. Leaving the top of the stack clears the choice, so each visit starts with nothing
 * selected.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChooseEducation extends BaseFragment implements AdapterView.OnItemClickListener, RequestBaseSetting.BaseSettingListener {
    @ViewInject(R.id.condition_select_listView)
    public ListView listView;
    protected Adpter_popwind_findproject_left_exspinner adapter;
    protected List<String> listInfo;
    protected RequestBaseSetting requestBaseSetting;// 分类处理
    protected List<Entity_ListItem> educationList;
    //选择的项
    protected Entity_ListItem entity_listItem;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }

    @Override
    protected void DataInit() {
        listInfo = new ArrayList<String>();
        adapter = new Adpter_popwind_findproject_left_exspinner(getActivity(), listInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The request object and its listener are created once and reused if DataInit runs again,
        // but the data request itself is issued on every DataInit.
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        requestBaseSetting.initData(true);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                saveEducation();
                break;

            default:
                break;
        }
        // Every code, 312 included, still falls through to the base handler, whose result is
        // returned.
        return super.onEvent(eventCode, obj);
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        // Passes the same text that getFragmentTag returns to the parent under code 242 on every
        // arrival.
        SendPrent(242, "选择学历");
    }

    @Override
    public void onQuitTopStack() {
        super.onQuitTopStack();
        // Unchecking the row and dropping the copied entry means a later 312 does nothing until
        // the user taps a row again.
        adapter.setCheckedIndex(-1);
        entity_listItem = null;
    }

    @Override
    public String getFragmentTag() {
        return "选择学历";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setCheckedIndex(position);
        // The row position indexes educationList because listInfo was filled from it in the same
        // order. The fresh entry copies only the id and name.
        entity_listItem = new Entity_ListItem();
        entity_listItem.setId(educationList.get(position).getId());
        entity_listItem.setName(educationList.get(position).getName());

    }

    /**
     * 保存学历
     */
    private void saveEducation() {
        // With no selection the event is ignored silently: no message is shown and no back step
        // happens.
        if (entity_listItem != null) {
            SendBrotherFragment("劳务工人鉴定", 324, entity_listItem);
            SendSimulationBack();
        }
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        if (data != null) {
            educationList = data.getDataset().getEducation();
            if (educationList != null) {
                // Names are appended without clearing listInfo first, so each successful callback
                // adds to the rows already shown.
                for (int i = 0; i < educationList.size(); i++) {
                    listInfo.add(educationList.get(i).getName());
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {

    }
}
