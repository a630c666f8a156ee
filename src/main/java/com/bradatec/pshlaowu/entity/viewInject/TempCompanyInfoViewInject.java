/*
 * Groups a company information form: a list, a case grid, company detail text fields and an open
 * checkbox, each tagged with its layout id through @ViewInject. The root view goes to
 * ViewInjectHelp. The submit id is listed in @ClickEvent on onClick, which passes the clicked view
 * to the callback set through setOnClickCallBack. Unlike the approval holder, this class does not
 * implement View.OnClickListener.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;

public class TempCompanyInfoViewInject extends ViewInjectHelp
{
	@ViewInject(R.id.activity_company_information_listView)
	public ListView listView;

	@ViewInject(R.id.fragment_company_information_addCase_GridView)
	public GridView gridView;

	@ViewInject(R.id.company_intelligence)
	public EditText company_intelligence;
	@ViewInject(R.id.corporate)
	public EditText corporate;
	@ViewInject(R.id.address)
	public EditText address;
	@ViewInject(R.id.bank)
	public EditText bank;
	@ViewInject(R.id.account)
	public EditText account;

	@ViewInject(R.id.contact_mobile)
	public EditText contact_mobile;
	/**
	 * The only non-text input in this form. Its checked state is read from the view itself, not
	 * kept in this class.
	 */
	@ViewInject(R.id.is_open)
	public CheckBox is_open;

	@ViewInject(R.id.register_fund)
	public EditText register_fund;
	@ViewInject(R.id.charter)
	public EditText charter;
	@ViewInject(R.id.ratepaying)
	public EditText ratepaying;
	@ViewInject(R.id.scale)
	public EditText scale;
	@ViewInject(R.id.vat_number)
	public EditText vat_number;
	@ViewInject(R.id.sale)
	public EditText sale;

	protected OnInjectClickCallBack onClickCallBack;

	public TempCompanyInfoViewInject(View view)
	{
		super(view);
	}

	@ClickEvent({ R.id.submit })
	public void onClick(View view)
	{
		// Without a callback a submit click does nothing here, so the owner must call
		// setOnClickCallBack before the user can submit.
		if (onClickCallBack != null)
			onClickCallBack.viewInjectCallBack(view);
	}

	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

}
