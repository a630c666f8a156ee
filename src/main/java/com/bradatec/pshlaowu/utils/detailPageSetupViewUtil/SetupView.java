/*
 * Fills the detail pages of the app from entity objects that have already been fetched: project
 * left and right pages, class, labour, company and troop pages, experience and case pages,
 * project-company pages and approval pages. Each public static method takes the inflated root view
 * of one page. It finds children by resource id through the private typed helpers at the bottom,
 * which cast whatever View.findViewById returns. It then writes text, toggles visibility and
 * attaches list or grid adapters. Whether the call icon shows depends on UserComm.IsOnLine,
 * UserComm.getUserClassify and whether the mobile number contains "*", and the rule differs
 * between methods. Most methods end by posting an EventLoading on the default EventBus. The static
 * isHide flag is the only state the class keeps between calls. The methods touch views, so they
 * must run on the UI thread with a root view inflated from the layout whose ids they look up.
 */
package com.bradatec.pshlaowu.utils.detailPageSetupViewUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_MineAuthor;
import com.bradatec.pshlaowu.adpter.approveLabour.Adapter_Working_Experiences;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourList;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourSkill;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourUserCategorySkill;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_DetailOnJob;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_ProjectList;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_Project_Detail_Comment;
import com.bradatec.pshlaowu.adpter.other.Adapter_Class_OnJob2;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information;
import com.bradatec.pshlaowu.adpter.other.Adapter_Enginer_Business;
import com.bradatec.pshlaowu.adpter.other.Adapter_PicGallery;
import com.bradatec.pshlaowu.adpter.userCenter.AdapterWorkType;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_TeamOrignize;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.findProject.Entity_Project_Company;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Working_Experiences;
import com.bradatec.pshlaowu.eventbus.EventLoading;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.viewUtil.GridViewSizeUtil;
import com.bradatec.pshlaowu.view.CustomExpandableListView;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:设置详情页各种左右两侧界面的类
 */
public class SetupView {

    /**
     * Class-wide toggle for the collapsible worker list on the project left page; it starts true
     * (collapsed) and only the click handler in setupProjectDetailLeftView flips it, so its value
     * carries over from one page and one call to the next.
     */
    public static boolean isHide = true;


    /**
     * 设置项目详情左侧界面(目前的左侧界面是招标信息)
     *
     * @param projectdetail 左侧界面用到的数据record
     * @param my_view       父视图(ViewPager中的View)
     * @param parent        父视图(layout_activity_project_detail)
     * @param mcontext      上下文
     */
    public static void setupProjectDetailLeftView(final Entity_ProjectDetail projectdetail, View my_view, LinearLayout parent, final Context mcontext) {

        // Final local alias of the context, captured by the anonymous click listener below.
        final Context context = mcontext;
        //设置招标信息界面的界面
        //设置顶部名称
        findTextViewById(R.id.project_detail_name, my_view).setText(projectdetail.getName());

        // Insurance and invoice rows take the server's ready-made display strings (the *_exp
        // getters) as they are, with no "1"/"0" mapping like the one the labour pages do.
        findTextViewById(R.id.tv_insurance, my_view).setText(projectdetail.getIs_insurance_exp());
        findTextViewById(R.id.tv_inivoice, my_view).setText(projectdetail.getIs_inivoice_exp());
        //设置工程项目
        findTextViewById(R.id.project_detail_construct_project, my_view).setText(projectdetail.getConstruct_project_exp());
        //设置项目类型
        findTextViewById(R.id.project_detail_type, my_view).setText(projectdetail.getProject_type_exp());
        //设置项目标价
        findTextViewById(R.id.project_detail_price_exp, my_view).setText(projectdetail.getPrice_exp());
        //设置计费方式
        findTextViewById(R.id.project_detail_charge_mode_exp, my_view).setText(projectdetail.getCharge_mode_exp());
        //设置工程类型
        findTextViewById(R.id.project_detail_construct_project, my_view).setText(projectdetail.getConstruct_project_exp());
        //设置计划付款
        findTextViewById(R.id.project_detail_plan_pay_exp, my_view).setText(projectdetail.getPlan_pay_exp());
        //设置设计面积
        findTextViewById(R.id.project_detail_construct_area_exp, my_view).setText(projectdetail.getConstruct_area_exp());

        //设置项目工期
        findTextViewById(R.id.project_detail_period, my_view).setText(projectdetail.getPeriod());
        //设置开发商
        findTextViewById(R.id.project_detail_developers, my_view).setText(projectdetail.getDevelopers());
        //设置质保期
        findTextViewById(R.id.project_detail_guarantee_period_exp, my_view).setText(projectdetail.getGuarantee_period_exp());
        //设置质保金
        findTextViewById(R.id.project_detail_guarantee_price_exp, my_view).setText(projectdetail.getGuarantee_price_exp());
        //设置招标有效期至
        findTextViewById(R.id.project_detail_construct_effective_time, my_view).setText(projectdetail.getEffective_time());

        // The worker list is filled from project_onjob, and setHideDel(true) is set on the adapter
        // before it is attached to the list.
        AdapterWorkType adapterWork = new AdapterWorkType(context,projectdetail.getProject_onjob());
        adapterWork.setHideDel(true);
        final ListView listviewWorker = findListViewById(R.id.listView_worker,my_view);
        listviewWorker.setAdapter(adapterWork);
        // The same TextView shows the project_info summary and works as the expand/collapse header
        // of listviewWorker; the header is final so the listener can reach it.
        final TextView tv_workerNum = findTextViewById(R.id.tv_workerNum,my_view);
        tv_workerNum.setText(projectdetail.getProject_info());
        tv_workerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the shared flag first, so the icon and the visibility below both
                // follow the new state. For example, the first tap after start moves true to
                // false, picks ic_down_more and makes the list VISIBLE.
                isHide = !isHide;
                Drawable drawable;
                if (isHide) {
                    drawable = context.getResources().getDrawable(R.mipmap.ic_home_more);
                } else {
                    drawable = context.getResources().getDrawable(R.mipmap.ic_down_more);
                }
                // setCompoundDrawables draws a drawable only if it has bounds, so the bounds are
                // set to the drawable's minimum size before it is placed at the right end of the
                // text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_workerNum.setCompoundDrawables(null, null, drawable, null);
                // GONE, not INVISIBLE, so a collapsed list takes no space in the page.
                listviewWorker.setVisibility(isHide ? View.GONE : View.VISIBLE);
            }
        });




        //添加位置信息(如果为空则隐藏布局)
        String location = projectdetail.getLocation();
        // With no location only the pin-icon TextView is hidden, and project_detail_location keeps
        // whatever text the layout gives it.
        if (JudgeUtil.isNull(location)) {
            findTextViewById(R.id.tv_lacationImg, my_view).setVisibility(View.GONE);
        } else {
            findTextViewById(R.id.project_detail_location, my_view).setText(location);
        }

        //设置项目联系人名称
        String contract = projectdetail.getMember_contacts();

        findTextViewById(R.id.project_detail_projectman, my_view).setText(contract);

        // Container that receives one inflated row per demand entry.
        LinearLayout child_demand_linearLayout = findLinearLayoutById(R.id.project_detail_demand_exp, my_view);

        // An empty or missing demand list leaves the container exactly as the layout defines it;
        // it is not cleared.
        if (projectdetail.getDemand_exp() == null || projectdetail.getDemand_exp().size() == 0) {

        } else {
            int size = projectdetail.getDemand_exp().size();

            // Clearing first keeps a repeated call on the same view from stacking a second set of
            // rows.
            child_demand_linearLayout.removeAllViews();

            //添加内容
            if (size > 0) {

                for (int i = 0; i < size; i++) {

                    // Inflating with a null parent means the row's root layout_* attributes are
                    // not applied; addView below gives it the container's default LinearLayout
                    // params.
                    View demandView = LayoutInflater.from(context).inflate(R.layout.item_activity_labourdetail_left_demand_exp, null);
                    String demand_exp_name = projectdetail.getDemand_exp().get(i).sort_title;
                    // Names shorter than six characters are padded with the activity_zhan string
                    // so that the name column lines up. For example, a 2-character title gets 6 -
                    // 2 = 4 copies appended; titles of six or more characters, or null titles, are
                    // left unchanged.
                    if (demand_exp_name != null && demand_exp_name.length() < 6) {
                        int demandMax = 6 - demand_exp_name.length();
                        for (int j = 0; j < demandMax; j++) {
                            demand_exp_name += context.getString(R.string.activity_zhan);
                        }
                    }
                    findTextViewById(R.id.item_project_detail_demand_exp_name, demandView).setText(demand_exp_name);
                    String demand_exp_num = projectdetail.getDemand_exp().get(i).num;
                    findTextViewById(R.id.item_project_detail_demand_exp_num, demandView).setText(demand_exp_num);

                    // Rows are appended in list order, so the display order is the server order.
                    child_demand_linearLayout.addView(demandView);

                }
            }

        }

        // Null or empty remarks show the fallback "无" so the row is never blank.
        String Demand_remark = projectdetail.getDemand_remark();
        if (Demand_remark == null || "".equals(Demand_remark)) {
            Demand_remark = "无";
        }
        findTextViewById(R.id.project_detail_demand_remark, my_view).setText(Demand_remark);

        //设置用工数量
        findTextViewById(R.id.project_detail_demand_num, my_view).setText(projectdetail.getDemand_num_exp());

        //设置项目描述
        findTextViewById(R.id.project_detail_desc, my_view).setText(projectdetail.getDesc());

        findTextViewById(R.id.project_detail_request, my_view).setText(projectdetail.getRequest());

        // The contractee rows and their divider appear only when is_open_exp is exactly "1";
        // otherwise they keep the visibility set in the layout.
        if (projectdetail.getIs_open_exp() != null && "1".equals(projectdetail.getIs_open_exp())) {
            findViewById(R.id.project_detail_is_open, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.project_detail_is_open_line, my_view).setVisibility(View.VISIBLE);
            // The contractee object may be null even when the section is open; then the two fields
            // keep their layout text, and a null mobile is shown as an empty string.
            if (projectdetail.getContractee() != null) {
                findTextViewById(R.id.project_detail_Contractee_tel, my_view).setText(projectdetail.getContractee().mobile == null ? "" : projectdetail.getContractee().mobile);
                findTextViewById(R.id.project_detail_Contractee_name, my_view).setText(projectdetail.getContractee().contacts);
            }

        }

        // The call icon is changed only for a logged-in user; when offline, its layout visibility
        // stays.
        if (UserComm.IsOnLine()) {
            // On this page, the getUserClassify() == true branch hides the icon when the
            // contractee mobile is empty or masked with "*"; the other branch always shows it.
            // Note that this branch reads getContractee() directly.
            if (UserComm.getUserClassify()) {
                if (!JudgeUtil.isNull(projectdetail.getContractee().mobile) && !projectdetail.getContractee().mobile.contains("*")) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                } else {

                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            }
        }
        //评论详情
        if (projectdetail.getProject_comment() != null && projectdetail.getProject_comment().size() != 0) {

            // A non-empty comment list shows both the comment block and the "all comments" entry
            // and binds the list; otherwise only the entry is hidden, and the block keeps its
            // layout visibility.
            findViewById(R.id.layout_labourdetail_comment_include, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.VISIBLE);

            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, projectdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);

        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }


        //类似的项目
        if (projectdetail.getSimilarList() != null && projectdetail.getSimilarList().size() != 0) {

            // The title and the container of the similar-project list are shown and hidden
            // together, so the title never sits above an empty list.
            findLinearLayoutById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.VISIBLE);
            findLinearLayoutById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.VISIBLE);

            Adapter_ProjectList ca_detail_similar_listView = new Adapter_ProjectList(mcontext, projectdetail.getSimilarList());
            // setCredentialtype(false) is applied to this adapter instance only, before it is
            // attached.
            ca_detail_similar_listView.setCredentialtype(false);

            findListViewById(R.id.labourdetail_Similar_listview, my_view).setAdapter(ca_detail_similar_listView);

        } else {

            findLinearLayoutById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.GONE);
            findLinearLayoutById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.GONE);

        }

        //结束加载动画
        EventBus.getDefault().post(new EventLoading());

    }

    /**
     * 设置项目详情右侧界面
     *
     * @param projectdetail 右侧界面用到的数据record
     * @param my_view       父视图(ViewPager中的View)
     * @param parent        父视图(layout_activity_project_detail)
     * @param mcontext      上下文
     */
    public static void setupProjectDetailRightView(final Entity_ProjectDetail projectdetail, View my_view, LinearLayout parent, final Context mcontext) {

        // Final alias of the context; nothing in this method captures it.
        final Context context = mcontext;

        //设置项目右侧联系人的电话
        findTextViewById(R.id.detail_contact_mobile, my_view).setText(projectdetail.getContact_mobile());

        //设置项目右侧的打电话权限
        if (UserComm.IsOnLine()) {
            // On this page a classify-true user loses the call icon when the contact mobile
            // contains "*", and other users always see it. getContact_mobile() is dereferenced
            // here, so this path expects a non-null number.
            if (UserComm.getUserClassify()) {
                if (projectdetail.getContact_mobile().contains("*")) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            }
        }

        //相册图片(最多显示3张)
        if (projectdetail.getImggalleryurl() != null && projectdetail.getImggalleryurl().size() != 0) {
            // Gallery preview: at most the first three URLs are shown. For example, with 5 images
            // subList(0, 3) feeds the grid and tv_more becomes visible; with 2 images subList(0,
            // 2) is used and tv_more is hidden.
            int size = projectdetail.getImggalleryurl() == null ? 0 : projectdetail.getImggalleryurl().size();
            // subList returns a view over the entity's list rather than a new list, so the adapter
            // sees the first entries of the same list.
            List<String> listData = projectdetail.getImggalleryurl().subList(0, size > 3 ? 3 : size);
            //如果图片大于3张 显示更多字样
            findViewById(R.id.tv_more, my_view).setVisibility(size > 3 ? View.VISIBLE : View.GONE);

            // With no gallery images, the grid and tv_more keep their layout state, because this
            // whole block is skipped.
            findMyGridViewById(R.id.gridView, my_view).setAdapter(new Adapter_PicGallery(mcontext, listData));
        }

        //资质图片(最多显示3张)
        if (projectdetail.getImgintelligenceurl() != null && projectdetail.getImgintelligenceurl().size() != 0) {
            int size = projectdetail.getImgintelligenceurl() == null ? 0 : projectdetail.getImgintelligenceurl().size();
            // Same three-item cap as the gallery, applied to the qualification images and their
            // own "more" label tv_moreZZ.
            List<String> listData = projectdetail.getImgintelligenceurl().subList(0, size > 3 ? 3 : size);
            //如果图片大于3张 显示更多字样
            findViewById(R.id.tv_moreZZ, my_view).setVisibility(size > 3 ? View.VISIBLE : View.GONE);

            findMyGridViewById(R.id.gridViewExecution, my_view).setAdapter(new Adapter_PicGallery(mcontext, listData));
        }

        // Label under the QR code, set as a fixed string on this page; the other pages set their
        // own wording on the same id.
        findTextViewById(R.id.textMyQrCode, my_view).setText("工程商二维码 (长按有惊喜)");
        findTextViewById(R.id.detail_right_charter, my_view).setText(projectdetail.getCharter());//设置专长
        findTextViewById(R.id.detail_right_scale, my_view).setText(projectdetail.getScale_exp());//公司规模
        findTextViewById(R.id.detail_right_register_fund, my_view).setText(projectdetail.getRegister_fund_exp());//注册资金
        findTextViewById(R.id.detail_right_company_intelligence, my_view).setText(projectdetail.getCompany_intelligence_exp());//公司智能
        findTextViewById(R.id.detail_right_sale, my_view).setText(projectdetail.getSale_exp());//营业额
        findTextViewById(R.id.detail_right_ratepaying, my_view).setText(projectdetail.getRatepaying_exp());//纳税人信用等级
        findTextViewById(R.id.detail_right_bank, my_view).setText(projectdetail.getBank());//设置开户银行
        findTextViewById(R.id.detail_right_account, my_view).setText(projectdetail.getAccount());//设置银行账户
        findTextViewById(R.id.detail_right_creatData, my_view).setText(projectdetail.getDate());
        findTextViewById(R.id.detail_corporate, my_view).setText(projectdetail.getCorporate());
        findTextViewById(R.id.detail_contact_name, my_view).setText(projectdetail.getMember_contacts());
        findTextViewById(R.id.detail_bank_account, my_view).setText(projectdetail.getVat_number());
        //是否实名认证
        findTextViewById(R.id.tv_isApprove, my_view).setVisibility("1".equals(projectdetail.getIs_approve()) ? View.VISIBLE : View.GONE);

        //添加位置信息
        String m_address = projectdetail.getMlocation();
        // With no address only the location icon is hidden, and detail_right_address keeps its
        // layout text.
        if (JudgeUtil.isNull(m_address)) {
            findTextViewById(R.id.tv_right_locationImg, my_view).setVisibility(View.GONE);
        } else {
            findTextViewById(R.id.detail_right_address, my_view).setText(m_address);

        }

        //二维码
        String qr_url = projectdetail.getQrcode();
        // The QR image is loaded from its URL only when the URL is non-empty; otherwise the
        // ImageView keeps its layout image.
        if (qr_url != null && !"".equals(qr_url)) {
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }

        // Project cases drive three views together: the list container, its title and the "all
        // cases" button.
        List<Entity_ProjectCaseList.ProjectCase> caseList = projectdetail.getCaseList();

        ListView labourdetail_project_case_listview = findListViewById(R.id.labourdetail_project_case_listview, my_view);

        // Null or empty hides all three; otherwise all three are shown and the list is bound to
        // the cases.
        if (caseList == null || caseList.size() == 0) {
            findLinearLayoutById(R.id.labourdetail_project_case_listview_parent, my_view).setVisibility(View.GONE);
            findLinearLayoutById(R.id.titles, my_view).setVisibility(View.GONE);
            findTextViewById(R.id.to_all_case_btn, my_view).setVisibility(View.GONE);
        } else {
            findLinearLayoutById(R.id.labourdetail_project_case_listview_parent, my_view).setVisibility(View.VISIBLE);
            findLinearLayoutById(R.id.titles, my_view).setVisibility(View.VISIBLE);
            findTextViewById(R.id.to_all_case_btn, my_view).setVisibility(View.VISIBLE);
            Adapter_Company_Information detail_casehistory_listview = new Adapter_Company_Information(mcontext, caseList);
            labourdetail_project_case_listview.setAdapter(detail_casehistory_listview);
        }

        // The cast needs listViewTeamType to be a MyListView in the layout; otherwise it throws
        // ClassCastException.
        MyListView listViewTeamType = (MyListView) findListViewById(R.id.listViewTeamType, my_view);
        Adapter_TeamOrignize adapterTeam = new Adapter_TeamOrignize(mcontext,projectdetail.getTeam_type_new());
        listViewTeamType.setAdapter(adapterTeam);
        // setIsHideItem(true) is called after setAdapter, on the adapter instance that is now
        // attached.
        adapterTeam.setIsHideItem(true);


        //结束加载动画
        EventBus.getDefault().post(new EventLoading());

    }

