/*
 * Shows a paged, pull-to-refresh list of industry articles. send() asks for page page_now with
 * page_size items. The 1010 response appends the rows, or first replaces them when isRefresh is
 * set, and uses the batch size to decide whether load-more stays on. A refresh resets to page one,
 * and load-more reuses page_now, which initData moves forward after each full page. Tapping a row
 * hands its id to the detail fragment with event 245.
 */
package com.bradatec.pshlaowu.fragment.industry;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.IndustyListAdapter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterList;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Industry_List extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_list;
    }

    @ViewInject(R.id.listview)
    public XListView listView;

    private List<Entity_TrendsetterList.Dataset> listInfo = new ArrayList<>();
    private BaseAdapter adapter;

    /**
     * Stays empty for guests and is set only in DataInit, so a login after that does not change
     * the requests.
     */
    private String uid = "";

    @Override
    public void bind() {
        adapter = new IndustyListAdapter(getActivity(), listInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Load-more stays off until a full page has arrived.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime(TimeUtil.getCurrTime());
        // The empty-state view uses this fragment as its click listener, so tapping it reaches
        // onClick and refreshes.
        AppUtil.setListViewNoValueView(listView, this);
    }


    @Override
    protected void DataInit() {
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.uid;
        }
    }

    public int page_size = 5;
    public int page_now = 1;
    protected boolean isRefresh = false;


    private void send() {
        SendRequest(new Request_TrendsetterList(page_now, page_size, uid));
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The spinners stop before the type check, so every response ends them.
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);
        MLog.e("tag", Responedata.getDataByString());
        switch (Responedata.getRequestTypeId()) {
            case 1010:
                if (response.getRequestState()) {
                    Entity_TrendsetterList data = response.getTrendsetterList();
                    initData(data);
                } else {
                    Toa(response.getMsg());
                }
                break;

        }
    }

    private void initData(Entity_TrendsetterList data) {
        // On refresh the old rows are cleared only when the response arrives, so they stay visible
        // while the request runs.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
            // With page_size 5, a batch of 5 turns load-more on and moves page_now from 1 to 2. A
            // batch of 3 turns it off and leaves page_now unchanged. A null dataset also turns it
            // off.
            if (data.dataset.size() < page_size) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
                page_now++;
            }
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // A failed request also stops the spinners and shows the error. The rows and page_now stay
        // unchanged.
        stopRefresh();
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {
            // Reload after a like change. The rows are cleared and the list is fetched again from
            // the first page.
            case 289:
                listInfo.clear();
                adapter.notifyDataSetChanged();
                onRefresh();
                break;

        }
        // Every event, including 289, is also passed to the base class.
        return super.onEvent(eventCode, obj);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Industry_List";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The parent is notified with 206 first. The code treats position 1 as listInfo index 0
        // when it forwards the article id.
        SendPrent(206, null);
        SendBrotherFragment("Fragment_Industry_Detail", 245, listInfo.get(position - 1).id);
    }

    private void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // isRefresh stays true until onLoadMore clears it, so the response to this request
        // replaces the rows.
        isRefresh = true;
        page_now = 1;
        send();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        send();
    }

    private boolean IsFrist = true;

    @Override
    public void onTopStack() {
        // Every return to the top refreshes the list. The first call only clears IsFrist, and
        // later calls also tell the detail fragment to blank its page.
        onRefresh();
        if (!IsFrist)
            SendBrotherFragment("Fragment_Industry_Detail", 240, null);
        else IsFrist = false;
    }
}
