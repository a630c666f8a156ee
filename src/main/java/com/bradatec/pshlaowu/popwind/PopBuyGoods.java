/*
 * A purchase sheet that slides up from the bottom of the activity to pick a product variant and a
 * quantity. setGoodsData fills it from an Entity_MatrailDetail. It picks the variant flagged as
 * checked and hands the attribute groups to Adapter_PopGoodsAttr. Each attribute tap comes back
 * through onClick(adapter, ...), which matches the chosen ids against every variant and then
 * requests an SKU refresh; onResponseOk swaps the new attribute groups into the shared list. The
 * quantity buttons and the two action buttons read the matched variant, and the action buttons
 * pass it with the quantity to OnSureclickListener.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_PopGoodsAttr;
import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsSku;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsSku;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品
 */
public class PopBuyGoods implements View.OnClickListener, Adapter_PopGoodsAttr.OnItemClickListener, INetEvent {
    public OnSureclickListener onSureclickListener;
    protected Activity activity;
    protected View popView;
    protected PopupWindow popupWindow;
    public ListView listView;
    /**
     * Background colour painted on the navigation-bar spacer by BottomKeyBroadPross.
     */
    protected int mColor = Color.parseColor("#000000");
    private TextView tv_shopGoodsNum;
    private TextView tv_chooseType;
    private TextView tv_stock;
    private TextView tv_addCar;
    private TextView tv_Submit;
    private TextView tv_price;
    private ImageView iv_head;
    private Adapter_PopGoodsAttr adapter;
    /**
     * Attribute groups shown by the adapter; the adapter holds this same list, so it is refilled
     * in place and then notifyDataSetChanged is called.
     */
    private List<Entity_GoodsType.AllGoodsType> list;
    private Entity_MatrailDetail data;
    /**
     * Variant that matches the current selection; while it is null, the quantity add button does
     * nothing and both action buttons show a toast instead of calling the listener.
     */
    private Entity_MatrailDetail.GoodsBean goodsBean;
    private LoadingDialog loadingDialog;
    /**
     * When true, the sheet offers both "buy now" and "add to cart", and submit always reports a
     * one-off purchase.
     */
    private boolean showTwoType;
    private boolean isOnceBuy;

