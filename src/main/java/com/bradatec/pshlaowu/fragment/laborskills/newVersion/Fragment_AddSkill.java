/*
 * Shows a checkable list of crafts with grades and submits the checked ones as a new skill
 * request. DataInit creates the list and its adapter, and bind then starts the craft load through
 * RequestBaseSetting. updateBaseSettingSucess refills the list and reapplies any resume selection.
 * Event 318 stores resume skills and also reapplies them, so the preselection lands whichever of
 * the two arrives last. Confirming, by tap or by event 312, builds a comma-separated craft string
 * in SetupCraft and sends Request_AddSkill unless event 335 has set isSubmit.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.popwindow.PopWindowWorkerAdapter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.userEntity.Entity_skills;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.newVersion.Request_AddSkill;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_AddSkill extends BaseFragment implements RequestBaseSetting.BaseSettingListener {

    @ViewInject(R.id.listView)
    public MyListView listView;

    @ViewInject(R.id.confirm)
    public TextView confirm;

    private PopWindowWorkerAdapter workerAdapter;

    /**
     * The same list object that DataInit hands to the adapter; initSortData refills it in place
     * and then notifies the adapter.
     */
    private List<Entity_Craft> listInfo;

    /**
     * Set only by event 318; while it is null, resumeCrafts does nothing.
     */
    private List<Entity_skills> resumeData;
    /**
     * Set by event 335; while it is true, confirming still builds the craft string but sends no
     * request.
     */
    private Boolean isSubmit = false;


    /**
     * 获取当前页面的layout
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_addskill_verson2;
    }

    /**
     * 进入页面的数据初始化操作
     *
     */
    @Override
    protected void DataInit() {
        listInfo = new ArrayList<>();
        workerAdapter = new PopWindowWorkerAdapter(getActivity(), listInfo);
        listView.setAdapter(workerAdapter);
        workerAdapter.setSkill(true);
    }

    /**
     * 进行属性绑定和接口申请
     *
     */
    @Override
    public void bind() {
        sendGetSearchRequest();
    }

    /**
     * Created lazily the first time sendGetSearchRequest runs, so later bind calls reuse one
     * instance and one listener; results arrive in updateBaseSettingSucess or
     * updateBaseSettingFail.
     */
    protected RequestBaseSetting requestBaseSetting;

    private void sendGetSearchRequest() {
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        requestBaseSetting.initData(true);
    }

    /**
     * 拼接选中的工种及等级
     *
     * @return 以逗号分隔的工种id，选了等级时带"_等级id"
     */
    private String SetupCraft() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listInfo.size(); i++) {
            if (listInfo.get(i).isCheck) {
                boolean State;
                String StrTemp = listInfo.get(i).selectedIndex;
                // State is true when no grade is chosen, and then no "_grade" suffix is added.
                if ("".equals(StrTemp) || "-1".equals(StrTemp)) {
                    State = true;
                } else {
                    State = false;
                }
                // selectedIndex is a 1-based position in getGrade(), matching the n + 1 that
                // resumeCrafts stores. For example, "2" picks getGrade().get(1), and a grade id of
                // 12 on craft 5 appends "5_12,".
                int selectedIndex = Integer.parseInt(listInfo.get(i).selectedIndex);
                if (selectedIndex != -1) {
                    String s = State ? "" : "_" + listInfo.get(i).getGrade().get(selectedIndex - 1).getId();
                    stringBuilder.append(listInfo.get(i).getId())
                            .append(s)
                            .append(",");
                } else {
                    // A selectedIndex of -1 appends only the craft id.
                    stringBuilder.append(listInfo.get(i).getId())
                            .append(",");
                }
            }
        }
        String craft = "";
        // Checked crafts 3 (no grade) and 5 (grade id 12) give "3,5_12,", which is trimmed to
        // "3,5_12". With nothing checked the result stays "", and sendSkillRequest ignores it.
        if (stringBuilder.toString().length() != 0) {
            craft = stringBuilder.toString();
            while (craft.endsWith(",")) {
                craft = craft.substring(0, craft.length() - 1);
            }
            while (craft.endsWith("_")) {
                craft = craft.substring(0, craft.length() - 1);
            }
        }
        return craft;
    }

    /**
     * 提交添加技能请求
     *
     */
    private void sendSkillRequest(String craft) {
        // An empty craft string sends nothing and shows no loader.
        if (!TextUtils.isEmpty(craft)) {
            showAndDismissLoadDialog(false, "");
            Request_AddSkill request_addSkill = new Request_AddSkill(craft);
            SendRequest(request_addSkill);
        }
    }

    /**
     * 当前页面的控件点击事件处理
     *
     * @param view
     */
    @ClickEvent({R.id.confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The string is built even when isSubmit blocks sending, and it is logged only
                // when a send is attempted.
                String craft = SetupCraft();
                if (!isSubmit) {
                    sendSkillRequest(craft);
                    MLog.d("aaaaa", "craft==" + craft);
                }
                break;
        }
    }

    /**
     * 接口回调
     *
     * @param Responedata
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1094://添加技能
                MLog.d("aaaaa", "添加技能的结果==" + Responedata.getDataByString());
                Response_Base response = new Response_Base(Responedata);
                // On success it notifies the "劳务技能" fragment with code 264 and goes back. The
                // server message is toasted on success and on failure alike.
                if (response.getRequestState()) {
                    SendBrotherFragment("劳务技能", 264, null);
                    SendSimulationBack();
                }
                Toa(response.getErrMsg());
                break;
        }
        // Runs after every response type, not only 1094.
        showAndDismissLoadDialog(false, "");
    }

    /**
     * 接口回调
     *
     * @param Responedata
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    /**
     * 事件接收处理
     *
     * @param eventCode
     * @param obj
     * @return
     */
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312://提交按钮
                // Routes the event through the same path as tapping confirm.
                click(confirm);
                break;
            case 318://修改简历工种
                // A missing or non-List obj keeps the previous resumeData, but the selection is
                // still reapplied.
                if (obj != null && (obj instanceof List)) {
                    resumeData = (List<Entity_skills>) obj;
                }
                resumeCrafts();
                break;
            case 335://提交状态
                if (obj != null && (obj instanceof Boolean)) {
                    isSubmit = (Boolean) obj;
                }
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    /**
     * 数据回显
     */
    private void resumeCrafts() {
        // Matches each resume skill to a craft by sort_id, then to a grade by grade id, and stores
        // that grade's 1-based position. For example, a match at getGrade().get(0) stores "1".
        // Entries are only ever checked, never unchecked, and a craft whose resume grade matches
        // no grade entry stays as it was.
        if (resumeData != null && listInfo != null) {
            for (int i = 0; i < listInfo.size(); i++) {
                for (int j = 0; j < resumeData.size(); j++) {
                    Entity_skills mResumeData = resumeData.get(j);
                    //设置选中
                    if (mResumeData.getSort_id().equals(listInfo.get(i).getId())) {
                        for (int n = 0; n < listInfo.get(i).getGrade().size(); n++) {
                            Entity_ListItem mEntityListItem = listInfo.get(i).getGrade().get(n);
                            if (mEntityListItem.getId().equals(mResumeData.getGrade())) {
                                listInfo.get(i).setSelectedIndex((n + 1) + "");
                                listInfo.get(i).setCheck(true);
                            }
                        }
                    }
                }
            }
            if (workerAdapter != null) {
                workerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 当前Fragment栈顶时，回调
     *
     */
    @Override
    public void onTopStack() {
        SendPrent(242, "选择技能");
    }

    @Override
    public String getFragmentTag() {
        // The same tag that Fragment_ChooseChirdWorker pushes and addresses with
        // SendBrotherFragment.
        return "选择技能";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        this.initSortData(data);
    }

    /**
     * On failure the current list is left as it is.
     */
    @Override
    public void updateBaseSettingFail(Entity_Project_Sort data) {

    }

    private void initSortData(Entity_Project_Sort data) {
        if (data != null) {
            // A null or empty craft list leaves the existing entries untouched. After a refill,
            // resumeCrafts runs so that resume data that arrived earlier is applied to the new
            // rows.
            if (data.getDataset().getCraft() != null && data.getDataset().getCraft().size() > 0) {
                List<Entity_Craft> crafts = data.getDataset().getCraft();
                listInfo.clear();
                listInfo.addAll(crafts);
                workerAdapter.notifyDataSetChanged();
                resumeCrafts();
            }
        }
    }
}
