/*
 * Holds the controls of the second step of the skill form for the labour personnel case. These are
 * experience and member lists, a case grid, pickers, contact and identity fields, a price selector
 * and a default label. ViewInjectHelp receives the root view. onClick forwards the clicked view to
 * the callback when one is set.
 */
package com.bradatec.pshlaowu.entity.viewInject.labour_addSkill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.MyListView;

/**
 * 劳务技能-劳务人员-填报页控件封装(第二步)
 * 
 *
 */
public class TempPersonViewInject extends ViewInjectHelp {
	@ViewInject(R.id.activity_company_information_listView)
	public MyListView listView;
	/**
	 * Typed as a plain ListView here, while TempTeamsViewInject types the same id as MyListView.
	 */
	@ViewInject(R.id.fragment_labourskills_teams_listView)
	public ListView listViewPerson;

	@ViewInject(R.id.fragment_company_information_addCase_GridView)
	public GridView gridView;

	@ViewInject(R.id.fragment_company_information_addCase_chooseProjectModel)
	public TextView chooseType;
	@ViewInject(R.id.fragment_company_information_addCase_chooseArea)
	public TextView chooseArea;
	@ViewInject(R.id.add_experience)
	public TextView add_experienceText;
	@ViewInject(R.id.fragment_company_information_addCase_addProjectType_text)
	public TextView addProjectType_text;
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

	@ViewInject(R.id.execution_price_select)
	public LinearLayout execution_price_select;

	/**
	 * Among the four skill form holders, only this one has defaultShowView.
	 */
	@ViewInject(R.id.defaultShowView)
	public TextView defaultShowView;

	protected OnInjectClickCallBack onClickCallBack;

	public TempPersonViewInject(View view)
	{
		super(view);
	}

	/**
	 * The same id set as TempGroupViewInject and TempTeamsViewInject, listed in a different order.
	 * R.id.add_experience is absent here too.
	 */
	@ClickEvent({ R.id.fragment_company_information_addCase_addProjectType_text, R.id.fragment_company_information_addCase_chooseProjectModel, R.id.fragment_company_information_addCase_chooseArea, R.id.execution_price_select, R.id.submit, 2131231483 })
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
