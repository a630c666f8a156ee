/*
 * Seller-side shop tests, together with the helpers and fixtures ShopBuyerJobsTest imports. The
 * helpers wrap server posts that must succeed, register users, click and wait through Robolectric,
 * and find views by their shown text, even in list rows that are not laid out. product() builds
 * one goods per run through the real add-product screens and caches it in the static product
 * field; buyerAccount and order then make buyers and orders purely through server calls and can
 * pay them through PayTask. Each test logs in as the fixture seller and checks a seller job on
 * screen and through the server.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.me;
import static com.bradatec.pshlaowu.AppTestSupport.logIn;
import static com.bradatec.pshlaowu.AppTestSupport.md5;
import static com.bradatec.pshlaowu.AppTestSupport.post;
import static com.bradatec.pshlaowu.AppTestSupport.randomPhone;
import static com.bradatec.pshlaowu.AppTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.userCenter.Activity_H5Page;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_AddProduct;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_BindCard;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_Examine;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_KeFu;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineAccount;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineBrand;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineShop;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_OrderDeliver;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_OrderManager;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ProductManager;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_SellCenter;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_SetFeeModle;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_MineOrder;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentAddKefuBinding;
import com.bradatec.pshlaowu.databinding.FragmentBindCardBinding;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard.Fragment_BindCard;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.kefu.Fragment_AddKefu;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.thirdPay.aliPay.AlipayUtils;
import com.bradatec.pshlaowu.utils.thirdPay.aliPay.Entity_Order_PInfo;
import com.bradatec.pshlaowu.view.TopBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop, seller side: open a shop, products, order management, money, shop setup; from Activity_Home. */
@RunWith(RobolectricTestRunner.class)
public class ShopSellerJobsTest {
    /**
     * Every user these tests register gets this password; buyerAccount sends its md5 when logging
     * in through the server.
     */
    static final String PW = "123456";

    /**
     * As in ShopBuyerJobsTest, each test starts with the server reachable, PayTask unpaid and no
     * toasts recorded.
     */
    @Before
    public void up() throws Exception {
        AppTestSupport.awaitServer();
        PayTask.setPaid(false);
        ShadowToast.reset();
    }

    @After
    public void down() { AppTestSupport.fresh(); }

    // ---------------------------------------------------------------- shared with ShopBuyerJobsTest

    /** results of a call that must succeed. */
    static JsonElement api(String path, String... kv) {
        // The assertion message carries the path and the whole reply, so a failing call shows the
        // server's answer.
        JsonObject o = post(path, kv);
        assertEquals(path + ": " + o, 0, o.get("errcode").getAsInt());
        // "results" is an object for some calls and an array for others, so callers convert it
        // themselves.
        return o.get("results");
    }

    /** Registers a fresh user of the member type through the server's SMS code; answers the phone number. */
    static String newUser(String memberType) {
        String m = randomPhone();
        register(m, memberType, PW);
        return m;
    }

    /** A fresh supplier whose shop the back office opened; logged in. */
    static Entity_UserInfo seller() {
        // Member type "6" is the supplier type; a first login gives the uid the shop-opening calls
        // need.
        String m = newUser("6");
        String uid = logIn(m, PW).getUid();
        api("ShopUser/updateMember", "uid", uid);
        // updateMember and the stub review open the shop on the server side without the agreement
        // screens that openShop walks.
        api("stub/review", "uid", uid, "what", "shop");
        // openShop shows that after the review a fresh login is what lets the sell-centre button
        // open Activity_SellCenter, so the user logs in again here.
        return logIn(m, PW);
    }

