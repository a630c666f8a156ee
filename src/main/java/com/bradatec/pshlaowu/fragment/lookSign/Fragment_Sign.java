/*
 * Shows a paged, pull-to-refresh list of a project's members for one filter tab, picked by the
 * fragmentIndex argument. The project id arrives through onEvent code 10000, and every request
 * waits for it. The first time the fragment is visible it loads the current page, and later visits
 * refresh. Responses of type 1097 go to initMyProject, which replaces or appends rows and advances
 * page_now, and item clicks open a member detail screen.
 */
package com.bradatec.pshlaowu.fragment.lookSign;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Sign;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager.Request_LookSign;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 劳动者管理
 */
public class Fragment_Sign extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {
    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;

    private List<Entity_MyProgect.MyProject> listInfo;
    private Adapter_Sign adapter;
    private String project_id;
    /**
     * Filter tab index; it is only assigned inside getFragmentTag, so sendRequest uses whatever
     * value that call left, or 0 if it has not run.
     */
    private int fragmentIndex = 0;

    public int page_size = 5;
    /**
     * Next page to request, starting at 1; onRefresh resets it, and initMyProject increments it
     * after each full page.
     */
    public int page_now = 1;
    public boolean isFirst = false;
    /**
     * True for onRefresh (pull-down, later visibility, empty-view tap), which makes initMyProject
     * clear the old rows; false for the first load and for load-more, which append.
     */
    protected boolean isRefresh = false;// 是否刷新

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    @Override
    protected void DataInit() {
        listInfo = new ArrayList<>();
        adapter = new Adapter_Sign(getActivity(), listInfo);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentIndex = bundle.getInt("fragmentIndex", 0);
        }
        switch (fragmentIndex) {
            case 0:
                return "全部";
            case 1:
                return "已邀请";
            case 2:
                return "已合作";
            case 3:
                return "未合作";
            default:
                return null;
        }
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 10000:
                // Only event 10000 is handled; its payload is cast to String and becomes the
                // project whose members are listed.
                project_id = (String) obj;
                break;
        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 当前Fragment是否可见
        if (isVisibleToUser) {
            // On first visibility it loads page_now as it stands; on any later visibility
            // onRefresh resets to page 1 and replaces the rows.
            if (!isFirst) {
                isFirst = true;
                sendRequest();
            }else{
                onRefresh();
            }
        }
    }


    /**
     * 发送请求
     */
    private void sendRequest() {
        // Without a project id no request is made; the indicators are stopped so the list does not
        // stay in its refreshing state.
        if (project_id != null && !"".equals(project_id)) {
            showAndDismissLoadDialog(true, "");
            // Each tab index sends its own status value: 0 sends "2", 1 sends "4", 2 sends "1" and
            // 3 sends "3"; an index outside 0 to 3 matches no case and sends nothing.
            switch (fragmentIndex) {
                case 0:
                    SendRequest(new Request_LookSign(project_id, "2", page_now, page_size, null));
                    break;
                case 1:
                    SendRequest(new Request_LookSign(project_id, "4", page_now, page_size, null));
                    break;
                case 2:
                    SendRequest(new Request_LookSign(project_id, "1", page_now, page_size, null));
                    break;
                case 3:
                    SendRequest(new Request_LookSign(project_id, "3", page_now, page_size, null));
                    break;
            }

            if (listView != null) {
                listView.setRefreshTime(DateUtil.getCurrTime());
            }
        } else {
            stopRefresh();
        }

    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1097:
                //获得项目列表信息
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();
                    initMyProject(data);
                } else {
                    // On a failed request state the server's error message is passed to Toa, and
                    // the list is left unchanged.
                    Toa(response.getErrMsg());
                }
                break;
        }

    }

    private void initMyProject(Entity_MyProgect data) {
        // The no-value view is set up only once, passing this fragment, whose onClick refreshes on
        // a layout_novalues tap.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }

        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {

            // With page_size 5, a page of 5 rows enables load-more and moves page_now from 1 to 2;
            // a page of 3 rows disables it and leaves page_now alone, so no further page is asked
            // for.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            listView.setPullLoadEnable(false);
        }
    }


    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        // Errors only stop the indicators, close the dialog and log the raw response; the list
        // stays as it was.
        MLog.e(Responedata.getDataByString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position counts the list's leading header row, hence the minus one: row 0 of listInfo
        // sits at position 1.
        bundle.putString("type", listInfo.get(position - 1).member_type);
        bundle.putString("labour_id", listInfo.get(position - 1).uid);
        bundle.putString("id", listInfo.get(position - 1).member_skill_id);
        bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
        bundle.putString("apply_id", listInfo.get(position - 1).id);

        bundle.putInt("bottom_type", 7);
        JumpActivity("Activity_Labour_Detail", bundle);
    }


    private void JumpActivity(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, type, false);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page_now = 1;
        sendRequest();
    }

    @Override
    public void onLoadMore() {
        // page_now already points at the next page, because initMyProject advanced it after the
        // last full page.
        isRefresh = false;
        sendRequest();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
