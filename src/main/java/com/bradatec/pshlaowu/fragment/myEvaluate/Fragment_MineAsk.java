/*
 * Shows a paged list of Entity_MineAsk entries fetched with Request_GetMineAsk. Tapping an entry
 * opens a detail page, and a reply button toggles a comment popup. bind creates the popup, the
 * adapter and the list and asks for page one. Refresh, load-more and empty-view clicks all go
 * through sendRequest. onResponseOk passes the type 1098 result to initMineAsk, which clears rows
 * on refresh, appends new rows and uses a page size of five to decide whether load-more stays on
 * and now_page advances.
 */
package com.bradatec.pshlaowu.fragment.myEvaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_MineAsk;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_MineAsk;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_GetMineAsk;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MineAsk extends BaseFragment implements Adapter_MineAsk.OnItemClickListener, PopWindowForComment.onPopCommentStataChange, XListView.IXListViewListener, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_mine_ask;
    }

    @ViewInject(R.id.listView)
    public XListView listView;
    private Adapter_MineAsk adapter;
    /**
     * Created in bind together with the adapter, so it is null until bind runs; onItemClick
     * indexes it by position.
     */
    private List<Entity_MineAsk.DataSet> listInfo;
    /**
     * Set by onRefresh so the next response clears the rows first; onLoadMore resets it to false.
     */
    private boolean isRefresh;
    /**
     * 1-based page sent with each request; it goes up only when a response holds at least five
     * rows.
     */
    private int now_page = 1;
    private PopWindowForComment popWin;

    @Override
    public void bind() {
        // One popup is created here and reused; showAndMiss toggles it from several callbacks.
        popWin = new PopWindowForComment(getActivity());
        popWin.setOnPopCommentStataChange(this);
        popWin.setIsReplys(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // The adapter and backing list are created inline, so no response may reach initMineAsk
        // before bind has run.
        listView.setAdapter(adapter = new Adapter_MineAsk(getActivity(), listInfo = new ArrayList<Entity_MineAsk.DataSet>()));
        adapter.setOnItemClickListener(this);
        sendRequest();
    }

    private void sendRequest() {
        listView.setRefreshTime(DateUtil.getCurrTime());
        // The first argument is fixed at "1"; now_page is read when the request is built, so a
        // load-more asks for the page set by the previous response.
        Request_GetMineAsk request = new Request_GetMineAsk("1", now_page);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
        switch (Responedata.getRequestTypeId()) {
            // Only request type 1098 is handled; other ids are ignored.
            case 1098:
                //获取我的咨询
                Response_Base responseBase = new Response_Base(Responedata);
                if (responseBase.getRequestState()) {
                    Entity_MineAsk entity_myOrderInfomation = responseBase.getMineAsk();
                    initMineAsk(entity_myOrderInfomation);
                } else {
                    Toa(responseBase.getErrMsg());
                }
                break;
        }
    }

    private void initMineAsk(Entity_MineAsk data) {
        // The entity is rebroadcast on EventBus before any checks, so subscribers see empty
        // results too.
        EventBus.getDefault().post(data);
        // The empty-state view is attached on the first response only; its clicks reach onClick.
        if (listView.getEmptyView() == null)
            AppUtil.setListViewNoValueView(listView, this);
        // Rows are cleared before the empty check, so a refresh that returns nothing leaves the
        // list empty.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data == null || data.dataset == null || data.dataset.size() == 0) {
            listView.setPullLoadEnable(false);
        } else {
            List<Entity_MineAsk.DataSet> list = data.dataset;
            if (list != null && list.size() != 0) {
                listInfo.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // Page size is fixed at five here: five rows on page 1 enable load-more and set
            // now_page to 2, while three rows turn it off and keep now_page at 1.
            if (list.size() < 5) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                now_page++;
            }
        }
    }


    @Override
    public String getFragmentTag() {
        return "我的咨询";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(MyBaseAdpter adpter, int position) {
        Bundle bundle = new Bundle();
        // Member type "5" entries pass that type and their project_id; any other type passes its
        // own type and the entry's uid as labour_id.
        if ("5".equals(listInfo.get(position).getMember_type())) {
            bundle.putString("type", "5");
            bundle.putString("project_id", listInfo.get(position).getProject_id());
        } else {
            bundle.putString("type", listInfo.get(position).getMember_type());
            bundle.putString("labour_id", listInfo.get(position).getUid());

        }
        // The target activity is named by a string and opened with the Breathe animation.
        jumpIndustryInformationPage("Activity_Labour_Detail", bundle);
    }

    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, type, false);
    }

    @Override
    public void onButtClick(View view) {
        // Only the tv_hf view toggles the reply popup.
        switch (view.getId()) {
            case R.id.tv_hf:
                popWin.showAndMiss();
                break;
        }
    }

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // Cancel clears the typed text before toggling the popup closed.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        popWin.showAndMiss();
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        now_page = 1;
        sendRequest();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        sendRequest();
    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click that reaches here reloads from page one, whatever the view id.
        onRefresh();
    }
}