    /** Clicks the view and follows the screen it starts. */
    static <T extends Activity> T open(Activity a, int id) {
        // Without the clear, follow could return a screen queued by an earlier click instead of
        // the one this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        a.findViewById(id).performClick();
        // The 300 ms idle lets the click's handlers and any screen start run before follow looks.
        AppTestSupport.idleFor(300);
        return AppTestSupport.follow(a);
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /** Waits for the toast with the text. */
    static void toasted(String text) {
        // The latest toast must match exactly within 15 s; on timeout the error names the toast
        // that was shown instead.
        try {
            AppTestSupport.idleUntil(() -> text.equals(toast()), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + toast() + ", not " + text);
        }
        // The reset makes the next toasted wait for a new toast rather than match this one again.
        ShadowToast.reset();
    }

    /** Waits until the text view shows the text. */
    static void reads(View v, String text) {
        try {
            // The view is read as a TextView; the text is compared exactly, untrimmed.
            AppTestSupport.idleUntil(() -> text.equals(((TextView) v).getText().toString()), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("shows " + ((TextView) v).getText() + ", not " + text);
        }
    }

    /** A view of the fragment the stacked screen holds under the tag. */
    static View in(BaseFragmentActivity a, String tag, int id) { return a.getFragment(tag).getView().findViewById(id); }

    /**
     * The 300 ms idle after the click lets the fragment it shows come up before the next lookup.
     */
    static void click(BaseFragmentActivity a, String tag, int id) {
        in(a, tag, id).performClick();
        AppTestSupport.idleFor(300);
    }

    /**
     * The text is set directly, with no key events or idle.
     */
    static void type(BaseFragmentActivity a, String tag, int id, String text) { ((TextView) in(a, tag, id)).setText(text); }

    /** Taps row pos of the list once it has loaded. */
    static void row(AdapterView<?> list, int pos) {
        // The row is only clicked once the adapter holds more than pos rows, polled for up to 15
        // s.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > pos, 15000);
        // A fresh row view from the adapter is passed, and pos is used as both position and id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        AppTestSupport.idleFor(300);
    }

    /** The shown row pos of the list (laid out at a phone's size if its screen has not laid it out yet). */
    static View item(RecyclerView rv, int pos) {
        // The adapter must hold more than pos items before any view holder is asked for.
        AppTestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos, 15000);
        // Under Robolectric a list that its screen never laid out has no view holders, so it is
        // measured and laid out at 1080 by 4000 pixels first.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Texts of every row of a list, a pager of lists or a plain view, laid out or not. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> l = (AdapterView<?>) v;
            // Rows are built fresh with getView, so adapter rows that are not on screen are still
            // read.
            for (int i = 0; i < l.getAdapter().getCount(); i++) out.addAll(AppTestSupport.visibleTexts(l.getAdapter().getView(i, null, l)));
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) v;
            // RecyclerView rows go through item, which lays the list out when needed.
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.addAll(AppTestSupport.visibleTexts(item(rv, i)));
        } else if (v instanceof ViewGroup) {
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            // Recursing over children collects texts from nested layouts in order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        } else if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Clicks the first view (in lists too) that shows the text: its nearest clickable parent, else its list row. */
    static void tap(View v, String text) {
        // Started screens are cleared first, so a follow after the tap sees only what this tap
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // When the text is not found, the error lists every text the view holds.
        if (!tap(v, text, null)) throw new AssertionError("no " + text + " in " + texts(v));
        AppTestSupport.idleFor(300);
    }

    /**
     * top bounds the walk up from a matching text to the list row it lies in, so a click never
     * climbs past the row into the list.
     */
    static boolean tap(View v, String text, View top) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> l = (AdapterView<?>) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                View r = rowView(l, i);
                if (find(r, text) == null) continue;
                // When nothing clickable in the row holds the text, the list's own item click is
                // fired with the row's adapter id.
                if (!tap(r, text, r)) l.performItemClick(r, i, l.getAdapter().getItemId(i));
                return true;
            }
            return false;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) v).getAdapter().getItemCount(); i++) {
                View r = item((RecyclerView) v, i);
                // RecyclerView rows have no item-click fallback, so the result of tapping inside
                // the row is returned as is.
                if (find(r, text) != null) return tap(r, text, r);
            }
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            // The walk stops at the first view with a click listener or a CompoundButton, or at
            // top, or where the parent is not a View.
            for (View c = v; c != null; c = c == top || !(c.getParent() instanceof View) ? null : (View) c.getParent())
                if (c.hasOnClickListeners() || c instanceof CompoundButton) return c.performClick() || true;
            // A matching text with nothing clickable up to top returns false.
            return false;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text) != null) return tap(((ViewGroup) v).getChildAt(i), text, top);
        return false;
    }

    static View rowView(AdapterView<?> l, int i) {
        // A row that is laid out is returned as the list's child; for example, with first visible
        // position 3 and four children, row 5 is child 2, and row 8 is built fresh by the adapter.
        int first = l.getFirstVisiblePosition();
        return i >= first && i - first < l.getChildCount() ? l.getChildAt(i - first) : l.getAdapter().getView(i, null, l);
    }

    /**
     * Texts are compared after trimming; the search goes depth-first and returns the first match,
     * so a list's rows are searched in adapter order.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> l = (AdapterView<?>) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                View t = find(rowView(l, i), text);
                if (t != null) return t;
            }
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) v).getAdapter().getItemCount(); i++) {
                View t = find(item((RecyclerView) v, i), text);
                if (t != null) return t;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text somewhere (lists included). */
    static void shows(Activity a, String text) {
        try {
            // The whole window is read, so texts in lists and dialogs of the screen count as well.
            AppTestSupport.idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a.getWindow().getDecorView()));
        }
    }

    /** Answers the gallery the screen opened with a small picture. */
    static void pickPicture(Activity a) throws Exception {
        // An 8 by 8 PNG in the app's cache directory is the picture returned.
        File f = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The app must have started the pick for a result before this runs; the next such intent
        // is answered with RESULT_OK and the file's Uri.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The 1.5 s idle lets the app load the picture before the test goes on.
        AppTestSupport.idleFor(1500);
    }

    /** Answers the crop screen the app opened after a pick: the cropped picture written where it asked. */
    static void cropPicture(Activity a) throws Exception {
        // The crop request names its output Uri in MediaStore.EXTRA_OUTPUT, and the picture is
        // written to that path before answering.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result carries an empty Intent, since the app is pointed at the output file it asked
        // for.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AppTestSupport.idleFor(1500);
    }

    /** Goods the fixture seller added through Activity_AddProduct (once per run): {seller phone, goods id, name, seller uid}. */
    static String[] product;

    static String[] product() throws Exception {
        // The goods are built only while product is null, so one seller's goods serve every test
        // of the run.
        if (product == null) {
            Entity_UserInfo s = seller();
            // A random suffix from 1000 to 9999 makes the name unlikely to match goods from
            // earlier runs in the search.
            String[] p = {s.getMobile(), null, "螺纹钢" + (1000 + new Random().nextInt(9000)), s.getUid()};
            // The freight template is made through the server: price 10 for the first piece and 5
            // for each further piece, the rule buyGoods' 215.00 fits.
            api("Goods/addGoodsArea", "uid", s.getUid(), "title", "同城配送", "piece", "1", "price", "10", "every_piece", "1",
                    "every_price", "5", "full_price", "", "area", "");
            // Product management is reached through the sell centre of the seller's personal page.
            Activity_ProductManager pm = open(open(me(), R.id.ll_Sell_center), R.id.ll_product_manager);
            Activity_AddProduct add = open(pm, R.id.ll_addProduct);
            AppTestSupport.idleFor(1000);
            String g = "添加商品";
            type(add, g, R.id.et_goods_name, p[2]);
            click(add, g, R.id.ll_addProductPic);
            pickPicture(add);
            click(add, g, R.id.tv_Submit);
            // Submitting before a category is chosen must be refused; this check is part of the
            // fixture.
            toasted("请选择商品类目");
            click(add, g, R.id.ll_chooseType);
            // The first row of each of the two category levels is chosen; addProduct checks the
            // resulting category path.
            row((ListView) in(add, "选择类目", R.id.condition_select_listView), 0);
            row((ListView) in(add, "选择类目", R.id.condition_select_listView), 0);
            click(add, g, R.id.tv_confirm);
            String attr = "添加商品属性";
            ListView groups = (ListView) in(add, attr, R.id.listView);
            AppTestSupport.idleUntil(() -> groups.getAdapter().getCount() == 2, 15000);
            // Each of the two attribute groups gets its first option: the first child of the first
            // child of its wrapLayout.
            for (int i = 0; i < 2; i++) ((ViewGroup) ((ViewGroup) rowView(groups, i).findViewById(R.id.wrapLayout)).getChildAt(0)).getChildAt(0).performClick();
            type(add, attr, R.id.et_price, "100");
            type(add, attr, R.id.et_goods_stock, "500");
            type(add, attr, R.id.et_num, "1");
            click(add, attr, R.id.tv_confirm);
            // Confirming the attributes adds a single row to the goods attribute list.
            AppTestSupport.idleUntil(() -> ((ListView) in(add, g, R.id.listViewGoodsAttr)).getAdapter().getCount() == 1, 15000);
            click(add, g, R.id.tbKp);
            click(add, g, R.id.addBrand);
            AppTestSupport.idleUntil(() -> find(in(add, "选择品牌", R.id.listView), "宝钢") != null, 15000);
            tap(in(add, "选择品牌", R.id.listView), "宝钢");
            // The origin comes from the first province and first city, as in addAddress.
            click(add, g, R.id.tv_chooseSendArea);
            click(add, "我的地址", R.id.chooseProvince);
            row((ListView) in(add, "选择城市", R.id.condition_select_listView), 0);
            click(add, "我的地址", R.id.chooseCity);
            row((ListView) in(add, "选择城市", R.id.condition_select_listView), 0);
            click(add, "我的地址", R.id.confirm);
            click(add, g, R.id.tv_chooseMuyang);
            RecyclerView fees = (RecyclerView) in(add, "选择运费模板", R.id.rv_CartList);
            AppTestSupport.idleUntil(() -> fees.getAdapter().getItemCount() > 0, 15000);
            // The first freight template in the list is the one made through the server above,
            // since the seller is fresh.
            item(fees, 0).performClick();
            AppTestSupport.idleFor(300);
            click(add, g, R.id.tv_Submit);
            toasted("提交成功");
            JsonObject mine = api("Goods/getGoodsList", "uid", s.getUid(), "status", "1").getAsJsonObject();
            // The seller is fresh, so the first entry of the status "1" list is the goods just
            // added.
            p[1] = mine.getAsJsonArray("dataset").get(0).getAsJsonObject().get("id").getAsString();
            // product is set only after every step succeeded, so a failed build leaves it null and
            // the next test tries again.
            product = p;
        }
        return product;
    }

    /** A fresh buyer registered through the server (not logged in): {phone, uid, address id}. */
    static String[] buyerAccount() {
        // The buyer logs in through the server rather than the app, so the app's current session
        // is left as it was.
        String m = newUser("5");
        String uid = api("User/login", "mobile", m, "password", md5(PW)).getAsJsonObject().get("uid").getAsString();
        // The order calls need an address id, so one is created right away.
        String addr = api("Address/addUserAddress", "uid", uid, "consignee", "赵六", "mobile", m, "province", "110000", "city", "110100",
                "address", "长安街1号").getAsJsonObject().get("id").getAsString();
        return new String[] {m, uid, addr};
    }

    /** An order of n pieces of the fixture goods by the buyer (a fresh one if null) through the server, paid when asked: {buyer phone, buyer uid, order id}. */
    static String[] order(String[] b, int n, boolean paid) throws Exception {
        String[] p = product();
        if (b == null) b = buyerAccount();
        // The first attribute combination is the only one the fixture goods have.
        String sku = api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        // is_one_step "1" goes with the cart change, and the order below is then submitted
        // straight from the cart.
        api("ShoppingCart/changeCartAimNum", "uid", b[1], "g_id", sku, "add_num", String.valueOf(n), "is_one_step", "1");
        JsonObject o = api("Order/submitPerformOrder", "uid", b[1], "address_id", b[2], "pay_code", "alipay").getAsJsonObject();
        // Only a paid order goes through pay; otherwise it stays unpaid.
        if (paid) pay(o);
        return new String[] {b[0], b[1], o.get("id").getAsString()};
    }

    /** Pays an order reply (submit or re-payment) through the Alipay stand-in, as AlipayUtils builds the order string. */
    static void pay(JsonObject reply) {
        // The reply's alipay_sign_info is parsed into the fields AlipayUtils needs for the order
        // string.
        Entity_Order_PInfo info = GsonUtil.getInstance().jsonToObj(reply.get("alipay_sign_info").toString(), Entity_Order_PInfo.class);
        // Setting paid before the call and clearing it after means later payments from the screens
        // in the same test stay unpaid.
        PayTask.setPaid(true);
        new PayTask(null).pay(AlipayUtils.getOrderInfo(info) + "&sign=\"" + info.getSign() + "\"&" + AlipayUtils.getSignType(), true);
        PayTask.setPaid(false);
    }

    static JsonObject orderOf(String id) { return api("Order/getOrderDetails", "order_id", id).getAsJsonObject(); }

    static String status(String id) { return orderOf(id).get("order_goods_status").getAsString(); }

    /** The view of the popup window shown last, once one that holds it shows. */
    static View pop(int id) {
        // Waiting until the latest popup is showing and holds the id keeps an earlier popup from
        // being used.
        AppTestSupport.idleUntil(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(id) != null, 15000);
        return latestPopup().getContentView().findViewById(id);
    }

    static PopupWindow latestPopup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }

    /** The shown dialog once it shows the text. */
    static View dialog(String text) {
        // The dialog is taken only once it shows the text, so an older dialog does not match.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 15000);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The right-hand button of a screen's TopBar. */
    static void topRight(Activity a) throws Exception {
        // TopBar's right text view is private, so it is reached by reflection on the screen's
        // topBar.
        Field f = TopBar.class.getDeclaredField("tvRight");
        f.setAccessible(true);
        ((View) f.get(a.findViewById(R.id.topBar))).performClick();
        AppTestSupport.idleFor(300);
    }

    // ---------------------------------------------------------------- jobs

    /** A product with category, attributes, brand, picture, origin, invoice and freight template (no category refused); listed and edited. */
    @Test
    public void addProduct() throws Exception {
        // product() leaves the goods built, and the server values are checked before any screen is
        // opened.
        String[] p = product();
        JsonObject g = api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject();
        assertEquals(p[2], g.get("goods_name").getAsString());
        assertEquals("钢材->螺纹钢", g.get("goods_class").getAsString());
        assertEquals("宝钢", g.get("goods_brand").getAsString());
        assertEquals("直径:Φ12mm", g.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("type_exp").get(0).getAsString());
        // The fixture may have been built under another session earlier in the run, so the seller
        // logs in again.
        logIn(p[0], PW);
        Activity_ProductManager pm = open(open(me(), R.id.ll_Sell_center), R.id.ll_product_manager);
        assertTrue(pm.findViewById(R.id.topBar) == null); // its own tab header only
        shows(pm, p[2]);
        // Tapping the goods in product management opens Activity_AddProduct as an editor.
        tap(pm.findViewById(R.id.xListView), p[2]);
        Activity_AddProduct edit = AppTestSupport.follow(pm);
        // The edit form loads asynchronously; the name is awaited first, then a further 1.5 s so
        // its other fields load before the description is typed.
        AppTestSupport.idleUntil(() -> p[2].equals(((TextView) in(edit, "添加商品", R.id.et_goods_name)).getText().toString()), 15000);
        AppTestSupport.idleFor(1500);
        type(edit, "添加商品", R.id.etGoodsDescript, "国标HRB400螺纹钢");
        click(edit, "添加商品", R.id.tv_Submit);
        toasted("提交成功");
        assertEquals("国标HRB400螺纹钢", api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().get("goods_descript").getAsString());
        assertEquals("宝钢", api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().get("goods_brand").getAsString());
        // the switches, untouched in the edit, keep what was stored (invoice on, shipping charged)
        assertEquals("1", api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().get("is_bill").getAsString());
        assertEquals("0", api("Goods/getGoodsInfo", "goods_id", p[1]).getAsJsonObject().get("is_free").getAsString());
    }

    /**
     * The seller's tabs list the buyer's orders by state; alter the price of an unpaid
     * order, deliver a paid one (Activity_OrderDeliver), refuse then agree a refund; the refused state moves.
     */
    @Test
    public void manageOrders() throws Exception {
        // Each order gets its own fresh buyer: one unpaid, one paid with two pieces to deliver,
        // and one paid to refund.
        String[] p = product(), unpaid = order(null, 1, false), ship = order(null, 2, true), back = order(null, 1, true);
        // The buyer of the refund order applies for a refund of 100 through the server.
        api("Order/applyrefundUserOrderGoods", "uid", back[1], "order_id", back[2], "goods_id", goodsLine(back[2]), "refund_type", "1", "refund_price", "100");
        logIn(p[0], PW);
        Activity_SellCenter sc = open(me(), R.id.ll_Sell_center);
        Activity_OrderManager om = open(sc, R.id.tv_order_state_01);
        ViewPager pages = om.findViewById(R.id.viewPager);
        // This status button opens the manager on page 1, the unpaid tab.
        assertEquals(1, pages.getCurrentItem());
        View tab = om.listFragment.get(1).getView();
        AppTestSupport.idleUntil(() -> find(tab, "修改价格") != null, 15000);
        tap(tab, "修改价格");
        ((TextView) pop(R.id.etName)).setText("8x");
        pop(R.id.dialog_base_btn_confirm).performClick();
        toasted("请输入正确的订单金额");
        tap(tab, "修改价格");
        ((TextView) pop(R.id.etName)).setText("88");
        pop(R.id.dialog_base_btn_confirm).performClick();
        toasted("修改成功");
        assertEquals("88.00", orderOf(unpaid[2]).get("price").getAsString());

        pages.setCurrentItem(2);
        View toShip = om.listFragment.get(2).getView();
        AppTestSupport.idleUntil(() -> find(toShip, "发货") != null, 15000);
        tap(toShip, "发货");
        Activity_OrderDeliver deliver = AppTestSupport.follow(om);
        shows(deliver, "赵六");
        // The courier picker starts on 快递物流, and a blank tracking number is refused.
        reads(deliver.findViewById(R.id.ll_ChooseKuaiDi), "快递物流");
        deliver.findViewById(R.id.tv_confirm).performClick();
        toasted("请填写正确的物流单号");
        ((TextView) deliver.findViewById(R.id.et_Scan)).setText("SF1234567890");
        deliver.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(deliver::isFinishing, 15000);
        // A delivered order reads status "3".
        assertEquals("3", status(ship[2]));

        pages.setCurrentItem(5);
        View refunds = om.listFragment.get(5).getView();
        // Page 5 is the refund tab; the row is found by the goods' name.
        AppTestSupport.idleUntil(() -> find(refunds, p[2]) != null, 15000);
        tap(refunds, p[2]);
        tap(dialog("拒绝退款"), "拒绝退款");
        ((TextView) pop(R.id.etName)).setText("货物已使用");
        pop(R.id.dialog_base_btn_confirm).performClick();
        toasted("已拒绝退款");
        // After the refusal the order reads "2", the status a paid order showed in myOrders.
        assertEquals("2", status(back[2]));
        // A second application, for 50, gives the agree path a pending refund.
        api("Order/applyrefundUserOrderGoods", "uid", back[1], "order_id", back[2], "goods_id", goodsLine(back[2]), "refund_type", "1", "refund_price", "50");
        // A new manager is opened through tv_order_state_05, and its listFragment index 5 is read
        // for the new application.
        Activity_OrderManager again = open(sc, R.id.tv_order_state_05);
        View refunds2 = again.listFragment.get(5).getView();
        AppTestSupport.idleUntil(() -> find(refunds2, p[2]) != null, 15000);
        tap(refunds2, p[2]);
        tap(dialog("同意退款"), "同意退款");
        toasted("退款成功");
        assertEquals("退款成功", orderOf(back[2]).getAsJsonArray("list").get(0).getAsJsonObject().get("is_button_exp").getAsString());
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(7);
        // Page 7 is read until the refunded order's id appears there.
        AppTestSupport.idleUntil(() -> orderIds(again.listFragment.get(7).getView()).contains(back[2]), 15000);

        // refused state moves
        assertEquals(2, post("Order/deliverGoods", "uid", UserComm.userInfo.getUid(), "order_id", unpaid[2], "shipping_id", "2").get("errcode").getAsInt());
        assertEquals(2, post("Order/updateOrderPrice", "login_uid", UserComm.userInfo.getUid(), "order_id", ship[2], "update_order_amount", "1").get("errcode").getAsInt());
        assertEquals(2, post("Order/cancelUserOrder", "uid", ship[1], "order_id", ship[2], "cancle", "不想要了").get("errcode").getAsInt());
        assertEquals(2, post("ShopUser/setOrderStatus", "uid", UserComm.userInfo.getUid(), "order_id", unpaid[2]).get("errcode").getAsInt());
        assertEquals(3, post("Order/applyrefundUserOrderGoods", "uid", unpaid[1], "order_id", unpaid[2], "goods_id", goodsLine(unpaid[2]),
                "refund_type", "1", "refund_price", "1").get("errcode").getAsInt());
        assertEquals(1, post("Order/setShippingStatus", "uid", UserComm.userInfo.getUid(), "order_id", ship[2], "shipping_status", "2").get("errcode").getAsInt());
    }

    /**
     * The balance from received sales, a bank account to withdraw to, a withdrawal above the balance
     * refused, a withdrawal and its record, invoice details, an invoice and its list (its address listed also when the
     * balance failed to load), the shop's bank card.
     */
    @Test
    public void money() throws Exception {
        // The paid order is delivered and received through the server, giving the seller a
        // balance.
        String[] p = product(), sold = order(null, 1, true);
        api("Order/deliverGoods", "uid", p[3], "order_id", sold[2], "shipping_id", "2");
        api("Order/setShippingStatus", "uid", sold[1], "order_id", sold[2], "shipping_status", "2");
        // The seller's own address is what the invoice request form later shows as its consignee.
        api("Address/addUserAddress", "uid", p[3], "consignee", "钱七", "mobile", p[0], "province", "110000", "city", "110100", "address", "金融街2号");
        logIn(p[0], PW);
        // The balance is read from the server first, and the account screen must show the same
        // value.
        String balance = api("Account/getBalanceInfo", "uid", p[3]).getAsJsonObject().get("allmoney").getAsString();
        Activity_SellCenter sc = open(me(), R.id.ll_Sell_center);
        Activity_MineAccount acc = open(sc, R.id.ll_mineAccount);
        shows(acc, balance);
        click(acc, "我的账户", R.id.ll_drawMoney);
        click(acc, "取现", R.id.ll_ChooseBank);
        // The TopBar's right button on the account-choice page opens the form for a new withdrawal
        // account.
        topRight(acc);
        tap(in(acc, "新增提现账户", R.id.radioGroup), "银行卡");
        type(acc, "新增提现账户", R.id.et_name, "钱七");
        type(acc, "新增提现账户", R.id.et_account, "6222020200112233445");
        topRight(acc);
        toasted("添加成功");
        AppTestSupport.idleUntil(() -> find(in(acc, "提现账户", R.id.rv_CartList), "钱七") != null, 15000);
        tap(in(acc, "提现账户", R.id.rv_CartList), "钱七");
        assertEquals("钱七", ((TextView) in(acc, "取现", R.id.tv_name)).getText().toString());
        // One more than the balance is refused, and 10 is then accepted.
        type(acc, "取现", R.id.etMoney, String.valueOf(Double.parseDouble(balance) + 1));
        click(acc, "取现", R.id.tv_confirm);
        toasted("提现金额不能大于可用余额");
        type(acc, "取现", R.id.etMoney, "10");
        click(acc, "取现", R.id.tv_confirm);
        toasted("提现申请已提交");
        // The server balance drops by exactly 10, compared with a tolerance of 0.001.
        assertEquals(Double.parseDouble(balance) - 10, api("Account/getBalanceInfo", "uid", p[3]).getAsJsonObject().get("allmoney").getAsDouble(), 0.001);
        // Here the right button opens the withdrawal record, which must list the 10.00.
        topRight(acc);
        AppTestSupport.idleUntil(() -> find(in(acc, "提现明细", R.id.rv_CartList), "提现金额：10.00") != null, 15000);
        acc.SimulationBack();

        click(acc, "我的账户", R.id.ll_FapiaoMessManager);
        type(acc, "发票信息管理", R.id.et_CompanyName, "七号建材有限公司");
        type(acc, "发票信息管理", R.id.et_vatCode, "91110000MA00000001");
        topRight(acc);
        toasted("修改成功");
        click(acc, "我的账户", R.id.ll_GetFapiao);
        reads(in(acc, "索取发票", R.id.tv_consignee), "钱七");
        type(acc, "索取发票", R.id.etMoney, "50");
        click(acc, "索取发票", R.id.tv_confirm);
        toasted("申请成功");
        click(acc, "我的账户", R.id.ll_FapiaoList);
        AppTestSupport.idleUntil(() -> find(in(acc, "发票列表", R.id.rv_CartList), "发票金额：50.00") != null, 15000);
        // opened offline, the account has no balance; back online, 索取发票 still lists the address
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network while the account screen opens, then the network is restored right
        // away, so only the first load runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_MineAccount offline = open(sc, R.id.ll_mineAccount);
        shadowOf(cm).setActiveNetworkInfo(online);
        click(offline, "我的账户", R.id.ll_GetFapiao);
        // The invoice request form opened after that still shows the consignee.
        reads(in(offline, "索取发票", R.id.tv_consignee), "钱七");

        Activity_BindCard card = open(sc, R.id.ll_bindCard);
        topRight(card);
        // The bank-card fragment exposes its data binding as B, whose fields are filled directly.
        FragmentBindCardBinding b = ((Fragment_BindCard) card.getFragment("绑定银行卡")).B;
        b.etGoodsBankName.setText("钱七");
        b.etGoodsBankCard.setText("6222020200556677889");
        b.tvConfirm.performClick();
        toasted("修改信息成功");
        // The card is taken once the top fragment is the pending-verification page and it shows
        // the card number.
        AppTestSupport.idleUntil(() -> card.getTopStackFragment() == card.getFragment("银行卡待验证")
                && texts(card.getFragment("银行卡待验证").getView()).contains("6222020200556677889"), 15000);
    }

    /** Support staff (a bad QQ refused), a brand application with its logo, a freight template to a chosen region, the shop page. */
    @Test
    public void shopSetup() throws Exception {
        String[] p = product();
        Entity_UserInfo s = logIn(p[0], PW);
        Activity_SellCenter sc = open(me(), R.id.ll_Sell_center);
        Activity_KeFu kefu = open(sc, R.id.ll_kefu);
        topRight(kefu);
        // The support-staff fragment's binding is filled directly; "12ab" is refused as a QQ
        // number and "12345678" is accepted.
        FragmentAddKefuBinding k = ((Fragment_AddKefu) kefu.getFragment("添加客服")).B;
        k.etGsName.setText("小王");
        k.etGsPhone.setText("12ab");
        k.tvConfirm.performClick();
        toasted("请输入正确的客服QQ");
        k.etGsPhone.setText("12345678");
        k.tvConfirm.performClick();
        AppTestSupport.idleUntil(() -> find(in(kefu, "客服", R.id.xListView), "小王") != null, 15000);

        Activity_MineBrand brand = open(sc, R.id.ll_mineBrand);
        topRight(brand);
        // The logo is picked and then cropped; the crop request is only started after the pick
        // result, so the order of these two calls matters.
        click(brand, "申请品牌", R.id.upLoadPic);
        pickPicture(brand);
        cropPicture(brand);
        type(brand, "申请品牌", R.id.tvCName, "七星钢铁");
        type(brand, "申请品牌", R.id.tvEName, "Qixing");
        type(brand, "申请品牌", R.id.tvNumber, "TM2024001");
        click(brand, "申请品牌", R.id.tv_confirm);
        AppTestSupport.idleUntil(() -> find(in(brand, "选择品牌", R.id.listView), "七星钢铁") != null, 15000);

        Activity_SetFeeModle fee = open(sc, R.id.ll_SetFeeModel);
        topRight(fee);
        String t = "设置运费模板";
        type(fee, t, R.id.et_title, "京津包邮");
        type(fee, t, R.id.et_piece, "2");
        type(fee, t, R.id.et_price, "12");
        type(fee, t, R.id.et_every_piece, "1");
        type(fee, t, R.id.et_every_price, "6");
        type(fee, t, R.id.et_full_price, "500");
        // The region list is opened from the template form, and the row for Beijing is tapped.
        click(fee, t, R.id.tv_Area);
        View regions = in(fee, "选择城市", R.id.listView);
        AppTestSupport.idleUntil(() -> find(regions, "北京市 (北京)") != null, 15000);
        tap(regions, "北京市 (北京)");
        // The right button confirms the region choice, and tv_confirm then saves the template.
        topRight(fee);
        click(fee, t, R.id.tv_confirm);
        AppTestSupport.idleUntil(() -> find(in(fee, "选择运费模板", R.id.rv_CartList), "京津包邮") != null, 15000);
        // The server's reply is matched as raw JSON text, and the price "12" is stored as "12.00".
        assertTrue(api("Goods/getGoodsAreaList", "uid", s.getUid()).toString().contains("\"title\":\"京津包邮\",\"piece\":\"2\",\"price\":\"12.00\""));
        assertTrue(api("Goods/getGoodsAreaList", "uid", s.getUid()).toString().contains("\"area_exp_string\":\"北京市\""));

        // The shop page lists the fixture goods.
        Activity_MineShop shop = open(sc, R.id.ll_mineShop);
        shows(shop, p[2]);
    }

    /** Ids of the orders a Fragment_Order tab lists. */
    static List<String> orderIds(View tab) {
        List<String> ids = new ArrayList<>();
        // The list is empty when the tab's adapter is not set yet; otherwise the ids follow the
        // adapter's order.
        RecyclerView rv = tab.findViewById(R.id.rv_CartList);
        if (rv.getAdapter() != null) for (Entity_MineOrder.DataSet o : ((Adapter_MineOrder) rv.getAdapter()).getList()) ids.add(o.getOrder_id());
        return ids;
    }

    /**
     * Order lines list the goods by g_id, and the first line is the fixture goods.
     */
    static String goodsLine(String orderId) { return orderOf(orderId).getAsJsonArray("list").get(0).getAsJsonObject().get("g_id").getAsString(); }

    /** Agreement with tick box, under review until the back office passes it, then the seller centre. */
    @Test
    public void openShop() {
        // A supplier registered without the server-side review, so the agreement screen is shown.
        String m = newUser("6");
        logIn(m, PW);
        Activity_Home home = me();
        Activity_H5Page h5 = open(home, R.id.ll_Sell_center);
        h5.findViewById(R.id.textCommit).performClick();
        // Submitting with the box unticked is refused, and the toast is read at once.
        assertEquals("请同意以上内容", toast());
        ((CheckBox) h5.findViewById(R.id.cb_State)).setChecked(true);
        h5.findViewById(R.id.textCommit).performClick();
        AppTestSupport.idleUntil(h5::isFinishing, 15000);
        // After the agreement, UserComm.userInfo's is_shop becomes "1", and is polled for up to 15
        // s.
        AppTestSupport.idleUntil(() -> "1".equals(UserComm.userInfo.is_shop), 15000);
        // Before the back-office review, the sell-centre button opens Activity_Examine.
        assertTrue(open(home, R.id.ll_Sell_center) instanceof Activity_Examine);
        api("stub/review", "uid", UserComm.userInfo.getUid(), "what", "shop");
        // After the review, a fresh login makes the same button open Activity_SellCenter.
        logIn(m, PW);
        assertTrue(open(me(), R.id.ll_Sell_center) instanceof Activity_SellCenter);
    }
}
