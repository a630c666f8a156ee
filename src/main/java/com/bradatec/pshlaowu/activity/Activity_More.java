/*
 * Loads a quote list for a user id passed in the intent. open stores the id under "uid", DataInit
 * reads it back, and onBind sends Request_getMyPricelList while a loading dialog shows. The
 * response callbacks close the dialog; the error path toasts the error message, and a successful
 * response toasts only when its parsed state reports failure.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice.Request_getMyPricelList;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.PageNumUtil;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.List;

public class Activity_More extends BaseActivity {


    @ViewInject(R.id.all_case_listview)
    public XListView listView;
    @ViewInject(R.id.all_case_topbar)
    public TopBar topBar;
    /**
     * Read from the intent in DataInit, before onBind uses it to send the request.
     */
    protected String uid;
    protected List<Entity_Skill> list;
    protected PageNumUtil pageNumUtil;

    public static void open(Context context, String uid) {
        Intent intent = new Intent(context, Activity_More.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void DataInit() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void onBind() {
        sendGetPriceListRequest(uid);
    }

    private void sendGetPriceListRequest(String uid) {
        // A null or empty uid sends nothing and opens no loading dialog, so neither response
        // callback runs.
        if (!TextUtils.isEmpty(uid)) {
            showAndDismissLoadDialog(true, "");
            Request_getMyPricelList mRequest_getMyPriceList = new Request_getMyPricelList(uid);
            SendRequest(mRequest_getMyPriceList);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // The dialog is closed before the toast on the error path as well, so a failed request
        // does not leave it showing.
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            // Request type 1074 marks this quote-list request. Other ids fall through and only
            // close the dialog.
            case 1074://获取报价列表
                Response_Skill_List mResponse_skillList = new Response_Skill_List(Responedata);
                // A response can arrive through onResponseOk yet still carry a failed state. Its
                // error message is toasted then.
                if (!mResponse_skillList.getRequestState()) {
                    Toa(mResponse_skillList.getErrMsg());
                }
                break;
        }
        // Runs after the switch for every response id, so the dialog always closes on success.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_all_cases;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

}
