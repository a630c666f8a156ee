/*
 * Shows a pull-to-refresh list of activities, fetched page by page for an activity type the parent
 * supplies, and opens the detail screen for a tapped row. bind() sets up the list and sends the
 * first request. onRefresh and onLoadMore send the same request, with page_now either reset to 1
 * or left at the next page. Replies go through initData, which clears the list on refresh, appends
 * the page and decides whether load-more stays enabled. Both the success and error paths stop the
 * refresh and load-more indicators.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_TrainDetail;
import com.bradatec.pshlaowu.adpter.home.Adapter_SkillTrain;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.home.Entity_RelevantActivices;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_RelevantActivies extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    @ViewInject(R.id.listView)
    public XListView xListView;

    private List<Entity_SkillAuthor.ActivityList> listInfo;
    private Adapter_SkillTrain adapter;
    /**
     * Set by onRefresh and cleared by onLoadMore; initData clears the list only while it is true.
     */
    private boolean isRefresh = false;
    /**
     * Next page to request. It starts at 1, and initData advances it only after a full page
     * arrives.
     */
    private int page_now = 1;
    private String active_type = "2";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relevant_activies;
    }

    @Override
    public void bind() {
        // Load-more stays off until a reply shows a full page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter = new Adapter_SkillTrain(getActivity(), listInfo = new ArrayList<Entity_SkillAuthor.ActivityList>()));
        xListView.setOnItemClickListener(this);

        // The parent supplies the activity type, replacing the default "2" before the first
        // request is sent.
        active_type = (String) SendPrent(368);
        sendSlideAdRequest();
    }

    private void sendSlideAdRequest() {
        Request_TrendsetterList request = new Request_TrendsetterList(page_now);
        xListView.setRefreshTime(DateUtil.getCurrTime());
        request.active_type = active_type;
        SendRequest(request);
    }

    @Override
    @ClickEvent({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1010: {
                if (response.getRequestState()) {
                    if (response.getSkillAuthor() != null) {
                        Entity_RelevantActivices relevantActivices = response.getRelevantActivices();
                        initData(relevantActivices);
                    }
                }
            }
            break;
        }
    }

    private void initData(Entity_RelevantActivices relevantActivices) {
        // The no-data view is attached once, on the first reply.
        if (xListView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(xListView, this);
        }
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        // A missing reply or dataset turns off load-more. After a refresh the list has already
        // been emptied, so it stays empty.
        if (relevantActivices == null || relevantActivices.dataset == null) {
            xListView.setPullLoadEnable(false);
            return;
        }
        // A page with fewer than six items is treated as the last one. A first page of 6 enables
        // load-more and moves page_now to 2, while a page of 4 disables load-more and leaves
        // page_now unchanged.
        if (relevantActivices.dataset.size() < 6) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
            page_now++;
        }
        listInfo.addAll(relevantActivices.dataset);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "相关活动";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listView://活动列表
                // Subtracting one maps the tapped row back to its listInfo index, which relies on
                // exactly one row coming before the data.
                Activity_TrainDetail.openActivity(getActivity(), listInfo.get(position - 1).getId());
                break;
        }
    }

    private void stopRefresh() {
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Starts again from page 1; the list is cleared only when the reply arrives, because
        // isRefresh is now true.
        page_now = 1;
        sendSlideAdRequest();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        sendSlideAdRequest();
    }
}
