/*
 * Collects the home page views: three ViewPagers each paired with a BottomOrigin, several
 * RecyclerViews, a guess-you-like list and its layout, an auto-rolling list and a shop name label.
 * The root view goes to ViewInjectHelp, and each field carries its id through @ViewInject. Every
 * id in the long @ClickEvent list on onClick reaches the one callback. The owner therefore has to
 * tell the buttons apart by the clicked view, for example by its id.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.AutoSlideView.view.AutoRollListView;
import com.bradatec.pshlaowu.view.BottomOrigin;

/**
 * 主页
 * 
 *
 */
public class TempHomeViewInject extends ViewInjectHelp
{
	/**
	 * The three BottomOrigin fields line up with the top, centre and bottom pagers through the
	 * top, cen and but parts of their ids.
	 */
	@ViewInject(R.id.fragment_home_topvp_bo)
	public BottomOrigin topvp_bo;

	@ViewInject(R.id.fragment_home_cenvp_bo)
	public BottomOrigin cenvp_bo;

	@ViewInject(R.id.fragment_home_butvp_bo)
	public BottomOrigin butvp_bo;

	@ViewInject(R.id.fragment_viewPager_top)
	public ViewPager viewPager_top;

	@ViewInject(R.id.fragment_viewPager_cen)
	public ViewPager viewPager_cen;

	@ViewInject(R.id.fragment_viewPager_buttom)
	public ViewPager viewPager_buttom;

	@ViewInject(R.id.fragment_listview_guess_you_like)
	public ListView listview_guess_you_like;

	/**
	 * Several ids here contain gridView, but the fields are typed RecyclerView. A field type must
	 * match the widget the layout declares under that id.
	 */
	@ViewInject(R.id.fragment_gridView_project_message)
	public RecyclerView rcv_proMess;

	@ViewInject(R.id.fragment_gridView_project_company)
	public RecyclerView rcv_project;

	@ViewInject(R.id.fragment_gridView_personal_service_company)
	public RecyclerView rcy_company;

	@ViewInject(R.id.fragment_gridView_worker)
	public RecyclerView rcv_work;

	@ViewInject(R.id.fragment_gridView_personal_service_team)
	public RecyclerView rcv_group;

	@ViewInject(R.id.rcv_recomandClass)
	public RecyclerView rcv_recomandClass;

	@ViewInject(R.id.fragment_pro_top_item_myListView)
	public AutoRollListView auto_scroll_myListView;
	@ViewInject(R.id.tv_WebShopName)
	public TextView tv_WebShopName;

	protected OnInjectClickCallBack onClickCallBack;

	public TempHomeViewInject(View view)
	{
		super(view);
	}

	/**
	 * To add a button, add its id to this list and handle it in the callback. An id left out is
	 * not routed to this method by the annotation.
	 */
	@ClickEvent({ R.id.iv_indus_lay, R.id.labourSkills_lay, R.id.projectSkills_lay, R.id.Implement_labourlay, R.id.Implement_projectlay, R.id.labour_develop_lay, R.id.project_develop_lay, R.id.person_indemnity_lay, R.id.company_indemnity_lay, R.id.iv_proj_intro_ser, R.id.iv_find_proj, R.id.iv_search_zizhi, R.id.iv_cons_decoration, R.id.iv_proj_manager_ser, R.id.iv_laborer_ser, R.id.iv_group_ser, R.id.ll_Item5, R.id.ll_Item6, R.id.ll_Item7, R.id.ll_Item8, R.id.fragment_home_btn_authentication_center, R.id.activity_home_text_item_recommend_more, R.id.activity_home_text_item_project_message_more, R.id.activity_home_text_item_project_company_more, R.id.activity_home_text_item_personalService_worker_more, R.id.activity_home_text_item_personalService_team_more, R.id.activity_home_text_item_personalService_company_more, R.id.fragment_home_btn_industry_information })
	public void onClick(View v)
	{
		// One method serves every listed id, so the callback sees only the view, not which group
		// it belongs to.
		if (onClickCallBack != null)
			onClickCallBack.viewInjectCallBack(v);
	}

	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

	@ViewInject(R.id.likeYouView)
	public LinearLayout likeYouView;

}
