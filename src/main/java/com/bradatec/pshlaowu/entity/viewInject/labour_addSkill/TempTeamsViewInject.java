/*
 * Holds the controls of the second step of the skill form for the labour team case. These are
 * experience and member lists, a case grid, pickers, and fields for company name, address,
 * contact, charter, group count, price and other demands. The root view goes to ViewInjectHelp.
 * onClick is tagged with the submit and picker ids and passes the view to the callback set through
 * setOnClickCallBack.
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
 * 劳务技能-劳务班组-填报页控件封装（第二步）
 * 
 *
 */
public class TempTeamsViewInject extends ViewInjectHelp {
	@ViewInject(R.id.activity_company_information_listView)
	public MyListView listView;
	@ViewInject(R.id.fragment_labourskills_teams_listView)
	public MyListView listViewPerson;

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
	@ViewInject(R.id.company_name)
	public EditText company_name;
	/**
	 * An EditText here but a clickable TextView in TempFirmViewInject. The same id must match the
	 * widget in whichever layout each holder binds.
	 */
	@ViewInject(R.id.address)
	public EditText address;
	@ViewInject(R.id.contact_mobile)
	public EditText contact_mobile;
	@ViewInject(R.id.is_open)
	public CheckBox is_open;
	@ViewInject(R.id.charter)
	public EditText charter;

	/* 劳务技能-填报页独有的控件 */
	@ViewInject(R.id.member_contacts)
	public EditText member_contacts;
	@ViewInject(R.id.group_num)
	public EditText group_num;
	@ViewInject(R.id.execution_price)
	public EditText execution_price;
	@ViewInject(R.id.other_demand)
	public EditText other_demand;

	/**
	 * Tagged with the same id as chooseType, so both fields name one layout id.
	 */
	@ViewInject(R.id.fragment_company_information_addCase_chooseProjectModel)
	public TextView addProjectProjectModel_text;// 选择项目类别

	@ViewInject(R.id.execution_price_select)
	public LinearLayout execution_price_select;

	protected OnInjectClickCallBack onClickCallBack;

	public TempTeamsViewInject(View view)
	{
		super(view);
	}

	@ClickEvent({ R.id.submit, R.id.fragment_company_information_addCase_addProjectType_text, R.id.execution_price_select, R.id.fragment_company_information_addCase_chooseProjectModel, R.id.fragment_company_information_addCase_chooseArea, 2131231483 })
	public void onClick(View view)
	{
		// A click before setOnClickCallBack is ignored rather than failing.
		if (onClickCallBack != null)
			onClickCallBack.viewInjectCallBack(view);
	}

	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

}
