/*
 * Holds the controls of the second step of the skill form for the labour subcontracting case.
 * These are an experience list, a member list, a case grid, pickers for type, area and price,
 * contact and identity fields and the open checkbox. The root view goes to ViewInjectHelp. onClick
 * is tagged with the submit id, the pickers and one further id, and hands the clicked view to the
 * callback when one is set.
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
 * 劳务技能-劳务分包-填报页的控件封装（第二步）
 * 
 *
 */
public class TempGroupViewInject extends ViewInjectHelp {
	@ViewInject(R.id.activity_company_information_listView)
	public MyListView listView;
	/**
	 * Binds fragment_labourskills_group_listView. The person and teams holders bind the teams list
	 * id instead.
	 */
	@ViewInject(R.id.fragment_labourskills_group_listView)
	public MyListView listViewPerson;

	@ViewInject(R.id.fragment_company_information_addCase_GridView)
	public GridView gridView;

	@ViewInject(R.id.fragment_company_information_addCase_chooseProjectModel)
	public TextView chooseType;
	@ViewInject(R.id.fragment_company_information_addCase_chooseArea)
	public TextView chooseArea;

	@ViewInject(R.id.fragment_company_information_addCase_addProjectType_text)
	public TextView addProjectType_text;// 选择项目类别

	@ViewInject(R.id.add_experience)
	public TextView add_experienceText;
	@ViewInject(R.id.execution_price_select_result)
	public TextView execution_price_select_result;

	/* 最常出现的编辑框 */
	@ViewInject(R.id.contact_mobile)
	public EditText contact_mobile;
	@ViewInject(R.id.is_open)
	public CheckBox is_open;

	/* 劳务技能-填报页独有的控件 */
	@ViewInject(R.id.member_contacts)
	public EditText member_contacts;
	@ViewInject(R.id.identity_card)
	public EditText identity_card;
	@ViewInject(R.id.work_age)
	public EditText work_age;
	@ViewInject(R.id.execution_price)
	public EditText execution_price;
	@ViewInject(R.id.other_demand)
	public EditText other_demand;

	/**
	 * Tagged with the same id as chooseType, so both fields name one layout id. The owner may use
	 * either.
	 */
	@ViewInject(R.id.fragment_company_information_addCase_chooseProjectModel)
	public TextView addProjectProjectModel_text;// 选择项目类别

	@ViewInject(R.id.execution_price_select)
	public LinearLayout execution_price_select;

	protected OnInjectClickCallBack onClickCallBack;

	public TempGroupViewInject(View view)
	{
		super(view);
	}

	/**
	 * R.id.add_experience is not listed here, unlike in TempFirmViewInject, so that id is not
	 * routed to onClick by this annotation.
	 */
	@ClickEvent({ R.id.submit, R.id.fragment_company_information_addCase_addProjectType_text, R.id.execution_price_select, R.id.fragment_company_information_addCase_chooseProjectModel, R.id.fragment_company_information_addCase_chooseArea, 2131231483 })
	public void onClick(View view)
	{
		if (onClickCallBack != null)
		{
			onClickCallBack.viewInjectCallBack(view);
		}
	}

	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

}