    /**
     * A non-null activity is a precondition for every other method, because all views and the
     * window are built only inside this check.
     */
    public PopBuyGoods(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_buy_goods, null);
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            // A background drawable is set so the focusable, outside-touchable window can be
            // dismissed by touching outside it or pressing back.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popView.findViewById(R.id.textClose).setOnClickListener(this);
            findView();
            BottomKeyBroadPross();
        }
    }

    /**
     * Switches the submit label and shows or hides the add-to-cart button; it needs the views that
     * the constructor built.
     */
    public void setShowTwoType(boolean showTwoType) {
        this.showTwoType = showTwoType;
        if (showTwoType) {
            tv_Submit.setText("立即购买");
            tv_addCar.setVisibility(View.VISIBLE);
        } else {
            tv_Submit.setText("确定");
            tv_addCar.setVisibility(View.GONE);
        }
    }

    public void setButtEnable(boolean enable) {
        tv_Submit.setEnabled(!enable);
        tv_addCar.setEnabled(!enable);
    }

    private void findView() {
        listView = (ListView) popView.findViewById(R.id.listView);
        tv_shopGoodsNum = (TextView) popView.findViewById(R.id.textView_shopGoodsNum);
        tv_chooseType = (TextView) popView.findViewById(R.id.tv_chooseType);
        tv_stock = (TextView) popView.findViewById(R.id.tv_stock);
        tv_Submit = (TextView) popView.findViewById(R.id.tv_Submit);
        tv_price = (TextView) popView.findViewById(R.id.tv_price);
        tv_addCar = (TextView) popView.findViewById(R.id.tv_addCar);
        iv_head = (ImageView) popView.findViewById(R.id.iv_head);
        popView.findViewById(R.id.lin_shopGoodsNum_subtract).setOnClickListener(this);
        popView.findViewById(R.id.lin_shopGoodsNum_add).setOnClickListener(this);
        popView.findViewById(R.id.tv_Submit).setOnClickListener(this);
        popView.findViewById(R.id.tv_addCar).setOnClickListener(this);
        popView.findViewById(R.id.tv_Close).setOnClickListener(this);
        // The list field and the adapter are created together here, so later code can mutate the
        // list and only notify the adapter.
        listView.setAdapter(adapter = new Adapter_PopGoodsAttr(activity, list = new ArrayList<>()));
        adapter.setOnItemClickListener(this);
    }

    public void setGoodsData(List<String> listGuige, List<String> listBaoZhuang) {

    }

    /**
     * Anchors the full-screen sheet to the activity's root view at the bottom; it does nothing if
     * the sheet is already visible.
     */
    public void Show() {
        if (!IsShow()) {
            popupWindow.showAtLocation(AppUtil.getRootView(activity), Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (IsShow()) {
            popupWindow.dismiss();
        }
    }

    public void showAndDismiss() {
        if (IsShow()) {
            dismiss();
        } else {
            Show();
        }
    }

    public void setIsOnceBuy(boolean isOnceBuy) {
        this.isOnceBuy = isOnceBuy;
    }

    public void setOnSureclickListener(OnSureclickListener onSureclickListener) {
        this.onSureclickListener = onSureclickListener;
    }

    @Override
    public void onClick(View v) {
        // The quantity is parsed from the on-screen text on every click, so that text view serves
        // as the only store of the quantity.
        int now_Num = Integer.parseInt(tv_shopGoodsNum.getText().toString().trim());
        switch (v.getId()) {
            // The quantity can rise only while it is below the variant's stock string parsed as an
            // int; for example, with stock "5", a tap at 4 gives 5, and the next tap shows a
            // toast.
            case R.id.lin_shopGoodsNum_add:
                if (goodsBean != null) {
                    if (now_Num < Integer.parseInt(goodsBean.getGoods_stock())) {
                        tv_shopGoodsNum.setText("" + (++now_Num));
                    } else {
                        Toast.makeText(activity, "库存不足", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.lin_shopGoodsNum_subtract:
                // The quantity never goes below 1.
                if (now_Num > 1) {
                    tv_shopGoodsNum.setText("" + (--now_Num));
                }
                break;
            case R.id.textClose:
                showAndDismiss();
                break;
            case R.id.tv_Close:
                showAndDismiss();
                break;
            case R.id.tv_Submit:
                // Submit reports a one-off purchase whenever the two-button mode is on; otherwise
                // it reports the value set through setIsOnceBuy.
                if (onSureclickListener != null) {
                    if (goodsBean != null) {
                        String num = tv_shopGoodsNum.getText().toString().trim();
                        boolean isOnceBuy = false;
                        if (showTwoType) {
                            isOnceBuy = true;
                        } else {
                            isOnceBuy = this.isOnceBuy;
                        }
                        onSureclickListener.onSureClick(this, adapter, goodsBean, num, isOnceBuy);
                    } else {
                        Toast.makeText(activity, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_addCar:
                // Add-to-cart always reports isOnceBuy as false.
                if (onSureclickListener != null) {
                    if (goodsBean != null) {
                        String num = tv_shopGoodsNum.getText().toString().trim();
                        onSureclickListener.onSureClick(this, adapter, goodsBean, num, false);
                    } else {
                        Toast.makeText(activity, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    /**
     * This must run before any attribute tap, because onClick(adapter, ...) reads the stored data.
     */
    public void setGoodsData(Entity_MatrailDetail data) {
        this.data = data;
        StringBuilder sbType = new StringBuilder();
        sbType.append("已选 : ");
        int startlength = sbType.length();
        // Each variant whose is_check is "1" updates stock, price and image and appends its
        // labels; if several are flagged, the last one sets goodsBean and the labels of all of
        // them are joined.
        for (Entity_MatrailDetail.GoodsBean goodsBean : data.getGoods()) {
            if ("1".equals(goodsBean.getIs_check())) {
                this.goodsBean = goodsBean;
                tv_stock.setText("库存 : " + goodsBean.getGoods_stock());
                tv_price.setText("￥" + goodsBean.getPrice());
                AppUtil.setImgByUrl(iv_head, data.getIndex_img_url());
                for (String type : goodsBean.getType_exp()) {
                    // Each entry is split on ':' and its second part is used as the label; for
                    // example, "Colour:Red" adds "Red,".
                    String[] arrgs = type.split(":");
                    if (arrgs.length > 1) {
                        String key = type.split(":")[1];
                        sbType.append(key + ",");
                    }
                }
            }
        }
        // Strips the trailing comma only when at least one label was added, so with no labels the
        // text is just the prefix.
        if (sbType.length() > startlength) {
            sbType.setLength(sbType.length() - 1);
        }
        tv_chooseType.setText(sbType.toString());
        // The adapter receives the variants for matching, and the attribute groups replace the
        // list contents.
        adapter.setGoodsData(data.getGoods());
        list.clear();
        list.addAll(data.getAll());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(Adapter_PopGoodsAttr adapter, List<String> cachSetName, List<String> cachSet, int raw, int column, String selectIds) {

        StringBuilder sbType = new StringBuilder();
        sbType.append("已选 : ");
        int startlength = sbType.length();
        for (String key : cachSetName) {
            sbType.append(key + ",");
        }
        if (sbType.length() > startlength) {
            sbType.setLength(sbType.length() - 1);
        }
        List<String> checkIds = new ArrayList<>();
        for (String key : cachSet) {
            checkIds.add(key);
        }
        // The previous match is cleared first, so a partial selection leaves no variant chosen.
        this.goodsBean = null;
        for (Entity_MatrailDetail.GoodsBean goodsBean : data.getGoods()) {
            List<String> moveList = goodsBean.getGoods_exp();
            if (moveList.size() != checkIds.size()) {
                this.goodsBean = null;
                break;
            }
            int sameSize = 0;
            for (String key : checkIds) {
                if (moveList.contains(key)) {
                    sameSize++;
                }
            }
            // If several entries match, the last one wins; if none match, goodsBean stays
            // null.
            if (sameSize == checkIds.size()) {
                this.goodsBean = goodsBean;
                tv_stock.setText("库存 : " + goodsBean.getGoods_stock());
                tv_price.setText("￥" + goodsBean.getPrice());
                AppUtil.setImgByUrl(iv_head, data.getIndex_img_url());
            }
        }
        tv_chooseType.setText(sbType.toString());

        // The loading dialog is shown before the SKU request; both response callbacks hide it
        // again.
        showAndDismissLoadDialog(true, "");
        NetUtilFactory.getInstance().getNetUtil().SendRequest(new Request_GoodsSku(data.getId(), selectIds), this);
    }

    /**
     * The dialog is created lazily on first use, with the text passed to that first call; show and
     * dismiss are skipped when the dialog is already in the requested state.
     */
    public void showAndDismissLoadDialog(boolean isShow, String str) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, str);
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(str);
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // goods sku request
            case 1136:
                if (responseBase.getRequestState()) {
                    Entity_GoodsSku goodsSku = responseBase.getGoodsSku();
                    // On a successful SKU response, the attribute groups are replaced in place so
                    // the shared adapter list picks up the new options.
                    list.clear();
                    list.addAll(goodsSku.getAll());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        // The dialog is hidden for every response, whatever its type and whether it succeeded.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    /**
     * On devices with a navigation bar, resizes the spacer view to the bar's height and paints it
     * with mColor so the sheet content stays above the bar.
     */
    protected void BottomKeyBroadPross() {
        int lid = getBottomKeyLayoutId();
        if (lid != -1) {
            if (AppUtil.checkDeviceHasNavigationBar(activity)) {
                View tempView = popView.findViewById(lid);
                if (tempView != null) {
                    ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getNavigationBarHeight(activity));
                    tempView.setLayoutParams(lp);
                    tempView.setBackgroundColor(mColor);
                }
            }
        }
    }

    /**
     * Subclasses can return -1 here to skip the navigation-bar spacer adjustment.
     */
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    public interface OnSureclickListener {
        void onSureClick(PopBuyGoods pop, Adapter_PopGoodsAttr adapter, Entity_MatrailDetail.GoodsBean goodsBean, String num, boolean isOnceBuy);
    }

}
