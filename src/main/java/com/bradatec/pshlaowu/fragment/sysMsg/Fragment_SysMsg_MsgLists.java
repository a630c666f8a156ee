/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. page_now and isRefresh
 * are the shared paging state. onRefresh resets to page 1 and marks the request as a refresh, so
 * initMessage clears the list before appending, while onLoadMore moves to the next page and keeps
 * what is shown. List replies with id 1062 feed initMessage. Tapping a message hands it to the
 * parent with code 228 and marks it viewed. If the message was unread, a detail request is also
 * sent, and its 1063 reply lowers the user's viewnum and notifies the parent with code 278.
 */
package com.bradatec.pshlaowu.fragment.sysMsg;

import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adpter_SysMsg_lists;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.other.Entity_Message;
import com.bradatec.pshlaowu.mRequest.home.Request_MessageDetail;
import com.bradatec.pshlaowu.mRequest.home.Request_MessageList;
import com.bradatec.pshlaowu.mResponse.home.message.Respose_Message;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment_SysMsg_MsgLists：系统消息列表界面
 */
public class Fragment_SysMsg_MsgLists extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {


    /**
     * "系统消息"列表listview控件
     */
    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listview_msgs;

    /**
     * 系统消息列表数据集合
     */
    private List<Entity_Message.Message> list_msgs = new ArrayList<>();
    /**
     * 系统消息列表的Adapter适配器
     */
    private Adpter_SysMsg_lists adpter_sysMsg_lists;

    /**
     * 当前加载的页码
     */
    public int page_now = 1;
    /**
     * 每页显示数据条数
     */
    public int page_size = 6;

    /**
     * True only when the latest list request came from onRefresh. initMessage clears the list only
     * in that case, and onResponseError uses it to decide whether to roll the page back; it starts
     * false, so the first load appends.
     */
    private boolean isRefresh;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_msglists;
    }

    @Override
    public void bind() {

        // Load-more stays off until a reply shows that more pages exist.
        listview_msgs.setPullLoadEnable(false);
        listview_msgs.setPullRefreshEnable(true);
        listview_msgs.setRefreshTime(DateUtil.getCurrTime());
        listview_msgs.setXListViewListener(this);
        listview_msgs.setAdapter(adpter_sysMsg_lists);
        listview_msgs.setOnItemClickListener(this);
        // Registers an empty-state view whose click reaches onClick through layout_novalues and
        // starts a refresh.
        AppUtil.setListViewNoValueView(listview_msgs, this);
    }

    /**
     * DataInit runs before bind(), so bind() attaches this adapter. The adapter exists before any
     * reply calls notifyDataSetChanged on it.
     */
    @Override
    protected void DataInit() {
        send();
        adpter_sysMsg_lists = new Adpter_SysMsg_lists(getActivity(), list_msgs);
    }

    /**
     * 发送数据请求
     */
    private void send() {
        showAndDismissLoadDialog(true, "");
        // The request is sent only for an online user, asking for page page_now of size page_size.
        if (UserComm.IsOnLine()) {
            listview_msgs.setRefreshTime(DateUtil.getCurrTime());
            SendRequest(new Request_MessageList(page_now, page_size));
        }

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Every successful reply dismisses the dialog and stops both list animations before it is
        // dispatched by id.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Respose_Message respose = new Respose_Message(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1062:
                if (respose.getRequestState()) {
                    Entity_Message data = respose.getMessage();
                    initMessage(data);
                } else
                    Toa(respose.getErrMsg());
                break;
            case 1063://消息详情接口

                MLog.e(respose.getDataByString());
                if (respose.getRequestState()) {
                    // viewnum is held as a string, so it is parsed, decreased by one and stored
                    // back; "3" becomes "2".
                    UserComm.userInfo.viewnum = (Integer.parseInt(UserComm.userInfo.viewnum) - 1) + "";
                    SendPrent(278);
                }
                break;

        }
    }

    /**
     * 初始化消息列表
     *
     * @param data
     */
    private void initMessage(Entity_Message data) {
        // Null data or a null dataset leaves the list and the load-more state untouched.
        if (data == null || data.dataset == null) {
        } else {

            if (isRefresh) {
                list_msgs.clear();
                adpter_sysMsg_lists.notifyDataSetChanged();
            }
            // An empty page after a refresh leaves the list cleared and the load-more setting
            // unchanged.
            if (data.dataset.size() > 0) {
                list_msgs.addAll(data.dataset);
                adpter_sysMsg_lists.notifyDataSetChanged();
                // page_count arrives as a string; with page_count "3", page 2 turns load-more on
                // and page 3 turns it off.
                if (page_now >= Integer.valueOf(data.pageInfo.page_count)) {
                    listview_msgs.setPullLoadEnable(false);
                } else {
                    listview_msgs.setPullLoadEnable(true);
                }
                // Repeats the last-page check as a string comparison, so load-more is off when
                // page_now equals page_count exactly.
                if (data.pageInfo.page_count.equals(page_now + "")) {
                    listview_msgs.setPullLoadEnable(false);
                }
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Only a failed load-more of the list beyond page 1 rolls back; if page 2 fails, page_now
        // returns to 1 so the next load-more asks for page 2 again.
        if (Responedata.getRequestTypeId() == 1062 && !isRefresh && page_now > 1) {
            page_now--;
        }
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e("" + Responedata.getDataByString());
    }

    @Override
    public String getFragmentTag() {
        return "系统消息";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The code treats position as one past the list index; position 1 maps to
        // list_msgs.get(0).
        if (position <= list_msgs.size()) {
            // This has to run before is_view is set below, because sendMessageDetail skips
            // messages already marked "1".
            sendMessageDetail(position - 1);
            SendPrent(228, list_msgs.get(position - 1));
            list_msgs.get(position - 1).is_view = "1";
            adpter_sysMsg_lists.notifyDataSetChanged();
        }
    }

    /**
     * A detail request is sent only for an online user and only while is_view is not "1". Setting
     * it straight away means repeated taps send a single request.
     */
    private void sendMessageDetail(int position) {
        if (UserComm.IsOnLine()) {
            String id = list_msgs.get(position).admin_message_id;
            if (!"1".equals(list_msgs.get(position).is_view)) {
                SendRequest(new Request_MessageDetail(id));
                list_msgs.get(position).is_view = "1";
            }

        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page_now = 1;
        send();
    }

    /**
     * page_now is advanced before the request, and a failed request rolls it back.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page_now++;
        send();
    }


    /**
     * Both indicators are stopped, because either a pull-refresh or a load-more may have started
     * the request.
     */
    private void stopRefresh() {
        if (listview_msgs != null) {
            listview_msgs.stopRefresh();
            listview_msgs.stopLoadMore();
        }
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
