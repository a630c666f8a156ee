/*
 * Shows a project's cases in a list with a button to see them all. Event 264 carrying a case list
 * installs an Adapter_Company_Information over caseList. The event also shows to_all_comment when
 * more than four cases arrived. A row click sends the clicked case's id to the parent with code
 * 281, and the button sends code 283. Codes this fragment does not handle are passed on to the
 * base class.
 */
package com.bradatec.pshlaowu.fragment.engineering_business;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/**
 *
 * 项目案列<br/>
 */
public class Fragment_Enginer_business_right extends BaseFragment implements
        AdapterView.OnItemClickListener {

    Adapter_Company_Information adapter_company_information;

    /**
     * After initViewData it refers to the whole list that came with event 264.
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
    public void bind() {
        listView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        listView.setOnItemClickListener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264:
                if (obj != null)
                    initViewData((List<Entity_ProjectCaseList.ProjectCase>) obj);//案列
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    /**
     * 设置数据
     *
     * @param dataList 案列
     */
    private void initViewData(List<Entity_ProjectCaseList.ProjectCase> dataList) {
        // A null or empty list leaves the previous adapter and button state in place.
        if (dataList != null && dataList.size() != 0) {
            int i = dataList.size();
            caseList = dataList.subList(0, i > 4 ? 4 : i);
            caseList = dataList;
            // The adapter is built over caseList, which here is the complete incoming list.
            adapter_company_information = new Adapter_Company_Information(
                    getContext(), caseList);
            listView.setAdapter(adapter_company_information);
            // The button follows the incoming size: 5 cases show it, 4 or fewer hide it.
            to_all_comment.setVisibility(i > 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void DataInit() {

    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Enginer_business_right";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes caseList, the list the adapter was built over, so the id belongs to the
        // clicked row.
        SendPrent(281, caseList.get(position).id);//进行案列详细

    }

    @ClickEvent(R.id.to_all_comment)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_all_comment:
                SendPrent(283);//查看所有案列
                break;
        }
    }
}
