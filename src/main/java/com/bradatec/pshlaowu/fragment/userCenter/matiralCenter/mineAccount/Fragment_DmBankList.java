/*
 * Shows the user's withdrawal accounts as a paged pull-to-refresh list and, when opened for
 * picking, returns the tapped account to the fragment tagged 取现. Events 264 and 320 reset page_now
 * to 1 and request the list. The reply tagged 1158 goes through initData, which clears on page 1,
 * appends rows, and turns load-more off once page_now times page_size reaches total. Load-more
 * reads the page number from the page info GcXRefreshViewUtil holds, and event 312 pushes the
 * add-account fragment by its tag.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_BankList;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_BankList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DmBankList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_DmBankList extends BaseFragment implements OnRefreshViewLintener, OnRItemClick {


    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;

    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;

    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;

    private GcXRefreshViewUtil gcXRefreshViewUtil;

    private List<Entity_BankList.DataSet> listInfo;

    private Adapter_BankList adapter;

    /**
     * Starts at 0, so rows are only cleared and load-more re-enabled after an event has set it to
     * 1.
     */
    private int page_now = 0;

    /**
     * False until event 320 delivers a Boolean; while it is false, item taps do nothing.
     */
    private boolean isReturnData;

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());

        xrefreshview.setHideFooterWhenComplete(true);

        // Load-more stays off until the first page-1 reply turns it on in initData.
        xrefreshview.setPullLoadEnable(false);

        recyclerView.setAdapter(adapter = new Adapter_BankList(getActivity(), listInfo = new ArrayList<>()));

        gcXRefreshViewUtil.setOnRefreshViewLintener(this);

        adapter.setRClick(this);

    }

    private void sendDmBankListRequest(int page_now) {
        showAndDismissLoadDialog(true, "");

        SendRequest(new Request_DmBankList(page_now));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        showAndDismissLoadDialog(false, "");

        Response_Base base = new Response_Base(Responedata);

        switch (Responedata.getRequestTypeId()) {

            case 1158:
                if (base.getRequestState()) {

                    Entity_BankList goodsList = base.getBankList();

                    initData(goodsList);

                }
                break;

        }
    }

    private void initData(Entity_BankList goodsList) {

        // Only a page-1 reply clears old rows and re-enables load-more; replies for other pages
        // append to what is there.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }

        // A null or empty dataset shows ll_NoValue and hides the refresh view.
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

            // Worked case: page_now 1, page_size "10", total "15" gives 10 < 15, so load-more
            // stays on; page_now 2 gives 20 >= 15, so it is turned off. Both strings go through
            // Integer.parseInt, so non-numeric values throw NumberFormatException.
            if (page_now * Integer.parseInt(goodsList.getPageInfo()
                    .getPage_size()) >= Integer.parseInt(goodsList
                    .getPageInfo().getTotal())) {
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
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {

            case 264:

                page_now = 1;

                sendDmBankListRequest(page_now);
                break;

            case 312:
                getFragActivity().PushFragmentStack("新增提现账户");
                break;

            case 320:
                // The cast needs a Boolean; a null obj would throw when it is unboxed into the
                // boolean field.
                isReturnData = (Boolean) obj;
                page_now = 1;

                sendDmBankListRequest(page_now);

                break;
        }

        // Every code, handled here or not, is passed on to BaseFragment.onEvent and its result
        // returned.
        return super.onEvent(eventCode, obj);
    }

    private CommFragmentActivity getFragActivity() {
        // Relies on the parent answering code 315 with the hosting CommFragmentActivity; any other
        // type throws ClassCastException.
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public void onTopStack() {
        SendPrent(365, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "提现账户";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {

        // Without stored page info no request is sent, but the refresh indicator is still
        // completed.
        if (gcXRefreshViewUtil.getPageInfo() != null) {

            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());

            sendDmBankListRequest(page_now);

        }

        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {

        // Only in pick mode does a tap go back and hand listInfo's row at that position to the 取现
        // fragment under code 264, where it fills the chosen-account fields.
        if (isReturnData) {

            SendSimulationBack();

            SendBrotherFragment("取现", 264, listInfo.get(postion));
        }

    }

}
