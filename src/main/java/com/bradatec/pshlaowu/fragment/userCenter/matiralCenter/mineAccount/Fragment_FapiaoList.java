/*
 * Shows the user's invoice records as a paged list inside a pull-to-refresh RecyclerView. Nothing
 * loads until event 320 arrives, which resets to page 1 and sends the list request. The 1162 reply
 * goes to initData, which replaces or extends the shared listInfo and turns load-more on or off.
 * onRefreshLoad asks for the page number that GcXRefreshViewUtil reports. page_now is shared by
 * the event handler, the refresh callback and initData, and it decides whether a reply clears the
 * old rows.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_FapiaoList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_Fapiao;
import com.bradatec.pshlaowu.mRequest.webShop.Request_FapiaoList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票列表
 */
public class Fragment_FapiaoList extends BaseFragment implements OnRefreshViewLintener {

    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    private Adapter_FapiaoList adapter;
    private List<Entity_Fapiao.DataSet> listInfo;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Page last requested. A value of 1 means the next reply replaces the rows instead of adding
     * to them.
     */
    private int page_now;

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        // Load-more stays off until the first page arrives, and initData turns it on for page 1.
        xrefreshview.setPullLoadEnable(false);
        // The adapter wraps this same listInfo instance, so initData changes it in place and then
        // calls notifyDataSetChanged.
        recyclerView.setAdapter(adapter = new Adapter_FapiaoList(getActivity(), listInfo = new ArrayList<>()));
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 320:
                // Event 320 always restarts at page 1, so the reply clears rows left from an
                // earlier visit.
                page_now = 1;
                sendFapiaoRequest(page_now);
                break;
        }
        return null;
    }

    public void sendFapiaoRequest(int page_now) {
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_FapiaoList(page_now));
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1162:
                if (responseBase.getRequestState()) {
                    Entity_Fapiao data = responseBase.getFapiao();
                    initData(data);
                }
                break;
        }
    }

    private void initData(Entity_Fapiao data) {
        // A first-page reply clears old rows and turns load-more back on. Later pages skip this
        // and append.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        //有发票数据
        if (data.getDataset() != null && data.getDataset().size() > 0) {
            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);
            listInfo.addAll(data.getDataset());
        } else {//无发票数据
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);

        if (data.getPageInfo() != null) {
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
            // Load-more stops once the pages fetched cover the total. For example, page_now 3 with
            // page_size "10" and total "25" gives 30 >= 25. Both strings go through
            // Integer.parseInt, which throws NumberFormatException on non-numeric text.
            if (page_now * Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }


    @Override
    public String getFragmentTag() {
        return "发票列表";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendFapiaoRequest(page_now);
        }
        gcXRefreshViewUtil.completeRefresh();
    }
}
