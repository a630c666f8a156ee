/*
 * Shows a paged, filterable list of shop goods under an image carousel. onBind wires the recycler,
 * the refresh helper, the search box, the carousel and the category popup, then sends the
 * goods-list, slide, category and base-setting requests. onResponseOk routes each reply by request
 * type id to the list, carousel or category popup, and the region popup is built from the
 * base-setting result. Every filter change (search text, price or sales sort, category, region,
 * brand event) writes its field, resets page_now to 1 and calls sendGoodsListRequest. That method
 * reads all filter fields at once, so the filters combine.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_WebGoodsList;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.home.Request_getShopSlideList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_HomeGoodsList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.approveResponse.Response_Approve_Slide;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.findlabour.Popwind_GoogsType;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_WorkAera;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 *
 */
public class Activity_GoodsList extends CommActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        TextView.OnEditorActionListener, OnInjectClickCallBack, Popwind_GoogsType.OnSureListener, RequestBaseSetting.BaseSettingListener, Popwindow_findlabour_WorkAera.OnRegionSelectListener, OnRefreshViewLintener, OnRItemClick {

    /**
     * Linked to viewPager_activity_aprove_list through BottomOrigin's static helpers in
     * initSlideData.
     */
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;

    /**
     * Wraps the same listInfo object created in onBind. initData mutates that list in place and
     * then notifies, so listInfo must not be reassigned after onBind.
     */
    private BaseRecycleAdapter adapter;

    /**
     * Must exist before onBind hands it to the pager adapter. initSlideData clears and refills
     * this same list rather than replacing it, so the adapter keeps seeing it.
     */
    protected List<View> topSlideImageViews;
    private Adpter_ViewPagerCoom adpter_viewTopPagerCoom;

