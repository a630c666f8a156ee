/*
 * Shows the user's withdrawal records as a paged pull-to-refresh list, built the same way as the
 * account list. Nothing loads on bind: event 320 sets page_now to 1 and sends
 * Request_DrawMoneyList. The reply tagged 1160 is read as an Entity_FapiaoList and passed to
 * initData, which clears on page 1, appends rows, and decides whether load-more stays on. Pulling
 * to load reads the page number from the page info held by GcXRefreshViewUtil and requests that
 * page.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_MoneyList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_FapiaoList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DrawMoneyList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_DrawMoneyDetail extends BaseFragment implements OnRefreshViewLintener {

    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;

    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;

    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;

    private GcXRefreshViewUtil gcXRefreshViewUtil;

    private List<Entity_FapiaoList.DataSet> listInfo;

    private Adapter_MoneyList adapter;

    /**
     * 0 until event 320 arrives, so a reply before then would neither clear rows nor re-enable
     * load-more.
     */
    private int page_now = 0;

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());

        xrefreshview.setHideFooterWhenComplete(true);

        // Off until a page-1 reply switches it on in initData.
        xrefreshview.setPullLoadEnable(false);

        recyclerView.setAdapter(adapter = new Adapter_MoneyList(getActivity(), listInfo = new ArrayList<>()));

        gcXRefreshViewUtil.setOnRefreshViewLintener(this);

    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {

            case 320:

                // Resetting to 1 makes initData drop the old rows and turn load-more back on.
                page_now = 1;

                sendDrawMoneyListRequest(page_now);

                break;

        }

        return null;
    }

    private void sendDrawMoneyListRequest(int page_now) {
        showAndDismissLoadDialog(true, "");

        SendRequest(new Request_DrawMoneyList(page_now));
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Closes the dialog shown by sendDrawMoneyListRequest before logging and showing the error
        // text.
        showAndDismissLoadDialog(false, "");

        MLog.e(Responedata.getErrorMsg());

        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        showAndDismissLoadDialog(false, "");

        Response_Base base = new Response_Base(Responedata);

        switch (Responedata.getRequestTypeId()) {

            case 1160:
                if (base.getRequestState()) {

                    Entity_FapiaoList goodsList = base.getFapiaoList();

                    initData(goodsList);

                }
                break;

        }
    }

    private void initData(Entity_FapiaoList goodsList) {

        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }

        // A null or empty dataset swaps in ll_NoValue and hides the refresh view.
        if (goodsList.getDataset() != null && goodsList.getDataset().size() > 0) {

            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);

            listInfo.addAll(goodsList.getDataset());

        } else {
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(goodsList.getPageInfo(), adapter);

        if (goodsList.getPageInfo() != null) {

            gcXRefreshViewUtil.setPageInfo(goodsList.getPageInfo(), adapter);

            // For example page_now 3, page_size "20", total "45" gives 60 >= 45, so load-more is
            // turned off; at page 2 it is 40 < 45 and stays on. Non-numeric strings make parseInt
            // throw NumberFormatException.
            if (page_now * Integer.parseInt(goodsList.getPageInfo()
                    .getPage_size()) >= Integer.parseInt(goodsList
                    .getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }

    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "提现明细";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {

        // With no page info yet nothing is requested, but completeRefresh still ends the pull.
        if (gcXRefreshViewUtil.getPageInfo() != null) {

            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());

            sendDrawMoneyListRequest(page_now);

        }

        gcXRefreshViewUtil.completeRefresh();
    }
}
