/*
 * Shows paged project records in a pull-to-refresh XListView. The flow is the same as the invited
 * list, but both requests send "2" instead of "4". The fragmentType argument picks the source: 0
 * loads by the user's uid through Request_LabourService, and any other value loads by a project_id
 * and keyword received through onEvent. Replies with type id 1051 or 1059 feed initMyProject,
 * where isRefresh decides between replacing and appending, and page_now moves on only after a full
 * page of five. Row taps build a detail Bundle and send it to the parent with code 236.
 */
package com.bradatec.pshlaowu.fragment.labourInfoManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublicManager;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.eventbus.Event_LW;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager.Request_LabourService;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager.Request_LabourServiceProject;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理里面的
 * 已报名 class
 */
public class Fragment_Haved_Sign_Up extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {


    @ViewInject(R.id.fragment_labour_info_manager_listview)
    public XListView listView;
    /**
     * listview的适配器
     */
    private Adapter_ProjectPublicManager adapter;
    /**
     * listview的数据
     */
    private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<Entity_MyProgect.MyProject>();
    /**
     * 当前页的大小
     */
    public int page_size = 5;
    /**
     * 当前页码
     */
    public int page_now = 1;
    /**
     * 关键字
     */
    protected String keyword = null;
    /**
     * 分清时候是第一次执行 标志位
     */
    public boolean isFirst = false;
    /**
     * 是不是刷新 标志位
     */
    protected boolean isRefresh = false;
    /**
     * 辨别是哪个Fragmet
     */
    protected int FragmentType = 0;
    /**
     * Assigned only by event code 10000. Project requests are skipped while it is null or empty.
     */
    protected String project_id;
    int type = 1;

    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets greenrobot EventBus call both onEventMainThread methods on the main
        // thread. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An EventUpdate post always triggers a reload from page one.
     */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }

    @Override
    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Pull-up is enabled later, only when a reply brings a full page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    protected void DataInit() {
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo, getActivity());
        adapter.setFragmentIndex(0);
        // FragmentType is still 0 here unless getFragmentTag has already read the arguments.
        adapter.setType(FragmentType);
        listView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first visible call makes a single request when online, appended to the empty list at
        // page 1. Each later visible call resets to page one and replaces the rows.
        if (isVisibleToUser) {
            if (isFirst == false) {
                isFirst = true;
                if (UserComm.IsOnLine()) {
                    sendRequest();
                }
            } else {
                onRefresh();
            }

        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The indicators and dialog are closed for every reply, including unknown type ids and
        // failed states.
        stopRefresh();
        showAndDismissLoadDialog(false,"");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1051:
            case 1059:
                if (response.getRequestState()) {
                    Entity_MyProgect data = response.getMyProgect();
                    initMyProject(data);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            default:
                break;
        }
    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    private void initMyProject(Entity_MyProgect data) {
        // The placeholder is attached only once; its clicks come back to onClick.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        // isRefresh is true after onRefresh and false after onLoadMore, so only a refresh drops
        // the existing rows.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // Stats reach the parent with code 264 even when the dataset is null.
            SendPrent(264, data.stats);
        }
        if (data != null && data.dataset != null) {
            // With page_size 5, a reply of 5 rows turns pull-up on and takes page_now from 1 to 2.
            // A reply of 4 rows turns it off and keeps page_now at 1.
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
        // A failure leaves the rows, page_now and pull-up state as they were, after ending the
        // indicators.
        stopRefresh();
        showAndDismissLoadDialog(false,"");
        MLog.e(Responedata.getDataByString());
    }


    /**
     * 将FragmentType转为文字
     */
    protected String FragmentTypeToTag(int typeId) {
        // Every type id, including unknown ones, maps to the same title string.
        String result = "已报名";
        switch (typeId) {
            case 0:
                result = "已报名";
                break;
            case 1:
                result = "已报名";
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public String getFragmentTag() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // FragmentType is set only here, from the "fragmentType" argument with 0 as the
            // default.
            FragmentType = bundle.getInt("fragmentType", 0);
        }

        return FragmentTypeToTag(FragmentType);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Rows are read at position - 1, one past their listInfo index. Mode 0 sends type "5" with
        // project fields and bottom_type 2. Other modes send the member's fields with bottom_type
        // 7.
        if (this.FragmentType == 0) {
            bundle.putString("type", "5");
            bundle.putString("project_id", listInfo.get(position - 1).project_id);
            bundle.putString("pic_url", listInfo.get(position - 1).pic_url);
            bundle.putInt("bottom_type", 2);
        } else {
            bundle.putString("type", listInfo.get(position - 1).member_type);
            bundle.putString("labour_id", listInfo.get(position - 1).uid);
            bundle.putString("id", listInfo.get(position - 1).member_skill_id);
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
            bundle.putString("apply_id", listInfo.get(position - 1).id);
            bundle.putInt("bottom_type", 7);
        }
        SendPrent(236, bundle);
    }


    /**
     * 刷新 触发函数
     */
    public void onRefresh() {
        // A refresh restarts at page one so the reply replaces the list.
        isRefresh = true;
        page_now = 1;
        sendRequest();

    }

    /**
     * 加载 触发函数
     */
    public void onLoadMore() {
        // Loads the page that page_now was advanced to by the last full reply.
        isRefresh = false;
        sendRequest();

    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {

            case 264:
                // Empties listInfo and sends the uid request at the current page_now, whatever the
                // mode.
                listInfo.clear();
                send();
                break;
            case 270:
                // A null keyword is ignored, so no search is sent and the current rows stay.
                if (obj != null) {
                    keyword = (String) obj;
                    listInfo.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    sendByProjectID();
                }
                break;
            case 290:
                onRefresh();
                break;
            case 10000:
                // Only stores the id; the next refresh or search uses it.
                project_id = (String) obj;
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void send() {
        showAndDismissLoadDialog(true,"");
        // The header time is stamped when the request leaves, not when the reply arrives.
        SendRequest(new Request_LabourService(UserComm.userInfo.uid, "2", page_now, page_size));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }
    }

    private void sendByProjectID() {
        // Without a project id nothing is sent, but the pull indicators are still ended.
        if (project_id == null||"".equals(project_id)) {
            stopRefresh();
            return;
        }
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_LabourServiceProject(project_id, "2", page_now, page_size,keyword));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }
    }

    /**
     * 发送网络请求
     */
    private void sendRequest() {

        // Mode 0 uses the user's uid; any other mode uses the stored project_id.
        if (FragmentType == 0) {
            send();
        } else {
            sendByProjectID();
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the empty placeholder reloads from page one.
            case R.id.layout_novalues:
                onRefresh();
                break;
            default:
                break;
        }
    }


    public void onEventMainThread(Event_LW event) {
        if (event != null) {
            switch (event.getStatus()) {
                // Status 101 makes the adapter fetch the skill list again for its item at its
                // current position; status 102 reloads the list.
                case 101:
                    if (adapter != null) {
                        adapter.sendGetSkillList(adapter.getItem(adapter.getPosition()));
                    }
                    break;
                case 102:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

}
