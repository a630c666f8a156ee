/*
 * Runs the right-hand panel of a labour or project detail screen as a fragment, switching between
 * labour mode and project mode (type 233). Its data and mode arrive through onEvent: code 235
 * delivers a labour detail, code 236 delivers a project detail, and any other code with a non-null
 * payload sets type. bind and DataInit read type to show or hide the info block, titles, QR area
 * and empty-list view, so their result depends on the type they see. Grid taps open image popups,
 * and list taps open a case or experience page. Phone buttons go through the login and masking
 * checks in checkPhone, and a case-list request answered under id 1035 refills the list adapter.
 */
package com.bradatec.pshlaowu.fragment.detailPage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_LookMoreGrid;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_Detail_Experience_ListView;
import com.bradatec.pshlaowu.adpter.other.Adapter_All_Case;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_getCaseList;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_Case_And_Experience_List;
import com.bradatec.pshlaowu.popwind.PopWindowImageList;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/*劳务详情界面中右边菜单项*/
public class Fragment_LabourDetail_Right extends BaseFragment implements AdapterView.OnItemClickListener,
        BaseDialog.ExDialogCallBack, View.OnClickListener, View.OnLongClickListener {
    //firstview businessDetail
    @ViewInject(R.id.company_detail_location_right)
    public LinearLayout company_detail_location_right;
    @ViewInject(R.id.right_phone_call)
    public LinearLayout right_phone_call;
    @ViewInject(R.id.tel_right_phone_call)
    public LinearLayout tel_right_phone_call;

    //second view
    @ViewInject(R.id.labourdetail_project_case_listview)
    public MyListView labourdetail_project_case_listview;
    @ViewInject(R.id.to_all_case_btn)
    public TextView to_all_case_btn;
    @ViewInject(R.id.approve_labour_detail_two_dimension_code)
    public ImageView qrCode;

    @ViewInject(R.id.gridView)
    public MyGridView gridView;
    @ViewInject(R.id.gridViewExecution)
    public MyGridView gridViewExecution;
    @ViewInject(R.id.showQrCode)
    public LinearLayout showQrCode;
    @ViewInject(R.id.detail_info)
    public LinearLayout detail_info;
    @ViewInject(R.id.titles)
    public LinearLayout detail_titles;

    /**
     * 233 selects project mode and any other value selects labour mode; the field changes only in
     * onEvent's default branch, which casts the payload to int.
     */
    protected int type = 0;
    /**
     * Created on the first click of its grid and then reused, so the URL list it was built with is
     * the one shown on every later click.
     */
    protected PopWindowImageList popWindowImageList;
    protected PopWindowImageList popWindowImageListIntelligence;//资质图片浏览
    /**
     * Only one of these two details is normally delivered; code paths keyed on type read the
     * matching one and expect it to be set.
     */
    protected Entity_LabourDetail labourDetail;
    protected Entity_ProjectDetail projectDetail;

    protected Adapter_Detail_Experience_ListView adapter_detail_experience_listView;
    protected Adapter_All_Case adapter_all_case;
    protected LocationRequestUtil locationRequestUtil;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_labourdetail_right;
    }

    @Override
    public void bind() {
        labourdetail_project_case_listview.setOnItemClickListener(this);
        // In labour mode the fragment is passed as the click listener to the empty-list helper,
        // which ties it to onClick and the case-list request, and the QR area is hidden; project
        // mode keeps the QR area visible.
        if (type != 233) {
            AppUtil.setListViewNoValueView(labourdetail_project_case_listview, this);
            showQrCode.setVisibility(View.GONE);
        }
        // A long press on the QR image goes to onLongClick, while a tap reaches click through the
        // ClickEvent annotation.
        qrCode.setOnLongClickListener(this);
        gridView.setOnItemClickListener(this);
        gridViewExecution.setOnItemClickListener(this);
    }

    @Override
    protected void DataInit() {
        // Applies the current type to the info block and titles, so a type that arrives later does
        // not change them until this runs again.
        setVisibleType(type);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_LabourDetail_Right";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Backs both the experience adapter and the position lookup in onItemClick; the init methods
     * replace the reference rather than copying the entries.
     */
    protected List<Entity_ProjectCaseList.ProjectCase> case_experience_list = new ArrayList<>();

    @Override
    public Object onEvent(int eventCode, Object obj) {
        super.onEvent(eventCode, obj);
        switch (eventCode) {
            case 235:
                initLabourDetail((Entity_LabourDetail) obj);
                break;
            case 236:
                initProjectDetail((Entity_ProjectDetail) obj);
                break;
            // Any event code other than 235 or 236 is taken as a mode change; a null payload
            // leaves type as it was.
            default:
                if (obj != null) {
                    type = (int) obj;
                    break;
                }
        }
        return null;
    }


    /*劳务详情信息*/
    private void initLabourDetail(Entity_LabourDetail obj) {
        // A null payload is ignored, and any earlier labour detail stays in place.
        if (obj != null) {
            labourDetail = obj;
            initxperienceListData(obj);
        }
    }

    /*项目详情信息*/
    private void initProjectDetail(Entity_ProjectDetail obj) {
        if (obj != null) {
            projectDetail = obj;
            // In project mode the case list is stored but no list adapter is built here; the views
            // are filled by SetupView using the fragment's root view.
            case_experience_list = obj.getCaseList();
            SetupView.setupProjectDetailRightView(obj, getView(), detail_info, getContext());
        }
    }

    private void setVisibleType(int type) {
        if (type == 233) {
            detail_info.setVisibility(View.VISIBLE);
            detail_titles.setVisibility(View.VISIBLE);
        } else {
            detail_info.setVisibility(View.GONE);
            detail_titles.setVisibility(View.GONE);
        }
    }

    /**
     * 劳务经验Adapter
     */
    private void initxperienceListData(Entity_LabourDetail obj) {
        case_experience_list = obj.getCaseList();
        initLabourExperienceData(case_experience_list);
    }

    /**
     * LabourDetail展示的是经验，ProjectDetail展示的是案例
     */
    private void initLabourExperienceData(List<Entity_ProjectCaseList.ProjectCase> case_experience_list) {
        // On a null or empty list the method hides the all-cases button and returns without
        // replacing the adapter; when it is called from initxperienceListData, the field has
        // already been overwritten with that list.
        if (case_experience_list == null || case_experience_list.size() == 0) {
            to_all_case_btn.setVisibility(View.GONE);
            return;
        }
        this.case_experience_list = case_experience_list;
        to_all_case_btn.setVisibility(View.VISIBLE);
        // A fresh adapter is built on each call around the list reference itself.
        adapter_detail_experience_listView = new Adapter_Detail_Experience_ListView(getActivity(), case_experience_list);
        labourdetail_project_case_listview.setAdapter(adapter_detail_experience_listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each image grid has its own popup window, built with that grid's URL list on its first click.
        if (parent.getId() == R.id.gridView) {
            List<String> urls;
            if (type == 233) {
                // type decides which detail supplies the gallery URLs, so project mode reads
                // projectDetail and labour mode reads labourDetail.
                urls = projectDetail.getImggalleryurl();
            } else {
                urls = labourDetail.getImggalleryurl();
            }
            // A null or empty URL list makes the tap do nothing.
            if (urls != null && urls.size() != 0) {
                if (popWindowImageList == null) {
                    popWindowImageList = new PopWindowImageList(getContext(), detail_info, urls);
                }
                popWindowImageList.show(position);
            }
        } else if (parent.getId() == R.id.gridViewExecution) {
            List<String> urls;
            if (type == 233) {
                urls = projectDetail.getImgintelligenceurl();
            } else {
                urls = labourDetail.getImgintelligenceurl();
            }
            if (urls != null && urls.size() != 0) {
                if (popWindowImageListIntelligence == null) {
                    popWindowImageListIntelligence = new PopWindowImageList(getContext(), detail_info, urls);
                }
                popWindowImageListIntelligence.show(position);
            }
        } else {
            // List rows map to detail pages by position: in labour mode, tapping position 2 puts
            // the id of the third entry of case_experience_list under experience_id and opens
            // Activity_Experience_Detail, while project mode reads from projectDetail's case list
            // instead.
            Bundle data = new Bundle();
            if (type == 233) {
                data.putString("project_id", projectDetail.getCaseList().get(position).id);
                toNextPage("Activity_Case_Detail", data);
            } else {
                data.putString("experience_id", case_experience_list.get(position).id);
                toNextPage("Activity_Experience_Detail", data);
            }
        }

    }

    private void toNextPage(String GoActivityStr, Bundle bundle) {
        // Every navigation from this panel uses the Breathe animation, and the target activity is
        // named by a string.
        AnimationUtil.MyAnimationType animationType = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, bundle, animationType, false);
    }

    @ClickEvent({R.id.to_all_case_btn, R.id.approve_labour_detail_two_dimension_code, R.id.tel_right_phone_call,
            R.id.right_phone_call, R.id.company_detail_location_right, R.id.tv_more, R.id.tv_moreZZ})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.company_detail_location_right:
                sendLocationRequest();
                break;
            case R.id.approve_labour_detail_two_dimension_code:/*二维码放大*/
                // A tap sends event 307 and a long press sends event 331, each with a QR entity
                // built from the project's QR code and company name, so both expect projectDetail
                // to have been delivered.
                Entity_MyQrCode qrCode = new Entity_MyQrCode(projectDetail.getQrcode(), projectDetail.getCompany_name());
                SendPrent(307, qrCode);
                break;
            case R.id.right_phone_call:
                // The mobile and landline buttons differ only in which project field they read; a
                // missing project or a number JudgeUtil treats as null shows the error toast
                // instead of dialling.
                if (projectDetail != null && !JudgeUtil.isNull(projectDetail.getContact_mobile())) {
                    String contact = projectDetail.getContact_mobile();
                    checkPhone(contact);
                } else {
                    Toa("手机号码存在错误");
                }
                break;
            case R.id.tel_right_phone_call:
                if (projectDetail != null && !JudgeUtil.isNull(projectDetail.getPhone())) {
                    String phoneNum = projectDetail.getPhone();
                    checkPhone(phoneNum);
                } else {
                    Toa("手机号码存在错误");
                }
                break;
            case R.id.to_all_case_btn:
                Bundle data = new Bundle();
                // data_type tells the all-cases page which mode detail_uid belongs to, a project
                // uid in mode 233 and a labour uid otherwise.
                data.putInt("data_type", type);
                if (type == 233) {
                    data.putString("detail_uid", projectDetail.getUid());
                } else {
                    data.putString("detail_uid", labourDetail.getUid());
                }
                toNextPage("Activity_All_Cases", data);
                break;
            case R.id.tv_more:
                // Both "more" links open the same grid page with the project detail and differ
                // only in the int passed, 5 here and 4 below.
                Activity_LookMoreGrid.openActivity(getActivity(),projectDetail ,5);
                break;
            case R.id.tv_moreZZ:
                Activity_LookMoreGrid.openActivity(getActivity(),projectDetail ,4);
                break;
        }
    }

    /*发送企业定位信息*/
    private void sendLocationRequest() {
        if (projectDetail == null) {
            return;
        }
        // Built on the first location tap and reused for later ones.
        if (locationRequestUtil == null) {
            locationRequestUtil = new LocationRequestUtil(getActivity());
        }
        locationRequestUtil.sendLocationRequest(projectDetail.getMlocation());
    }

    /**
     * 未登录则跳转到登录界面；电话含*时弹出提示，否则直接拨打
     */
    private void checkPhone(String telNum) {

        // A user who is not logged in is sent to the login or register screen for a result, and
        // nothing is dialled.
        if (!UserComm.IsOnLine()) {
            GoMsgActivityUtils.GoLoginRegisterActivityForResult(getActivity());
            return;
        }
        // When getUserClassify is true, a masked number such as one containing "****" returns
        // silently; otherwise the masked number shows the notice dialog below.
        if (UserComm.getUserClassify()) {

            if (telNum.indexOf("*") != -1) {
                return;
            }
        }

        if (telNum.indexOf("*") != -1) {

            SimpleDialog simpleDialog_left = new SimpleDialog(getActivity());
            simpleDialog_left.setTitle("提示");
            simpleDialog_left.setExitBtnVisibility(false);
            // Tag 0 means OnBottomBtnClick only dismisses this dialog, since only tag 1 triggers
            // event 276.
            simpleDialog_left.setDialog_Tag(0);
            simpleDialog_left.setCallBack(this);
            simpleDialog_left.setContextTex("邀请劳务并获同意后方可查看").show();
        } else {
            // Only numbers without '*' reach the dialler.
            AppUtil.CallTell(getActivity(), telNum, false);
        }
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {

        // Tag 1 is the one case that notifies the parent with event 276, and every tag ends with
        // the dialog dismissed.
        switch ((int) dialog.getDialog_Tag()) {
            case 1:
                SendPrent(276);
                break;
        }
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        sendGetCaseList();
    }

    /**
     * 发送请求获取案例列表
     */
    private void sendGetCaseList() {
        // The case list is requested only in labour mode after a labour detail has arrived,
        // sending "2" with the labour uid.
        if (type == 233) {
            return;
        }

        if (labourDetail == null) {
            return;
        }

        if (labourDetail != null) {
            Request_getCaseList request_getCaseList = new Request_getCaseList("2", labourDetail.getUid());
            SendRequest(request_getCaseList);
        } else {
            Toa("数据信息有误");
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            // On success the returned dataset goes through initLabourExperienceData, so an empty
            // dataset hides the all-cases button but leaves the previous adapter showing; on
            // failure the server's message is toasted.
            case 1035:
                Response_Case_And_Experience_List response_case_and_experience_list = new Response_Case_And_Experience_List(Responedata);
                if (response_case_and_experience_list.getRequestState()) {
                    initLabourExperienceData(response_case_and_experience_list.getCase_And_Experience_List().dataset);
                } else {
                    Toa(response_case_and_experience_list.getErrMsg());
                }
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Any failed request, whatever its id, is reported only as a toast with its error message.
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public boolean onLongClick(View v) {
        Entity_MyQrCode qrCode = new Entity_MyQrCode(projectDetail.getQrcode(), projectDetail.getCompany_name());
        SendPrent(331, qrCode);
        // Returning true marks the long press as handled, so the view's tap handler does not also
        // fire when the finger lifts.
        return true;
    }
}