//    *****************************************************   Labour Detail   **************************************************

    /**
     * 设置班组用工详情的右侧界面
     *
     * @param classdetail 班组详情用到的record
     * @param my_view     父视图(ViewPager中的View)
     * @param mcontext
     */
    public static void setupClassDetailRightView(final Entity_LabourDetail classdetail, View my_view, final Context mcontext) {

        //相册图片(最多显示3张)
        if (classdetail.getImggalleryurl() != null && classdetail.getImggalleryurl().size() != 0) {
            // Gallery preview capped at three, as on the project page; tv_more shows only when
            // more than three exist.
            int size = classdetail.getImggalleryurl().size();
            List<String> listData = classdetail.getImggalleryurl().subList(0, size > 3 ? 3 : size);
            //如果图片大于3张 显示更多字样
            findViewById(R.id.tv_more, my_view).setVisibility(size > 3 ? View.VISIBLE : View.GONE);
            findMyGridViewById(R.id.gridView, my_view).setAdapter(new Adapter_PicGallery(mcontext, listData));
        }
        // Charter images are not capped: the whole list is handed to the grid.
        if (classdetail.getCharters_exp() != null && classdetail.getCharters_exp().size() != 0) {
            List<String> listData = classdetail.getCharters_exp();
            findMyGridViewById(R.id.rv_Charters, my_view).setAdapter(new Adapter_PicGallery(mcontext,listData));
        }


        findTextViewById(R.id.class_detail_left_execution_price_exp, my_view).setText(classdetail.getExecution_price_exp());//施工报价
        findTextViewById(R.id.class_detail_sort_exp, my_view).setText(classdetail.getSort_exp());//工人工种
        findTextViewById(R.id.class_detail_other_demand, my_view).setText(classdetail.getOther_demand());//其他要求
        findTextViewById(R.id.class_detail_execution_type, my_view).setText(classdetail.getExecution_type_exp());//施工类型
        // Both is_manager and is_invoice are written again further down with "有"/"无", and the
        // later write is the text that remains; is_invoice therefore ends up "有"/"无", not "是"/"否".
        findTextViewById(R.id.class_detail_isManager, my_view).setText("1".equals(classdetail.getIs_manager()) ? "有" : "无");//是否有项目经理
        findTextViewById(R.id.class_detail_is_invoice, my_view).setText("1".equals(classdetail.getIs_invoice()) ? "是" : "否");//是否有开发票
        findTextViewById(R.id.class_detail_isInsurance, my_view).setText("1".equals(classdetail.getIs_insurance()) ? "是" : "否");//是否有保险
        findTextViewById(R.id.class_detail_isTool, my_view).setText("1".equals(classdetail.getIs_tool()) ? "是" : "否");//是否有备齐工具

        findTextViewById(R.id.class_detail_beGoodAt, my_view).setText(classdetail.getSkill_name());//擅长（擅长工种与工作年限）
        findTextViewById(R.id.tv_approve, my_view).setVisibility("1".equals(classdetail.getIs_approve()) ? View.VISIBLE : View.GONE);//是否实名认证

//        ---------    班组用工详情用到的控件/数据：

        findTextViewById(R.id.class_detail_work_area_exp, my_view).setText(classdetail.getWork_area_exp());//工作区域
        // The number is shown unchanged, masked or not; masking only affects the call icon below.
        findTextViewById(R.id.class_detail_contact_mobile, my_view).setText(classdetail.getContact_mobile());//设置右侧联系电话(右侧电话框直接是显示的)


        // Here the rule is the reverse of the project right page: a classify-true user always gets
        // the icon, and other users lose it when the number contains "*".
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            } else {
                if (classdetail.getContact_mobile().contains("*")) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                }
            }
        }

        findTextViewById(R.id.textMyQrCode, my_view).setText("班组二维码 (长按有惊喜)");
        //页面上若无联系人号码，则隐藏拨打电话的图标，防止点击拨打报错
        if (TextUtils.isEmpty(classdetail.getContact_mobile())) {
            // This check comes after the online branch on purpose, so an empty or null number
            // hides the icon whatever that branch decided, and tapping it cannot dial nothing.
            findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
        }

        // The specialty section is visible only when specialty_type_exp has text, and its value is
        // written even when the section is hidden.
        if (TextUtils.isEmpty(classdetail.getSpecialty_type_exp())) {
            findViewById(R.id.isShowSpecialty, my_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.isShowSpecialty, my_view).setVisibility(View.VISIBLE);
        }
        findTextViewById(R.id.textSpecialty, my_view).setText(classdetail.getSpecialty_type_exp());

        // Only the first certificate URL is loaded. The list itself is dereferenced without a null
        // check, so this path expects a non-null certificate list.
        if (classdetail.getCertificate_url().size() > 0) {
            findImageViewViewById(R.id.iv_certificate_url, my_view).setVisibility(View.VISIBLE);
            AppUtil.setImgByUrl(findImageViewViewById(R.id.iv_certificate_url, my_view), classdetail.getCertificate_url().get(0));
        }


        int sizes = 0;
        // Proof images follow the three-item cap, with their own "more" label tv_authorPic_more.
        sizes = classdetail.getProve_img_url().size();

        if (sizes != 0) {
            List<String> listDatas = classdetail.getProve_img_url().subList(0, sizes > 3 ? 3 : sizes);
            findTextViewById(R.id.tv_authorPic_more, my_view).setVisibility(sizes > 3 ? View.VISIBLE : View.GONE);

            findMyGridViewById(R.id.gridViewAuthorPic, my_view).setAdapter(new Adapter_PicGallery(mcontext, listDatas));
        }


        // Video thumbnails are capped at three as well, and the full video_name list goes to the
        // adapter alongside the trimmed URL list.
        if (classdetail.getVideo_img_url() != null && classdetail.getVideo_img_url().size() != 0) {
            int sizeImg = classdetail.getVideo_img_url().size();
            List<String> listPicDatas = classdetail.getVideo_img_url().subList(0, sizeImg > 3 ? 3 : sizeImg);
            findTextViewById(R.id.tv_authorMovice_more, my_view).setVisibility(sizeImg > 3 ? View.VISIBLE : View.GONE);

            // This three-argument Adapter_PicGallery constructor is the only one of these grids
            // that also receives names.
            findMyGridViewById(R.id.gridViewMovie, my_view).setAdapter(new Adapter_PicGallery(mcontext, listPicDatas, classdetail.getVideo_name()));
        }

        findTextViewById(R.id.tv_appraisal_grade, my_view).setText(classdetail.getAppraisal_grade());//认证等级
        findTextViewById(R.id.tv_appraisal_desc, my_view).setText(classdetail.getAppraisal_desc());//认证描述
        findTextViewById(R.id.tv_appraisal_time, my_view).setText(classdetail.getAppraisal_time());//认证时间

        //设置右侧名称下方的年龄
        findTextViewById(R.id.class_detail_age, my_view).setText(classdetail.getAge() == null ? "" : (classdetail.getAge() + "岁"));
        //设置右侧名称下方的工龄
        findTextViewById(R.id.class_detail_work_age, my_view).setText(JudgeUtil.isNull(classdetail.getWork_age()) ? "" : (classdetail.getWork_age() + "年"));
        //设置性别在年龄下方
        findTextViewById(R.id.class_detail_gender, my_view).setText(classdetail.getSex_exp());

        //添加位置信息
        String province = classdetail.getProvince_exp();
        String city = classdetail.getCity_exp();
        // Province is shown first, city is added only when it differs from province, and the
        // street address follows. For example, province "A", city "A" and address "X" give "AX",
        // while city "B" gives "ABX". province.equals needs a non-null province.
        String now_address = province + (province.equals(city) ? "" : city) + classdetail.getM_address();
        // When the combined address passes JudgeUtil.isNull, the text is set; otherwise only the
        // location icon is hidden.
        if (!JudgeUtil.isNull(now_address)) {
            findTextViewById(R.id.class_detail_now_address, my_view).setText(now_address);
        } else {
            findTextViewById(R.id.tv_class_locationImg, my_view).setVisibility(View.GONE);
        }
        //设置是否提供发票
        findTextViewById(R.id.class_detail_is_invoice, my_view).setText("1".equals(classdetail.getIs_invoice()) ? "有" : "无");
        //设置班长是否有班组长
        findTextViewById(R.id.class_detail_isManager, my_view).setText("1".equals(classdetail.getIs_manager()) ? "有" : "无");
        // Same QR rule as the other pages: load only for a non-empty URL.
        String qr_url = classdetail.getQrcode();
        if (qr_url != null && !"".equals(qr_url)) {
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }
        //设置身份证号
        findTextViewById(R.id.class_detail_identity_card, my_view).setText(classdetail.getIdentity_card());
        //设置籍贯所在
        findTextViewById(R.id.class_detail_native_place, my_view).setText(classdetail.getLocal_location());
        //设置相关项目数量
        findTextViewById(R.id.class_detail_project_num, my_view).setText(classdetail.getProject_num() + "个");


        //设置在建工地情况

        int size = classdetail.getOnjobList() == null ? 0 : classdetail.getOnjobList().size();

        int onJobNum = 0;
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                // Each num is parsed with Integer.parseInt, so every on-job entry must carry a
                // decimal integer string; anything else throws NumberFormatException before the
                // rest of the page is filled.
                int sort_num = Integer.parseInt(classdetail.getOnjobList().get(i).getNum());
                onJobNum += sort_num;

            }
        }

        // Final so the item click listener below can index into the same list the adapter shows.
        final List<Entity_LabourDetail.DemandInfo> onJobList = classdetail.getOnjobList();

        if (onJobList != null && onJobList.size() != 0) {
            // The on-job view is cast to CustomExpandableListView, so the layout must declare that
            // type for this id.
            CustomExpandableListView class_detail_onjob_LV = (CustomExpandableListView) findViewById(R.id.exListView_class_detail_onjob, my_view);


            final Adapter_Class_OnJob2 adapter = new Adapter_Class_OnJob2(onJobList, mcontext);
            // A short tap on an entry decides where to navigate from the entry's to_uid.
            adapter.setOnShortItemClickListener(new Adapter_Class_OnJob2.OnShortItemClickListener() {
                @Override
                public void onItemClick(Adapter_Class_OnJob2 parent, int position) {
                    // position indexes onJobList directly, which assumes the adapter reports
                    // positions in that same list's order.
                    Entity_LabourDetail.DemandInfo info = onJobList.get(position);
                    String to_uid = info.getTo_uid();
                    // A null or "-1" to_uid means the tap does nothing.
                    if (to_uid == null || "-1".equals(to_uid))
                        return;
                    // A to_uid of "0" never opens a detail page: at most it opens the author
                    // screen, then returns.
                    if ("0".equals(to_uid)) {
                        // The author screen opens only when the entry is skill-approved ("1") and
                        // the page has at least one certificate URL and one score image URL; it
                        // gets the first of each.
                        boolean hasJian = "1".equals(info.getIs_skill_approve());
                        if (hasJian && classdetail.getCertificate_url().size() > 0 && classdetail.getScore_img_url().size() > 0) {
                            Activity_MineAuthor.openActivity((Activity) mcontext, classdetail.getCertificate_url().get(0), classdetail.getScore_img_url().get(0));
                        }
                        return;
                    }
                    // Any other to_uid opens the labour detail page with type "4" and that id as
                    // labour_id in the bundle.
                    Bundle bundle = new Bundle();
                    //传递类型
                    bundle.putString("type", "4");
                    bundle.putString("labour_id", to_uid);
                    //跳转界面
                    AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
                    // The context is cast to Activity here and above, so this click path needs an
                    // Activity context.
                    ActivityUtil.StatrtActivity((Activity) mcontext, "Activity_Labour_Detail", bundle, type, false);
                }
            });
            class_detail_onjob_LV.setAdapter(adapter);
        } else {
            // With no entries, the "nothing added" hint is shown, and the expandable list keeps
            // its layout state.
            findTextViewById(R.id.tv_noAddOnjob, my_view).setVisibility(View.VISIBLE);
        }
        //为显示在建工程人数的TextView设置文本
        findTextViewById(R.id.class_detail_onjob_allnum, my_view).setText(classdetail.getAllJObList_exp());

        //评论详情
        if (classdetail.getProject_comment() != null && classdetail.getProject_comment().size() != 0) {

            // Unlike the project page, only the "all comments" entry is toggled here; the list
            // itself is bound whenever comments exist.
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.VISIBLE);

            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, classdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }
        //类似的项目
        List<Entity_ProjectList.ProjectList> lists = classdetail.getSimilarList();

        // Title line, title and container of the similar list are toggled together, and the full
        // list is bound with no cap.
        if (lists != null && lists.size() != 0) {

            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.VISIBLE);//横线
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.VISIBLE);//装置title
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.VISIBLE);//右边间隙

            Adapter_LabourList ca_detail_class_similar_listView = new Adapter_LabourList(mcontext, classdetail.getSimilarList());

            findListViewById(R.id.labourdetail_Similar_listview, my_view).setAdapter(ca_detail_class_similar_listView);
        } else {
            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.GONE);

        }

        //延迟结束加载动画
        findViewById(R.id.tv_more, my_view).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted 1500 ms later through tv_more's message queue, so the root must contain
                // tv_more; this is the one method that ends loading after a delay instead of
                // straight away.
                EventBus.getDefault().post(new EventLoading());
            }
        }, 1500L);

        //设置技术员即人员擅长技能
        if (classdetail != null) {
            // A null category list is replaced by an empty one so the adapter always gets a list;
            // the grid is then bound but shows nothing.
            List<String> user_category_arr = classdetail.getUser_category_arr();
            if (user_category_arr == null)
                user_category_arr = new ArrayList<>();
            // This adapter is set whether or not any categories exist, so an earlier adapter on
            // the same grid is replaced.
            findMyGridViewById(R.id.mgv_UserCategory, my_view).setAdapter(new Adapter_LabourUserCategorySkill(mcontext, user_category_arr));
        }

        // The same first certificate URL is loaded again into a second ImageView,
        // img_certificatePic.
        ImageView img_certificatePic = findImageViewViewById(R.id.img_certificatePic, my_view);
        List<String> certificatePic = classdetail.getCertificate_url();
        if (certificatePic != null && certificatePic.size() > 0) {
            AppUtil.setImgByUrl(img_certificatePic, certificatePic.get(0));
        }
    }

    /**
     * 设置工人用工详情界面的左侧界面
     *
     * @param classdetail 用到的数据record
     * @param my_view     父视图(ViewPager中的View)
     * @param mcontext    上下文
     */
    public static void setupLabourDetailLeftView(final Entity_LabourDetail classdetail, View my_view, Context mcontext) {
        // A null entity returns before anything is written, and no EventLoading is posted in that
        // case.
        if (classdetail == null)
            return;

        //判断是否为视频
        if ("1".equals(classdetail.getResource_id())) {
            // resource_id "1" marks a video resource: the video block is shown with its abstract
            // after a fixed heading; any other value hides the block.
            findViewById(R.id.showWorker, my_view).setVisibility(View.VISIBLE);
            //如果是视频则将详情简介显示
            findTextViewById(R.id.video_desc, my_view).setText("视频简介:\n" + classdetail.getAbstracts());
        } else {
            findViewById(R.id.showWorker, my_view).setVisibility(View.GONE);
        }

        //相册图片(最多显示3张)
        if (classdetail.getImggalleryurl() != null && classdetail.getImggalleryurl().size() != 0) {
            int size = classdetail.getImggalleryurl().size();
            List<String> listData = classdetail.getImggalleryurl().subList(0, size > 3 ? 3 : size);
            //如果图片大于3张 显示更多字样
            findViewById(R.id.tv_more, my_view).setVisibility(size > 3 ? View.VISIBLE : View.GONE);

            findMyGridViewById(R.id.gridView, my_view).setAdapter(new Adapter_PicGallery(mcontext, listData));
        }


        // Labour-page ids mirror the class page, but is_manager and is_invoice are written only
        // once here, so these labels stay.
        findTextViewById(R.id.labour_detail_left_execution_price_exp, my_view).setText(classdetail.getExecution_price_exp());//设置施工报价
        findTextViewById(R.id.labour_detail_sort_exp, my_view).setText(classdetail.getSort_exp());//设置工人工种
        findTextViewById(R.id.labour_detail_execution_type, my_view).setText(classdetail.getExecution_type_exp());//设置施工类型
        findTextViewById(R.id.labour_detail_isManager, my_view).setText("1".equals(classdetail.getIs_manager()) ? "有" : "无");//设置是否有班组长
        findTextViewById(R.id.labour_detail_isInvoice, my_view).setText("1".equals(classdetail.getIs_invoice()) ? "是" : "否");//设置是否有发票
        findTextViewById(R.id.labour_detail_isInsurance, my_view).setText("1".equals(classdetail.getIs_insurance()) ? "是" : "否");//设置是否有保险
        findTextViewById(R.id.labour_detail_isTool, my_view).setText("1".equals(classdetail.getIs_tool()) ? "是" : "否");//设置自带工具
        // The real-name badge follows is_approve alone; anything other than "1", null included,
        // hides it.
        findTextViewById(R.id.tv_approve, my_view).setVisibility("1".equals(classdetail.getIs_approve()) ? View.VISIBLE : View.GONE);

        // The first skill-approval decision. The craft list check further down can still turn the
        // badge on, but never off.
        findTextViewById(R.id.tv_skillApprove, my_view).setVisibility("1".equals(classdetail.getIs_skill_approve()) ? View.VISIBLE : View.GONE);//是否技术认证

        // The first certificate is loaded when the list is non-empty; the list must be non-null
        // here too.
        if (classdetail.getCertificate_url().size() > 0) {
            findImageViewViewById(R.id.iv_certificate_url, my_view).setVisibility(View.VISIBLE);
            AppUtil.setImgByUrl(findImageViewViewById(R.id.iv_certificate_url, my_view), classdetail.getCertificate_url().get(0));
        }


        int sizes = 0;
        // Proof images: at most three are shown, and tv_authorPic_more appears only above three.
        sizes = classdetail.getProve_img_url().size();

        if (sizes != 0) {
            List<String> listDatas = classdetail.getProve_img_url().subList(0, sizes > 3 ? 3 : sizes);
            findTextViewById(R.id.tv_authorPic_more, my_view).setVisibility(sizes > 3 ? View.VISIBLE : View.GONE);

            findMyGridViewById(R.id.gridViewAuthorPic, my_view).setAdapter(new Adapter_PicGallery(mcontext, listDatas));
        }


        // Video thumbnails: capped at three and passed with their names, as on the class page.
        if (classdetail.getVideo_img_url() != null && classdetail.getVideo_img_url().size() != 0) {

            int sizeImg = classdetail.getVideo_img_url().size();
            List<String> listPicDatas = classdetail.getVideo_img_url().subList(0, sizeImg > 3 ? 3 : sizeImg);
            findTextViewById(R.id.tv_authorMovice_more, my_view).setVisibility(sizeImg > 3 ? View.VISIBLE : View.GONE);

            findMyGridViewById(R.id.gridViewMovie, my_view).setAdapter(new Adapter_PicGallery(mcontext, listPicDatas, classdetail.getVideo_name()));
        }

        findTextViewById(R.id.tv_appraisal_grade, my_view).setText(classdetail.getAppraisal_grade());//认证等级
        findTextViewById(R.id.tv_appraisal_desc, my_view).setText(classdetail.getAppraisal_desc());//认证描述
        findTextViewById(R.id.tv_appraisal_time, my_view).setText(classdetail.getAppraisal_time());//认证时间

        // Each craft list feeds its own skill grid, and only when both the wrapper and its inner
        // list exist; otherwise the grid keeps any earlier adapter.
        if (classdetail.getCraftNewList1() != null && classdetail.getCraftNewList1().getList() != null) {
            findMyGridViewById(R.id.gridViewSkill, my_view).setAdapter(new Adapter_LabourSkill(mcontext, classdetail.getCraftNewList1().getList()));
        }
        if (classdetail.getCraftNewList2() != null && classdetail.getCraftNewList2().getList() != null) {
            findMyGridViewById(R.id.gridViewTe, my_view).setAdapter(new Adapter_LabourSkill(mcontext, classdetail.getCraftNewList2().getList()));
        }
        // Either craft list can only show a badge here; neither hides one that an earlier line
        // made visible.
        if (classdetail.getCraftNewList1() != null && "1".equals(classdetail.getCraftNewList1().getIs_skill_approve())) {
            findTextViewById(R.id.tv_skillApprove, my_view).setVisibility(View.VISIBLE);
        }
        if (classdetail.getCraftNewList2() != null && "1".equals(classdetail.getCraftNewList2().getIs_speciality())) {
            findTextViewById(R.id.tv_is_speciality, my_view).setVisibility(View.VISIBLE);
        }
        if (classdetail != null) {
            // A null category list becomes an empty list before binding, so the grid always gets
            // an adapter.
            List<String> user_category_arr = classdetail.getUser_category_arr();
            if (user_category_arr == null)
                user_category_arr = new ArrayList<>();
            findMyGridViewById(R.id.mgv_UserCategory, my_view).setAdapter(new Adapter_LabourUserCategorySkill(mcontext, user_category_arr));
        }

        findTextViewById(R.id.labour_detail_beGoodsAt, my_view).setText(classdetail.getSkill_name());//设置擅长工种信息
        findTextViewById(R.id.textMyQrCode, my_view).setText("工人二维码 (长按有惊喜)");//设置二维码标题
        findTextViewById(R.id.labour_detail_left_other_demand, my_view).setText(classdetail.getOther_demand());//设置其他要求
        findTextViewById(R.id.labour_detail_work_area_exp, my_view).setText(classdetail.getWork_area_exp());//设置工作区域
        findTextViewById(R.id.labour_detail_contact_mobile, my_view).setText(classdetail.getContact_mobile());//设置班长电话


        // Same call-icon rule as the class page, written as an else-if chain: classify true always
        // shows it, otherwise a "*" hides it.
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            } else if (classdetail.getContact_mobile().contains("*")) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
            } else {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            }
        }

        // Runs last on purpose, so an empty number always hides the icon and overrides the branch
        // above.
        if (TextUtils.isEmpty(classdetail.getContact_mobile())) {
            findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
        }
        // A null age shows nothing; otherwise the 岁 suffix is added, so "30" shows as "30岁". Work
        // age works the same way with 年, but is tested with JudgeUtil.isNull.
        findTextViewById(R.id.labour_detail_age, my_view).setText(classdetail.getAge() == null ? "" : (classdetail.getAge() + "岁"));//设置年龄
        findTextViewById(R.id.labour_detail_work_age, my_view).setText(JudgeUtil.isNull(classdetail.getWork_age()) ? "" : (classdetail.getWork_age() + "年"));
        findTextViewById(R.id.labour_detail_gender, my_view).setText(classdetail.getSex_exp());//设置性别


        //添加位置信息
        String province = classdetail.getProvince_exp();
        String city = classdetail.getCity_exp();
        // Same province/city/address join as the class page. For example, "A" + "B" + "X" gives
        // "ABX", and a city equal to the province is left out.
        String now_address = province + (province.equals(city) ? "" : city) + classdetail.getM_address();

        if (!JudgeUtil.isNull(now_address)) {
            findTextViewById(R.id.labour_detail_now_address, my_view).setText(now_address);
        } else {
            // When the address is empty, the whole company_location view is hidden, not only an
            // icon.
            findTextViewById(R.id.company_location, my_view).setVisibility(View.GONE);
        }

        //二维码
        String qr_url = classdetail.getQrcode();
        if (qr_url != null && !"".equals(qr_url)) {
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }

        findTextViewById(R.id.labour_detail_identity_card, my_view).setText(classdetail.getIdentity_card());//设置身份证号
        findTextViewById(R.id.labour_detail_native_place, my_view).setText(classdetail.getLocal_location());//设置籍贯所在

        // The project count is shown with the 个 suffix, so 3 displays as "3个", and a null value
        // displays as "null个".
        findTextViewById(R.id.labour_detail_project_num, my_view).setText(classdetail.getProject_num() + "个");//设置相关项目数量

        findMyListViewById(R.id.listView_labour_detail_skills, my_view);


        //评论详情
        if (classdetail.getProject_comment() != null && classdetail.getProject_comment().size() != 0) {

            findViewById(R.id.to_all_comment, my_view).setVisibility(View.VISIBLE);

            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, classdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }
        //类似的项目
        List<Entity_ProjectList.ProjectList> lists = classdetail.getSimilarList();

        // The similar list is shown in the same way as on the class page, except that it is
        // trimmed below.
        if (lists != null && lists.size() != 0) {

            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.VISIBLE);
            //只显示5条【类似的项目】

            int size = lists.size();
            // At most five similar items are bound. For example, 8 items bind subList(0, 5) and
            // show tv_morePrice; 4 items bind all four.
            if (size > 5) {
                size = 5;
            }
            List<Entity_ProjectList.ProjectList> newLists = lists.subList(0, size);
            Adapter_LabourList ca_detail_class_similar_listView = new Adapter_LabourList(mcontext, newLists);
            findListViewById(R.id.labourdetail_Similar_listview, my_view).setAdapter(ca_detail_class_similar_listView);
            //超过5条时显示更多
            if (lists.size() > 5) {
                // tv_morePrice is only ever made visible here, so with five or fewer items it
                // keeps its layout visibility.
                findViewById(R.id.tv_morePrice, my_view).setVisibility(View.VISIBLE);
            }

        } else {
            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.GONE);
        }
        // The first certificate goes into img_certificatePic as well, skipped when the list is
        // null or empty.
        ImageView img_certificatePic = findImageViewViewById(R.id.img_certificatePic, my_view);
        List<String> certificatePic = classdetail.getCertificate_url();
        if (certificatePic != null && certificatePic.size() > 0) {
            AppUtil.setImgByUrl(img_certificatePic, certificatePic.get(0));
        }


        //结束加载动画
        EventBus.getDefault().post(new EventLoading());

    }

    /**
     * 设置企业的右侧界面
     */
    public static void setupCompanyDetailRightView(Entity_LabourDetail data, View my_view, Context mcontext) {
        // A null entity returns at once, without posting EventLoading.
        if (data == null)
            return;

        //相册图片(最多显示3张)
        if (data.getImggalleryurl() != null && data.getImggalleryurl().size() != 0) {
            int size = data.getImggalleryurl().size();
            List<String> listData = data.getImggalleryurl().subList(0, size > 3 ? 3 : size);
            //如果图片大于3张 显示更多字样
            findViewById(R.id.tv_more, my_view).setVisibility(size > 3 ? View.VISIBLE : View.GONE);
            findMyGridViewById(R.id.gridView, my_view).setAdapter(new Adapter_PicGallery(mcontext, listData));
        }
        // Charter images go to the grid uncapped, as on the class page.
        if (data.getCharters_exp() != null && data.getCharters_exp().size() != 0) {
            List<String> listData = data.getCharters_exp();
            findMyGridViewById(R.id.rv_Charters, my_view).setAdapter(new Adapter_PicGallery(mcontext,listData));
        }

        //企业详情右侧控件
        findTextViewById(R.id.company_detail_left_execution_price_exp, my_view).setText(data.getExecution_price_exp());//设置企业报价
        findTextViewById(R.id.company_detail_sort_exp, my_view).setText(data.getSort_exp());//设置企业施工工种
        findTextViewById(R.id.company_detail_execution_type, my_view).setText(data.getExecution_type_exp());//设置企业施工类型
        // These four flags map "1" to the yes word and everything else, null included, to the no
        // word.
        findTextViewById(R.id.company_detail_isManager, my_view).setText("1".equals(data.getIs_manager()) ? "有" : "无");//设置是否有班组长
        findTextViewById(R.id.company_detail_isInvoice, my_view).setText("1".equals(data.getIs_invoice()) ? "是" : "否");//设置是否有发票
        findTextViewById(R.id.company_detail_isInsurance, my_view).setText("1".equals(data.getIs_insurance()) ? "是" : "否");//设置是否有保险
        findTextViewById(R.id.company_detail_isTool, my_view).setText("1".equals(data.getIs_tool()) ? "是" : "否");//设置自带工具
        findTextViewById(R.id.company_detail_left_other_demand, my_view).setText(data.getOther_demand());//设置其他要求

        // The badge id differs from the other pages (detail_title_isapprove_red) but follows the
        // same "1" rule.
        findTextViewById(R.id.detail_title_isapprove_red, my_view).setVisibility("1".equals(data.getIs_approve()) ? View.VISIBLE : View.GONE);//设置认证标志
        findTextViewById(R.id.cpmpany_detail_work_area_exp, my_view).setText(data.getWork_area_exp());//施工区域

        findTextViewById(R.id.company_detail_left_corporate, my_view).setText(data.getCorporate());//法人
        // The specialty block is shown only when the text is non-empty, and its text is written
        // either way.
        if (TextUtils.isEmpty(data.getSpecialty_type_exp())) {
            findViewById(R.id.isShowSpecialty, my_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.isShowSpecialty, my_view).setVisibility(View.VISIBLE);
        }


        findTextViewById(R.id.textSpecialty, my_view).setText(data.getSpecialty_type_exp());

        // The visible number comes from contact_number, while the call-icon checks below read
        // contact_mobile.
        findTextViewById(R.id.company_detail_contact_mobile, my_view).setText(data.getContact_number());//设置联系电话

        // Classify-true users always get the top call icon; others lose it when contact_mobile
        // contains "*". contact_mobile must be non-null on this path.
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            } else {
                if (data.getContact_mobile().contains("*")) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);

                }
            }
        }

        // Fixed label under the company QR code.
        findTextViewById(R.id.textMyQrCode, my_view).setText("公司二维码 (长按有惊喜)");

        // An empty contact_mobile hides the top call icon after the check above, so it wins over
        // that check.
        if (TextUtils.isEmpty(data.getContact_mobile())) {
            findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
        }


        //二维码
        String qr_url = data.getQrcode();
        if (qr_url != null && !"".equals(qr_url)) {
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }

        findTextViewById(R.id.company_detail_charter, my_view).setText(data.getCharter());//设置记账凭证
        findTextViewById(R.id.company_detail_date, my_view).setText(data.getDate());//时间
        findTextViewById(R.id.company_detail_register_fund, my_view).setText(data.getRegister_fund());//注册资金
        findTextViewById(R.id.company_detail_company_intelligence, my_view).setText(data.getCompany_intelligence_exp());//公司智能
        findTextViewById(R.id.company_detail_onJobNum, my_view).setText(data.getScale());//公司人数
        findTextViewById(R.id.company_detail_Constructability, my_view).setText(data.getExecution_power());//施工能力
        findTextViewById(R.id.company_detail_annualValue, my_view).setText(data.getSale());//年产值


        //地址为空则隐藏布局
        String province = data.getProvince_exp();
        String city = data.getCity_exp();
        // This page joins province, city (when different) and getLocation() rather than
        // getM_address(). For example, "A", "A", "X" gives "AX".
        String now_address = province + (province.equals(city) ? "" : city) + data.getLocation();

        // With no address the whole company_location row is hidden; otherwise the joined text is
        // written.
        if (JudgeUtil.isNull(now_address)) {
            findTextViewById(R.id.company_location, my_view).setVisibility(View.GONE);

        } else {
            findTextViewById(R.id.company_detail_address, my_view).setText(now_address);
        }
        // The project count gets the 个 suffix, as on the labour pages.
        findTextViewById(R.id.company_detail_project_num, my_view).setText(data.getProject_num() + "个");//项目数量

        findTextViewById(R.id.company_detail_contact_name, my_view).setText(data.getMember_contacts());//设置联系人名称
        findTextViewById(R.id.company_detail_contact_tel, my_view).setText(data.getContact_mobile());//设置联系人电话

        // The contact row's own call icon follows the same online and "*" rule as the top icon.
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                findViewById(R.id.img_contact_phone_call_img, my_view).setVisibility(View.VISIBLE);
            } else {
                if (data.getContact_mobile().contains("*")) {
                    findViewById(R.id.img_contact_phone_call_img, my_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.img_contact_phone_call_img, my_view).setVisibility(View.VISIBLE);
                }
            }
        }

        // Only the top icon, phone_call_img, is hidden for an empty number;
        // img_contact_phone_call_img keeps what the block above set.
        if (TextUtils.isEmpty(data.getContact_mobile())) {
            findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
        }
        findTextViewById(R.id.company_detail_jobPosition, my_view).setText(data.getDuty());//设置联系人职务

        // Three fixed slots pair by index with the three lists below: index 0 is manager, 1 is
        // group and 2 is worker.
        LinearLayout[] linearLayouts = new LinearLayout[]{findLinearLayoutById(R.id.company_detail_manager, my_view), findLinearLayoutById(R.id.company_detail_group, my_view), findLinearLayoutById(R.id.company_detail_worker, my_view)};

        // This array must keep the same order as linearLayouts, because slot i of one always goes
        // with slot i of the other.
        MyListView[] demandListViews = new MyListView[]{findMyListViewById(R.id.listView_manager, my_view), findMyListViewById(R.id.listView_group, my_view), findMyListViewById(R.id.listView_worker, my_view),};

        //设置所需人员
        final List<Entity_LabourDetail.DemandInfo> onJobList = data.getOnjobList();

        // Each on-job entry fills the slot at its own index, so the server's order decides which
        // slot an entry goes to.
        if (onJobList != null && onJobList.size() > 0) {
            MLog.d("aaaaa", "onjobListsize===" + onJobList.size());
            for (int i = 0; i < onJobList.size(); i++) {
                // Entries from index 3 on have no slot and are skipped; with 5 entries only the
                // first three are shown.
                if (i >= linearLayouts.length)
                    continue;//若所需人员超过3(目前只有经理,班组长,工人)
                Entity_LabourDetail.DemandInfo info = onJobList.get(i);
                // A null entry leaves its slot hidden and empty, and the loop moves on.
                if (info == null) {
                    continue;//若为空(不应该为空)
                }

                // Each slot layout must have a TextView as child 0 (title) and child 1 (count),
                // because these casts depend on it.
                linearLayouts[i].setVisibility(View.VISIBLE);
                ((TextView) linearLayouts[i].getChildAt(0)).setText(info.getSort_title());
                String num = info.getNum();
                // "人" is added only when it is missing, so "5" becomes "5人" and "5人" stays
                // unchanged. num must not be null.
                if (!num.endsWith("人")) num += "人";
                ((TextView) linearLayouts[i].getChildAt(1)).setText(num);
                // Child skills of the entry, shown in the slot's own list.
                List<Entity_LabourDetail.CraftNewList.SkillAuthor> childrens = info.getChildren();
                if (childrens != null && childrens.size() > 0) {
                    demandListViews[i].setAdapter(new Adapter_DetailOnJob(mcontext, childrens));
                } else {
                    // With no children, one blank SkillAuthor is added so the slot's list still
                    // shows one row.
                    if (childrens == null)
                        childrens = new ArrayList<>();
                    // SkillAuthor is a non-static inner class of CraftNewList, which is itself
                    // inner to Entity_LabourDetail, so each enclosing instance has to be created
                    // first.
                    childrens.add(new Entity_LabourDetail().new CraftNewList().new SkillAuthor());
                    demandListViews[i].setAdapter(new Adapter_DetailOnJob(mcontext, childrens));
                }
                MLog.d("aaaaa", "设置人数===" + i);
            }
        } else {
            findTextViewById(R.id.tv_noAddOnjob, my_view).setVisibility(View.VISIBLE);
        }
        findTextViewById(R.id.company_detail_team_num, my_view).setText(data.getAllJObList_exp());

        //评论详情
        MyListView myListViewComments = findMyListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
        // The comment adapter is attached over an empty list first, so the list is always bound,
        // even when there are no comments.
        ArrayList<Entity_Comment.Comment> comments = new ArrayList<>();
        Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, comments);
        myListViewComments.setAdapter(ca_layout_labourdetail_comment);

        if (data.getProject_comment() != null && data.getProject_comment().size() != 0) {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.VISIBLE);
            // The list is filled after the adapter is attached, and notifyDataSetChanged then
            // tells that attached adapter to redraw.
            comments.clear();
            comments.addAll(data.getProject_comment());
            ca_layout_labourdetail_comment.notifyDataSetChanged();
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }
        //类似的项目
        List<Entity_ProjectList.ProjectList> lists = data.getSimilarList();
        if (lists != null && lists.size() != 0) {

            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.VISIBLE);

            // The full similar list is bound here; there is no five-item cap on this page.
            Adapter_LabourList ca_detail_class_similar_listView = new Adapter_LabourList(mcontext, data.getSimilarList());
            findListViewById(R.id.labourdetail_Similar_listview, my_view).setAdapter(ca_detail_class_similar_listView);

        } else {
            findViewById(R.id.labourdetail_Similar_listview_title_line, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_title, my_view).setVisibility(View.GONE);
            findViewById(R.id.labourdetail_Similar_listview_parent, my_view).setVisibility(View.GONE);
        }

        //设置技术员即人员擅长技能
        if (data != null) {
            // A null category list becomes empty before binding; the null check on data cannot
            // fail here, because data was already checked at the top.
            List<String> user_category_arr = data.getUser_category_arr();
            if (user_category_arr == null)
                user_category_arr = new ArrayList<>();
            findMyGridViewById(R.id.mgv_UserCategory, my_view).setAdapter(new Adapter_LabourUserCategorySkill(mcontext, user_category_arr));
        }

        //结束加载动画
        EventBus.getDefault().post(new EventLoading());

    }


    /**
     * 设置班组表详情界面的右侧界面
     */
    public static void setupTroopsDetailRightView(final Entity_LabourDetail classdetail, View my_view, final Context mcontext) {
        // No null guard here: a null entity fails on the first getter. This method also never
        // posts EventLoading.
        findTextViewById(R.id.troops_detail_execution_price_exp, my_view).setText(classdetail.getExecution_price_exp());//设置施工报价
        findTextViewById(R.id.troops_detail_sort_exp, my_view).setText(classdetail.getSort_exp());//设置工人工种
        findTextViewById(R.id.troops_detail_other_demand, my_view).setText(classdetail.getOther_demand());//设置其他要求
        findTextViewById(R.id.troops_detail_work_area_exp, my_view).setText(classdetail.getWork_area_exp());//设置工作区域
        findTextViewById(R.id.troops_detail_contact_mobile, my_view).setText(classdetail.getContact_mobile());//设置班长电话
        // Same call-icon rule as the class page, with indexOf("*") != -1 doing the same job as
        // contains("*").
        if (UserComm.IsOnLine()) {
            if (UserComm.getUserClassify()) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
            } else {
                if (classdetail.getContact_mobile().indexOf("*") != -1) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                }
            }
        }
        //二维码
        String qr_url = classdetail.getQrcode();
        if (qr_url != null && !"".equals(qr_url)) {
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }

        findTextViewById(R.id.case_topbar_title, my_view).setText(classdetail.getCompany_name());//设置企业名称
        findTextViewById(R.id.troops_detail_company_name, my_view).setText(classdetail.getCompany_name());//设置企业名称
        findTextViewById(R.id.troops_detail_charter, my_view).setText(classdetail.getCharter());//设置记账凭证
        findTextViewById(R.id.troops_detail_address, my_view).setText(classdetail.getAddress());//设置公司地址
        findTextViewById(R.id.troops_detail_project_num, my_view).setText(classdetail.getProject_num() + "个");//项目数量
        // A null or empty group count shows as "0", so the row reads "0个" instead of "null个".
        String group_num = classdetail.getGroup_num();
        group_num = group_num == null || "".equals(group_num) ? "0" : classdetail.getGroup_num();
        findTextViewById(R.id.troops_detail_contractor_num, my_view).setText(group_num + "个");//承包商数量

        LinearLayout class_detail_onjob_parent = findLinearLayoutById(R.id.troops_detail_onjob_parent, my_view);

        int size = classdetail.getOnjobList() == null ? 0 : classdetail.getOnjobList().size();

        // The on-job container is cleared before rows are added, so a repeated call does not
        // duplicate rows.
        class_detail_onjob_parent.removeAllViews();
        int onJobNum = 0;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // Inflating with a null parent drops the row root's layout_* attributes; addView
                // below gives the row default params.
                View onjobView = LayoutInflater.from(mcontext).inflate(R.layout.item_class_detail_onjob, null);
                String sort_title = classdetail.getOnjobList().get(i).getSort_title();
                // Titles shorter than six characters are padded with activity_zhan to six slots.
                // For example, a 4-character title gets 2 copies.
                if (sort_title != null && sort_title.length() < 6) {
                    int jMaxSize = 6 - sort_title.length();
                    for (int j = 0; j < jMaxSize; j++) {
                        sort_title += mcontext.getString(R.string.activity_zhan);
                    }
                }
                findTextViewById(R.id.class_detail_onjob_sort_title, onjobView).setText(sort_title);

                // num must be a decimal integer string, because parseInt throws on anything else,
                // null included.
                int sort_num = Integer.parseInt(classdetail.getOnjobList().get(i).getNum());
                findTextViewById(R.id.class_detail_onjob_num, onjobView).setText(sort_num + "人");
                // The running total feeds the header. For example, entries of "3" and "4" add two
                // rows, "3人" and "4人", and the header shows "(7人)".
                onJobNum += sort_num;

                class_detail_onjob_parent.addView(onjobView);
            }
        }
        //为显示在建工程人数的TextView设置文本
        findTextViewById(R.id.troops_detail_onjob_allnum, my_view).setText("(" + onJobNum + "人)");

        //评论详情
        if (classdetail.getProject_comment() != null && classdetail.getProject_comment().size() != 0) {

            findViewById(R.id.to_all_comment, my_view).setVisibility(View.VISIBLE);

            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, classdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }

        //类似的项目
        List<Entity_ProjectList.ProjectList> lists = classdetail.getSimilarList();
        // Title line, title and container use troops_ ids, while the adapter is bound to
        // labourdetail_Similar_listview, which must exist in this layout.
        if (lists != null && lists.size() != 0) {
            findViewById(R.id.troops_detail_Similar_listview_title_line, my_view).setVisibility(View.VISIBLE);//横线
            findViewById(R.id.troops_detail_Similar_listview_title, my_view).setVisibility(View.VISIBLE);//装置title
            findViewById(R.id.troops_detail_Similar_listview_parent, my_view).setVisibility(View.VISIBLE);//右边间隙

            Adapter_LabourList ca_detail_class_similar_listView = new Adapter_LabourList(mcontext, classdetail.getSimilarList());
            findListViewById(R.id.labourdetail_Similar_listview, my_view).setAdapter(ca_detail_class_similar_listView);
        } else {
            findViewById(R.id.troops_detail_Similar_listview_title_line, my_view).setVisibility(View.GONE);
            findViewById(R.id.troops_detail_Similar_listview_title, my_view).setVisibility(View.GONE);
            findViewById(R.id.troops_detail_Similar_listview_parent, my_view).setVisibility(View.GONE);
        }
    }

    /**
     * 设置工作经历详情界面
     *
     * @param projectdetail 用到的数据record
     * @param my_view       父视图(ViewPager中的View)
     * @param mcontext      上下文
     */
    public static void setupLabourExerciseDetailView(final Entity_ProjectDetail projectdetail, View my_view,
                                                     Context mcontext) {
        //设置顶部名称
        findTextViewById(R.id.experience_name, my_view).setText(projectdetail.getName());
        //设置项目标价
        findTextViewById(R.id.experience_price_exp, my_view).setText(projectdetail.getPrice_exp());
        //设置工程类型
        findTextViewById(R.id.experience_project_type_exp, my_view).setText(projectdetail.getProject_type_exp());

        //设置项目面积
        findTextViewById(R.id.experience_construct_area_exp, my_view).setText(projectdetail.getConstruct_area_exp());
        //设置项目时间
        findTextViewById(R.id.experience_period, my_view).setText(projectdetail.getPeriod());
        //设置项目类型
        String construct_project_exp = projectdetail.getConstruct_project_exp();
        // An empty construct-project text hides its whole row, lin_construct_project_exp.
        if (JudgeUtil.isNull(construct_project_exp)) {
            findLinearLayoutById(R.id.lin_construct_project_exp, my_view).setVisibility(View.GONE);
        } else {
            findTextViewById(R.id.experience_execution_type_exp, my_view).setText(construct_project_exp);
        }
        //添加位置信息(如果位置信息为空,则需要隐藏布局)
        String location = projectdetail.getLocation();
        // Without a location only the pin icon is hidden, and experience_location keeps its layout
        // text.
        if (JudgeUtil.isNull(location)) {
            findTextViewById(R.id.tv_lacationImg, my_view).setVisibility(View.GONE);
        } else {
            findTextViewById(R.id.experience_location, my_view).setText(location);//设置公司施工地点
        }

        // The developers field is shown in the company-name slot of this page.
        findTextViewById(R.id.experience_company_name, my_view).setText(projectdetail.getDevelopers());//设置开发商
        findTextViewById(R.id.experience_desc, my_view).setText(projectdetail.getDesc());//设置项目描述

        projectdetail.getProject_comment();
        // With comments, the divider and the include are shown and the list is bound; without
        // them, only to_all_comment is hidden, and the include keeps its layout visibility.
        if (projectdetail.getProject_comment() != null && projectdetail.getProject_comment().size() != 0) {
            findViewById(R.id.layout_labourdetail_comment_include_line, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_labourdetail_comment_include, my_view).setVisibility(View.VISIBLE);

            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, projectdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview, my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }

        // The collect control shows the collect count as its text, and its checked state reflects
        // project_is_collect == "1".
        RadioButton btn_is_collect = findRadioButtonById(R.id.experience_company_collect, my_view);
        btn_is_collect.setText(projectdetail.getCollect_num());//设置收藏量
        //根据用户点击状态,设置收藏选项框的点击属性
        btn_is_collect.setChecked("1".equals(projectdetail.getProject_is_collect()));

        //调用设置Viewpager的方法,设置信息
        //这里是Viewpager右上角  1/3 的控件
        initTopImgViewPager(projectdetail.getImgurl(), R.id.casedetail_viewPager, R.id.casedetail_page_num, my_view, mcontext);
        //结束加载动画
        EventBus.getDefault().post(new EventLoading());


    }


    /**
     * 设置项目案例详情界面
     *
     * @param projectdetail 用到的数据record
     * @param my_view       父视图(ViewPager中的View)
     * @param mcontext      上下文
     */
    public static void setupProjectCaseDetailView(final Entity_ProjectDetail projectdetail, View my_view, Context mcontext) {

        // The case page shows company_name as its headline, and every field below is written as
        // given, with no fallback text.
        findTextViewById(R.id.case_name, my_view).setText(projectdetail.getCompany_name());//设置公司名称
        findTextViewById(R.id.case_price_exp, my_view).setText(projectdetail.getPrice_exp());//设置项目标价
        findTextViewById(R.id.case_developers, my_view).setText(projectdetail.getDevelopers());//设置开发商
        findTextViewById(R.id.case_project_type_exp, my_view).setText(projectdetail.getProject_type_exp());//设置项目类型
        findTextViewById(R.id.case_project_execution_type, my_view).setText(projectdetail.getConstruct_project_exp());//设置工程类型
        findTextViewById(R.id.case_construct_area_exp, my_view).setText(projectdetail.getConstruct_area_exp());//设置项目面积
        findTextViewById(R.id.case_period, my_view).setText(projectdetail.getPeriod());//设置公司项目时间[工期]
        findTextViewById(R.id.case_charge_mode_exp, my_view).setText(projectdetail.getCharge_mode_exp());//设置计费方式
        findTextViewById(R.id.case_plan_pay_exp, my_view).setText(projectdetail.getPlan_pay_exp());//设置计划付款
        findTextViewById(R.id.case_guarantee_period_exp, my_view).setText(projectdetail.getGuarantee_period_exp());//设置质保时间
        findTextViewById(R.id.case_guarantee_price_exp, my_view).setText(projectdetail.getGuarantee_price_exp());//设置质保金
        //添加位置信息(如果位置信息为空,则需要隐藏布局)
        String location = projectdetail.getLocation();
        // Without a location only the pin icon is hidden.
        if (JudgeUtil.isNull(location)) {
            findTextViewById(R.id.tv_lacationImg, my_view).setVisibility(View.GONE);
        } else {
            findTextViewById(R.id.case_location, my_view).setText(location);//设置公司施工地点
        }

        // This row reads getP_cpmpany_name(), a different getter from the headline's
        // getCompany_name().
        findTextViewById(R.id.case_company_name, my_view).setText(projectdetail.getP_cpmpany_name());//设置公司名称
        // The contractor, group and worker counts are shown as strings with no unit suffix, unlike
        // the troop page.
        findTextViewById(R.id.case_p_contractor_num, my_view).setText(projectdetail.getContractor_num());//设置承包商数量
        findTextViewById(R.id.case_p_group_num, my_view).setText(projectdetail.getGroup_num());//设置班组数量
        findTextViewById(R.id.case_p_worker_num, my_view).setText(projectdetail.getWorker_num());//设置在建工人数量
        findTextViewById(R.id.case_desc, my_view).setText(projectdetail.getDesc());//设置项目描述

        findTextViewById(R.id.case_request, my_view).setText(projectdetail.getRequest());//用工要求


        // The comment section is handled as on the experience page: the divider and include appear
        // only when comments exist.
        if (projectdetail.getProject_comment() != null && projectdetail.getProject_comment().size() != 0) {
            findViewById(R.id.layout_labourdetail_comment_include_line, my_view).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_labourdetail_comment_include, my_view).setVisibility(View.VISIBLE);
            Adapter_Project_Detail_Comment ca_layout_labourdetail_comment = new Adapter_Project_Detail_Comment(mcontext, projectdetail.getProject_comment());
            ListView lv_layout_labourdetail_comment = findListViewById(R.id.layout_activity_project_detail_comment_listview,my_view);
            lv_layout_labourdetail_comment.setAdapter(ca_layout_labourdetail_comment);
        } else {
            findViewById(R.id.to_all_comment, my_view).setVisibility(View.GONE);
        }


        // The collect count goes into the RadioButton text, and the checked state follows
        // project_is_collect.
        RadioButton btn_is_collect = findRadioButtonById(R.id.case_company_collect, my_view);
        btn_is_collect.setText(projectdetail.getCollect_num());//设置收藏量
        //根据用户点击状态,设置收藏选项框的点击属性
        btn_is_collect.setChecked("1".equals(projectdetail.getProject_is_collect()));

        //调用设置Viewpager的方法,设置信息
        initTopImgViewPager(projectdetail.getImgurl(), R.id.casedetail_viewPager, R.id.casedetail_page_num, my_view, mcontext);
        //结束加载动画
        EventBus.getDefault().post(new EventLoading());


    }


    /**
     * Fills the project-company page; everything, including the EventLoading post, sits inside the
     * null check, so a null entity leaves the page untouched and the loading signal unsent.
     */
    public static void setupProjectCompanyDetailView(Entity_Project_Company data, View my_view, Context mcontext) {

        if (data != null) {

            //设置企业详情基本信息
            findTextViewById(R.id.detail_title_score_tv, my_view).setText(data.getProject_number_exp());
            // The comment count text comes from the server and is appended after the fixed "查看评论"
            // prefix.
            findTextViewById(R.id.look_comment, my_view).setText("查看评论" + data.getComment_all_exp());
            findTextViewById(R.id.detail_sendPacket, my_view).setText(data.getMember_type_path());
            // The verified badge shows only for is_approve "1".
            findTextViewById(R.id.detail_title_isapprove, my_view).setVisibility("1".equals(data.getIs_approve()) ? View.VISIBLE : View.GONE);
            findTextViewById(R.id.company_name, my_view).setText(data.getCompany_name());
            findTextViewById(R.id.detail_right_creatData, my_view).setText(data.getDate());

            // Writes the collect count into the same RadioButton whose checked state is set
            // further down.
            findRadioButtonById(R.id.activity_project_company_collect, my_view).setText(data.getCollect_num());//设置收藏量

            //设置法人名称
            findTextViewById(R.id.project_company_corporate, my_view).setText(data.getCorporate());
            //设置联系人名称
            findTextViewById(R.id.detail_contact_name, my_view).setText(data.getMember_contacts());
            //设置联系人电话
            findTextViewById(R.id.project_company_contact_mobile, my_view).setText(data.getContact_mobile());

            findTextViewById(R.id.project_company_charter, my_view).setText(data.getCharter());

            //添加位置信息
            String location = data.getLocation();
            // When the address is empty, the location_go view is hidden instead of the address
            // text being written.
            if (!JudgeUtil.isNull(location)) {
                findTextViewById(R.id.project_company_address, my_view).setText(location);
            } else {
                findTextViewById(R.id.location_go, my_view).setVisibility(View.GONE);
            }

            // The cast needs a MyListView for this id; setIsHideItem(true) is applied after the
            // adapter is attached.
            MyListView listViewTeamType = (MyListView) findListViewById(R.id.listViewTeamType, my_view);
            Adapter_TeamOrignize adapterTeam = new Adapter_TeamOrignize(mcontext,data.getTeam_type_new());
            listViewTeamType.setAdapter(adapterTeam);
            adapterTeam.setIsHideItem(true);

            findTextViewById(R.id.project_company_scale, my_view).setText(data.getScale_exp());

            findTextViewById(R.id.project_company_register_fund, my_view).setText(data.getRegister_fund_exp());

            findTextViewById(R.id.project_company_company_intelligence, my_view).setText(data.getCompany_intelligence_exp());

            findTextViewById(R.id.project_company_sale, my_view).setText(data.getSale_exp());

            findTextViewById(R.id.project_company_ratepaying, my_view).setText(data.getRatepaying_exp());


            findTextViewById(R.id.project_company_vat_number, my_view).setText(data.getVat_number());
            findTextViewById(R.id.project_company_bank, my_view).setText(data.getBank());
            findTextViewById(R.id.project_company_account, my_view).setText(data.getAccount());

            RadioButton btn_is_collect = findRadioButtonById(R.id.activity_project_company_collect, my_view);
            //根据用户点击状态,设置收藏选项框的点击属性
            btn_is_collect.setChecked("1".equals(data.getCompany_is_collect()));

            // resource_id "1" shows the video block with its abstract; anything else hides it.
            if ("1".equals(data.getResource_id())) {
                findViewById(R.id.showWorker, my_view).setVisibility(View.VISIBLE);
                //如果是视频则将详情简介显示
                findTextViewById(R.id.video_desc, my_view).setText("视频简介:\n" + data.getAbstracts());
            } else {
                findViewById(R.id.showWorker, my_view).setVisibility(View.GONE);
            }

            // Company pictures are shown in a plain GridView, not a MyGridView.
            List<String> picList = data.getImgurl();

            if (picList != null && picList.size() > 0) {

                GridView gridView = findGridViewById(R.id.fragment_gridView, my_view);

                Adapter_Enginer_Business pictureAdapter = new Adapter_Enginer_Business(mcontext, picList);

                gridView.setAdapter(pictureAdapter);

                // GridViewSizeUtil sizes the grid from the picture count, with 3 and 0 passed as
                // its last two arguments.
                GridViewSizeUtil.setGridViewSize(mcontext, gridView, picList.size(), 3, 0);

            } else {

                // With no pictures, the whole scroll container is hidden, not only the grid.
                findViewById(R.id.hs_ScrollView, my_view).setVisibility(View.GONE);

            }


            //设置电话打打电话时,保护联系人电话
            if (UserComm.IsOnLine()) {
                // On this page the rule is inverted compared with the labour pages: classify false
                // always shows the icon, and classify true checks the number.
                if (!UserComm.getUserClassify()) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                } else {
                    String mobile = data.getContact_mobile();
                    // For classify true, a null, masked ("*") or blank-after-trim number hides the
                    // icon; any other number shows it.
                    if (mobile == null || mobile.contains("*") || mobile.trim().equals("")) {
                        findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                    }
                }
            }

            //二维码
            String qr_url = data.getQrcode();
            // The QR code is loaded only for a non-empty URL.
            if (qr_url != null && !"".equals(qr_url)) {
                AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
            }


            // Loading ends only on the non-null path, because this post sits inside the null
            // check.
            EventBus.getDefault().post(new EventLoading());

        }
    }

    /**
     * 设置详情界面的认证情况及认证以后数据的显示
     */
    public static void setupApproveLabourDetailView(Entity_LabourDetail classdetail, View my_view, final Context mcontext) {

        /**
         * 技术认证
         * （实名认证上面多了一个是否技术认证开关）
         * */
        switch (classdetail.getCredentialtype()) {
            // credentialtype 0 hides both badges.
            case 0:
                findTextViewById(R.id.detail_title_skill_approve, my_view).setVisibility(View.GONE);
                findViewById(R.id.detail_title_approve, my_view).setVisibility(View.GONE);
                break;
            // Type 1 shows only the real-name badge.
            case 1:
                findTextViewById(R.id.detail_title_skill_approve, my_view).setVisibility(View.GONE);
                findViewById(R.id.detail_title_approve, my_view).setVisibility(View.VISIBLE);
                break;
            // Type 2 shows only the skill badge. Any other value matches no case and leaves both
            // badges as they were.
            case 2:
                findTextViewById(R.id.detail_title_skill_approve, my_view).setVisibility(View.VISIBLE);
                findViewById(R.id.detail_title_approve, my_view).setVisibility(View.GONE);
                break;
        }

        // Same video rule as the other pages; here the abstract is indented with a tab after the
        // heading.
        if ("1".equals(classdetail.getResource_id())) {
            findViewById(R.id.showWorker, my_view).setVisibility(View.VISIBLE);
            //如果是视频则将详情简介显示
            findTextViewById(R.id.video_desc, my_view).setText("视频简介:\n\t" + classdetail.getAbstracts());
        } else {
            findViewById(R.id.showWorker, my_view).setVisibility(View.GONE);
        }
        //收藏状态
        if ("1".equals(classdetail.getIs_collect())) {

            // The top and bottom collect checkboxes are always set to the same state, from
            // is_collect == "1".
            findCheckBoxById(R.id.approve_labour_detail_top_collect, my_view).setChecked(true);

            findCheckBoxById(R.id.approve_labour_detail_bottom_collect, my_view).setChecked(true);
        } else {
            findCheckBoxById(R.id.approve_labour_detail_top_collect, my_view).setChecked(false);

            findCheckBoxById(R.id.approve_labour_detail_bottom_collect, my_view).setChecked(false);

        }

        // The collect count is shown as given, with no suffix.
        findTextViewById(R.id.approve_labour_detail_collect_num, my_view).setText(classdetail.getCollect_num());
        findTextViewById(R.id.detail_sendPacket, my_view).setText(classdetail.getMember_type_path());//设置成员类型路径
        // Two trailing spaces are added after the nickname in the title.
        findTextViewById(R.id.detail_title_name, my_view).setText(classdetail.getNickname() + "  ");//设置昵称
        findTextViewById(R.id.approve_labour_detail_mobile, my_view).setText(classdetail.getContact_mobile());//设置手机号,在右上角

        //如果为不是接包的账户不显示电话和联系我
        if (UserComm.IsOnLine()) {
            // For a classify-true user the call icon always shows and detail_apply is enabled.
            if (UserComm.getUserClassify()) {
                findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);

                // For other online users, detail_apply is disabled and the icon depends on "*" in
                // the number; when offline, both keep their layout state.
                findViewById(R.id.detail_apply, my_view).setEnabled(true);
            } else {
                if (classdetail.getContact_mobile().indexOf("*") != -1) {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.GONE);

                } else {
                    findViewById(R.id.phone_call_img, my_view).setVisibility(View.VISIBLE);
                }
                // Disabled whatever the masking result, so classify false can never apply from
                // this page.
                findViewById(R.id.detail_apply, my_view).setEnabled(false);
            }
        }
        findTextViewById(R.id.approve_labour_detail_native_place,my_view).setText(classdetail.getLocation());//设置籍贯及所在
        // Only sex "1" shows 男; every other value, including null, shows 女.
        findTextViewById(R.id.approve_labour_detail_gender, my_view).setText("1".equals(classdetail.getSex()) ? "男" : "女");//设置性别
        // Work age is shown raw here, without the 年 suffix the labour pages add.
        findTextViewById(R.id.approve_labour_detail_work_age, my_view).setText(classdetail.getWork_age());//设置从业年限
        findTextViewById(R.id.approve_labour_detail_QQ_Num, my_view).setText(classdetail.getQq());//设置QQ号
        findTextViewById(R.id.approve_labour_detail_WX_Num, my_view).setText(classdetail.getWechat());//设置微信号
        findTextViewById(R.id.approve_labour_detail_ID_number, my_view).setText(classdetail.getIdentity_card());//设置身份证号
        findTextViewById(R.id.approve_labour_detail_home_address, my_view).setText(classdetail.getHome_address());//设置家庭住址


        //设置自己的二维码
        String qr_url = classdetail.getQrcode();

        // The QR URL is logged and then loaded only when it is non-empty.
        if (qr_url != null && !"".equals(qr_url)) {
            MLog.d("qr_url==" + qr_url);
            AppUtil.setImgByUrl(findViewById(R.id.approve_labour_detail_two_dimension_code, my_view), qr_url);
        }

        findLinearLayoutById(R.id.approve_labour_detail_skill_parent, my_view);//技能的整个LinearLayout


        // The experience list is looked up before the data check so that it can be bound below.
        ListView working_Experiences_list = findListViewById(R.id.approve_labour_detail_working_experiences, my_view);

        List<Entity_Working_Experiences> list_Data = classdetail.getExperienceList();
        // A non-empty experience list hides the "none" hint and binds the list; an empty or null
        // one shows the hint and leaves the list as it was.
        if (list_Data != null && list_Data.size() > 0) {
            findViewById(R.id.approve_labour_detail_working_experiences_none, my_view).setVisibility(View.GONE);
            Adapter_Working_Experiences ca = new Adapter_Working_Experiences(mcontext, list_Data);
            // setType(0) is applied before the adapter is attached.
            ca.setType(0);
            working_Experiences_list.setAdapter(ca);
        } else {
            findViewById(R.id.approve_labour_detail_working_experiences_none, my_view).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 通过id获取View
     *
     * @param viewID 传递的id
     * @param  view 父容器的View
     * @return 要寻找的View
     */
    private static View findViewById(int viewID,View view) {

        // Searches the given view and its descendants for the id, and returns null when no view
        // matches, so callers that chain a setter fail when an id is missing from the layout.
        return view.findViewById(viewID);
    }

    /**
     * Each typed helper casts the lookup result; a layout that declares another view class for the
     * id throws ClassCastException at the call site.
     */
    private static TextView findTextViewById(int id, View contentView) {
        return (TextView) findViewById(id,contentView);
    }

    private static ImageView findImageViewViewById(int id, View contentView) {
        return (ImageView) findViewById(id,contentView);
    }

    private static ListView findListViewById(int id, View contentView) {
        return (ListView) findViewById(id,contentView);
    }

    /**
     * Needs the layout to declare MyListView itself for the id, because a plain ListView fails
     * this cast.
     */
    private static MyListView findMyListViewById(int id, View contentView) {
        return (MyListView)findViewById(id,contentView);
    }

    private static LinearLayout findLinearLayoutById(int id, View contentView) {
        return (LinearLayout) findViewById(id,contentView);
    }

    private static CheckBox findCheckBoxById(int id, View contentView) {
        return (CheckBox) findViewById(id,contentView);
    }

    /**
     * The collect controls on the experience, case and project-company pages go through this
     * helper.
     */
    private static RadioButton findRadioButtonById(int id, View contentView) {
        return (RadioButton) findViewById(id,contentView);
    }

    private static GridView findGridViewById(int id, View contentView) {
        return (GridView) findViewById(id,contentView);
    }

    /**
     * Every grid that uses Adapter_PicGallery or the skill adapters is looked up as MyGridView, so
     * those ids must declare that type.
     */
    private static MyGridView findMyGridViewById(int id, View contentView) {
        return (MyGridView) findViewById(id,contentView);
    }

    private static WebView findWebViewById(int id, View contentView) {
        return (WebView) findViewById(id,contentView);
    }

    /**
     * Used only by initTopImgViewPager to reach the top image pager.
     */
    private static ViewPager findViewPagerById(int id,View contentView){
      return (ViewPager) findViewById(id,contentView);
    }

    /**
     * 初始化上方的viewPager(这里是项目详情界面用到)
     *
     * @param listPicUrl   图片的集合
     * @param viewPagerID  mVIewPager的ID
     * @param page_numID   显示页数的TextView的id
     * @param mcontext     上下文
     */
    private static void initTopImgViewPager(List<String> listPicUrl, int viewPagerID, int page_numID, View contentView,
                                            Context mcontext) {
        // The pager is looked up in the given content view, so the caller's layout must contain
        // viewPagerID.
        final ViewPager viewPager = findViewPagerById(viewPagerID,contentView);


        // A null or empty URL list hides the pager and returns before the page label is written,
        // so the label keeps its layout text.
        if (listPicUrl == null || listPicUrl.size() == 0) {
            viewPager.setVisibility(View.GONE);
            return;
        }

        // Set to VISIBLE explicitly, so a pager hidden by an earlier empty call shows again.
        viewPager.setVisibility(View.VISIBLE);
        //viewpagerItem的集合
        List<View> view_list = new ArrayList<>();
        //总页面，就是 数据的大小
        final int all_page_num = listPicUrl.size();

        // One ImageView per URL, in list order, so page i shows listPicUrl.get(i).
        for (int i = 0; i < all_page_num; i++) {
            ImageView image = new ImageView(mcontext);
            // FIT_XY stretches each image to fill its page whatever its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            view_list.add(image);

            // The image load is started before the layout params are set; both are done before the
            // adapter is attached.
            AppUtil.setImgByUrl(image, listPicUrl.get(i));

            // MATCH_PARENT on both axes makes each page fill the whole pager.
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(ll);

        }

        //设置viewpager右上角的显示页数
        findTextViewById(page_numID,contentView).setText("1/" + all_page_num);

        //通过Adpter方法把 值传递到Viewpager中
        viewPager.setAdapter(new Adpter_ViewPagerCoom(view_list, null));
    }
}
