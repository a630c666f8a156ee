/*
 * Loads the comments for one goods item page by page into a RecyclerView inside a pull-to-refresh
 * view. onBind reads goods_id, wires the adapter and the refresh helper, and requests page 1.
 * onResponseOk passes the result to initData, which clears the list on page one, appends rows,
 * toggles the empty view, and turns load-more on or off from the page info. onRefreshLoad takes
 * the page number from the helper's stored page info and sends the next request; page_now is
 * shared between these methods and decides whether a response replaces the list or extends it.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_Goods_Comment;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsComment;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsComment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

// 商品评论
public class Activity_GoodsComment extends CommActivity implements OnRefreshViewLintener {
    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;//无值视图
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    private String goods_id;
    private Adapter_Goods_Comment adapter;
    private List<Entity_GoodsComment.DataSet> listInfo;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Page that the next response belongs to; a value of 1 means the list is replaced rather than
     * appended to.
     */
    private int page_now;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comment;
    }

    public static void openActivity(Activity activity,String goods_id){
        Intent intent=new Intent(activity,Activity_GoodsComment.class);
        intent.putExtra("goods_id",goods_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void onBind() {
        goods_id = getIntent().getStringExtra("goods_id");
        //布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        // Load-more stays off until the first page arrives; initData turns it on for page one and
        // off again once the last page is reached.
        xrefreshview.setPullLoadEnable(false);
        recyclerView.setAdapter(adapter=new Adapter_Goods_Comment(this,listInfo=new ArrayList<Entity_GoodsComment.DataSet>()));
        //下拉刷新
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        // page_now must be 1 before the first request so that initData clears the list and enables
        // load-more.
        page_now=1;
        sendGoodsCommentListRequest(1);
    }

    /**
     * 发送评论列表请求
     * @param page_now
     */
    private void sendGoodsCommentListRequest(int page_now) {
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_GoodsComment(goods_id,page_now));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1165:
                if(responseBase.getRequestState()){
                    Entity_GoodsComment data=responseBase.getGoodsCommentList();
                    initData(data);
                }
                break;
        }
    }


    /**
     * Any response with a null or empty dataset, including a later page, hides the refresh view
     * and shows the empty view, even if earlier rows are still in listInfo.
     */
    private void initData(Entity_GoodsComment data) {
        if(page_now==1){
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        if(data.getDataset()!=null&&data.getDataset().size()>0){
            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);
            listInfo.addAll(data.getDataset());
        }else{
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        //给刷新控件设置分页信息
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(),adapter);
        if(data.getPageInfo()!=null){
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(),adapter);
            // Stops load-more once the pages loaded cover the total: with page_size 10 and total
            // 25, page 2 gives 20 < 25 so load-more stays on, and page 3 gives 30 >= 25 so it
            // turns off. A non-numeric page_size or total makes parseInt throw
            // NumberFormatException.
            if((page_now * Integer.parseInt(data .getPageInfo().getPage_size()))>=Integer.parseInt(data .getPageInfo().getTotal())){
            xrefreshview.setPullLoadEnable(false);
        }
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
        // Ends the refresh on failure so the view does not stay in its loading state.
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            // The page number comes from the helper's stored page info rather than from the
            // nowPage or nextPage arguments; nothing is requested if no page info has arrived yet.
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendGoodsCommentListRequest(page_now);
        }
        // completeRefresh runs right after the request is sent, without waiting for the response.
        gcXRefreshViewUtil.completeRefresh();
    }
}
