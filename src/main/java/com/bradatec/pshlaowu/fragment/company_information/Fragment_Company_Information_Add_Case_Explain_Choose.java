/*
 * Shows a single-choice list of material options and returns the user's choice to the parent. Code
 * 244 brings a map whose key 1 holds the options. Their names fill the list, and the option
 * flagged as checked is highlighted. A click marks only that option as checked in the shared list,
 * sends the same map back with code 245 and leaves the page.
 */
package com.bradatec.pshlaowu.fragment.company_information;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.AddCaseExplainInfo;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <br>---材料说明选项选择
 */
public class Fragment_Company_Information_Add_Case_Explain_Choose extends BaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public ListView listView;

    @ViewInject(R.id.fragment_labour_info_manager_LinearLayout)
    public LinearLayout linearLayout;

    private Adpter_popwind_findproject_left_exspinner adapter;//数据适配器
    private List<String> list_data;//数据集合

    /**
     * Set on the first click so that later clicks are ignored until the page is shown again;
     * onTopStack clears it.
     */
    protected boolean IsItemClick = false;//是否点中列表

    private Map<Integer, Object> info;
    private List<AddCaseExplainInfo> listInfo ;
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        if (eventCode == 244) {
            info = (Map<Integer, Object>) obj;
            listInfo = (List<AddCaseExplainInfo>) info.get(1);
            list_data = new ArrayList<>();
            // Defaults to the first row; if several options are flagged, the last one wins.
            int position = 0;
            for (int i = 0; i < listInfo.size(); i++) {
                list_data.add(listInfo.get(i).name);
                if (listInfo.get(i).isCheck) {
                    position = i;
                }
            }
            adapter = new Adpter_popwind_findproject_left_exspinner(getActivity(), list_data);
            listView.setAdapter(adapter);
            adapter.setCheckedIndex(position);
            listView.setOnItemClickListener(this);
        }
        return null;
    }

    @Override
    protected void DataInit() {
        linearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Company_Information_Add_Case_Explain_Choose";
    }

    @Override
    public void onTopStack() {
        SendPrent(256);
        //fragment可见
        IsItemClick = false;

    }

    @Override
    public void onQuitTopStack() {
        //fragment不可见
        SendPrent(257);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!IsItemClick) {
            IsItemClick = true;//是否点中列表
            adapter.setCheckedIndex(position);//刷新
            adapter.notifyDataSetChanged();
            // Clearing every flag first leaves exactly one option checked in the objects the map
            // carries, which are changed in place.
            for(int i=0;i<listInfo.size();i++)
            {

                 listInfo.get(i).isCheck = false;
            }
            listInfo.get(position).isCheck = true;
            SendPrent(245,info);
            SendSimulationBack();
        }
    }
}
