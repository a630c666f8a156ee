/*
 * Shows a selectable list of ad placements and hands the chosen one back to the fragment whose tag
 * matches the first argument passed to SendBrotherFragment, the same string
 * Fragment_ProjectCompanyAd returns from getFragmentTag. DataInit binds an empty listInfo to the
 * adapter and asks RequestBaseSetting for settings. updateBaseSettingSucess fills listInfo from
 * adList in one loop, so row positions map straight back to adList entries. Event 312 sends a copy
 * of the selection with code 326 and goes back, and leaving the top of the stack clears both the
 * checked row and the selection.
 */
package com.bradatec.pshlaowu.fragment.approve.projectApprove;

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

// 选择投放位置
public class Fragment_ChooseAdPlace extends BaseFragment implements AdapterView.OnItemClickListener,RequestBaseSetting.BaseSettingListener
{
	@ViewInject(R.id.condition_select_listView) public ListView listView; // 选择

	protected Adpter_popwind_findproject_left_exspinner adapter;
	protected RequestBaseSetting requestBaseSetting;
	/**
	 * Display names only: row i holds the name of adList entry i, because both lists are filled in
	 * the same loop.
	 */
	protected List<String> listInfo;
	protected Entity_ListItem entity_listItem;
	protected List<Entity_ListItem> adList;// 广告位置

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_activity_publish_two;
	}

	@Override
	protected void DataInit()
	{
		listInfo = new ArrayList<String>();
		adapter = new Adpter_popwind_findproject_left_exspinner(getActivity(), listInfo);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The request object and its listener are created only on the first DataInit, so a later
		// call reuses them instead of registering another callback.
		if (requestBaseSetting == null)
		{
			requestBaseSetting = new RequestBaseSetting();
			requestBaseSetting.setBaseSettingListener(this);
		}
		requestBaseSetting.initData(true);
	}

	
	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode) 
		{
			case 312:
				saveEducation();
				break;
	
			default:
				break;
		}
		return super.onEvent(eventCode, obj);
	}
	
	@Override
	public void onTopStack()
	{
		super.onTopStack();
		SendPrent(242, "\u9009\u62e9\u6295\u653e\u4f4d\u7f6e");

	}
	
	

	@Override
	public void onQuitTopStack()
	{
		super.onQuitTopStack();
		// Clears the highlighted row and the stored item, so reopening the list starts empty and
		// event 312 cannot resend an earlier choice.
		adapter.setCheckedIndex(-1);
		entity_listItem = null;
	}

	@Override
	public String getFragmentTag()
	{
		return "\u9009\u62e9\u6295\u653e\u4f4d\u7f6e";
	}

	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		adapter.setCheckedIndex(position);
		// A new item is built from the id and name, so the receiver gets its own object rather
		// than the adList element.
		entity_listItem = new Entity_ListItem();
		entity_listItem.setId(adList.get(position).getId());
		entity_listItem.setName(adList.get(position).getName());
	}


	private void saveEducation()
	{
		if(entity_listItem!=null)
		{
			// Fragment_ProjectCompanyAd.onEvent handles code 326 by storing this item and showing
			// its name.
			SendBrotherFragment("\u5e7f\u544a\u8054\u7cfb", 326, entity_listItem);
			SendSimulationBack();
		}
		else
		{
			Toa("\u60a8\u672a\u9009\u62e9\u6295\u653e\u4f4d\u7f6e");
		}
	}

	// *******************************网络请求回调******************************
	@Override
	public void updateBaseSettingSucess(Entity_Project_Sort data)
	{
		if(data!=null)
		{
			adList =data.getDataset().getAdv_type();
			if(adList!=null)
			{
				for(int i=0;i<adList.size();i++)
				{
					listInfo.add(adList.get(i).getName());
				}
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void updateBaseSettingFail(Entity_Project_Sort projectSort)
	{
		
	}
}
