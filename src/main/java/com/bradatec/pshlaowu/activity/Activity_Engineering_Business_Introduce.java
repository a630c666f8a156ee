/*
 * Shows one project company's page. On start it puts two child fragments into fl_business_left and
 * fl_business_right, sets up the top bar and requests the company detail for the "uid" extra. When
 * the detail arrives (type 1053), SetupView fills the page, the participation list goes to the
 * left fragment and the case list to the right one, both found by tag. Until that detail has
 * arrived, data stays null and every tap in onClick is ignored. Collect flips the button first and
 * reverses the flip if the server rejects the request. Events from the child fragments open detail
 * or list pages.
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_Project_Company;
import com.bradatec.pshlaowu.fragment.engineering_business.Fragment_Enginer_business_left;
import com.bradatec.pshlaowu.fragment.engineering_business.Fragment_Enginer_business_right;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectCompanyDetail;
import com.bradatec.pshlaowu.mResponse.collectZanResponse.Response_Collect_Zan;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.utils.PhoneCallUtil.PhoneUtil;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 工程商介绍: page of a project company (extras uid, share_url): profile, its projects and cases
 * (Fragment_Enginer_business_left/right), comments, collect, call, map, video and share.
 */
public class Activity_Engineering_Business_Introduce extends BaseFragmentActivity implements TopBar.onTopBarEvent, BaseDialog.ExDialogCallBack {
    @ViewInject(R.id.topBar)
    public TopBar topBar;
    /**
     * Its text shows the collect count and its check state shows whether this company is
     * collected.
     */
    @ViewInject(R.id.activity_project_company_collect)
    public RadioButton collect;

    /**
     * The company id. It is used for the detail request, both collect requests and the all-cases
     * list.
     */
    private String uid;
    /**
     * Null until a type 1053 response carries a detail, so onClick returns early until then.
     */
    private Entity_Project_Company data;
    /**
     * Created on the first location tap and reused for later taps.
     */
    private LocationRequestUtil locationRequestUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineering_business_introduce;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    protected void DataInit() {
        uid = getIntent().getStringExtra("uid");
        // Both fragments are added in one transaction; the detail data is later sent to them by
        // their tags.
        FragmentTransaction ftr = getFM().beginTransaction();
        AddFragment(ftr, R.id.fl_business_left, new Fragment_Enginer_business_left(), true);
        AddFragment(ftr, R.id.fl_business_right, new Fragment_Enginer_business_right(), true);
        ftr.commit();
        topBar.setTex_title("工程商介绍");
        topBar.setRightMode(1);
        topBar.setRight_tex("分享");
        topBar.setTopBarEvent(this);
        // The loading dialog is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_ProjectCompanyDetail(uid));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        // The request type id tells the responses apart: 1053 is the detail, 1045 and 1046 are
        // collect and cancel.
        switch (Responedata.getRequestTypeId()) {
            case 1053:
                Response_ProjectDetail response = new Response_ProjectDetail(Responedata);
                data = response.getProjectCompanyDetail();
                // A null detail counts as a failure, and only the server's message is shown.
                if (data != null) {
                    SetupView.setupProjectCompanyDetailView(data, getWindow().getDecorView(), this);
                    // Each fragment gets its own list with its own numeric code.
                    SendDataByTag("Fragment_Enginer_business_left", 30000, data.getParticipationList());
                    SendDataByTag("Fragment_Enginer_business_right", 264, data.getCaseList());
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            case 1045:// 收藏
            case 1046:// 取消收藏
                Response_Collect_Zan response_collect = new Response_Collect_Zan(Responedata);
                // On success the button text becomes the new count. On failure the flip made in
                // onClick is reversed: for example, an unchecked button becomes checked and sends
                // 1045, and a failed reply turns it back to unchecked.
                if (response_collect.getRequestState())
                    collect.setText(response_collect.getZanCount());
                else
                    collect.setChecked(!collect.isChecked());
                // The server message is shown whether the request succeeded or not.
                Toa(response_collect.getErrMsg());
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @ClickEvent({R.id.look_comment, R.id.activity_project_collect_parent, R.id.phone_call_img, R.id.location_go, R.id.showWorker})
    public void onClick(View v) {
        // Nothing reacts until the company detail has loaded.
        if (data == null) return;
        switch (v.getId()) {
            case R.id.look_comment:
                Bundle bundle = new Bundle();
                // The comment page gets type 2 and the whole company entity as a Serializable.
                bundle.putInt("type", 2);
                bundle.putSerializable("comment_page_entity", data);
                ActivityUtil.StatrtActivity(this, "Activity_All_Comment", bundle, AnimationUtil.MyAnimationType.Breathe, false);
                break;
            case R.id.activity_project_collect_parent:
                // A user who is not logged in is sent to login, and the collect state stays as it
                // was.
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                    break;
                }
                // Type "3" is the project side, as on the project page's company button.
                collect.setChecked(!collect.isChecked());
                // The state after the flip picks the request: checked sends collect, unchecked
                // sends cancel.
                if (collect.isChecked())
                    SendRequest(new Request_Collect_Zan("1", uid, "3"));
                else
                    SendRequest(new Request_Cancle_Collect_Zan("1", uid, "3"));
                break;
            case R.id.phone_call_img:
                PhoneUtil.checkProjectPhone(data.getContact_mobile(), this, this);
                break;
            case R.id.location_go:
                // Created lazily, then reused for every later location request.
                if (locationRequestUtil == null)
                    locationRequestUtil = new LocationRequestUtil(this);
                locationRequestUtil.sendLocationRequest(data.getLocation());
                break;
            case R.id.showWorker:
                // Plays the company's resource_url on the video page.
                Activity_MovieH5.openActivity(this, data.getResource_url());
                break;
        }
    }

    /**
     * 205 opens a project (left list), 281 a case (right list); 282 and 283 list them all.
     */
    @Override
    public Object onChildFragmentEvent(BaseFragment source, int type, Object object) {
        // Only cases 281, 282 and 283 fill this bundle; 205 passes on the fragment's own Bundle
        // unchanged.
        Bundle bundle = new Bundle();
        switch (type) {
            case 205:
                ActivityUtil.StatrtActivity(this, "Activity_Labour_Detail", (Bundle) object, AnimationUtil.MyAnimationType.Breathe, false);
                break;
            case 281:
                bundle.putString("project_id", (String) object);
                ActivityUtil.StatrtActivity(this, "Activity_Case_Detail", bundle, AnimationUtil.MyAnimationType.Breathe, false);
                break;
            case 282:
            case 283:
                bundle.putString("detail_uid", uid);
                bundle.putInt("data_type", 233);
                // fromBusiness is true only for event 282; 283 sends false with the same uid and
                // data_type.
                bundle.putBoolean("fromBusiness", type == 282);
                ActivityUtil.StatrtActivity(this, "Activity_All_Cases", bundle, AnimationUtil.MyAnimationType.Breathe, false);
                break;
        }
        // Always returns null, whatever the event.
        return null;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        // Shares the company entity with type 2 and the "share_url" extra.
        ShareSDKUtil.showShare(this, data, 2, getIntent().getStringExtra("share_url"));
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        // Both dialog callbacks only close the dialog.
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int position, View view) {
        dialog.dismiss();
    }
}