    @ViewInject(R.id.findproject_search_edittext)
    public EditText et_Search;

    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    @ViewInject(R.id.ll_type)
    public LinearLayout ll_type;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.ll_topBar)
    public RelativeLayout ll_topBar;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    @ViewInject(R.id.iv_Select)
    public ImageView iv_Select;
    @ViewInject(R.id.tv_Select)
    public TextView tv_Select;
    @ViewInject(R.id.ll_select)
    public LinearLayout ll_select;


    /**
     * No extras are passed, so the screen starts with every filter null and page_now at 1.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_GoodsList.class);
        activity.startActivity(intent);

    }


    @ViewInject(R.id.recyclerview)
    public RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    private GcXRefreshViewUtil gcXRefreshViewUtil;
    private List<Entity_GoodsList.DataSet> listInfo;


    @Override
    protected void DataInit() {
        topSlideImageViews = new ArrayList<>();
        AppUtil.AutoSteepProssByPadding(ll_topBar);

    }


    /**
     * Anchored to ll_type. It gets its category data and its onSure listener only when the 1108
     * reply reaches initData.
     */
    public Popwind_GoogsType popGoogsType;

    @Override
    protected void onBind() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, this);
        // listInfo is created here and shared with the adapter, which is why initData and
        // OnRItemClick can index it directly.
        recyclerview.setAdapter(adapter = new Adapter_WebGoodsList(this, listInfo = new ArrayList<>()));
        xrefreshview.setHideFooterWhenComplete(true);
        // Load-more stays off until the first page arrives. initData turns it on for page 1 and
        // off again once every item has been fetched.
        xrefreshview.setPullLoadEnable(false);
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        et_Search.setOnEditorActionListener(this);
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        viewPager_activity_aprove_list.setAdapter(adpter_viewTopPagerCoom);
        adapter.setRClick(this);
        popGoogsType = new Popwind_GoogsType(ll_type, this);
        // The replies to these four requests are dispatched by type id in onResponseOk or through
        // the base-setting listener.
        sendGoodsListRequest();
        sendSlideAdRequest();
        sendGoodsTypeRequest();
        getSearchSortRequest();
    }

    private RequestBaseSetting requestBaseSetting;

    private void getSearchSortRequest() {
        if (requestBaseSetting == null) {
            requestBaseSetting = new RequestBaseSetting();
            requestBaseSetting.setBaseSettingListener(this);
        }
        // The region popup is built from this result. Until it arrives popWorkAera stays null, and
        // tapping ll_select does nothing.
        requestBaseSetting.initData(true);
    }


    /**
     * 添加商品分类请求
     */
    public void sendGoodsTypeRequest() {
        // The 1108 branch of onResponseOk reads the category kinds from the reply to this request.
        Request_ShopVersion request = new Request_ShopVersion();
        SendRequest(request);
    }


    private void sendSlideAdRequest() {
        Request_getShopSlideList request_getSlideList = new Request_getShopSlideList();
        SendRequest(request_getSlideList);
    }

    /**
     * The loading dialog is dismissed for every reply, including ids that no case handles. Unlike
     * 1120 and 1124, the 1108 branch does not check getRequestState before using the data.
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()) {
            case 1108:
                Response_Base response = new Response_Base(Responedata);
                Entity_ShopVerson2 data = response.getShopVerson();
                initData(data);
                break;
            case 1120:
                Response_Approve_Slide response_approve_slide = new Response_Approve_Slide(Responedata);
                if (response_approve_slide.getRequestState()) {
                    initSlideData(response_approve_slide.getSlide_List());
                }
                break;
            case 1124:
                Response_Base responseBase = new Response_Base(Responedata);
                if (responseBase.getRequestState()) {
                    Entity_GoodsList GoodsList = responseBase.getHomeGoodsList();
                    initData(GoodsList);
                }
                break;
        }
    }

    private Entity_ShopVerson2 shopVersonData;

    /**
     * The stored data is what onSure indexes into later. A null reply leaves shopVersonData null
     * and the popup unchanged. A non-null reply is assumed to have a non-null dataset.
     */
    private void initData(Entity_ShopVerson2 data) {
        shopVersonData = data;
        if (data != null) {
            if (data.getDataset().getKind() != null) {
                List<Entity_ShopVerson2.Dataset.Kind> listSClass = data.getDataset().getKind();
                popGoogsType.setData(listSClass);
                popGoogsType.setOnSureListener(this);
            }
        }

    }

    /**
     * 1-based page to request. Value 1 tells initData to replace the list instead of appending to
     * it.
     */
    private int page_now = 1;

    /**
     * Page 1 clears the list and re-enables load-more before the new items are added. An empty
     * dataset hides the recycler and shows ll_NoValue, even on a later page. Example: page_now 1,
     * page_size "10", total "25": 10 < 25, so load-more stays on. With page_now 3, 30 >= 25 turns
     * it off. Non-numeric size or total strings make parseInt throw.
     */
    private void initData(Entity_GoodsList data) {

        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        if (data.getDataset() != null && data.getDataset().size() > 0) {
            ll_NoValue.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            listInfo.addAll(data.getDataset());
        } else {
            ll_NoValue.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
        if (data.getPageInfo() != null) {
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
            if ((page_now * Integer.parseInt(data.getPageInfo().getPage_size())) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }


    }

    /**
     * Clears the dialog opened by sendGoodsListRequest, then toasts the server message.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    /**
     * A null list leaves the carousel as it is. Otherwise the old views are replaced by one
     * full-size ImageView per slide.
     */
    private void initSlideData(List<Entity_IndexList.LunboSlide> slide_list) {
        if (slide_list != null) {

            if (topSlideImageViews != null) {
                topSlideImageViews.clear();
            }
            for (int i = 0; i < slide_list.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                topSlideImageViews.add(imageView);
                AppUtil.setImgByUrl(imageView, slide_list.get(i).imgPath);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                // The slide rides on the view's tag, so the one click handler reads its own slide
                // back instead of capturing the loop index.
                imageView.setTag(slide_list.get(i));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Entity_IndexList.LunboSlide data = (Entity_IndexList.LunboSlide) v.getTag();
                        SlideUtil.slideSkip(data, Activity_GoodsList.this);
                    }
                });
            }
            // The adapter is notified only after the list is rebuilt. Then the indicator is bound
            // and auto-sliding starts with the 4000 argument.
            adpter_viewTopPagerCoom.notifyDataSetChanged();
            BottomOrigin.OrrelationViewpager(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);
            BottomOrigin.withViewPagerPoint(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);
            ViewPagerUtil.getInstance().AddAutoSlide(viewPager_activity_aprove_list, 4000);
        }
    }

    /**
     * Builds the request from page_now plus every filter field, so null fields are passed as they
     * are. The loading dialog it opens is closed by onResponseOk or onResponseError.
     */
    private void sendGoodsListRequest() {
        Request_HomeGoodsList request = new Request_HomeGoodsList(page_now, null);
        request.status = "1";//商品状态（1上架、2下架）
        request.brand_id = brand_id;
        request.province_ids = province_ids;
        request.is_free = is_free;
        request.is_tax = is_tax;
        request.category_id = category_id;//类别id
        request.integral_price = integral_price;//积分价格排序 1升序 2降序
        request.sold_count = sold_count;//销量排序 1升序 2 降序
        request.key_word = key_word;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);

    }

    @ClickEvent({R.id.ll_left, R.id.ll_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // The current brand_id is handed to the brand screen.
                Activity_GoodsBrand.openActivity(this, true, brand_id);
                break;
            default:
                break;
        }
    }


    /**
     * Both start false, so the first tap on a sort makes it true, which means ascending ("1").
     * Setting one sort does not clear the other, so price and sales orders can be sent together.
     */
    private boolean isPriceUp = false;
    private boolean isSellUp = false;

    /**
     * Expects a TextView as child 0 and the arrow view as child 1. true gives the highlight color
     * and the up arrow; false gives the other color and the down arrow. The parameter shadows the
     * field of the same name.
     */
    private void setCenterStyle(LinearLayout v, boolean isPriceUp) {
        int color;
        if (isPriceUp) {
            color = getResources().getColor(R.color.color_home_radiobutton_text_true);
        } else {
            color = getResources().getColor(R.color.color_findproject_tab_textcolor);
        }
        int[] ResArr = new int[]{R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};

        ((TextView) v.getChildAt(0)).setTextColor(color);
        v.getChildAt(1).setBackgroundResource(isPriceUp ? ResArr[1] : ResArr[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Activity_MatrialDetail.openActivity(this, listInfo.get(position - 2).getId());
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed text, which may be empty, replaces key_word. The search restarts from page
        // 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE) {
            AppUtil.hideSofeInputMethod(Activity_GoodsList.this, (EditText) v);
            key_word = v.getText().toString().trim();
            page_now = 1;
            sendGoodsListRequest();
        }

        // Returns true for every action id, so the editor event is always consumed.
        return true;
    }

    @Override
    public boolean getEventState() {
        return true;
    }

    public void onEventMainThread(EventBus_Update eventBus) {
        // A goods update event sets the brand filter from the event data, which must be a String,
        // then reloads from page 1.
        if (eventBus != null && eventBus.getTag() == EventBus_Update.Tag.UpdateGoods) {
            brand_id = (String) eventBus.getData();
            page_now = 1;
            sendGoodsListRequest();
        }
    }






    /**
     * 品牌id
     */
    private String brand_id;
    /**
     * 区域Id
     */
    private String province_ids;
    /**
     * 是否包税
     */
    private String is_tax;
    /**
     * 是否包邮
     */
    private String is_free;
    /**
     * 类别id
     */
    private String category_id;
    /**
     * 积分价格排序 1升序 2降序
     */
    private String integral_price;
    /**
     * 销量排序 1升序 2 降序
     */
    private String sold_count;
    /**
     * 搜索关键字
     */
    private String key_word;

    @ClickEvent({R.id.ll_price, R.id.ll_sell, R.id.ll_type, R.id.ll_select})
    @Override
    public void viewInjectCallBack(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                if (popWorkAera != null) {
                    popWorkAera.showAndDismiss();
                }
                break;
            case R.id.ll_type:
                // popGoogsType is created in onBind, so this branch needs no null check, unlike
                // ll_select.
                popGoogsType.showAndDismiss();
                break;
            case R.id.ll_price:
                // Each tap flips the sort direction: "1" is ascending and "2" is descending. The
                // first tap gives ascending. page_now is reset to 1 before the reload.
                isPriceUp = !isPriceUp;
                integral_price = isPriceUp ? "1" : "2";
                setCenterStyle((LinearLayout) view, isPriceUp);
                page_now = 1;
                sendGoodsListRequest();
                break;
            case R.id.ll_sell:
                // Same toggle as price: the first tap gives "1" (ascending), the next gives "2"
                // (descending).
                isSellUp = !isSellUp;
                sold_count = isSellUp ? "1" : "2";
                setCenterStyle((LinearLayout) view, isSellUp);
                page_now = 1;
                sendGoodsListRequest();
                break;
        }
    }

    /**
     * A 0 on either side clears the category; otherwise both positions are 1-based. Example:
     * leftPos 2 and rightPos 3 pick kind index 1, sub-item index 2. This relies on shopVersonData,
     * which is set whenever this listener is registered, because initData stores the data before
     * registering it.
     */
    @Override
    public void onSure(Popwind_GoogsType popwind, int leftPos, int rightPos) {
        if (leftPos != 0 && rightPos != 0) {
            category_id = shopVersonData.getDataset().getKind().get(leftPos - 1).getList().get(rightPos - 1).getId();
        } else {
            category_id = null;
        }
        page_now = 1;
        sendGoodsListRequest();
    }

    /**
     * Success and failure both pass their data on, so whatever data the failure path delivers
     * still builds the region popup. A null value is ignored by initSortData.
     */
    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        initSortData(data);
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort data) {
        initSortData(data);
    }

    /**
     * A non-null result is assumed to have a non-null dataset. An empty or null work-area list
     * leaves popWorkAera unset.
     */
    private void initSortData(Entity_Project_Sort data) {
        if (data != null) {
            if (data.getDataset().getWork_area() != null && data.getDataset().getWork_area().size() > 0) {
                List<Entity_RegionCityAddress> regionDataList = data.getDataset().getWork_area();
                initDataRegionCityPop(regionDataList);
            }
        }
    }

    private Popwindow_findlabour_WorkAera popWorkAera;

    /**
     * Each call builds a fresh popup anchored to ll_select. tv_Select and iv_Select are bound to
     * it as its display views.
     */
    private void initDataRegionCityPop(List<Entity_RegionCityAddress> dataList) {
        if (dataList != null && dataList.size() > 0) {

            popWorkAera = new Popwindow_findlabour_WorkAera(ll_select, dataList, this);
            popWorkAera.setBindView(tv_Select, iv_Select);
            popWorkAera.setShowType(Popwindow_findlabour_WorkAera.Type.OnLineList);
            popWorkAera.setOnRegionSelectListener(this);
        }
    }

    @Override
    public void onRegion(String id, String is_tax, String is_free) {
        // The region, tax and free-shipping filters are replaced together and the list reloads
        // from page 1.
        this.province_ids = id;
        this.is_tax = is_tax;
        this.is_free = is_free;
        page_now = 1;
        sendGoodsListRequest();
    }

    /**
     * Without page info nothing is sent. completeRefresh runs right after the send in both cases,
     * not when the reply arrives.
     */
    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendGoodsListRequest();
        }
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {
        // postion indexes listInfo directly.
        Activity_MatrialDetail.openActivity(this, listInfo.get(postion).getId());
    }
}
