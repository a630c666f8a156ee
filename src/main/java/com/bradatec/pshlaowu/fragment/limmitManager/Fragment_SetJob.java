/*
 * Edits one post's title, description and permission rules, or creates a new post when no id is
 * given. Fragment_MineManager opens it with event 320 carrying a post id or null: clearData resets
 * the form, and a non-null id fetches that post (answer 1102) to fill the fields and dataSet. The
 * permission row hands dataSet to Fragment_SetLimmit, which answers with event 264 carrying the
 * chosen rule ids. Commit sends id, title, description and rules together, and a successful save
 * (answer 1103) tells "我的管理" to reload and then goes back.
 */
package com.bradatec.pshlaowu.fragment.limmitManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_MineManager;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_JurisdictManager;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_MineManager;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

public class Fragment_SetJob extends BaseFragment {

    @ViewInject(R.id.title)
    public EditText et_title;
    @ViewInject(R.id.description)
    public EditText et_description;
    @ViewInject(R.id.tv_SetLitmmit)
    public TextView tv_SetLitmmit;
    /**
     * Post loaded for editing; it is passed to the permission screen, where null means a new post
     * with no preset checks.
     */
    private Entity_MineManager.DataSet dataSet;
    /**
     * Null means a new post; it is set only from event 320 through clearData.
     */
    private String id;
    /**
     * Comma-separated rule ids from Fragment_SetLimmit; it stays null until that screen answers,
     * so a commit before then sends null rules.
     */
    private String rules;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_setjob;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.ll_chooseLimmit, R.id.textCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chooseLimmit:
                getCommActivity().PushFragmentStack("岗位权限");
                // Fragment_SetLimmit builds its checkboxes from dataSet's children when dataSet is
                // set, and fetches the full permission list when it is null.
                SendBrotherFragment("岗位权限", 320, dataSet);
                break;
            case R.id.textCommit:
                String title = et_title.getText().toString();
                String description = et_description.getText().toString();
                // The title is checked before the description, so only one missing-field message
                // shows per tap.
                if (TextUtils.isEmpty(title)) {
                    Toa("请输入岗位名称");
                } else if (TextUtils.isEmpty(description)) {
                    Toa("请输入岗位功能");
                } else {
                    sendUpdateJob(title, description);
                }
                break;
            default:
                break;
        }
    }

    private void sendUpdateJob(String title, String description) {
        Request_JurisdictManager request = new Request_JurisdictManager(id, title, description, rules);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264:
                // An empty rule string keeps the label unchanged, so a label set by clearData for
                // an existing post stays.
                rules = (String) obj;
                if (!TextUtils.isEmpty(rules)) {
                    tv_SetLitmmit.setText("已选择");
                }
                break;
            case 320:
                id = (String) obj;
                // The form is cleared before the fetch, so fields from a previously edited post
                // don't show while the new one loads.
                clearData(id);
                sendSingalMineManager(id);
                break;
            default:
                break;
        }
        return null;
    }

    private void sendSingalMineManager(String id) {
        // A null id means a new post, and nothing is fetched.
        if (id == null) {
            return;
        }
        // The list request for page 1 with an id set asks for that single post, which initData
        // reads as dataset element 0.
        Request_MineManager request = new Request_MineManager(1);
        request.id = id;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    private void clearData(String id) {
        et_title.setText("");
        et_description.setText("");
        dataSet = null;
        rules = null;
        // With an id the label already shows as chosen, because an existing post is taken to have
        // rules on the server.
        if (id == null) {
            this.id = null;
            tv_SetLitmmit.setText("");
        } else {
            this.id = id;
            tv_SetLitmmit.setText("已选择");
        }
    }

    private void initData(Entity_MineManager data) {
        // An empty or missing dataset leaves the cleared form and a null dataSet.
        if (data == null || data.dataset == null || data.dataset.size() <= 0) {
            return;
        }
        dataSet = data.dataset.get(0);
        et_title.setText(dataSet.getTitle());
        et_description.setText(dataSet.getDescription());

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1102:
                Entity_MineManager data = responseBase.getMineManager();
                initData(data);
                break;
            case 1103:
                Toa(responseBase.getErrMsg());
                if (responseBase.getRequestState()) {
                    // The event goes to Fragment_MineManager before going back, so that list
                    // reloads from page one and shows the saved post.
                    SendBrotherFragment("我的管理", 264, null);
                    SendSimulationBack();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }


    private CommFragmentActivity getCommActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public void onTopStack() {
        // The host returns its TopBar for code 314; a null bar leaves the title and buttons unset.
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(0);
            topBar.setRight_tex("确定");
            topBar.setLeftMode(1);
        }
    }

    @Override
    public String getFragmentTag() {
        return "添加岗位";
    }
}
