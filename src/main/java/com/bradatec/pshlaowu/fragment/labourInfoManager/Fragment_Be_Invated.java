/*
 * Lists project records in a pull-to-refresh XListView, five per page, in one of two modes chosen
 * by the fragmentType argument. Mode 0 calls Request_LabourService with the user's uid and "4".
 * Any other mode calls Request_LabourServiceProject with a project_id and an optional keyword,
 * both delivered through onEvent. Replies with type id 1051 or 1059 pass through initMyProject,
 * which replaces or appends rows depending on isRefresh and advances page_now only after a full
 * page. Reloads come from becoming visible again, pull-down, taps on the empty view, event code
 * 290 and EventBus posts. A row tap sends a detail Bundle to the parent with code 236.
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
 * 被邀请 class
 */
public class Fragment_Be_Invated extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {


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
     * Set only by event code 10000. While it is null or empty, sendByProjectID sends nothing.
     */
    protected String project_id;
    int type = 3;

    public int getLayoutId() {
        return R.layout.layout_fragment_info_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once registered, greenrobot EventBus delivers posts to the onEventMainThread methods
        // below on the main thread. Unregistering in onDestroy stops deliveries to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventUpdate post reloads the list from page one.
     */
    public void onEventMainThread(EventUpdate event) {
        onRefresh();
    }

    public void bind() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Pull-up loading stays off until initMyProject sees a full page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
    }

    protected void DataInit() {
        // FragmentType is assigned from the arguments only inside getFragmentTag, so setType gets
        // its value as of this moment: 0 unless getFragmentTag has already run.
        adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo, getActivity());
        adapter.setFragmentIndex(1);
        adapter.setType(FragmentType);
        listView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The first time the fragment is visible, it makes one request if online. isRefresh is
        // still false and page_now is 1, so that reply is appended to the empty list. Every later
        // time it is visible, it does a full refresh from page one.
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
        MLog.d("aaaaa", "Fragment_Be_Invated==" + Responedata.getDataByJsonObject().toString());
        // Both type ids take the same path. The indicators and dialog are closed before the reply
        // is parsed, so a failed state still ends them.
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
        // The empty placeholder is attached on the first reply, with this fragment as its click
        // listener (see onClick).
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        // A refresh discards the old rows; a load-more keeps them and appends.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null) {
            // The stats object goes to the parent with code 264 whenever the reply has data, even
            // if its dataset is null.
            SendPrent(264, data.stats);
        }
        if (data != null && data.dataset != null) {
            // With page_size 5, a page of 5 rows enables pull-up and moves page_now from 1 to 2
            // for the next load. A page of 3 rows disables pull-up and leaves page_now as it was.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();

        } else {
            // A reply without a dataset disables pull-up and adds no rows.
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false,"");
        // Errors stop the indicators, close the dialog and log the body; the rows and page_now
        // stay unchanged.
        MLog.e(Responedata.getDataByString());
    }


    /**
     * 将FragmentType转为文字
     */
    protected String FragmentTypeToTag(int typeId) {
        String result = "被邀请";
        switch (typeId) {
            case 0:
                result = "被邀请";
                break;
            case 1:
                result = "已邀请";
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
            // This is the only place FragmentType is set, so sendRequest and onItemClick depend on
            // this method having been called.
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
        // Rows are read at position - 1, so each clicked position is treated as one past its
        // listInfo index. Mode 0 sends project fields with a fixed type "5". Other modes send the
        // member's own type and ids.
        if (this.FragmentType == 0) {
            bundle.putString("type", "5");//被邀请
            bundle.putString("project_id", listInfo.get(position - 1).project_id);
            bundle.putString("apply_id", listInfo.get(position - 1).id);
            bundle.putString("pic_url", listInfo.get(position - 1).pic_url);
            bundle.putString("status", listInfo.get(position - 1).status);
            bundle.putInt("bottom_type", 1);
        } else {
            bundle.putString("type", listInfo.get(position - 1).member_type);//已邀请
            bundle.putString("labour_id", listInfo.get(position - 1).uid);
            bundle.putString("apply_id", listInfo.get(position - 1).id);
            bundle.putString("pic_url", listInfo.get(position - 1).head_pic);
            bundle.putString("id", listInfo.get(position - 1).member_skill_id);
            bundle.putString("status", listInfo.get(position - 1).status);
            bundle.putInt("bottom_type", 1);
        }
        SendPrent(236, bundle);
    }

    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Empties listInfo and calls send directly at the current page_now, whatever the mode.
            case 264:
                listInfo.clear();
                send();
                break;
            case 270:
                // The keyword is kept for later project requests too. This search keeps the
                // current page_now instead of resetting it to 1.
                keyword = (String) obj;
                listInfo.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                sendByProjectID();
                break;
            case 290:
                onRefresh();
                break;
            case 10000:
                // Only stores the id; no request is made until the next refresh or search.
                project_id = (String) obj;
                MLog.d("project_id==" + project_id);
                break;
            default:
                break;
        }
        // Every code, handled or not, is also passed on to the base class.
        return super.onEvent(eventCode, obj);
    }

    /**
     * 刷新 触发函数
     */
    public void onRefresh() {
        // Setting page_now to 1 with isRefresh true makes initMyProject replace the rows with the
        // first page.
        isRefresh = true;
        page_now = 1;
        sendRequest();

    }

    /**
     * 加载 触发函数
     */
    public void onLoadMore() {
        // page_now already points at the next page, because the previous full page advanced it.
        isRefresh = false;
        sendRequest();

    }

    private void send() {
        showAndDismissLoadDialog(true,"");
        // The header's refresh time is updated as soon as the request is sent, before any reply
        // arrives.
        SendRequest(new Request_LabourService(UserComm.userInfo.uid, "4", page_now, page_size));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }
    }

    private void sendByProjectID() {
        // Without a project id the request is skipped, but the refresh and load indicators are
        // still ended.
        if (project_id == null||"".equals(project_id)) {
            stopRefresh();
            return;
        }
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_LabourServiceProject(project_id, "4", page_now, page_size, keyword));
        if (listView != null) {
            listView.setRefreshTime(DateUtil.getCurrTime());
        }
    }

    /**
     * 发送网络请求
     */
    private void sendRequest() {
        MLog.d("project_idsendRequest==" + project_id);
        // The mode read from the fragmentType argument picks which request is made.
        if (FragmentType == 0) {
            send();
        } else {
            sendByProjectID();
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the empty placeholder set up in initMyProject reload from page one.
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
                // Status 101 asks the adapter to fetch the skill list again for the item at its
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
