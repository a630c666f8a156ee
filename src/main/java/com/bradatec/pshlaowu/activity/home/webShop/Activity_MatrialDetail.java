/*
 * Shows one product's detail screen. onBind reads goods_id from the intent and sends the detail
 * request. onResponseOk then branches on the request type id: 1125 fills the screen through
 * initData, 1038 posts an update event and fetches the detail again, and 1139 can go on to order
 * confirmation. The loaded entity is kept in data and read later by the click handlers for
 * service, shop, collect, share and the buy popup. The popup calls back onSureClick, which stores
 * isOnceBuy before sending the request whose 1139 response reads it.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineShop;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_PopGoodsAttr;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.ActivityMatrialDetailBinding;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_ChangeCollectStatus;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddCar;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsDetail;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopBuyGoods;
import com.bradatec.pshlaowu.popwind.imageZoom.PopWindowImageList;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ViewTopAlphaUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class Activity_MatrialDetail extends BindBaseFragmentActivity<ActivityMatrialDetailBinding> implements ViewTopAlphaUtil.onScrollEvent, PopBuyGoods.OnSureclickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the back icon now applied, so ShowPross and ShowAllPross change resources only when
     * the state flips; it starts at the same value ShowPross applies.
     */
    private int back_Imgid = R.mipmap.ic_labour_back;
    private ViewTopAlphaUtil viewTopAlphaUtil;
    /**
     * Created on the first buy, add or choose-type click and reused afterwards.
     */
    private PopBuyGoods popBuyGoods;
    private PopWindowImageList popWindowImageList;
    /**
     * Read from the intent in onBind; used again to fetch the detail after a 1038 success and to
     * open the comment list.
     */
    private String goods_id;
    /**
     * Image count, used as the denominator of the "n/total" indicator; stays 0 when no image list
     * was loaded.
     */
    private int all_page_num;
    /**
     * Written by onSureClick just before the request is sent and read when the 1139 response
     * arrives.
     */
    private boolean isOnceBuy;
    /**
     * Last successfully loaded detail; stays null until a 1125 response succeeds with a non-null
     * entity, so most click handlers check it first.
     */
    private Entity_MatrailDetail data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matrial_detail;
    }

    /**
     * Leaves out isShowButt, so the screen falls back to true and shows the bottom bar; the
     * Breathe animation is set before starting.
     */
    public static void openActivity(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, Activity_MatrialDetail.class);
        intent.putExtra("goods_id", goods_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    /**
     * Passing false for isShowButt hides llButt on the opened screen.
     */
    public static void openActivity(Activity activity, String goods_id, boolean isShowButt) {
        Intent intent = new Intent(activity, Activity_MatrialDetail.class);
        intent.putExtra("isShowButt", isShowButt);
        intent.putExtra("goods_id", goods_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void onBind() {
        B.pullScrollView.setmZoomView(B.viewPager);
        // This activity gets the scroll callbacks below, which swap the top bar icons.
        viewTopAlphaUtil = new ViewTopAlphaUtil(B.rlTopBar, B.pullScrollView, getResources().getColor(R.color.color_in_botton_orange), 0.2);
        AppUtil.AutoSteepProssByPadding(B.rlTopBar);
        viewTopAlphaUtil.setScrollEvent(this);
        goods_id = getIntent().getStringExtra("goods_id");
        // finish() does not return, so the lines after this branch still run when goods_id is
        // missing.
        if (goods_id != null) {
            sendGoodsDetailReq(goods_id);
        } else {
            Toa("网络连接错误");
            finish();
        }
        // Defaults to true when the extra is absent, as with the two-argument openActivity.
        boolean isShowButt = getIntent().getBooleanExtra("isShowButt", true);
        B.llButt.setVisibility(isShowButt ? View.VISIBLE : View.GONE);
        B.viewPager.addOnPageChangeListener(this);
    }

    /**
     * 商品详情接口
     *
     * @param goods_id 商品id
     */
    private void sendGoodsDetailReq(String goods_id) {
        Request_GoodsDetail request = new Request_GoodsDetail(goods_id);
        // The dialog is dismissed at the end of onResponseOk or in onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // Only a successful state refills the screen; a failed one keeps the previous data.
            case 1125: {
                if (response.getRequestState()) {
                    Entity_MatrailDetail data = response.getGoodsDetail();
                    initData(data);
                }
            }
            break;
            // After success it fetches the detail again, so is_collect and the rbCollect state
            // come from the server; FlashCollect is posted for other subscribers.
            case 1038: {
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                    EventBus.getDefault().post(new EventBus_Update().setTag(EventBus_Update.Tag.FlashCollect));
                    if (goods_id != null) {
                        sendGoodsDetailReq(goods_id);
                    }
                }
            }
            break;
            case 1139: {
                if (response.getRequestState()) {
                    Toa("添加购物车成功");
                    // When the last confirm came from the once-buy path, order confirmation opens
                    // right after the success toast.
                    if (isOnceBuy) {//跳转确认订单页面
                        Activity_SureOrder.openActivity(this);
                    }
                } else {
                    Toa(response.getErrMsg());
                }
            }
            break;
        }
        // Runs for every type id, including ones no case handles.
        showAndDismissLoadDialog(false, "");
    }

    private void initData(Entity_MatrailDetail data) {
        // A null entity leaves both the screen and the data field unchanged.
        if (data != null) {
            this.data = data;
            B.setData(data);
            // Builds "已选 : " plus the part after the first colon of each type_exp entry of checked
            // goods; for example, ["颜色:红","尺码:L"] gives "已选 : 红,L". Entries without a colon are
            // skipped.
            StringBuilder sbType = new StringBuilder();
            sbType.append("已选 : ");
            int startlength = sbType.length();
            for (Entity_MatrailDetail.GoodsBean goodsBean : data.getGoods()) {
                if ("1".equals(goodsBean.getIs_check())) {//组选中的name可以用来拼接
                    for (String type : goodsBean.getType_exp()) {
                        String[] arrgs = type.split(":");
                        if (arrgs.length > 1) {
                            String key = type.split(":")[1];
                            sbType.append(key + ",");
                        }
                    }
                }
            }

            // Drops the trailing comma only when something was appended, so the prefix stays whole
            // when nothing is checked.
            if (sbType.length() > startlength) {
                sbType.setLength(sbType.length() - 1);
            }

            B.tvChooseType.setText(sbType.toString());

            if (data.getGoods_comment() != null) {
                AppUtil.setImgByUrl(B.mcivHeadTop, data.getGoods_comment().getHead_pic());
                B.tvNickName.setText(data.getGoods_comment().getMember_contacts());
                B.tvDesc.setText(data.getGoods_comment().getDesc());
                StringBuilder sb = new StringBuilder();
                // Joins the sku values with commas and drops the last comma; a null list leaves
                // the text empty.
                if (data.getGoods_comment().getSku_id_exp() != null) {
                    for (String tys : data.getGoods_comment().getSku_id_exp()) {
                        sb.append(tys + ",");
                    }
                    if (sb.length() > 0) {
                        sb.setLength(sb.length() - 1);
                    }
                }
                B.tvTypeExp.setText(sb.toString());
            } else {
                // Without a comment record, llShowButt is hidden instead of being filled.
                B.llShowButt.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as collected.
            B.rbCollect.setChecked("1".equals(data.getIs_collect()));

            List<String> listPicUrl = new ArrayList<>();
            // A null list leaves the pager untouched; an empty one is hidden by
            // initTopImgViewPager.
            if (data.getFront_img_url() != null) {
                listPicUrl.addAll(data.getFront_img_url());
                initTopImgViewPager(listPicUrl);
            }
            // Loading each url in the same view and returning true keeps redirects and link taps
            // inside this WebView; the client is set again on every refill.
            B.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {  //重定向
                    view.loadUrl(url);
                    return true;
                }
            });
            B.webView.loadUrl(data.getGoods_info_url());
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // The dialog is closed before the error is shown and logged; nothing is retried.
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    /**
     * 打开qq客服
     */
    private void callQQ(String qq) {
        // An empty number only shows a toast. Otherwise, if QQ is installed, the mqqwpa chat
        // scheme opens with the number as uin.
        if (TextUtils.isEmpty(qq)) {
            Toa("QQ号码不能为空");
        } else if (AppUtil.isAppInstalled(getContext(), "com.tencent.mobileqq")) {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
        } else {
            Toa("请安装最新版本的QQ");
        }
    }

    @ClickEvent({R.id.ll_back, R.id.rl_Num, R.id.ll_contact_service, R.id.to_all_comment, R.id.tv_addCar, R.id.tv_onceBuy, R.id.tv_share, R.id.rbCollect, R.id.ll_mineShop, R.id.tv_chooseType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: {
                finish();
            }
            break;
            case R.id.rl_Num: {
                // Activity_Car needs a logged-in user; otherwise the login/register screen opens.
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(this);
                } else {
                    Activity_Car.openActivity(this);
                }
            }
            break;
            case R.id.ll_contact_service: {
                // Only the first goods_service entry is used; an empty list or a null first entry
                // does nothing.
                if (data != null && data.getGoods_service() != null && !data.getGoods_service().isEmpty()
                        && data.getGoods_service().get(0) != null) {
                    callQQ(data.getGoods_service().get(0).getGs_qq());
                }
            }
            break;
            case R.id.ll_mineShop: {
                if (data != null) {
                    Activity_MineShop.openActivity(this, data.getUid());
                }
            }
            break;
            case R.id.to_all_comment: {
                // Uses the intent's goods_id, so this works before the detail has loaded.
                Activity_GoodsComment.openActivity(this, goods_id);
            }
            break;
            case R.id.rbCollect: {
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(this);
                } else {
                    // The checkbox state is set again from is_collect when the 1038 success
                    // triggers a new fetch.
                    if (data != null) {
                        sendCollectRequest(data.getId());
                    }
                }
            }
            break;
            case R.id.tv_share: {
                ShareSDKUtil.showShare(this, data, 9, null);
            }
            break;
            // Three buttons share one popup. tv_chooseType turns on the two-type view, tv_onceBuy
            // marks once-buy, and the current data is passed in on every open.
            case R.id.tv_onceBuy:
            case R.id.tv_chooseType:
            case R.id.tv_addCar: {
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(this);
                    return;
                }
                if (popBuyGoods == null) {
                    popBuyGoods = new PopBuyGoods(this);
                    popBuyGoods.setOnSureclickListener(this);
                }
                popBuyGoods.setShowTwoType(v.getId() == R.id.tv_chooseType);
                popBuyGoods.setIsOnceBuy(v.getId() == R.id.tv_onceBuy);
                popBuyGoods.setGoodsData(data);
                popBuyGoods.showAndDismiss();
            }
            break;
        }
    }

    /**
     * 收藏商品
     */
    private void sendCollectRequest(String id) {
        // Reads the logged-in user's uid, so it relies on the IsOnLine check made in onClick.
        Request_ChangeCollectStatus request = new Request_ChangeCollectStatus(UserComm.userInfo.getUid(), "6", id, "1");
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    private void initTopImgViewPager(final List<String> listPicUrl) {
        // A null or empty list hides the pager and leaves all_page_num unchanged.
        if (listPicUrl == null || listPicUrl.size() == 0) {
            B.viewPager.setVisibility(View.GONE);
            return;
        }
        B.viewPager.setVisibility(View.VISIBLE);
        List<View> view_list = new ArrayList<View>();
        all_page_num = listPicUrl.size();
        for (int i = 0; i < all_page_num; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view_list.add(imageView);
            AppUtil.setImgByUrl(imageView, listPicUrl.get(i));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            // The index tag lets the shared click listener open the zoom popup on the tapped
            // image.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePop(listPicUrl, (int) v.getTag());
                }
            });
        }

        // The indicator starts at the first page; onPageSelected updates it from then on.
        B.tvShowNum.setText("1/" + all_page_num);
        B.viewPager.setAdapter(new Adpter_ViewPagerCoom(view_list, null));
        ViewPagerUtil.getInstance().AddAutoSlide(B.viewPager, 4000);
    }

    private void showImagePop(List<String> urls, int position) {
        if (popWindowImageList == null) {
            popWindowImageList = new PopWindowImageList(this, AppUtil.getRootView(this));
        }
        // The urls are set before show() and the page after it, so the popup opens on the tapped
        // image.
        popWindowImageList.setUrl(urls);
        popWindowImageList.show();
        popWindowImageList.setNowPage(position);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        return null;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes and consumes the event; other keys go to the base class.
        boolean intercept;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intercept = true;
            finish();
        } else {
            intercept = super.onKeyDown(keyCode, event);
        }
        return intercept;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public void ShowAllOk(View view) {
        B.rlTopBar.setClickable(true);
    }

    @Override
    public void ShowPross(View view, double pross, double scrollY) {
        // Back in the scrolled-down range, the default icon and circle background return and the
        // title is hidden.
        if (back_Imgid != R.mipmap.ic_labour_back) {
            B.labourdetailBack.setBackgroundResource(R.mipmap.ic_labour_back);
            B.rlNum.setBackgroundResource(R.drawable.shape_circle_e1e1e1);
            B.topbarTitle.setVisibility(View.INVISIBLE);
            back_Imgid = R.mipmap.ic_labour_back;
        }
    }

    @Override
    public void ShowAllPross(View view, double pross, double scrollY) {
        // At the fully shown state the white icon, a transparent background and the title are
        // applied.
        if (back_Imgid != R.mipmap.ic_labour_back_white) {
            B.labourdetailBack.setBackgroundResource(R.mipmap.ic_labour_back_white);
            B.rlNum.setBackgroundResource(R.color.transparent);
            B.topbarTitle.setVisibility(View.VISIBLE);
            back_Imgid = R.mipmap.ic_labour_back_white;
        }
    }

    @Override
    public void onSureClick(PopBuyGoods popBuyGoods, Adapter_PopGoodsAttr adapter, Entity_MatrailDetail.GoodsBean goodsBean, String num, boolean isOnceBuy) {
        // Stored before the request so the 1139 handler knows whether to open order confirmation;
        // a once-buy sends is_one_step "1".
        this.isOnceBuy = isOnceBuy;
        popBuyGoods.showAndDismiss();
        Request_AddCar addCar = new Request_AddCar();
        addCar.add_num = num;
        addCar.shop_uid = goodsBean.getUid();
        addCar.g_id = goodsBean.getId();
        addCar.gcn_id = goodsBean.getGcn_id();
        addCar.is_one_step = isOnceBuy ? "1" : "0";
        showAndDismissLoadDialog(true, "");
        SendRequest(addCar);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are 0-based, so position 2 of 5 images shows "3/5".
        int now_num = position + 1;
        B.tvShowNum.setText(now_num + "/" + all_page_num);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
