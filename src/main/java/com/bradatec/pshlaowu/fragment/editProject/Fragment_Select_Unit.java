/*
 * Shows a list of price units and reports the one the user picks. DataInit reads the boolean
 * "type" argument, and initTypeData uses it to choose one of two string arrays and build a new
 * adapter over it; event 264 with a String can later switch the array. A click marks the row and
 * builds a bundle holding a "uint" code and the row's "price" text. The bundle is sent with code
 * 264 to the fragment tagged 施工价格, and then SendSimulationBack runs. IsItemClick lets only one
 * click through until onTopStack clears it.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.Arrays;
import java.util.List;

/**
 * 选择价格单位<br/>
 */
public class Fragment_Select_Unit extends BaseFragment implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.one_listView)
    public ListView select_unit;
    /**
     *是否是班组
     */
    protected boolean isLabourSkillType=false;
    @Override
    public int getLayoutId() {
        return R.layout.layout_one_listview_gender;
    }
    @Override
    protected void DataInit() {
        Bundle b=getArguments();
        if(b!=null){
            // A missing "type" key yields false, which selects the publish_project_unit array.
            isLabourSkillType=b.getBoolean("type",false);
        }
        initTypeData();
    }

    /**
     * Each call replaces genders and installs a fresh adapter, so any row checked on the previous
     * adapter is no longer marked.
     */
    private void initTypeData() {
        String [] arrs;
        if(!isLabourSkillType){
            arrs=getActivity().getResources().getStringArray(R.array.publish_project_unit);
        }else{
            arrs=getActivity().getResources().getStringArray(R.array.publish_project_unit1);
        }
        // Arrays.asList gives a fixed-size list backed by the array; genders is later indexed by
        // click position.
        genders = Arrays.asList(arrs);

        adpter_gender = new Adpter_popwind_findproject_left_exspinner(
                getContext(), genders);
        select_unit.setAdapter(adpter_gender);
    }
    @Override
    public void bind() {
        select_unit.setOnItemClickListener(this);
    }
    @Override
    public String getFragmentTag() {
        return "选择单位";
    }

    @Override
    public void onTopStack() {
        SendPrent(247, "选择价格单位");
        SendPrent(242, "选择价格单位");
        SendPrent(256);
        // Clearing the flag here lets the list accept a click again each time the fragment returns
        // to the top of the stack.
        IsItemClick=false;
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    protected boolean IsClick = false;
    protected boolean IsItemClick = false;
    Adpter_popwind_findproject_left_exspinner adpter_gender;
    List<String> genders;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The first click sets the flag, so later clicks are ignored until onTopStack resets it.
        if (!IsItemClick) {
            IsItemClick = true;
            adpter_gender.setCheckedIndex(position);
            adpter_gender.notifyDataSetChanged();
            Bundle b=new Bundle();
            // The code is derived from the row position: in the ordinary list row 0 gives "1" and
            // row 3 gives "4"; in the labour list row 0 gives "2" and row 3 gives "5".
            if(!isLabourSkillType){
                b.putString("uint",""+(position+1));
            }else{
                b.putString("uint",""+(position+2));
            }
            MLog.d("选择的位置=="+position);
            // The price text is the row's own string from the chosen array.
            b.putString("price",genders.get(position));
            SendBrotherFragment("施工价格",264,b);
            SendSimulationBack();
        }
    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264:
                if (obj != null) {//数据为待选界面的type:2表示施工班组
                        // Only the exact string "2" selects the second array; any other string
                        // selects the first one, and the list is rebuilt right away.
                        isLabourSkillType = ((String) obj).equals("2");
                        initTypeData();
                }
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, obj);
    }
}
