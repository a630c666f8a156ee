/*
 * Robolectric tests drive the buyer side of the shop through its real screens against a live test
 * server, using the click, wait and server helpers imported from ShopSellerJobsTest. Each test
 * first builds its data through server calls (the cached fixture goods, orders placed and
 * sometimes paid), then logs in a buyer, walks the screens, and checks the outcome both on screen
 * and through the server's order, goods and address lists. Before each test, up waits for the
 * server, sets PayTask to answer unpaid and clears recorded toasts; down resets the app after it.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.home;
import static com.bradatec.pshlaowu.AppTestSupport.me;
import static com.bradatec.pshlaowu.ShopSellerJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_Car;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_GoodsBrand;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_GoodsList;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SetAddress;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SureOrder;
import com.bradatec.pshlaowu.activity.userCenter.Activity_H5Page;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_AddComment;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_CancleOrder;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ChoosePayType;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineOrder;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ReturnMoneyDetail;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.view.TopBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop, buyer side: browse, buy, addresses, my orders; from Activity_Home. */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyerJobsTest {

    @Before
    public void up() throws Exception {
        // Every test builds its fixtures with server calls, so the server must answer before
        // anything else runs.
        AppTestSupport.awaitServer();
        // Payments started from the screens fail until a test sets PayTask paid; myOrders relies
        // on this for its first attempt to pay.
        PayTask.setPaid(false);
        // Without this reset, a toast left by the previous test could satisfy toast() or
        // toasted().
        ShadowToast.reset();
    }

    @After
    public void down() { AppTestSupport.fresh(); }

    /** A fresh project-side buyer, logged in. */
    static String buyer() {
        // Member type "5" is the buyer type used here and in buyerAccount.
        String m = newUser("5");
        // Steps after buyer() read the uid from UserComm.userInfo, so this login has to come
        // before them.
        AppTestSupport.logIn(m, PW);
        return m;
    }

    /** The goods list from the home page, searched for the text. */
    static Activity_GoodsList search(String text) {
        // The goods list is reached from a home-page button whose id names industry information;
        // the generic open casts whatever screen the click started.
        Activity_GoodsList list = open(home(), R.id.fragment_home_btn_industry_information);
        assertTrue(list.topBar == null); // its own search header only
        EditText et = list.findViewById(R.id.findproject_search_edittext);
        et.setText(text);
        // setText alone starts no search, so the keyboard's search action is fired by hand;
        // results arrive asynchronously and callers wait for them with shows.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return list;
    }

    /** The seller's goods found by search and by brand; its detail binds the goods' fields; comments, shop. */
    @Test
    public void browseGoods() throws Exception {
        // p is {seller phone, goods id, goods name, seller uid}; o comes from a fresh buyer's paid
        // one-piece order as {buyer phone, buyer uid, order id}.
        String[] p = product(), o = order(null, 1, true);
        // The seller delivers and the buyer then marks shipping status 2, so the order has been
        // through delivery before the comment call below.
        api("Order/deliverGoods", "uid", p[3], "order_id", o[2], "shipping_id", "2");
        api("Order/setShippingStatus", "uid", o[1], "order_id", o[2], "shipping_status", "2");
        // The first entry of the goods' "goods" array is the one attribute combination product()
        // created, and its id is the sku the comment names.
        String sku = api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        api("Goods/doGoodsComment", "uid", o[1], "order_id", o[2], "to_uid", p[3], "goods_id", p[1], "sku_id", sku, "desc", "发货很快", "quality_score", "5");
        // The returned phone is not needed; the call only switches the app from the fixture seller
        // to a fresh buyer.
        buyer();
        Activity_GoodsList list = search(p[2]);
        shows(list, p[2]);
        // addProduct shows the fixture goods carry the second brand, so the list must hide them
        // under the first brand and show them under the second.
        for (String brand : new String[] {"博世", "宝钢"}) {
            Activity_GoodsBrand brands = open(list, R.id.ll_right);
            // The brand list loads asynchronously and is polled for up to 15 s before any row is
            // tapped.
            AppTestSupport.idleUntil(() -> find(brands.findViewById(R.id.listView), brand) != null, 15000);
            // On the second pass the first brand is tapped again before the second, since the
            // brand screen is reopened after the first pass chose it.
            if (brand.equals("宝钢")) tap(brands.findViewById(R.id.listView), "博世");
            tap(brands.findViewById(R.id.listView), brand);
            brands.findViewById(R.id.confirm).performClick();
            // The list reloads after the filter is confirmed; the second gives it time before
            // texts reads every adapter row, laid out or not.
            AppTestSupport.idleFor(1000);
            assertEquals(brand.equals("宝钢"), texts(list.findViewById(R.id.recyclerview)).contains(p[2]));
        }
        tap(list.findViewById(R.id.recyclerview), p[2]);
        // follow returns the detail screen that tapping the row started.
        Activity_MatrialDetail detail = AppTestSupport.follow(list);
        shows(detail, p[2]);
        List<String> t = texts(detail.getWindow().getDecorView());
        // These values come from product(): the price "100" gives ￥100.00, the freight template's
        // 10 gives the starting freight, the minimum quantity "1" gives 起订量, and the first option
        // of each attribute group gives the chosen spec.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("￥100.00", "运费:￥10.00起", "不包邮", "起订量:1件", "已选 : Φ12mm,HRB400", "发货很快", "直径:Φ12mm,强度等级:HRB400")));
        Activity all = open(detail, R.id.to_all_comment);
        shows(all, "发货很快");
        shows(all, "直径:Φ12mm,强度等级:HRB400"); // the comment's spec, as the detail shows it
        // The seller's shop page, opened from the detail, lists the same goods.
        shows(open(detail, R.id.ll_mineShop), p[2]);
    }

    /** The detail page of the fixture goods, found through the shop's search. */
    static Activity_MatrialDetail detail(String name) {
        // The search is rebuilt from the home page, so it works whatever screen was last open.
        Activity_GoodsList list = search(name);
        // tap fails at once when the name is missing, so the results are awaited first.
        shows(list, name);
        tap(list.findViewById(R.id.recyclerview), name);
        return AppTestSupport.follow(list);
    }

    /**
     * Spec and quantity, cart total, the empty-selection and no-address refusals, the order
     * price with freight, a company invoice, then Alipay, whose stand-in answers unpaid: my orders show it unpaid.
     */
    @Test
    public void buyGoods() throws Exception {
        String[] p = product();
        String me = buyer();
        Activity_MatrialDetail detail = detail(p[2]);
        // The add-to-cart popup opens with one piece; a single plus tap makes two.
        detail.findViewById(R.id.tv_addCar).performClick();
        pop(R.id.lin_shopGoodsNum_add).performClick();
        pop(R.id.tv_Submit).performClick();
        toasted("添加购物车成功");
        // rl_Num on the detail opens the cart.
        Activity_Car car = open(detail, R.id.rl_Num);
        shows(car, p[2]);
        car.findViewById(R.id.btn_toAccount).performClick();
        // The refusal toast is read at once, without waiting.
        assertEquals("请至少选择一件商品", toast());
        car.findViewById(R.id.checkbox_allSelect).performClick();
        // Two pieces at 100 each give 200.0.
        assertEquals("200.0", ((TextView) car.findViewById(R.id.textview_allPrice)).getText().toString());
        Activity_SureOrder sure = open(car, R.id.btn_toAccount);
        // The total fits the template from product(): 10 for the first piece plus 5 for each
        // further piece, 15 for two, so 200 + 15 = 215.00.
        reads(sure.findViewById(R.id.textview_allPrice), "215.00");
        sure.findViewById(R.id.btn_toAccount).performClick();
        // No address exists yet, so submitting is refused.
        assertEquals("请添加收货地址", toast());
        // The address is created through the server and then picked on screen, so the picking flow
        // is what the test checks.
        api("Address/addUserAddress", "uid", UserComm.userInfo.getUid(), "consignee", "张三", "mobile", me, "province", "110000", "city", "110100", "address", "人民路1号");
        Activity_SetAddress pick = open(sure, R.id.tv_addAddress);
        // Tapping the row in the address list picks it, and the order screen then shows its
        // consignee.
        tap(pick.getFragment("管理收货地址").getView(), "收货人:张三");
        reads(sure.findViewById(R.id.tv_consignee), "张三");
        // The invoice type row of the shop starts out personal; tapping it opens a popup whose
        // second radio button selects the company type.
        tap(sure.findViewById(R.id.listView), "个人");
        pop(R.id.rb_two).performClick();
        AppTestSupport.idleFor(300);
        ((TextView) find(sure.findViewById(R.id.listView), "企业").getRootView().findViewById(R.id.et_Name)).setText("某某建设有限公司");
        sure.findViewById(R.id.lin_AliPay).performClick();
        // PayTask answers unpaid, yet the screen still finishes and opens my orders, which list
        // the order as awaiting payment.
        sure.findViewById(R.id.btn_toAccount).performClick();
        AppTestSupport.idleUntil(sure::isFinishing, 15000);
        Activity_MineOrder orders = AppTestSupport.follow(sure);
        shows(orders, "待付款");
        // The buyer's list with status "1" is read, and the first entry is taken as this order
        // since the buyer is fresh.
        JsonObject o = api("Order/userPerformOrderList", "uid", UserComm.userInfo.getUid(), "status", "1").getAsJsonObject()
                .getAsJsonArray("dataset").get(0).getAsJsonObject();
        assertEquals("0", o.get("order_goods_status").getAsString());
        // The server's price matches the 215.00 the confirmation screen showed.
        assertEquals("215.00", o.get("price").getAsString());
        assertEquals("某某建设有限公司", o.get("bill_title").getAsString());
    }

    /** Goods of two shops, both with a company invoice: the first shop's title left blank, the second's typed; each order gets its own. */
    @Test
    public void invoiceTitlesByShop() throws Exception {
        // product() caches its goods in the static product field; clearing it makes the next call
        // create a second seller with their own goods.
        String[] a = product();
        product = null; // a second seller's goods
        String[] b = product();
        // Restoring the first fixture keeps order() and later tests using the first seller's
        // goods.
        product = a;
        // Logging in the buyer replaces the second seller's session that product() left behind.
        String me = buyer();
        api("Address/addUserAddress", "uid", UserComm.userInfo.getUid(), "consignee", "张三", "mobile", me, "province", "110000", "city", "110100", "address", "人民路1号");
        Activity_MatrialDetail detail = null;
        // Each goods is added with the default quantity of one; detail ends as the second goods'
        // page and opens the cart.
        for (String[] g : new String[][] {a, b}) {
            detail = detail(g[2]);
            shows(detail, g[2]); // its goods loaded
            detail.findViewById(R.id.tv_addCar).performClick();
            pop(R.id.tv_Submit).performClick();
            toasted("添加购物车成功");
        }
        Activity_Car car = open(detail, R.id.rl_Num);
        car.findViewById(R.id.checkbox_allSelect).performClick();
        Activity_SureOrder sure = open(car, R.id.btn_toAccount);
        ListView shops = sure.findViewById(R.id.listView);
        // The confirmation list has one row per shop, so two rows mean both shops' goods were
        // carried over.
        AppTestSupport.idleUntil(() -> shops.getAdapter().getCount() == 2, 15000);
        // Each shop's row gets the company invoice type through its own popup.
        for (int i = 0; i < 2; i++) {
            rowView(shops, i).findViewById(R.id.tv_fp_Type).performClick();
            pop(R.id.rb_two).performClick();
            AppTestSupport.idleFor(300);
        }
        ((TextView) rowView(shops, 1).findViewById(R.id.et_Name)).setText("乙建设有限公司");
        sure.findViewById(R.id.lin_AliPay).performClick();
        sure.findViewById(R.id.btn_toAccount).performClick();
        AppTestSupport.idleUntil(sure::isFinishing, 15000);
        JsonArray os = api("Order/userPerformOrderList", "uid", UserComm.userInfo.getUid(), "status", "1").getAsJsonObject().getAsJsonArray("dataset");
        // Submitting makes one order per shop, two here.
        assertEquals(2, os.size());
        for (JsonElement e : os) {
            JsonObject o = e.getAsJsonObject();
            assertEquals("2", o.get("bill_type").getAsString());
            // The order whose shop uid is the second seller's carries the typed title, and the
            // other carries an empty one.
            assertEquals(b[3].equals(o.get("shop_uid").getAsString()) ? "乙建设有限公司" : "", o.get("bill_title").getAsString());
        }
    }

    /** Fills the address form: consignee, phone, province and city through the pickers, street; saves. */
    static void addAddress(Activity_SetAddress a, String name, String phone) {
        // The form is reached from the manage fragment and filled in the add fragment; the
        // fragments are named by their titles.
        click(a, "管理收货地址", R.id.addAddress);
        type(a, "新增收货地址", R.id.editName, name);
        type(a, "新增收货地址", R.id.editPhone, phone);
        type(a, "新增收货地址", R.id.editAllAddress, "建设路8号");
        click(a, "新增收货地址", R.id.editArea);
        click(a, "我的地址", R.id.chooseProvince);
        // The first province and, below, the first city are picked; manageAddresses checks the
        // text they give.
        row((ListView) in(a, "选择城市", R.id.condition_select_listView), 0);
        click(a, "我的地址", R.id.chooseCity);
        row((ListView) in(a, "选择城市", R.id.condition_select_listView), 0);
        click(a, "我的地址", R.id.confirm);
        // Submitting leaves it to the caller to check the toast or the list.
        click(a, "新增收货地址", R.id.buttSubmit);
    }

    /** Addresses: add (a wrong phone refused); a new address becomes the default; make the older one the default, delete the newer. */
    @Test
    public void manageAddresses() {
        String me = buyer();
        // me() is the home screen on its personal page, from which ll_address opens the address
        // screen.
        Activity_SetAddress a = open(me(), R.id.ll_address);
        // The phone "123" is refused; the form stays filled, so only the phone is retyped and sent
        // again.
        addAddress(a, "李四", "123");
        toasted("请输入正确的手机号码");
        type(a, "新增收货地址", R.id.editPhone, me);
        click(a, "新增收货地址", R.id.buttSubmit);
        View list = in(a, "管理收货地址", R.id.listView);
        // The manage fragment's list is polled until the new consignee appears.
        AppTestSupport.idleUntil(() -> find(list, "收货人:李四") != null, 15000);
        addAddress(a, "王五", me);
        AppTestSupport.idleUntil(() -> find(list, "收货人:王五") != null, 15000);
        JsonArray l = api("Address/getUserAddressList", "uid", UserComm.userInfo.getUid()).getAsJsonArray();
        // The server lists the newer address first, so the second consignee is at index 0.
        assertEquals("王五", l.get(0).getAsJsonObject().get("consignee").getAsString());
        // The first province and city pickers give 北京市 twice, and the street typed in addAddress
        // follows them.
        assertEquals("北京市 北京市 建设路8号", l.get(0).getAsJsonObject().get("address_exp").getAsString());
        ListView rows = (ListView) list;
        // Row 1 holds the older address; making it the default moves it to row 0, which is
        // awaited.
        rowView(rows, 1).findViewById(R.id.setDefaultAddress).performClick();
        AppTestSupport.idleUntil(() -> find(rowView(rows, 0), "收货人:李四") != null, 15000);
        // After that move, row 1 is the newer address, which is deleted once the dialog is
        // confirmed.
        rowView(rows, 1).findViewById(R.id.textDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_btn_confirm).performClick();
        toasted("删除成功");
        l = api("Address/getUserAddressList", "uid", UserComm.userInfo.getUid()).getAsJsonArray();
        assertEquals(1, l.size());
        assertEquals("李四", l.get(0).getAsJsonObject().get("consignee").getAsString());
        // Only the older address remains, and it carries the default flag "1".
        assertEquals("1", l.get(0).getAsJsonObject().get("is_default").getAsString());
    }

    /**
     * Pay again (unpaid while the Alipay stand-in is not set paid, paid once a test's own call set it),
     * cancel with a reason, logistics, confirm receipt, review the goods, apply for a refund.
     */
    @Test
    public void myOrders() throws Exception {
        // One buyer b owns four orders: two unpaid with one piece (to pay again and to cancel),
        // one paid with one piece (to deliver, receive and review), and one paid with three pieces
        // (to refund).
        String[] p = product(), b = buyerAccount(), again = order(b, 1, false), cancel = order(b, 1, false), got = order(b, 1, true),
                refund = order(b, 3, true);
        // The seller delivers the receipt order with a courier and tracking number, so the buyer's
        // tab offers logistics and receipt.
        api("Order/deliverGoods", "uid", p[3], "order_id", got[2], "shipping_id", "1", "shipping_company", "顺丰速运", "shipping_no", "SF20240001");
        AppTestSupport.logIn(b[0], PW);
        // This status button opens my orders; listFragment index 1 is the unpaid tab.
        Activity_MineOrder orders = open(me(), R.id.tv_order_state_01);
        View unpaid = orders.listFragment.get(1).getView();
        // Each unpaid order shows one pay button, so two buttons mean both unpaid orders are
        // listed.
        AppTestSupport.idleUntil(() -> texts(unpaid).stream().filter("付款"::equals).count() == 2, 15000);
        // tv_center on the row of the order to pay again opens the pay-type screen.
        Activity_ChoosePayType pay = AppTestSupport.follow(tapIn(unpaid, again[2], R.id.tv_center, orders));
        pay.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleFor(2000);
        // PayTask answers unpaid, so the screen stays open and the order keeps status "0".
        assertTrue(!pay.isFinishing() && "0".equals(status(again[2])));
        // PayTask stays paid for the rest of this test, until up resets it for the next one.
        PayTask.setPaid(true);
        pay.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(pay::isFinishing, 15000);
        // After a successful payment the order reads status "2".
        assertEquals("2", status(again[2]));

        // tv_right on the cancel order's row opens the cancel screen.
        Activity_CancleOrder cancelling = AppTestSupport.follow(tapIn(unpaid, cancel[2], R.id.tv_right, orders));
        AppTestSupport.idleFor(500);
        cancelling.findViewById(R.id.ll_chooseReason).performClick();
        // The reasons are listed in a popup; the one tapped is what the server stores.
        tap(pop(R.id.listView), "信息填写错误，重新拍");
        cancelling.findViewById(R.id.tv_confirm).performClick();
        toasted("取消成功");
        assertEquals("-1", status(cancel[2]));
        assertEquals("信息填写错误，重新拍", orderOf(cancel[2]).get("cancel_reason").getAsString());

        ViewPager pages = orders.findViewById(R.id.viewPager);
        // The tab is made the pager's current page before its fragment's view is read and polled.
        pages.setCurrentItem(3);
        View shipped = orders.listFragment.get(3).getView();
        AppTestSupport.idleUntil(() -> find(shipped, "确认收货") != null, 15000);
        // tv_center on a shipped row opens the logistics page in Activity_H5Page.
        Activity_H5Page logistics = AppTestSupport.follow(tapIn(shipped, got[2], R.id.tv_center, orders));
        assertEquals("查看物流", ((TopBar) logistics.findViewById(R.id.topBar)).getTitle());
        // tv_right confirms receipt without starting a screen, and the order reads status "4".
        tapIn(shipped, got[2], R.id.tv_right, orders);
        toasted("确认收货成功");
        assertEquals("4", status(got[2]));

        pages.setCurrentItem(4);
        View review = orders.listFragment.get(4).getView();
        AppTestSupport.idleUntil(() -> find(review, "去评价") != null, 15000);
        // tv_right on the reviewed-tab row opens the comment screen for that order's goods.
        Activity_AddComment comment = AppTestSupport.follow(tapIn(review, got[2], R.id.tv_right, orders));
        RecyclerView rows = comment.findViewById(R.id.recyclerview);
        ((TextView) item(rows, 0).findViewById(R.id.et_desc)).setText("钢筋质量很好");
        ((RatingBar) item(rows, 0).findViewById(R.id.quality_score)).setRating(5);
        // The form has no submit button of its own; the TopBar's right button sends it.
        topRight(comment);
        AppTestSupport.idleUntil(comment::isFinishing, 15000);
        // After the comment the order reads status "6", and the goods' goods_comment holds the
        // text.
        assertEquals("6", status(got[2]));
        assertEquals("钢筋质量很好", api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().getAsJsonObject("goods_comment").get("desc").getAsString());

        pages.setCurrentItem(2);
        View toShip = orders.listFragment.get(2).getView();
        // "共3件商品" only appears on the three-piece refund order's row, so it marks that row as
        // loaded.
        AppTestSupport.idleUntil(() -> find(toShip, "共3件商品") != null, 15000);
        // Tapping the row body opens a dialog with the refund option, which starts
        // Activity_ReturnMoneyDetail.
        tapIn(toShip, refund[2], R.id.ll_Item, orders);
        tap(dialog("申请退货退款"), "申请退货退款");
        Activity_ReturnMoneyDetail apply = AppTestSupport.follow(orders);
        AppTestSupport.idleFor(500);
        // Three pieces at 100 are worth 300, so 400 is refused and 300 is accepted.
        type(apply, "退款详情", R.id.et_price, "400");
        type(apply, "退款详情", R.id.et_action_note, "规格不符");
        topRight(apply);
        toasted("退款金额不能大于商品金额");
        type(apply, "退款详情", R.id.et_price, "300");
        // a courier picked after the reason leaves the picked reason the one sent
        click(apply, "退款详情", R.id.ll_chooseReason);
        tap(pop(R.id.listView), "退货退款");
        click(apply, "退款详情", R.id.ll_ChooseKuaiDi);
        tap(pop(R.id.listView), "货运物流");
        topRight(apply);
        toasted("申请成功");
        // After the application the order reads status "5", and its goods line has refund_type
        // "2".
        assertEquals("5", status(refund[2]));
        assertEquals("2", orderOf(refund[2]).getAsJsonArray("list").get(0).getAsJsonObject().get("refund_type").getAsString());
    }

    /** Clicks the button of the order's row in a Fragment_Order list; answers the screen for following. */
    static Activity tapIn(View list, String orderId, int button, Activity host) {
        // The adapter list's index matches the RecyclerView position, since orderIds reads the
        // same adapter in order.
        int i = orderIds(list).indexOf(orderId);
        if (i < 0) throw new AssertionError("no order " + orderId);
        // Clearing the started screens lets follow return only a screen this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // item lays the list out if needed so the row has a view holder.
        item(list.findViewById(R.id.rv_CartList), i).findViewById(button).performClick();
        AppTestSupport.idleFor(500);
        // The host is returned so callers can pass it straight to AppTestSupport.follow.
        return host;
    }
}
