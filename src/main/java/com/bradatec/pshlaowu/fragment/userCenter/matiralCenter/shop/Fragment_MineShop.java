/*
 * Shows a shop page with the owner's profile, a collect toggle and a paged goods list that can be
 * sorted, filtered and searched. bind fires three requests, for the first page of goods, the
 * category tree and the user profile, using the uid from the parent or, when that is null, the
 * signed-in user's uid. Every filter field is copied into each goods request, so any change to the
 * sort order, category, tax or free-shipping filter or keyword only stores the new value and calls
 * onRefresh. onResponseOk routes replies by request type id to one of three initData overloads, or
 * for the collect call to a toast and a FlashCollect broadcast.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_GoodsList;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentMineShopBinding;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_ChangeCollectStatus;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getUserInfo;
import com.bradatec.pshlaowu.mRequest.webShop.Request_HomeGoodsList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.popwind.findlabour.Popwind_GoogsSelect;
import com.bradatec.pshlaowu.popwind.findlabour.Popwind_GoogsType;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MineShop extends BindBaseFragment<FragmentMineShopBinding> implements XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener, Popwind_GoogsType.OnSureListener, Popwind_GoogsSelect.OnSelectListener {
    /**
     * Rows shown by the adapter; this same list object is cleared and refilled, never replaced.
     */
    private List<Entity_GoodsList.DataSet> listInfo;
    private Adapter_GoodsList adapter;
    private Popwind_GoogsSelect popWin;
    /**
     * Page number for the next goods request: onRefresh resets it to 1, and it goes up by one
     * after each full page.
     */
    private int page_now = 1;
    /**
     * True while the pending goods reply should replace the list rather than append to it.
     */
    private boolean isRefresh = false;
    /**
     * Sort direction flags flipped by each tap on the price or sales header; they start false, so
     * the first tap sends "1".
     */
    private boolean isPriceUp = false;
    private boolean isSellUp = false;

    /**
     * 分类id
     */
    private String category_id;
    /**
     * 销售——是否降序1.降序2.升序
     */
    private String sold_count;
    /**
     * 价格是否排序1.降序2.升序
     */
    private String integral_price;
    /**
     * 是否关税	0:否1:是
     */
    private String is_tax;
    /**
     * 是否免邮0:否，1：是
     */
    private String is_free;
    /**
     * 搜索
     */
    private String key_word;
    /**
     * Shop owner id from the parent; null means the signed-in user's own shop.
     */
    private String uid;
    /**
     * Category tree kept so that onSure can turn popup positions into a category id.
     */
    private Entity_ShopVerson2 shopVersonData;
    @ViewInject(R.id.ll_type)
    public LinearLayout ll_type;
    public Popwind_GoogsType popGoogsType;// 商品分类

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_shop;
    }

    /**
     * 处理业务逻辑
     */
    @Override
    public void bind() {
        popGoogsType = new Popwind_GoogsType(ll_type, getActivity());
        // The adapter holds listInfo itself, so later changes to that list need only
        // notifyDataSetChanged.
        B.listView.setAdapter(adapter = new Adapter_GoodsList(getActivity(), (listInfo = new ArrayList<>())));
        B.listView.setPullRefreshEnable(true);
        // Load more stays off until a reply fills a whole page.
        B.listView.setPullLoadEnable(false);
        B.listView.setXListViewListener(this);
        B.listView.setOnItemClickListener(this);
        B.listView.setRefreshTime(DateUtil.getCurrTime());
        uid = (String) SendPrent(320);
        page_now = 1;
        sendGoodsListRequest();
        sendGoodsTypeRequest();
        sendUserInfoRequest();
    }

    /**
     * 获取用户信息
     */
    private void sendUserInfoRequest() {
        Request_getUserInfo request = new Request_getUserInfo("1", uid == null ? UserComm.userInfo.getUid() : uid, UserComm.uid_child);
        SendRequest(request);
    }

    /**
     * 获取商品分类
     */
    public void sendGoodsTypeRequest() {
        Request_ShopVersion request = new Request_ShopVersion();
        SendRequest(request);
    }

    /**
     * 获取商品列表
     */
    private void sendGoodsListRequest() {
        // status is always "1"; null filter fields are passed on as they are.
        Request_HomeGoodsList request = new Request_HomeGoodsList(page_now, uid == null ? UserComm.userInfo.getUid() : uid);
        request.status = "1";
        request.is_free = is_free;
        request.is_tax = is_tax;
        request.key_word = key_word;
        request.category_id = category_id;
        request.integral_price = integral_price;
        request.sold_count = sold_count;
        request.key_word = key_word;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    /**
     * 消息事件传递
     */
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Code 339 carries the search keyword as a String, and a new keyword reloads the list
            // from page 1.
            case 339:
                key_word = (String) obj;
                onRefresh();
                break;
        }
        return null;
    }

    @ClickEvent({R.id.cbCollect, R.id.ll_price, R.id.ll_sell, R.id.ll_select, R.id.ll_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbCollect:
                sendCollectRequest();
                break;
            case R.id.ll_price:
                // Example: the first tap turns isPriceUp true, sends "1", highlights the label and
                // shows the up arrow; the next tap sends "2" with the other color and the down
                // arrow. The price and sales orders are independent, so one request can carry
                // both.
                isPriceUp = !isPriceUp;
                integral_price = isPriceUp ? "1" : "2";
                setCenterStyle((LinearLayout) v, isPriceUp);
                onRefresh();
                break;
            case R.id.ll_sell:
                isSellUp = !isSellUp;
                sold_count = isSellUp ? "1" : "2";
                setCenterStyle((LinearLayout) v, isSellUp);
                onRefresh();
                break;
            case R.id.ll_select:
                if (popWin == null) {
                    popWin = new Popwind_GoogsSelect(B.llSelect, getActivity());
                    popWin.setOnSelectListener(this);
                }
                popWin.showAndDismiss();
                break;
            case R.id.ll_type:
                popGoogsType.showAndDismiss();
                break;

        }
    }

    /**
     * 发送收藏请求
     */
    private void sendCollectRequest() {
        Request_ChangeCollectStatus request = new Request_ChangeCollectStatus();
        request.type = "7";
        request.relevance_type = "1";
        // The collect target is the shop owner's uid, with the same fallback as the other
        // requests.
        request.aim_id = uid == null ? UserComm.userInfo.getUid() : uid;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    /**
     * 处理网络请求成功响应
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The loading dialog and the pull indicators are cleared for every reply before it is
        // routed.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1108:
                // The category reply is used without checking the request state; initData skips
                // the popup setup when the data is null.
                Entity_ShopVerson2 data0 = responseBase.getShopVerson();
                initData(data0);
                break;
            case 1124:
                if (responseBase.getRequestState()) {
                    Entity_GoodsList GoodsList = responseBase.getHomeGoodsList();
                    initData(GoodsList);
                }
                break;
            case 1038:
                if (responseBase.getRequestState()) {
                    Toa(responseBase.getErrMsg());
                    // FlashCollect is posted only when the collect request succeeded.
                    EventBus.getDefault().post(new EventBus_Update().setTag(EventBus_Update.Tag.FlashCollect));
                }
                break;
            case 1003:
                Response_login responseLogin = new Response_login(Responedata);
                if (responseLogin.getRequestState()) {
                    Entity_UserInfo data = responseLogin.getUserInfo();
                    if (data != null) initData(data);
                }
                break;
        }
    }

    /**
     * 设置用户信息
     */
    private void initData(Entity_UserInfo data) {
        B.setData(data);
        AppUtil.setImgByUrl(B.ivHead, data.getHead_pic());
        // The collect checkbox and the approval badge each count only the string "1" as true.
        B.cbCollect.setChecked("1".equals(data.getIs_collect()));
        B.isApprove.setVisibility("1".equals(data.is_approve)?View.VISIBLE:View.GONE);
        B.tvContact.setText("联系人：" + data.getMember_contacts());
        B.tvAddress.setText("联系地址：" + data.getLocation());
    }

    /**
     * 商品分类返回数据
     */
    private void initData(Entity_ShopVerson2 data) {
        shopVersonData = data;
        // The popup and its listener are set only when kinds are present, but the data is stored
        // even when it is null.
        if (data != null && data.getDataset().getKind() != null) {
            List<Entity_ShopVerson2.Dataset.Kind> listSClass = data.getDataset().getKind();
            popGoogsType.setData(listSClass);//设置分类数据
            popGoogsType.setOnSureListener(this);//设置选择分类监听
        }
    }

    /**
     * 商品列表
     */
    private void initData(Entity_GoodsList data) {
        // The empty view is attached once, on the first goods reply.
        if (B.listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(B.listView, this);
        }
        // On a refresh the old rows are cleared even if the reply turns out to be empty.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data == null || data.dataset == null) {
            B.listView.setPullLoadEnable(false);
        } else {
            // Fewer than six rows counts as the last page. Example: page 1 returns 6 rows, so load
            // more is turned on and page_now becomes 2; if page 2 then returns 3 rows, load more
            // is turned off and page_now stays 2.
            if (data.dataset.size() < 6) {
                B.listView.setPullLoadEnable(false);
            } else {
                B.listView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络请求失败处理
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // The null check means a reply that arrives with no bound list view skips the indicator
        // reset.
        if (B.listView != null) {
            B.listView.stopRefresh();
            B.listView.stopLoadMore();
        }
    }

    /**
     * 设置价格和销售的控件样式样式
     *
     * @param isPriceUp 是否升降序
     */
    private void setCenterStyle(LinearLayout v, boolean isPriceUp) {
        int textColor;
        if (isPriceUp)
            textColor = getResources().getColor(R.color.color_home_radiobutton_text_true);
        else
            textColor = getResources().getColor(R.color.color_findproject_tab_textcolor);
        // Index 0 is the down arrow and index 1 the up arrow; the layout must have the label as
        // child 0 and the arrow as child 1.
        int[] ResArr = {R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};
        ((TextView) v.getChildAt(0)).setTextColor(textColor);
        v.getChildAt(1).setBackgroundResource(isPriceUp ? ResArr[1] : ResArr[0]);
    }

    /**
     * 设置顶部标题
     */
    @Override
    public String getFragmentTag() {
        return "我的店铺";
    }

    /**
     * 开启注解注入
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * 刷新数据列表
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting the page and setting isRefresh makes the next goods reply replace the list,
        // starting from page 1.
        page_now = 1;
        sendGoodsListRequest();
    }

    /**
     * 加载数据列表
     */
    @Override
    public void onLoadMore() {
        // isRefresh is cleared so the reply is appended; page_now was already advanced when the
        // previous full page arrived.
        isRefresh = false;
        sendGoodsListRequest();
    }

    /**
     * 主页item点击，进入商品详情页
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of listInfo, so row 1 opens listInfo[0].
        Activity_MatrialDetail.openActivity(getActivity(), listInfo.get(position - 1).getId());
    }

    /**
     * 选择分类，根据type 编号
     */
    @Override
    public void onSure(Popwind_GoogsType popwind, int leftPos, int rightPos) {
        // leftPos picks the top-level kind and rightPos picks the entry inside that kind's list;
        // the id of that entry becomes the category filter.
        category_id = shopVersonData.getDataset().getKind().get(leftPos).getList().get(rightPos).getId();
        onRefresh();//刷新数据列表
    }

    /**
     * 物资搜索，选择是否关税和免邮
     */
    @Override
    public void onSelect(String is_tax, String is_free) {
        // Both values replace the current filters, and then the list reloads from page 1.
        this.is_tax = is_tax;
        this.is_free = is_free;
        onRefresh();
    }

}
