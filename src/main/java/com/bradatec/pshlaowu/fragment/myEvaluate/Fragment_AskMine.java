/*
 * Shows a paged, pull-to-refresh list of consultation entries fetched with Request_GetMineAsk and
 * lets the user open a detail page or reply to an entry. bind builds the reply popup, the list and
 * its adapter, then asks for the first page. Replies arrive in onResponseOk, sorted by request
 * type id: id 1098 carries a page that initMineAsk merges into the list, and id 1037 shows the
 * server message and reloads on success. now_page and isRefresh are set by onRefresh or onLoadMore
 * and read by initMineAsk when the page arrives.
 */
package com.bradatec.pshlaowu.fragment.myEvaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_MineAsk;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_MineAsk;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_GetMineAsk;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 对我的咨询
 */
public class Fragment_AskMine extends BaseFragment implements Adapter_MineAsk.OnItemClickListener, PopWindowForComment.onPopCommentStataChange, XListView.IXListViewListener, View.OnClickListener {

    /**
     * Index of the row whose reply button was last tapped; set in onButtClick and read later by
     * sendAddComment, so a send targets the row chosen when the popup opened.
     */
    private int positon;
    private List<Entity_MineAsk.DataSet> listInfo;
    private PopWindowForComment popWin;
    private Adapter_MineAsk adapter;
    /**
     * True after onRefresh, false after onLoadMore; initMineAsk clears listInfo only when it is
     * true.
     */
    private boolean isRefresh;
    /**
     * Page number sent with the next request; reset to 1 by onRefresh and raised only after a page
     * of 5 or more entries.
     */
    private int now_page = 1;
    @ViewInject(R.id.listView)
    public XListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_mine_ask;
    }

    @Override
    public void bind() {
        popWin = new PopWindowForComment(getActivity());
        popWin.setOnPopCommentStataChange(this);
        popWin.setIsReplys(true);


        listView.setPullRefreshEnable(true);
        // Load-more stays off until initMineAsk sees a full page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        // listInfo is created here and handed to the adapter; initMineAsk clears and fills this
        // same list object before notifying the adapter.
        listView.setAdapter(adapter = new Adapter_MineAsk(getActivity(), listInfo = new ArrayList<>()));
        adapter.setOnItemClickListener(this);

        sendRequest();
    }


    private void sendRequest() {
        // Every request, first page or later, stamps the current time as the list's refresh time.
        listView.setRefreshTime(DateUtil.getCurrTime());
        Request_GetMineAsk Request = new Request_GetMineAsk("2", now_page);
        showAndDismissLoadDialog(true, "");
        // The loading dialog shown above is hidden again by onResponseOk or onResponseError.
        SendRequest(Request);
    }


    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Both outcomes stop the refresh and load-more indicators and hide the dialog, so a failed
        // request does not leave the list spinning.
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        Response_Base responseBase;
        switch (Responedata.getRequestTypeId()) {
            case 1037:
                responseBase = new Response_Base(Responedata);
                // On success the whole list reloads from page 1; the server message is shown
                // whether or not the call succeeded.
                if (responseBase.getRequestState()) {
                    onRefresh();
                }
                Toa(responseBase.getErrMsg());
                break;
            case 1098:
                responseBase = new Response_Base(Responedata);
                if (responseBase.getRequestState()) {
                    Entity_MineAsk data = responseBase.getMineAsk();
                    initMineAsk(data);
                } else {
                    Toa(responseBase.getErrMsg());
                }
                break;
        }

    }

    private void initMineAsk(Entity_MineAsk data) {
        // The page entity goes to EventBus subscribers before any null or empty check.
        EventBus.getDefault().post(data);
        // The empty view is installed once, on the first response; this fragment is its listener,
        // and its onClick refreshes.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }

        // Clearing happens before the empty check, so a refresh that returns nothing leaves an
        // empty list rather than stale rows.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }

        if (data == null || data.dataset == null || data.dataset.size() == 0) {
            listView.setPullLoadEnable(false);
            return;
        }

        List<Entity_MineAsk.DataSet> list = data.dataset;
        if (list != null && list.size() != 0) {
            listInfo.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // A page of fewer than 5 entries counts as the last one. Example: 5 entries on page 1
        // enable load-more and set now_page to 2; then 3 entries on page 2 disable it and leave
        // now_page at 2.
        if (list.size() < 5) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
            now_page++;
        }
    }


    @Override
    public String getFragmentTag() {
        return "对我的咨询";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(MyBaseAdpter adpter, int position) {
        Bundle bundle = new Bundle();
        // Member type "5" opens the detail page with type "5" and the project id; any other value,
        // null included, sends type "4" with the row's uid as labour_id.
        if ("5".equals(listInfo.get(position).getMember_type())) {
            bundle.putString("type", "5");
            bundle.putString("project_id", listInfo.get(position).getProject_id());
        } else {
            bundle.putString("type", "4");
            bundle.putString("labour_id", listInfo.get(position).getUid());
        }
        jumpIndustryInformationPage("Activity_Labour_Detail", bundle);
    }


    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, AnimationUtil.MyAnimationType.Breathe, false);
    }


    @Override
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hf:
                // The reply button's tag holds the row position as an Integer.
                positon = (int) view.getTag();
                popWin.show(listInfo.get(positon).getId());
                break;
        }

    }


    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object obj) {
        String comment_str = commentEdit.getText().toString();
        // Empty text is ignored: nothing is sent and the popup stays open.
        if (!TextUtils.isEmpty(comment_str)) {
            sendAddComment(comment_str, (String) obj, isReplay, commentEdit);
            commentEdit.setText("");
            popWin.showAndMiss();
        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {
    }

    /**
     * 发送评论信息
     */
    private void sendAddComment(String content, String commentId, boolean isReplay, TextView commentEdit) {
        // Target and recipient come from the row at positon, not from commentId; the logged-in
        // user's uid must already be set in UserComm.userInfo.
        Request_AddComment Request = new Request_AddComment(UserComm.userInfo.uid, listInfo.get(positon).getAim_id(),
                "1", content, listInfo.get(positon).getUid());
        // parent_id is set only for a reply whose commentId JudgeUtil reports as present.
        if (isReplay && !JudgeUtil.isNull(commentId)) {
            Request.parent_id = commentId;
        }
        showAndDismissLoadDialog(true, "");
        SendRequest(Request);
        commentEdit.setText("");
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // The page is reset before the request, so a refresh always asks for page 1.
        now_page = 1;
        sendRequest();
    }

    @Override
    public void onLoadMore() {
        // now_page keeps the value raised by the last full page, so load-more asks for the
        // following page.
        isRefresh = false;
        sendRequest();
    }

    /**
     * 刷新停止
     */
    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        onRefresh();
    }
}
