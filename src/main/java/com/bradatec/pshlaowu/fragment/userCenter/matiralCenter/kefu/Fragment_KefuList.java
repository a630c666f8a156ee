/*
 * Shows a paged customer-service list with pull-to-refresh and load-more, and opens the add/edit
 * form for new or tapped entries. Each request uses page_now. initData decides from the page size
 * whether another page exists and advances page_now, while isRefresh decides whether the previous
 * rows are dropped first. Event 264, sent back by the form after a save, and clicks passed to
 * onClick both restart from page 1.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.kefu;

import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_KefuList;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_KeFuList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_KeFuList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/*
客服列表
*/
public class Fragment_KefuList extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.xListView)
    public XListView xListView;


    private int page_now = 1;
    private Adapter_KefuList adapter;
    /**
     * True only for requests started by onRefresh; the first load from bind leaves it false and
     * simply appends to the empty list.
     */
    private boolean isRefresh = false;
    private List<Entity_KeFuList> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fefu_list;
    }

    @Override
    public void bind() {

        // Load-more starts disabled, and initData enables it only after a full page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setRefreshTime(DateUtil.getCurrTime());
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);

        xListView.setAdapter(adapter = new Adapter_KefuList(getActivity(), listInfo = new ArrayList<>()));

        sendKeFuListRequest();
    }

    //客服列表
    private void sendKeFuListRequest() {
        Request_KeFuList request = new Request_KeFuList(page_now);
        xListView.setRefreshTime(DateUtil.getCurrTime());
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        stopRefresh();

        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1112: {
                List<Entity_KeFuList> listData = response.getKeFuList();
                initData(listData);
            }
            break;
        }
    }

    private void initData(List<Entity_KeFuList> listData) {
        // The no-value view is set up once, on the first response, and this fragment is passed in
        // as its click listener.
        if (xListView.getEmptyView() == null) AppUtil.setListViewNoValueView(xListView, this);

        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }

        // A null list only disables loading; during a refresh the old rows have already been
        // cleared above.
        if (listData == null) {
            xListView.setPullLoadEnable(false);
        } else {
            // Ten items count as a full page. Example: 10 rows on page 1 enable load-more and move
            // page_now to 2 for onLoadMore, while 4 rows disable it and leave page_now unchanged.
            if (listData.size() < 10) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(listData);
            adapter.notifyDataSetChanged();
        }
    }

    private void stopRefresh() {
        // Skips the calls when the list view has not been injected.
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        // On error the list keeps its rows; only the refresh and load-more spinners are stopped.
        stopRefresh();
        MLog.e("" + Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "客服";
    }

    @Override
    public void onTopStack() {
        SendPrent(343, getFragmentTag());
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264: {
                onRefresh();
            }
            break;
            case 312: {
                getFragActivity().PushFragmentStack("添加客服");
                // A null payload tells the form to start empty for a new entry.
                SendBrotherFragment("添加客服", 320, null);
            }
            break;
        }
        return null;
    }

    private CommFragmentActivity getFragActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // page_now is reset before the request because initData only ever increments it.
        page_now = 1;
        sendKeFuListRequest();
    }

    @Override
    public void onLoadMore() {
        // page_now already points at the next page, advanced by the previous full response.
        isRefresh = false;
        sendKeFuListRequest();
    }


    @Override
    public void onClick(View v) {
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        getFragActivity().PushFragmentStack("添加客服");
        // The clicked position is reduced by one before indexing listInfo, so position 1 picks the
        // first entry.
        SendBrotherFragment("添加客服", 320, listInfo.get(position - 1));

    }
}
