/*
 * Shows the user's affiliated contractors as a paged grid inside a scroll view, and opens a
 * contractor's detail screen when one is tapped. DataInit builds the grid holder and the backing
 * list. onBind then wires both the adapter and a paging helper to that same list and sends the
 * first request. Later requests come from the helper's callbacks. Each successful response goes
 * through the helper's clearList, then its dataset is appended to the shared list, and the
 * helper's loading state is stopped on both success and failure.
 */
package com.bradatec.pshlaowu.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.home.Fragment_Home_ProjectCompanyAdapter;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.home.Entity_CompanyMore;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.viewInject.TempCompanyMore;
import com.bradatec.pshlaowu.mRequest.home.Request_IndexCompanyList;
import com.bradatec.pshlaowu.mResponse.home.Response_IndexCompanyList;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.PageNumUtil;
import com.bradatec.pshlaowu.view.xListView.PageNumXScrollUtil;
import com.bradatec.pshlaowu.view.xListView.XScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 隶属工程商
 */
public class Activity_CompanyMore extends BaseActivity implements PageNumUtil.OnRefreshListener, TopBar.onTopBarEvent, AdapterView.OnItemClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_more;
    }

    @ViewInject(R.id.topBar)
    public TopBar topBar;

    @ViewInject(R.id.xscrollview)
    public XScrollView xscrollview;

    private TempCompanyMore tempCompanyMore;

    /**
     * Page size used in every request and also given to the paging helper in onBind, so both read
     * the same value.
     */
    public int page_size = 12;
    private List<Entity_IndexList.ProjectMember> listProjectCompany;
    private Fragment_Home_ProjectCompanyAdapter adapter;
    private PageNumXScrollUtil pageNumXScrollUtil;

    /**
     * Creates the grid holder and the backing list that onBind's adapter and paging helper reuse,
     * so this must run before onBind.
     */
    @Override
    protected void DataInit() {
        View view = View.inflate(this, R.layout.view_stub_company_more, null);
        xscrollview.setView(view);
        tempCompanyMore = new TempCompanyMore(view);
        listProjectCompany = new ArrayList<>();
        topBar.setTopBarEvent(this);
        messageUtil = new MessageCountUtil(this, topBar);
        TopBarUtil.alterMessNum(topBar);
    }

    @Override
    protected void onBind() {
        adapter = new Fragment_Home_ProjectCompanyAdapter(this, listProjectCompany);
        tempCompanyMore.gridView.setAdapter(adapter);
        tempCompanyMore.gridView.setOnItemClickListener(this);
        AppUtil.setListViewNoValueView(tempCompanyMore.gridView, null, null);

        // The helper is given the same list the adapter shows, so items added here are seen by
        // both; the header is switched off and setAutoEnbleFooter is passed true.
        pageNumXScrollUtil = new PageNumXScrollUtil(xscrollview, page_size, listProjectCompany);
        pageNumXScrollUtil.setOnRefreshListener(this);
        pageNumXScrollUtil.setEnbleHeader(false);
        pageNumXScrollUtil.setAutoEnbleFooter(true);
        sendCompanyMoreRequest();
    }

    /**
     * 获取所有隶属工程商
     */
    private void sendCompanyMoreRequest() {
        showAndDismissLoadDialog(true, "");
        // The page number is read from the helper when the request is sent, so whatever page it
        // has reached is the one asked for; the refresh time is stamped right after sending.
        SendRequest(new Request_IndexCompanyList(pageNumXScrollUtil.getPage_num(), page_size));
        pageNumXScrollUtil.setRefreshTime();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_IndexCompanyList response = new Response_IndexCompanyList(Responedata);
        if (response.getRequestState()) {
            Entity_CompanyMore data = response.getIndexCompanyList();
            initCompanyMoreList(data);
        } else Toa(response.getMsg());
        // The helper is stopped and the dialog hidden whether or not the request state is ok, so a
        // rejected response doesn't leave the list loading.
        pageNumXScrollUtil.stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    /**
     * 隶属公司初始化
     */
    private void initCompanyMoreList(Entity_CompanyMore data) {
        // clearList runs before the null check, so it takes effect even when the response carries
        // no dataset; new items are then appended to the list shared by the adapter and the
        // helper.
        pageNumXScrollUtil.clearList(adapter);
        if (data == null || data.dataset == null) return;
        listProjectCompany.addAll(data.dataset);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        pageNumXScrollUtil.stopRefresh();
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onUtilRefresh() {
        sendCompanyMoreRequest();
    }

    @Override
    public void onUtilLoadMore() {
        sendCompanyMoreRequest();
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        messageUtil.OnTopBarRightClick(v);
    }

    private MessageCountUtil messageUtil;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into listProjectCompany, the list the grid's adapter shows;
        // the uid and the head_pic value, under the key share_url, go to the screen ActivityUtil
        // opens by its title.
        Bundle bundle = new Bundle();
        bundle.putString("uid", listProjectCompany.get(position).getUid());
        bundle.putString("share_url", listProjectCompany.get(position).getHead_pic());
        ActivityUtil.StatrtActivity(this, "工程商介绍", bundle, AnimationUtil.MyAnimationType.Breathe, false);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
