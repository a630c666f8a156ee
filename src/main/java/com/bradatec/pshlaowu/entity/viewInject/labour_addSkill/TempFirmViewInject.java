/*
 * Holds the controls of the second step of the skill form for the professional subcontracting
 * case. These are an experience list, a case grid, pickers for project type, area and price,
 * company fields, staff counts and execution details. The root view goes to ViewInjectHelp.
 * chooseType, chooseArea, add_experienceText, addProjectType_text and address are TextViews whose
 * ids also appear in the @ClickEvent list, so they act as buttons. onClick forwards every such
 * click, plus submit and the price selector, to the callback set with setOnClickCallBack.
 */
package com.bradatec.pshlaowu.entity.viewInject.labour_addSkill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.MyListView;

/**
 * 劳务技能-专业分包-填报页控件封装(第二步)
 * 
 *
 */
public class TempFirmViewInject extends ViewInjectHelp {
	@ViewInject(R.id.activity_company_information_listView)
	public MyListView listView;

	@ViewInject(R.id.fragment_company_information_addCase_GridView)
	public GridView gridView;

	/**
	 * These TextViews show the chosen type and area. Their ids are also in the click list, so
	 * tapping them reaches the callback.
	 */
	@ViewInject(R.id.fragment_company_information_addCase_chooseProjectModel)
	public TextView chooseType;
	@ViewInject(R.id.fragment_company_information_addCase_chooseArea)
	public TextView chooseArea;
	@ViewInject(R.id.add_experience)
	public TextView add_experienceText;

	@ViewInject(R.id.fragment_company_information_addCase_addProjectType_text)
	public TextView addProjectType_text;
	/**
	 * Label beside the clickable execution_price_select layout. Only the owner fills it, since
	 * this class never writes to it.
	 */
	@ViewInject(R.id.execution_price_select_result)
	public TextView execution_price_select_result;

	/* 最常出现的编辑框 */
	@ViewInject(R.id.company_intelligence)
	public EditText company_intelligence;
	@ViewInject(R.id.corporate)
	public EditText corporate;
	/**
	 * Typed TextView here, while TempTeamsViewInject types the same id as EditText, and
	 * R.id.address is in this class's click list. The layout this holder binds to must declare a
	 * matching widget.
	 */
	@ViewInject(R.id.address)
	public TextView address;

	@ViewInject(R.id.contact_mobile)
	public EditText contact_mobile;
	@ViewInject(R.id.is_open)
	public CheckBox is_open;

	@ViewInject(R.id.register_fund)
	public EditText register_fund;
	@ViewInject(R.id.charter)
	public EditText charter;
	@ViewInject(R.id.scale)
	public EditText scale;

	/* 劳务技能-填报页独有的控件 */
	@ViewInject(R.id.group_num)
	public EditText group_num;
	@ViewInject(R.id.manager_num)
	public EditText manager_num;
	@ViewInject(R.id.worker_num)
	public EditText worker_num;
	@ViewInject(R.id.execution_price)
	public EditText execution_price;
	@ViewInject(R.id.execution_performance)
	public EditText execution_performance;
	@ViewInject(R.id.execution_power)
	public EditText execution_power;
	@ViewInject(R.id.other_demand)
	public EditText other_demand;

	@ViewInject(R.id.date)
	public TextView date;// 记录时间

	@ViewInject(R.id.execution_price_select)
	public LinearLayout execution_price_select;

	protected OnInjectClickCallBack onClickCallBack;

	public TempFirmViewInject(View view)
	{
		super(view);
	}

	@ClickEvent({ R.id.submit, R.id.fragment_company_information_addCase_chooseProjectModel, R.id.fragment_company_information_addCase_chooseArea, R.id.add_experience, R.id.fragment_company_information_addCase_addProjectType_text, R.id.execution_price_select, R.id.address })
	public void onClick(View view)
	{
		// The single callback receives every listed view. It must branch on the view, for example
		// on getId(), to tell submit from the pickers, the address and add_experience.
		if (onClickCallBack != null)
			onClickCallBack.viewInjectCallBack(view);
	}

	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

}
