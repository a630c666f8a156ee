/*
 * Shows at most four project cases in a list with a button to see them all. Event 30000 carrying a
 * case list fills the list view with the first four cases. The to_all_comment button is visible
 * only when more than four cases arrived. A row click sends a bundle with type "5", the case id
 * and its picture url to the parent with code 205. The button sends code 282.
 */
package com.bradatec.pshlaowu.fragment.engineering_business;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_Detail_Experience_ListView;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/*************************************************************************
 ************************************************************************
 * 功 能 描 述:左边项目案列
 *************************************************************************
 ************************************************************************/
public class Fragment_Enginer_business_left extends BaseFragment implements AdapterView.OnItemClickListener {
    Adapter_Detail_Experience_ListView adapter_company_information;
    /**
     * A subList view backed by the list that came with the event, not a copy, so it reflects that
     * list's later contents.
     */
    protected List<Entity_ProjectCaseList.ProjectCase> caseList;
    @ViewInject(R.id.fragment_sysmsg_msglists)
    public MyListView listView;
    @ViewInject(R.id.to_all_comment)
    public Button to_all_comment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_one_mylistview;
    }

    @Override
    protected void DataInit() {
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 30000:
                // The payload is cast without a type check to a list of cases.
                if (obj != null)
                    initViewData((List<Entity_ProjectCaseList.ProjectCase>) obj);//案列
                break;
        }
        return super.onEvent(eventCode, obj);
    }


    private void initViewData(List<Entity_ProjectCaseList.ProjectCase> dataList) {
        // A null or empty list leaves the previous adapter and button state in place.
        if (dataList != null && dataList.size() != 0) {
            int i = dataList.size();
            // The size is capped at four: with 6 cases this takes subList(0, 4) and shows the
            // button; with 3 cases it takes subList(0, 3) and hides it.
            caseList = dataList.subList(0, i > 4 ? 4 : i);
            adapter_company_information = new Adapter_Detail_Experience_ListView(
                    getContext(), caseList);
            listView.setAdapter(adapter_company_information);
            to_all_comment.setVisibility(i > 4 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void bind() {
        listView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        listView.setOnItemClickListener(this);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Enginer_business_left";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Ignores clicks while no cases have been loaded.
        if (caseList != null && caseList.size() > 0) {
            Bundle b = new Bundle();
            // The bundle holds a fixed type "5" together with the clicked case's id and picture
            // url.
            b.putString("type", "5");
            b.putString("project_id", caseList.get(position).id);
            b.putString("pic_url", caseList.get(position).getPic_url());
            SendPrent(205, b);
        }
    }


    @ClickEvent(R.id.to_all_comment)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_all_comment:
                // Only sends the code; the parent handles it.
                SendPrent(282);//查看所有案列
                break;
        }
    }
}
