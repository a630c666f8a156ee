/*
 * Loads position categories from the server and lets the user pick one for the work-experience
 * form. bind attaches the adapter and click listener, then sends Request_PublicSort with "2". A
 * successful response with type id 1032 appends the entities to leftInfo and their titles to
 * genders, the list the adapter shows. A tap sends the entity at that row with event 294 to the
 * work-experience fragment's tag and simulates back.
 */
package com.bradatec.pshlaowu.fragment.approveApply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_PublicSort;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择从业经历地点-职位
 */

public class Fragment_Add_Work_Position extends BaseFragment implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.one_listView)
    public ListView one_listView;
    protected Adpter_popwind_findproject_left_exspinner adpter_position;
    /**
     * Works in step with genders: leftInfo holds the entities and genders their titles at the same
     * index, so a row position selects the entity in onItemClick.
     */
    protected List<Entity_PublicSort> leftInfo = new ArrayList<>();
    protected List<String> genders = new ArrayList<>();//职位名称

    protected boolean IsItemClick = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_one_listview_gender;
    }

    @Override
    protected void DataInit() {

        // The adapter is built over genders. changeDate calls notifyDataSetChanged after filling
        // that list.
        adpter_position = new Adpter_popwind_findproject_left_exspinner(getContext(), genders);

    }

    @Override
    public void bind() {
        one_listView.setAdapter(adpter_position);
        one_listView.setOnItemClickListener(this);

        SendRequest(new Request_PublicSort("2"));//职位信息
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        Response_Base response = new Response_Base(Responedata);

        // Only type id 1032 is handled. For it, a false request state shows the server's message
        // and leaves the list unchanged.
        switch (Responedata.getRequestTypeId()) {
            case 1032://职位
                if (response.getRequestState()) {
                    List<Entity_PublicSort> dataList = response.getPublicSort();

                    initDataPublicSort(dataList);
                } else {
                    Toa(response.getMsg());
                }

                break;
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("" + Responedata.getDataByString());
        Toa(Responedata.getErrorMsg());
    }

    /**
     * 职位信息
     *
     * @param dataList
     */
    private void initDataPublicSort(List<Entity_PublicSort> dataList) {
        if (dataList != null) {
            // Entries are appended, not replaced, so every successful response adds to leftInfo.
            leftInfo.addAll(dataList);

            changeDate();
        }
    }


    /**
     * Appends the title of every entry now in leftInfo to the end of genders and refreshes the
     * list. An empty or null leftInfo does nothing.
     */
    private void changeDate() {
        if (leftInfo != null && leftInfo.size() > 0) {

            for (int i = 0; i < leftInfo.size(); i++) {
                genders.add(leftInfo.get(i).title);
            }

            adpter_position.notifyDataSetChanged();
        }

    }


    @Override
    public String getFragmentTag() {
        return "选择职位";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        IsItemClick = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first tap is handled; the flag is reset when the fragment is on top of the stack
        // again, so later taps before that are ignored.
        if (IsItemClick) {
            return;
        }
        IsItemClick = true;
        adpter_position.setCheckedIndex(position);
        adpter_position.notifyDataSetChanged();
        SendBrotherFragment("Fragment_Approve_Apply_Work_Experiences", 294, leftInfo.get(position));//选择职位
        SendSimulationBack();
    }
}
