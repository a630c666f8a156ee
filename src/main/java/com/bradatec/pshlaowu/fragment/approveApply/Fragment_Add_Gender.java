/*
 * Shows a one-choice list of gender labels, read from a string array resource, and reports the
 * picked row to other fragments. DataInit builds the list and its adapter, and bind attaches the
 * click listener. onTopStack sets the title through the parent and re-arms the one-tap guard.
 * Event 245 lets another screen preselect a row by passing its label text. A tap sends the row
 * index with event 290 to four fragment tags and then simulates a back press.
 */
package com.bradatec.pshlaowu.fragment.approveApply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.Arrays;
import java.util.List;

/**
 * 添加性别
 */

public class Fragment_Add_Gender extends BaseFragment implements AdapterView.OnItemClickListener{

    @ViewInject(R.id.one_listView)
    public ListView select_gender;//选择的

    protected Adpter_popwind_findproject_left_exspinner adpter_gender;//性别



    protected List<String> genders;//性别数据
    /**
     * Guard so only the first tap of a visit is handled. onTopStack clears it each time the
     * fragment is back on top.
     */
    protected boolean IsItemClick=false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_one_listview_gender;
    }

    @Override
    protected void DataInit() {

        initTypeData();
        adpter_gender = new Adpter_popwind_findproject_left_exspinner(getContext(), genders);
        select_gender.setAdapter(adpter_gender);
    }

    private void initTypeData() {
        String[] arrs=getActivity().getResources().getStringArray(R.array.approve_labour_gender1);

        // Arrays.asList returns a fixed-size list backed by the array, so genders can be read and
        // indexed but not grown or shrunk.
        genders = Arrays.asList(arrs);
    }

    public void onTopStack() {
        super.onTopStack();
        SendPrent(242, "选择性别");//设置标题
        IsItemClick=false;
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 245://在选择里面

                // Labels are matched with equals in list order. The first match is checked and the
                // loop stops. A label with no match, a null list or a non-String payload leaves
                // the current check as it was.
                if (obj instanceof String) {
                    if(genders!=null){
                        for(int i=0;i<genders.size();i++){
                            if(obj.equals(genders.get(i))){
                                if(adpter_gender!=null){
                                    adpter_gender.setCheckedIndex(i);
                                    adpter_gender.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                }
                break;


            default:
                break;
        }

        // The base class still gets event 245 after the local handling.
        return super.onEvent(eventCode, obj);
    }

    @Override
    public void bind() {
        select_gender.setOnItemClickListener(this);
    }

    @Override
    public String getFragmentTag() {
        return "选择性别";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if(IsItemClick){
        return;
    }
        IsItemClick=true;
            adpter_gender.setCheckedIndex(position);
            adpter_gender.notifyDataSetChanged();
            // The payload is the row index as text, not the label. For example, tapping the second
            // row sends "1".
            SendBrotherFragment("Fragment_Approve_Apply_Main", 290, position + "");//修改性别
            SendBrotherFragment("个人信息", 290, position + "");//修改性别
            SendBrotherFragment("基本信息", 290, position + "");//修改性别
            SendBrotherFragment("劳务工人鉴定", 290, position + "");//修改性别
        // Back is simulated only after all four messages have been sent.
        SendSimulationBack();
    }
}
