/*
 * Lets the signed-in user pick one or more categories from a list and submit them. On bind, a
 * RequestBaseSetting fetch starts. Its success and failure callbacks both pass the returned sort
 * list to initList, which pre-checks the items matching the user's stored comma-separated
 * categories and attaches a new Adapter_SellectLabourSkill. Tapping tv_Commit reads the adapter's
 * selection string and sends Request_AddUsertype. The response with type id 1172 toasts the server
 * message and closes the screen only on success.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_SellectLabourSkill;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.net.other.Response_Comm;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AddUsertype;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.List;

public class Activity_UserCategory extends BaseActivity implements TopBar.onTopBarEvent, RequestBaseSetting.BaseSettingListener {


    /**
     * 跳转到当前页面
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_UserCategory.class);
        // The Breathe transition is set on the calling activity before startActivity so that it
        // applies to this launch.
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @ViewInject(R.id.topBar)
    public TopBar topBar;
    @ViewInject(R.id.rv_UserCategory)
    public RecyclerView rv_UserCategory;

    /**
     * Stays null until initList receives a non-null list, and checkData does nothing while it is
     * null, so tapping commit before the list loads has no effect.
     */
    protected Adapter_SellectLabourSkill adapterSellectLabourSkill;
    /**
     * Created on the first fetch and then reused, so the listener is registered only once however
     * often sendGetSearchRequest runs.
     */
    protected RequestBaseSetting requestBaseSetting;


    /**
     * 获取列表请求项目列表
     */
    private void sendGetSearchRequest() {
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        // Results come back through updateBaseSettingSucess or updateBaseSettingFail, and both
        // rebuild the list.
        requestBaseSetting.initData(false);
    }


    @Override
    protected void DataInit() {
        super.DataInit();
        // The RecyclerView needs a layout manager before initList attaches an adapter, or nothing
        // would be laid out.
        rv_UserCategory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onBind() {
        super.onBind();
        topBar.setTopBarEvent(this);
        sendGetSearchRequest();
    }

    @ClickEvent(value = {R.id.tv_Commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_Commit:
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交验证
     */
    private void checkData() {
        if (adapterSellectLabourSkill != null) {
            String ids = adapterSellectLabourSkill.getSelectStr();
            // A null or empty selection string shows a toast and sends no request.
            if (TextUtils.isEmpty(ids)) {
                Toa("请选择至少一个种类");
            } else {
                addUsertypeReq(ids);
            }
        }
    }

    /**
     * 更正意向人才
     */
    private void addUsertypeReq(String ids) {
        Request_AddUsertype requestAddUsertype = new Request_AddUsertype(ids);
        // The loading dialog shown here is hidden again in onResponseOk or onResponseError.
        showAndDismissLoadDialog(true);
        SendRequest(requestAddUsertype);
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        // The dialog is closed for every response type, and only type 1172 gets further handling.
        showAndDismissLoadDialog(false);
        Response_Comm responseComm = new Response_Comm(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1172:
                Toa(responseComm.getErrMsg());
                // On failure the screen stays open after the message toast, so the user can change
                // the selection and submit again.
                if (responseComm.succeed()) {
                    finish();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseError(Responedata);
        showAndDismissLoadDialog(false);
        Toa(Responedata.getErrorMsg());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercategory;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }


    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        initList(data);
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort data) {
        // initList tolerates null data, so a failed load that returns nothing leaves the list
        // without an adapter.
        initList(data);
    }


    /**
     * A new adapter replaces any previous one each time data arrives, which drops checks the user
     * made in the earlier list.
     */
    private void initList(Entity_Project_Sort data) {
        if (data != null && data.getDataset() != null) {
            List<Entity_TwoItem> list_new_types = initListData(data.getDataset().getSortlist());
            if (list_new_types != null) {
                adapterSellectLabourSkill = new Adapter_SellectLabourSkill(this, list_new_types);
                rv_UserCategory.setAdapter(adapterSellectLabourSkill);
            }
        }
    }

    /**
     * 初始化是否选中值
     */
    @SuppressWarnings({"rawtypes"})
    private List<Entity_TwoItem> initListData(List<Entity_TwoItem> list) {
        // Pre-checking runs only when the user has categories (has_category is 1) and the list is
        // non-empty. Items are only ever set to checked here and never cleared. Example: a stored
        // "3,7" against items with ids 1, 3 and 5 checks id 3, and 7 matches nothing.
        if (1 == UserComm.userInfo.getHas_category() && list != null && list.size() > 0) {

            String[] category = UserComm.userInfo.getUser_category().split(",");

            if (category != null && category.length > 0) {


                for (int i = 0; i < category.length; i++) {
                    String str = category[i];
                    // Each stored id is compared with every item, so a duplicate id in the stored
                    // string just sets the same flag twice.
                    for (int j = 0; j < list.size(); j++) {
                        if (str.equals(list.get(j).getId())) {
                            list.get(j).isCheck = true;
                        }
                    }
                }

            }


        }

        return list;
    }

}
