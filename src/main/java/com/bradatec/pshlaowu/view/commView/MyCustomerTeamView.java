/*
 * Builds a team row view that inflates a fixed layout with name, age, work-age and state labels
 * plus a list, and offers chainable setters that return this. Callers give it an Adapter_OnJob
 * before passing list data, because the list setter fills the adapter's own list. The state
 * label's color depends on its current text, so setStateText should run before setStateColor.
 */
package com.bradatec.pshlaowu.view.commView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_OnJob;
import com.bradatec.pshlaowu.entity.userEntity.Entity_OnJob;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/**
 * 我的雇员团队
 */
public class MyCustomerTeamView extends LinearLayout {

    private View view;
    private TextView textName;
    private TextView textAge;
    private TextView textWorkAge;
    private TextView textState;
    private MyListView listView;
    private Adapter_OnJob adapter;

    public MyCustomerTeamView(Context context) {
        this(context, null);
    }

    public MyCustomerTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomerTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null parent drops the layout's root parameters, so the next line
        // supplies full width and wrapped height.
        view = LayoutInflater.from(context).inflate(R.layout.view_team_ornization, null);
        this.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every setter below depends on the fields filled by this lookup.
        findView();
    }

    private void findView() {
        textName = (TextView) view.findViewById(R.id.name);
        textAge = (TextView) view.findViewById(R.id.age);
        textWorkAge = (TextView) view.findViewById(R.id.work_age);
        textState = (TextView) view.findViewById(R.id.state);
        listView= (MyListView) view.findViewById(R.id.listView);
    }

    /**
     * A null adapter is still stored, so getAdapter returns null, but it is not handed to the
     * list, which keeps whatever adapter it already had.
     */
    public void setAdapter(Adapter_OnJob adapter){
        this.adapter=adapter;
        if (adapter!=null) {
            listView.setAdapter(adapter);
        }
    }

    public Adapter_OnJob getAdapter(){
        return adapter;
    }

    /**
     * Requires setAdapter with a non-null adapter first, otherwise the adapter calls below throw a
     * NullPointerException.
     */
    public MyCustomerTeamView setData(List<Entity_OnJob> listInfo){
        // Clears and refills the adapter's list, then notifies, so the shown rows are replaced,
        // not appended.
        adapter.getList().clear();
        adapter.getList().addAll(listInfo);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The second argument goes to the age label and the third to the work-age label; the state
     * label is left unchanged.
     */
    public MyCustomerTeamView setData(String textName,String textNum,String textState){
        this.textName.setText(textName);
        textAge.setText(textNum);
        textWorkAge.setText(textState);
        return this;
    }

    public MyCustomerTeamView setStateColor(){
        // The text is trimmed before the comparison, so surrounding spaces still match the fixed
        // label; any other text, including empty, gets the gray color.
        String stateText =textState.getText().toString().trim();
        if("修改".equals(stateText)){
            textState.setTextColor(Color.parseColor("#ff4400"));
        }else{
            textState.setTextColor(Color.parseColor("#959595"));
        }
        return this;
    }

    public MyCustomerTeamView setStateText(String stateText){
        textState.setText(stateText);
        return this;
    }

    public MyCustomerTeamView setDataIsShow(boolean isShow){
        // GONE also frees the list's layout space.
        listView.setVisibility(isShow?VISIBLE:GONE);
        return this;
    }
}
