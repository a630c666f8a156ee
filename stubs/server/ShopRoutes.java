// Replacement-server routes for the web shop: goods and SKUs, brands, support staff, freight templates, cart, orders (buyer and seller), addresses, seller money, and the Alipay stand-in's notify.
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ShopRoutes extends StubServer {
    static final String GOODS = "goods", NEWID = "goods_ids", SKU = "goods_sku", BRAND = "brands", KEFU = "goods_service",
            AREA = "goods_area", CART = "cart", ORDER = "orders", PAY = "payments", ADDR = "addresses", BANK = "shop_banks",
            CASH = "withdrawals", BILL = "invoices";
    /** Order states: 0 unpaid, 2 paid, 3 shipped, 4 received (to review), 5 refund/after-sale, 6 done, -1 closed. */
    static final Map<String, String> STATE = map0("0", "待付款", "2", "待发货", "3", "已发货", "4", "待评价", "5", "退款/售后", "6", "交易成功", "-1", "交易关闭");
    /** Refund state of an order line: 0 none, 1 refused, 2 applied, 3 return agreed (buyer sends back), 4 refunded. */
    /** A line with a refund shows its state on the detail button (is_button "1"), which opens the refund's detail. */
    static final Map<String, String> REFUND_EXP = map0("1", "退款失败", "2", "已申请退款", "3", "正在退货中", "4", "退款成功");
    /**
     * Order list tabs (Request_OrderList.status = the type Fragment_Order is made with): buyer 0 all, 1 unpaid, 2 paid,
     * 3 shipped, 4 to review, 5 refund; seller the same plus 6 (6 all ... 11 refund), then 13 done, 14 closed.
     */
    static final Map<String, String> TAB = map0("1", "0", "2", "2", "3", "3", "4", "4", "5", "5", "7", "0", "8", "2", "9", "3", "10", "4",
            "11", "5", "13", "6", "14", "-1");
    /**
     * The key is drawn at random each time the class loads, so a sign issued in one server run
     * never matches a notice checked in another run. Alipay instead checks signatures against keys
     * registered for the merchant account.
     */
    static final String SECRET = Long.toHexString(new SecureRandom().nextLong());
    static Map<String, Object> shop;

    public static void register() {
        // goods
        route("ShopPublic/getVersion2", r -> ok(map("dataset", settings())));
        route("ShopPublic/getGoodsType", ShopRoutes::goodsType);
        route("Goods/getGoodscommonId", ShopRoutes::newGoodsId);
        route("Goods/addGoodsCommon", ShopRoutes::saveGoods);
        route("Goods/addGoods", ShopRoutes::saveSku);
        route("Goods/delgoods", ShopRoutes::delSku);
        route("Goods/delgoodscommon", ShopRoutes::goodsStatus);
        route("Goods/getGoodsList", ShopRoutes::goodsList);
        route("Goods/getGoodsInfo", ShopRoutes::goodsInfo);
        route("Goods/getGoodsSku", r -> {
            Map<String, Object> g = get(GOODS, r.p("gcn_id"));
            return g == null ? err(1, "商品不存在") : ok(map("all", buyerGroups(g, split(r.p("selected"), "_"), null)));
        });
        route("goods/info", ShopRoutes::goodsPage);
        // brands, support staff, freight templates
        route("Goods/getGoodsBrandList", ShopRoutes::brandList);
        route("Goods/addGoodsBrand", ShopRoutes::applyBrand);
        route("Goods/getGoodsServiceList", r -> ok(page(find(KEFU, k -> r.p("uid", "").equals(k.get("uid"))), r, 10).get("dataset")));
        route("Goods/addGoodsService", ShopRoutes::saveKefu);
        route("Goods/getGoodsAreaList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : find(AREA, a -> r.p("uid", "").equals(a.get("uid")))) l.add(areaView(a));
            return ok(page(l, r, 10));
        });
        route("Goods/addGoodsArea", ShopRoutes::saveArea);
        // cart
        route("ShoppingCart/changeCartAimNum", ShopRoutes::cartNum);
        route("ShoppingCart/delCartGoods", r -> {
            List<String> ids = split(r.p("shopping_cart_ids"), ",");
            if (!table(CART).removeIf(c -> r.p("uid", "").equals(c.get("uid")) && ids.contains(s(c.get("g_id"))))) return err(1, "购物车中没有这些商品");
            return ok(null, "删除成功");
        });
        route("ShoppingCart/getCartData", r -> {
            Map<String, Object> res = page(shopGroups(find(CART, c -> r.p("uid", "").equals(c.get("uid"))), defaultAddr(r.p("uid"))), r, 6);
            res.put("UserAddress", addrView(defaultAddr(r.p("uid"))));
            return ok(res);
        });
        route("ShoppingCart/setPayGoods", ShopRoutes::choose);
        // orders
        route("Order/getConfirmOrder", ShopRoutes::confirm);
        route("Order/submitPerformOrder", ShopRoutes::submit);
        route("Order/orderRePayment", r -> {
            Map<String, Object> o = get(ORDER, r.p("order_id"));
            if (o == null) return err(1, "订单不存在");
            if (!"0".equals(o.get("status"))) return err(2, "该订单当前无需付款");
            if (!"alipay".equals(r.p("pay_code"))) return err(3, "请选择支付方式");
            return ok(payResult(Arrays.asList(o)), "请支付");
        });
        route("Mobile/Order/notify", ShopRoutes::payNotify);
        route("Order/cancelUserOrder", ShopRoutes::cancel);
        route("Order/updateOrderPrice", ShopRoutes::alterPrice);
        route("ShopUser/setOrderStatus", ShopRoutes::surePay);
        route("Order/deliverGoods", ShopRoutes::deliver);
        route("Order/getShippingInfo", ShopRoutes::shipping);
        route("order/shipping", ShopRoutes::shippingPage);
        route("Order/setShippingStatus", ShopRoutes::receive);
        route("Order/applyrefundUserOrderGoods", ShopRoutes::refundApply);
        route("Order/surerefundUserOrder", r -> refundAnswer(r, true));
        route("Order/notsurerefundUserOrder", r -> refundAnswer(r, false));
        route("Order/userPerformOrderList", ShopRoutes::orderList);
        route("Order/getOrderDetails", r -> {
            Map<String, Object> o = get(ORDER, r.p("order_id"));
            return o == null ? err(1, "订单不存在") : ok(orderView(o, s(o.get("shop_uid")).equals(r.p("login_uid"))));
        });
        // addresses
        route("Address/addUserAddress", ShopRoutes::saveAddr);
        route("Address/getUserAddressList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : addrs(r.p("uid"))) l.add(addrView(a));
            return ok(l);
        });
        route("Address/delUserAddress", r -> {
            Map<String, Object> a = ownAddr(r.p("uid"), r.p("address_id"));
            if (a == null) return err(1, "收货地址不存在");
            table(ADDR).remove(a);
            List<Map<String, Object>> rest = addrs(r.p("uid"));
            if ("1".equals(a.get("is_default")) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
            return ok(null, "删除成功");
        });
        route("Address/setUserDefaultAddress", r -> {
            Map<String, Object> a = ownAddr(r.p("uid"), r.p("address_id"));
            if (a == null) return err(1, "收货地址不存在");
            for (Map<String, Object> o : addrs(r.p("uid"))) o.put("is_default", o == a ? "1" : "0");
            return ok(null, "设置成功");
        });
        // seller money
        route("Account/getBalanceInfo", r -> user(r.p("uid")) == null ? err(1, "请先登录") : ok(map("allmoney", money(balance(r.p("uid"))))));
        route("ShopAccount/addBank", ShopRoutes::addBank);
        route("ShopAccount/getBankList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : find(BANK, b -> r.p("uid", "").equals(b.get("uid")))) l.add(bankView(b));
            return ok(page(l, r, 10));
        });
        route("ShopUser/getBankList", r -> {
            Map<String, Object> u = user(r.p("uid"));
            List<Map<String, Object>> l = new ArrayList<>();
            if (u != null && !empty(u.get("goods_bank_card"))) {
                String card = s(u.get("goods_bank_card"));
                l.add(map("id", s(u.get("id")), "uid", s(u.get("id")), "goods_bank_name", s(u.get("goods_bank_name")), "goods_bank_card", mask(card),
                        "bank_info", s(u.get("goods_bank_name")) + " 尾号" + card.substring(Math.max(0, card.length() - 4)),
                        "bank_status", "1".equals(u.get("is_bank")) ? "已验证" : "待验证", "is_bank_exp", "1".equals(u.get("is_bank")) ? "已验证" : "待验证"));
            }
            return ok(page(l, r, 10));
        });
        route("ShopAccount/applyMoney", ShopRoutes::withdraw);
        route("ShopAccount/applyMoneyList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : newest(find(CASH, w -> r.p("uid", "").equals(w.get("uid")))))
                l.add(map("id", w.get("id"), "money", w.get("money"), "goods_bank_name", w.get("goods_bank_name"), "is_bank_exp", "审核中",
                        "start_time_exp", w.get("time")));
            return ok(page(l, r, 10));
        });
        route("ShopAccount/applyBill", ShopRoutes::applyBill);
        route("ShopAccount/billList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : newest(find(BILL, b -> r.p("uid", "").equals(b.get("uid")))))
                l.add(map("id", b.get("id"), "money", b.get("money"), "vat_company_name", b.get("vat_company_name"), "is_bank_exp", "待开票",
                        "create_time_exp", b.get("time")));
            return ok(page(l, r, 10));
        });
    }

    // ================================================================ helpers
    static Map<String, String> map0(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
    static Map<String, Object> shop() {
        if (shop == null) shop = (Map<String, Object>) seedValue("shop");
        return shop;
    }
    static List<Map<String, Object>> dict(String k) {
        Object v = shop().get(k);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }
    static String dictName(String k, Object id) {
        for (Map<String, Object> m : dict(k)) if (s(m.get("id")).equals(s(id))) return s(m.get("name"));
        return "";
    }
    static boolean empty(Object o) { return s(o).trim().isEmpty(); }
    static String or(Object... v) {
        for (Object o : v) if (!empty(o)) return s(o);
        return "";
    }
    static double d(Object o) {
        try {
            double v = Double.parseDouble(s(o).trim());
            return Double.isFinite(v) ? v : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    static int n(Object o) { return (int) d(o); }
    static boolean isMoney(String v) { return v != null && v.trim().matches("\\d{1,9}(\\.\\d{1,2})?") && d(v) > 0; }
    static boolean isCount(String v) { return v != null && v.trim().matches("\\d{1,7}"); }
    static String money(double v) { return String.format("%.2f", v); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static List<String> split(String v, String sep) {
        List<String> out = new ArrayList<>();
        if (v != null) for (String x : v.split(java.util.regex.Pattern.quote(sep))) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
    static List<Map<String, Object>> where(List<Map<String, Object>> l, java.util.function.Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) if (f.test(x)) out.add(x);
        return out;
    }
    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingLong((Map<String, Object> x) -> (long) d(x.get("id"))).reversed());
        return l;
    }
    static Map<String, Object> user(Object uid) { return UserRoutes.user(uid); }
    static String shopName(Object uid) {
        Map<String, Object> u = user(uid);
        return u == null ? "" : or(u.get("company_name"), u.get("nickname"), u.get("member_contacts"), u.get("mobile"));
    }
    static String shopLogo(Object uid) {
        Map<String, Object> u = user(uid);
        return u != null && !empty(u.get("head_pic")) ? s(u.get("head_pic")) : UserRoutes.png("shop_logo.png", 96, 96, 0xE53935);
    }
    static String pic(Object id) { return s(UserRoutes.picUrl(s(id))); }
    static String region(Object id) { return UserRoutes.regionName(s(id)); }
    static boolean seller(Map<String, Object> u) { return u != null && "2".equals(s(u.get("is_shop"))); }
    static String md5(String v) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> settings() {
        return map("kind", dict("kind"), "bill_type", dict("bill_type"), "goods_refund", dict("goods_refund"), "log_sets", dict("log_sets"),
                "order_cancle", dict("order_cancle"), "order_refund", dict("order_refund"), "work_area", dict("work_area"));
    }
    /** [first-level kind, second-level category] of a category id, or null. */
    static Map<String, Object>[] category(Object gcId) {
        for (Map<String, Object> k : dict("kind"))
            for (Map<String, Object> c : (List<Map<String, Object>>) k.get("list"))
                if (s(c.get("id")).equals(s(gcId))) return new Map[] {k, c};
        return null;
    }

    // ================================================================ attributes and SKUs
    /** The attribute groups of a category, in the order the seller's form shows them. */
    static List<Map<String, Object>> groups(Object gcId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object types = ((Map<String, Object>) shop().get("cat_attrs")).get(s(gcId));
        if (types instanceof List)
            for (Object t : (List<?>) types) for (Map<String, Object> g : dict("attrs")) if (s(t).equals(s(g.get("type")))) out.add(g);
        return out;
    }
    static List<Map<String, Object>> opts(Map<String, Object> group) { return (List<Map<String, Object>>) group.get("list"); }
    /** A SKU's value per attribute type from its "color" tokens: an option id, or "type#z#text" for a typed value ("0" = none). */
    static Map<String, String> values(Map<String, Object> sku) {
        Map<String, String> v = new LinkedHashMap<>();
        List<Map<String, Object>> gs = groups(sku.get("gc_id"));
        for (String t : s(sku.get("color")).split("_")) {
            if (t.isEmpty() || "0".equals(t)) continue;
            if (t.contains("#z#")) v.put(t.substring(0, t.indexOf("#z#")), t);
            else for (Map<String, Object> g : gs) for (Map<String, Object> o : opts(g)) if (t.equals(s(o.get("id")))) v.put(s(g.get("type")), t);
        }
        return v;
    }
    static String valueName(Map<String, Object> group, String v) {
        if (v.contains("#z#")) return v.substring(v.indexOf("#z#") + 3);
        for (Map<String, Object> o : opts(group)) if (v.equals(s(o.get("id")))) return s(o.get("name"));
        return v;
    }
    static List<Map<String, Object>> skus(Object goodsId) { return find(SKU, k -> s(goodsId).equals(s(k.get("goods_id")))); }
    static Map<String, Object> skuView(Map<String, Object> k, Map<String, Object> g) {
        Map<String, String> v = values(k);
        List<String> typeExp = new ArrayList<>(), goodsExp = new ArrayList<>(), names = new ArrayList<>();
        for (Map<String, Object> grp : groups(k.get("gc_id"))) {
            String x = v.get(s(grp.get("type")));
            if (x == null) continue;
            typeExp.add(grp.get("name") + ":" + valueName(grp, x));
            goodsExp.add(x);
            names.add(valueName(grp, x));
        }
        String title = names.isEmpty() ? "默认规格" : String.join(",", names);
        k.put("sku_title", title);
        return map("id", s(k.get("id")), "uid", s(k.get("uid")), "gcn_id", s(k.get("goods_id")), "gc_id", s(k.get("gc_id")), "color", s(k.get("color")),
                "price", s(k.get("price")), "market_price", s(k.get("price")), "buy_num", s(k.get("buy_num")), "goods_stock", s(k.get("goods_stock")),
                "is_tax", s(k.get("is_tax")), "index_img_id", s(k.get("index_img_id")),
                "index_img_url", or(pic(k.get("index_img_id")), g == null ? "" : pic(g.get("index_img"))), "type_exp", typeExp, "goods_exp", goodsExp,
                "color_exp", title, "specifications_exp", title, "specifications", title, "add_time", s(k.get("add_time")), "status", "1", "is_check", "0");
    }
    static List<Map<String, Object>> skuViews(Object goodsId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> k : skus(goodsId)) l.add(skuView(k, get(GOODS, goodsId)));
        return l;
    }

    /** The seller's form: the category's groups with each option, the typed-value field last; checked as the SKU id chosen. */
    static Object goodsType(Req r) {
        Map<String, Object> sku = r.has("id") ? get(SKU, r.p("id")) : null;
        Map<String, String> v = sku == null ? new LinkedHashMap<>() : values(sku);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups(r.p("gc_id"))) {
            String t = s(g.get("type")), chosen = s(v.get(t));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : opts(g))
                l.add(map("id", s(o.get("id")), "name", s(o.get("name")), "is_input", "0", "is_selected", "1", "is_check", chosen.equals(o.get("id")) ? "1" : "0"));
            boolean typed = chosen.contains("#z#");
            l.add(map("id", t + "#z#", "name", typed ? valueName(g, chosen) : "", "is_input", "1", "is_selected", "1", "is_check", typed ? "1" : "0"));
            out.add(map("name", s(g.get("name")), "type", t, "list", l));
        }
        return ok(map("all_new", out));
    }

    /**
     * The buyer's choice: the groups some SKU of the goods has a value in, with the values in use. sel holds the chosen value
     * per row (else those of the default SKU); an option is selectable when a SKU in stock has it with the other rows' choices.
     */
    static List<Map<String, Object>> buyerGroups(Map<String, Object> g, List<String> sel, String preferSku) {
        List<Map<String, Object>> ks = skus(g.get("id"));
        List<Map<String, String>> vals = new ArrayList<>();
        for (Map<String, Object> k : ks) vals.add(values(k));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<List<String>> rowValues = new ArrayList<>();
        for (Map<String, Object> grp : groups(g.get("gc_id"))) {
            String t = s(grp.get("type"));
            Set<String> used = new LinkedHashSet<>();
            for (Map<String, Object> o : opts(grp)) for (Map<String, String> v : vals) if (s(o.get("id")).equals(v.get(t))) used.add(s(o.get("id")));
            for (Map<String, String> v : vals) if (v.get(t) != null) used.add(v.get(t));
            if (used.isEmpty()) continue;
            rows.add(grp);
            rowValues.add(new ArrayList<>(used));
        }
        if (sel == null || sel.size() != rows.size()) {
            Map<String, Object> def = defaultSku(ks, preferSku);
            sel = new ArrayList<>();
            for (Map<String, Object> grp : rows) sel.add(def == null ? "" : s(values(def).get(s(grp.get("type")))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> grp = rows.get(i);
            List<Map<String, Object>> l = new ArrayList<>();
            for (String o : rowValues.get(i)) {
                List<String> combo = new ArrayList<>(sel);
                combo.set(i, o);
                boolean can = o.equals(sel.get(i)) || skuOf(ks, rows, combo, true) != null;
                l.add(map("id", o, "name", valueName(grp, o), "is_input", "0", "is_selected", can ? "1" : "0", "is_check", o.equals(sel.get(i)) ? "1" : "0"));
            }
            out.add(map("name", s(grp.get("name")), "type", s(grp.get("type")), "list", l));
        }
        return out;
    }
    /** The SKU whose values are exactly combo over rows (in stock when asked). */
    static Map<String, Object> skuOf(List<Map<String, Object>> ks, List<Map<String, Object>> rows, List<String> combo, boolean inStock) {
        for (Map<String, Object> k : ks) {
            if (inStock && n(k.get("goods_stock")) <= 0) continue;
            Map<String, String> v = values(k);
            boolean same = v.size() == combo.size();
            for (int i = 0; same && i < rows.size(); i++) same = combo.get(i).equals(v.get(s(rows.get(i).get("type"))));
            if (same) return k;
        }
        return null;
    }
    static Map<String, Object> defaultSku(List<Map<String, Object>> ks, String prefer) {
        for (Map<String, Object> k : ks) if (s(k.get("id")).equals(prefer)) return k;
        for (Map<String, Object> k : ks) if (n(k.get("goods_stock")) > 0) return k;
        return ks.isEmpty() ? null : ks.get(0);
    }

    // ================================================================ goods
    static Object newGoodsId(Req r) {
        Map<String, Object> u = user(r.p("uid"));
        if (u == null) return err(1, "请先登录");
        if (!seller(u)) return err(2, "您的店铺尚未开通");
        return ok(s(insert(NEWID, map("uid", r.p("uid"), "time", now())).get("id")));
    }
    /** A goods row of uid, or the id reserved for uid's new goods (an empty map then), or null. */
    static Map<String, Object> ownGoods(String id, String uid) {
        Map<String, Object> g = get(GOODS, id);
        if (g != null) return s(g.get("uid")).equals(uid) ? g : null;
        Map<String, Object> res = get(NEWID, id);
        return res != null && s(res.get("uid")).equals(uid) ? new LinkedHashMap<>() : null;
    }
    static Object saveGoods(Req r) {
        String uid = r.p("uid", "");
        Map<String, Object> u = user(uid);
        if (u == null) return err(1, "请先登录");
        if (!seller(u)) return err(2, "您的店铺尚未开通");
        String id = r.p("id", "");
        Map<String, Object> g = id.isEmpty() ? new LinkedHashMap<>() : ownGoods(id, uid);
        if (g == null) return err(3, "商品不存在或无权修改");
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[] {"goods_name", "gc_id", "gb_id", "gf_id", "is_free", "is_bill", "province_id", "city_id", "other_server",
                "goods_descript", "index_img", "front_img", "goods_img"}) v.put(k, r.p.containsKey(k) ? r.p(k, "") : s(g.get(k))); // an edit keeps what it does not send
        if (empty(v.get("is_free"))) v.put("is_free", empty(v.get("gf_id")) ? "1" : "0");
        if (empty(v.get("is_bill"))) v.put("is_bill", "0");
        boolean submit = "1".equals(r.p("status"));
        List<Map<String, Object>> ks = id.isEmpty() ? new ArrayList<>() : skus(id);
        String bad = empty(v.get("goods_name")) ? "请输入商品名称"
                : !empty(v.get("gc_id")) && category(v.get("gc_id")) == null ? "商品类目不存在"
                : !empty(v.get("gb_id")) && brand(s(v.get("gb_id"))) == null ? "品牌不存在"
                : !empty(v.get("gf_id")) && find(AREA, a -> s(a.get("id")).equals(v.get("gf_id")) && uid.equals(a.get("uid"))).isEmpty() ? "运费模板不存在"
                : !where(ks, k -> !empty(v.get("gc_id")) && !s(k.get("gc_id")).equals(v.get("gc_id"))).isEmpty() ? "更换类目前请先删除原有的商品属性"
                : !submit ? null
                : empty(v.get("gc_id")) ? "请选择商品类目" : pic(v.get("index_img")).isEmpty() ? "请上传商品主图"
                : empty(v.get("province_id")) ? "请选择发货地" : "0".equals(v.get("is_free")) && empty(v.get("gf_id")) ? "请选择运费模板"
                : ks.isEmpty() ? "请添加商品属性" : null;
        if (bad != null) return err(4, bad);
        g.putAll(v);
        g.put("status", submit ? "1" : "0");
        g.put("update_time", now());
        if (!g.containsKey("id")) {
            g.put("uid", uid);
            g.put("create_time", now());
            if (!id.isEmpty()) g.put("id", id);
            insert(GOODS, g);
            table(NEWID).removeIf(x -> s(x.get("id")).equals(id));
        }
        goodsRow(g);
        return ok(map("id", s(g.get("id"))), submit ? "提交成功" : "已存为草稿");
    }
    static Object saveSku(Req r) {
        String uid = r.p("uid", ""), gid = r.p("gcn_id", "");
        Map<String, Object> g = ownGoods(gid, uid);
        if (user(uid) == null) return err(1, "请先登录");
        if (g == null) return err(2, "商品不存在或无权修改");
        Map<String, Object> k = r.has("id") ? get(SKU, r.p("id")) : null;
        if (r.has("id") && (k == null || !gid.equals(s(k.get("goods_id"))))) return err(3, "商品属性不存在");
        Map<String, Object> nk = map("gc_id", r.p("gc_id", s(g.get("gc_id"))), "color", r.p("color", ""));
        String info = empty(nk.get("gc_id")) ? "请先选择商品类目"
                : !empty(g.get("gc_id")) && !s(g.get("gc_id")).equals(nk.get("gc_id")) ? "请先保存商品类目"
                : !isMoney(r.p("price")) ? "请输入正确的价格" : !isCount(r.p("goods_stock")) ? "请输入正确的库存"
                : r.has("buy_num") && (!isCount(r.p("buy_num")) || n(r.p("buy_num")) < 1) ? "请输入正确的起购量" : null;
        if (info == null)
            for (Map<String, Object> o : skus(gid)) if (o != k && values(o).equals(values(nk))) info = "该规格已存在";
        if (info != null) return ok(map("datalist", skuViews(gid), "dataset", map("info", info, "status", 0)), info);
        boolean add = k == null;
        if (add) k = insert(SKU, map("goods_id", gid, "uid", uid, "add_time", now()));
        k.putAll(nk);
        k.put("price", money(d(r.p("price"))));
        k.put("goods_stock", String.valueOf(n(r.p("goods_stock"))));
        k.put("buy_num", String.valueOf(Math.max(1, n(r.p("buy_num", "1")))));
        k.put("is_tax", "1".equals(r.p("is_tax")) ? "1" : "0");
        if (r.has("index_img_id")) k.put("index_img_id", r.p("index_img_id"));
        if (g.containsKey("id")) touch(g);
        String msg = add ? "添加成功" : "修改成功";
        return ok(map("datalist", skuViews(gid), "dataset", map("info", msg, "status", 1)), msg);
    }
    static Object delSku(Req r) {
        Map<String, Object> k = get(SKU, r.p("id")), g = ownGoods(r.p("gcn_id", ""), r.p("uid", ""));
        if (g == null || k == null || !s(k.get("goods_id")).equals(r.p("gcn_id"))) return err(1, "商品属性不存在或无权删除");
        if ("1".equals(g.get("status")) && skus(r.p("gcn_id")).size() == 1) return err(2, "在售商品至少保留一个规格");
        table(SKU).remove(k);
        table(CART).removeIf(c -> s(k.get("id")).equals(c.get("g_id")));
        if (g.containsKey("id")) touch(g);
        return ok(null, "删除成功");
    }
    /** status "1" puts on sale, "0"/"2" takes off; no status deletes the goods. */
    static Object goodsStatus(Req r) {
        Map<String, Object> g = get(GOODS, r.p("id"));
        if (g == null) return err(1, "商品不存在");
        if (!s(g.get("uid")).equals(r.p("uid"))) return err(2, "无权操作该商品");
        String st = r.p("status", "");
        if (st.isEmpty()) {
            table(GOODS).remove(g);
            table(SKU).removeIf(k -> s(g.get("id")).equals(k.get("goods_id")));
            table(CART).removeIf(c -> s(g.get("id")).equals(c.get("goods_id")));
            return ok(null, "删除成功");
        }
        if ("1".equals(st)) {
            if (skus(g.get("id")).isEmpty()) return err(3, "请先添加商品属性");
            if (empty(g.get("gc_id")) || empty(g.get("index_img")) || empty(g.get("province_id"))) return err(4, "请先完善商品信息");
        }
        g.put("status", "1".equals(st) ? "1" : "0");
        touch(g);
        return ok(null, "1".equals(st) ? "上架成功" : "下架成功");
    }
    static void touch(Map<String, Object> g) {
        g.put("update_time", now());
        goodsRow(g);
    }
    static boolean paid(Map<String, Object> o) { return !"0".equals(o.get("status")) && !"-1".equals(o.get("status")) || o.containsKey("pay_time"); }
    /** Pieces of the goods sold in paid orders since the time (ms), and the number of those orders. */
    static int[] sold(Object goodsId, long since) {
        int pieces = 0, orders = 0;
        for (Map<String, Object> o : table(ORDER)) {
            if (!paid(o) || d(o.get("pay_ts")) < since) continue;
            boolean in = false;
            for (Map<String, Object> l : lines(o)) if (s(goodsId).equals(l.get("gcn_id"))) { pieces += n(l.get("buy_num")); in = true; }
            if (in) orders++;
        }
        return new int[] {pieces, orders};
    }
    static String brandName(Object gbId) {
        Map<String, Object> b = brand(s(gbId));
        return b == null ? "" : s(b.get("gb_name_zc"));
    }
    /** List fields of a goods (also kept on the row, which collections show). */
    static Map<String, Object> goodsRow(Map<String, Object> g) {
        List<Map<String, Object>> ks = skus(g.get("id"));
        double min = 0, max = 0;
        int stock = 0;
        boolean tax = false;
        for (Map<String, Object> k : ks) {
            double p = d(k.get("price"));
            if (min == 0 || p < min) min = p;
            max = Math.max(max, p);
            stock += n(k.get("goods_stock"));
            tax |= "1".equals(k.get("is_tax"));
        }
        Map<String, Object>[] c = category(g.get("gc_id"));
        int[] all = sold(g.get("id"), 0), month = sold(g.get("id"), System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        boolean free = "1".equals(g.get("is_free"));
        String img = pic(g.get("index_img"));
        Map<String, Object> m = map("id", s(g.get("id")), "uid", s(g.get("uid")), "gcn_id", s(g.get("id")), "goods_name", s(g.get("goods_name")),
                "goods_name_exp", s(g.get("goods_name")), "gc_id", s(g.get("gc_id")), "gb_id", s(g.get("gb_id")), "gf_id", s(g.get("gf_id")),
                "status", s(g.get("status")), "index_img_url", img, "gc_exp", c == null ? "" : s(c[1].get("name")),
                "gc_name", c == null ? "" : s(c[1].get("name")), "goods_class", c == null ? "" : c[0].get("name") + "->" + c[1].get("name"),
                "goods_brand", brandName(g.get("gb_id")), "goods_province_exp", region(g.get("province_id")),
                "good_price_exp", ks.isEmpty() ? "" : min == max ? "￥" + money(min) : "￥" + money(min) + "-" + money(max),
                "is_free", free ? "1" : "0", "is_free_exp", free ? "包邮" : "不包邮", "is_tax", tax ? "1" : "0", "is_tax_exp", tax ? "含税" : "不含税",
                "is_tax_button", "1", "payment_num", all[1] + "人付款", "sold_num", String.valueOf(all[0]), "monthly_sales", "月销" + month[0],
                "stock_num", "库存" + stock, "sku_title", ks.isEmpty() ? "" : "共" + ks.size() + "种规格",
                "create_time", s(g.get("create_time")), "update_time", s(g.get("update_time")), "update_time_exp", s(g.get("update_time")).split(" ")[0]);
        g.putAll(m);
        return m;
    }
    static Object goodsList(Req r) {
        String uid = r.p("uid", ""), st = r.p("status", ""), kw = r.p("key_word", "").trim(), cat = r.p("category_id", "");
        List<String> brands = split(r.p("brand_id"), ","), provinces = split(r.p("province_ids"), "_");
        List<Map<String, Object>> l = find(GOODS, g -> {
            String gs = s(g.get("status"));
            if (!uid.isEmpty() && !uid.equals(g.get("uid"))) return false;
            if (st.isEmpty() ? uid.isEmpty() && !"1".equals(gs) : !st.equals(gs) && !("2".equals(st) && "0".equals(gs))) return false;
            Map<String, Object>[] c = category(g.get("gc_id"));
            if (!cat.isEmpty() && (c == null || !cat.equals(s(c[1].get("id"))) && !cat.equals(s(c[0].get("id"))))) return false;
            if (!brands.isEmpty() && !brands.contains(s(g.get("gb_id")))) return false;
            if (!provinces.isEmpty() && !provinces.contains(s(g.get("province_id")))) return false;
            if ("1".equals(r.p("is_free")) && !"1".equals(g.get("is_free"))) return false;
            if ("1".equals(r.p("is_tax")) && where(skus(g.get("id")), k -> "1".equals(k.get("is_tax"))).isEmpty()) return false;
            return kw.isEmpty() || (s(g.get("goods_name")) + s(g.get("goods_descript")) + brandName(g.get("gb_id"))
                    + (c == null ? "" : s(c[1].get("name")))).contains(kw);
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : newest(l)) rows.add(goodsRow(g));
        // one order at a time: sales, stock, price, then time (1 ascending, 2 descending); newest first otherwise
        String[][] sorts = {{"sold_count", "sold_num"}, {"goods_stock", "stock_num"}, {"integral_price", "good_price_exp"}, {"price", "good_price_exp"}, {"time", "id"}};
        for (String[] sk : sorts) {
            String dir = r.p(sk[0], "");
            if (!"1".equals(dir) && !"2".equals(dir)) continue;
            Comparator<Map<String, Object>> cmp = Comparator.comparingDouble(m -> d(s(m.get(sk[1])).replaceAll("^[^0-9]*|-.*$", "")));
            rows.sort("1".equals(dir) ? cmp : cmp.reversed());
            break;
        }
        return ok(page(rows, r, 6));
    }
    /** The buyer's detail (goods id, or a SKU id, which is then the chosen one) and the seller's edit form. */
    static Object goodsInfo(Req r) {
        String id = r.p("goods_id", ""), prefer = null;
        Map<String, Object> found = get(GOODS, id);
        if (found == null && get(SKU, id) != null) {
            prefer = id;
            found = get(GOODS, get(SKU, id).get("goods_id"));
        }
        if (found == null) return err(1, "商品不存在");
        Map<String, Object> g = found;
        Map<String, Object> m = new LinkedHashMap<>(goodsRow(g));
        for (String k : new String[] {"goods_descript", "other_server", "is_bill", "province_id", "city_id", "index_img", "front_img", "goods_img"})
            m.put(k, s(g.get(k)));
        m.put("province_exp", region(g.get("province_id")));
        m.put("city_exp", region(g.get("city_id")));
        Map<String, Object> tpl = get(AREA, g.get("gf_id"));
        m.put("gf_id_exp", "1".equals(g.get("is_free")) ? "包邮" : tpl == null ? "" : s(tpl.get("title")));
        m.put("freight_exp", "1".equals(g.get("is_free")) ? "包邮" : tpl == null ? "运费:￥0.00" : "运费:￥" + money(d(tpl.get("price"))) + "起");
        for (String[] k : new String[][] {{"front_img", "front_img_url", "front_img_urls", "fronturl"}, {"goods_img", "goods_img_url", "goods_img_urls", "goodsurl"}}) {
            List<String> urls = new ArrayList<>(), ids = new ArrayList<>();
            for (String p : split(s(g.get(k[0])), ",")) if (!pic(p).isEmpty()) { urls.add(pic(p)); ids.add(p); }
            m.put(k[1], urls);
            m.put(k[2], ids);
            m.put(k[3], urls);
        }
        List<Map<String, Object>> rows = buyerGroups(g, null, prefer);
        List<String> sel = new ArrayList<>();
        for (Map<String, Object> row : rows)
            for (Map<String, Object> o : (List<Map<String, Object>>) row.get("list")) if ("1".equals(o.get("is_check"))) sel.add(s(o.get("id")));
        List<Map<String, Object>> ks = skus(g.get("id")), views = new ArrayList<>();
        int moq = 0;
        for (Map<String, Object> k : ks) {
            Map<String, Object> kv = skuView(k, g);
            if (kv.get("goods_exp").equals(sel)) kv.put("is_check", "1");
            views.add(kv);
            moq = moq == 0 ? n(k.get("buy_num")) : Math.min(moq, n(k.get("buy_num")));
        }
        m.put("goods", views);
        m.put("goods_sku", views);
        m.put("all", rows);
        m.put("moq_exp", "起订量:" + Math.max(1, moq) + "件");
        List<Map<String, Object>> service = new ArrayList<>();
        for (Map<String, Object> k : find(KEFU, k -> s(g.get("uid")).equals(k.get("uid")))) service.add(map("gs_name", s(k.get("gs_name")), "gs_qq", s(k.get("gs_qq"))));
        m.put("goods_service", service);
        List<Map<String, Object>> cm = goodsComments(s(g.get("id")));
        m.put("goods_comment_num", String.valueOf(cm.size()));
        m.put("goods_comment", cm.isEmpty() ? null : cm.get(0));
        String viewer = r.p("uid", "");
        m.put("is_collect", !viewer.isEmpty() && !find("collects", c -> viewer.equals(c.get("uid")) && "6".equals(c.get("type"))
                && s(g.get("id")).equals(s(c.get("aim_id")))).isEmpty() ? "1" : "0");
        String url = "http://www.shop.example/goods/info?goods_id=" + g.get("id");
        m.put("goods_info_url", url);
        m.put("share_url", url);
        m.put("share_title", s(g.get("goods_name")));
        m.put("share_content", or(g.get("goods_descript"), g.get("goods_name")));
        m.put("share_image_url", m.get("front_img_url"));
        return ok(m);
    }
    /** Comments of the goods from Goods/doGoodsComment (goods_id, sku_id and desc "#@#"-joined per order line), newest first. */
    static List<Map<String, Object>> goodsComments(String goodsId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : newest(find("goods_comments", c -> split(s(c.get("goods_id")), "#@#").contains(goodsId)))) {
            int i = split(s(c.get("goods_id")), "#@#").indexOf(goodsId);
            List<String> desc = split(s(c.get("desc")), "#@#"), sku = split(s(c.get("sku_id")), "#@#");
            Map<String, Object> k = i < sku.size() ? get(SKU, sku.get(i)) : null, u = user(c.get("uid"));
            out.add(map("id", s(c.get("id")), "uid", s(c.get("uid")), "desc", i < desc.size() ? desc.get(i) : s(c.get("desc")),
                    "head_pic", u == null ? "" : s(u.get("head_pic")), "member_contacts", u == null ? "匿名用户" : or(u.get("nickname"), u.get("mobile")),
                    "sku_id_exp", k == null ? new ArrayList<>() : skuView(k, null).get("type_exp"), "create_time", s(c.get("create_time"))));
        }
        return out;
    }
    static Object goodsPage(Req r) {
        Map<String, Object> g = get(GOODS, r.p("goods_id"));
        if (g == null) return new Raw(404, "text/plain", "no goods".getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(g.get("goods_name")))
                .append("</title></head><body><h3>").append(esc(g.get("goods_name"))).append("</h3><p>").append(esc(g.get("goods_descript")))
                .append("</p><p>").append(esc(g.get("other_server"))).append("</p>");
        for (String p : split(s(g.get("goods_img")), ",")) if (!pic(p).isEmpty()) b.append("<img width=\"100%\" src=\"").append(pic(p)).append("\"/>");
        return new Raw(200, "text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
    static String esc(Object v) { return s(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ================================================================ brands, support staff, freight templates
    static List<Map<String, Object>> brands() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : dict("brands")) {
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("gb_img_url", UserRoutes.png("brand_" + b.get("gb_id") + ".png", 160, 80, Integer.decode(s(b.get("color")))));
            m.remove("color");
            l.add(m);
        }
        for (Map<String, Object> b : table(BRAND)) {
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("gb_id", s(b.get("id")));
            m.put("gb_img_url", pic(b.get("gb_img")));
            l.add(m);
        }
        return l;
    }
    static Map<String, Object> brand(String id) {
        for (Map<String, Object> b : brands()) if (id.equals(s(b.get("gb_id")))) return b;
        return null;
    }
    /** Seed brands and the sellers' applications (a seller sees his own; the buyers' lists every one), by initial. */
    static Object brandList(Req r) {
        String uid = r.p("uid", ""), kw = r.p("keyword", "").trim().toLowerCase();
        List<Map<String, Object>> all = new ArrayList<>(), rec = new ArrayList<>();
        for (Map<String, Object> b : brands()) {
            if (b.containsKey("id") && !uid.isEmpty() && !uid.equals(b.get("uid"))) continue;
            if (!kw.isEmpty() && !(s(b.get("gb_name_zc")) + " " + s(b.get("gb_name_eg"))).toLowerCase().contains(kw)) continue;
            b.put("type", "1");
            all.add(b);
            if ("1".equals(b.get("is_recommend"))) rec.add(b);
        }
        all.sort(Comparator.comparing((Map<String, Object> b) -> s(b.get("py_first"))));
        return ok(map("recommend", rec, "allcity", all));
    }
    static Object applyBrand(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> b = r.has("gb_id") ? get(BRAND, r.p("gb_id")) : null;
        if (r.has("gb_id") && (b == null || !uid.equals(b.get("uid")))) return err(2, "品牌申请不存在");
        String zc = r.p("gb_name_zc", "").trim(), eg = r.p("gb_name_eg", "").trim();
        String bad = zc.isEmpty() ? "请输入品牌中文名" : !r.has("gb_img") || pic(r.p("gb_img")).isEmpty() ? "请上传品牌商标"
                : !r.has("gb_register") ? "请输入商标注册号" : null;
        for (Map<String, Object> o : brands()) if (bad == null && o != b && zc.equals(o.get("gb_name_zc")) && !s(o.get("id")).equals(r.p("gb_id"))) bad = "该品牌已存在";
        if (bad != null) return err(3, bad);
        if (b == null) b = insert(BRAND, map("uid", uid, "is_recommend", "0", "time", now()));
        String first = eg.isEmpty() ? "#" : eg.substring(0, 1).toUpperCase();
        b.putAll(map("gb_name_zc", zc, "gb_name_eg", eg, "gb_img", r.p("gb_img"), "gb_register", r.p("gb_register"),
                "py_first", first.matches("[A-Z]") ? first : "#"));
        return ok(map("gb_id", s(b.get("id"))), r.has("gb_id") ? "修改成功" : "申请成功");
    }
    static Object saveKefu(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> k = r.has("gs_id") ? get(KEFU, r.p("gs_id")) : null;
        if (r.has("gs_id") && (k == null || !uid.equals(k.get("uid")))) return err(2, "客服不存在");
        if (!r.has("gs_name")) return err(3, "请输入客服名称");
        if (!r.p("gs_qq", "").matches("[1-9]\\d{4,11}")) return err(4, "请输入正确的客服QQ");
        if (r.has("gs_phone") && !r.p("gs_phone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) return err(5, "请输入正确的客服电话");
        if (k == null) k = insert(KEFU, map("uid", uid, "sort", String.valueOf(find(KEFU, x -> uid.equals(x.get("uid"))).size() + 1)));
        k.put("gs_id", s(k.get("id")));
        k.put("gs_name", r.p("gs_name"));
        k.put("gs_qq", r.p("gs_qq"));
        k.put("gs_phone", r.p("gs_phone", s(k.get("gs_phone"))));
        return ok(map("gs_id", s(k.get("id"))), r.has("gs_id") ? "修改成功" : "添加成功");
    }
    static Map<String, Object> areaView(Map<String, Object> a) {
        List<String> names = new ArrayList<>();
        for (String id : split(s(a.get("area")), ",")) names.add(region(id).isEmpty() ? id : region(id));
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.put("area_exp_string", names.isEmpty() ? "全国" : String.join(",", names));
        return m;
    }
    static Object saveArea(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> a = r.has("id") ? get(AREA, r.p("id")) : null;
        if (r.has("id") && (a == null || !uid.equals(a.get("uid")))) return err(2, "运费模板不存在");
        String bad = !r.has("title") ? "请输入模板名称" : !isCount(r.p("piece")) || n(r.p("piece")) < 1 ? "请输入正确的首件数"
                : !r.p("price", "").matches("\\d{1,7}(\\.\\d{1,2})?") ? "请输入正确的首件运费"
                : !isCount(r.p("every_piece")) || n(r.p("every_piece")) < 1 ? "请输入正确的续件数"
                : !r.p("every_price", "").matches("\\d{1,7}(\\.\\d{1,2})?") ? "请输入正确的续件运费"
                : r.has("full_price") && !r.p("full_price").matches("\\d{1,9}(\\.\\d{1,2})?") ? "请输入正确的包邮金额" : null;
        for (String id : split(r.p("area"), ",")) if (bad == null && region(id).isEmpty()) bad = "配送地区不存在";
        if (bad != null) return err(3, bad);
        if (a == null) a = insert(AREA, map("uid", uid));
        a.putAll(map("title", r.p("title"), "piece", String.valueOf(n(r.p("piece"))), "price", money(d(r.p("price"))),
                "every_piece", String.valueOf(n(r.p("every_piece"))), "every_price", money(d(r.p("every_price"))),
                "full_price", money(d(r.p("full_price"))), "area", String.join(",", split(r.p("area"), ","))));
        return ok(map("id", s(a.get("id"))), "保存成功");
    }
    /** Freight of one shop's lines (cart rows or order lines) to the address; -1 when a template does not deliver there. */
    static double freight(List<Map<String, Object>> lines, Map<String, Object> addr) {
        Map<String, double[]> per = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = get(GOODS, l.get("goods_id")), k = get(SKU, l.get("g_id"));
            if (g == null || k == null || "1".equals(g.get("is_free")) || get(AREA, g.get("gf_id")) == null) continue;
            double[] qa = per.computeIfAbsent(s(g.get("gf_id")), x -> new double[2]);
            qa[0] += n(l.get("num"));
            qa[1] += n(l.get("num")) * d(k.get("price"));
        }
        double sum = 0;
        for (Map.Entry<String, double[]> e : per.entrySet()) {
            Map<String, Object> t = get(AREA, e.getKey());
            List<String> area = split(s(t.get("area")), ",");
            if (addr != null && !area.isEmpty() && !area.contains(s(addr.get("province"))) && !area.contains(s(addr.get("city")))) return -1;
            double q = e.getValue()[0], amount = e.getValue()[1];
            if (d(t.get("full_price")) > 0 && amount >= d(t.get("full_price"))) continue;
            sum += d(t.get("price")) + Math.ceil(Math.max(0, q - n(t.get("piece"))) / Math.max(1, n(t.get("every_piece")))) * d(t.get("every_price"));
        }
        return sum;
    }
    static String feeExp(double f) { return f < 0 ? "不在配送区域" : f == 0 ? "包邮" : "运费:￥" + money(f); }

    // ================================================================ cart
    static Object cartNum(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> k = get(SKU, r.p("g_id")), g = k == null ? null : get(GOODS, k.get("goods_id"));
        if (k == null || g == null) return err(2, "商品不存在");
        if (!"1".equals(g.get("status"))) return err(3, "商品已下架");
        if (uid.equals(g.get("uid"))) return err(4, "不能购买自己店铺的商品");
        List<Map<String, Object>> had = find(CART, c -> uid.equals(c.get("uid")) && s(k.get("id")).equals(c.get("g_id")));
        Map<String, Object> c = had.isEmpty() ? null : had.get(0);
        boolean once = "1".equals(r.p("is_one_step"));
        int num = r.has("change_num") ? n(r.p("change_num")) : (c == null || once ? 0 : n(c.get("num"))) + n(r.p("add_num", "1"));
        if (r.has("change_num") && c == null) return err(5, "购物车中没有该商品");
        if (num < 1) return err(6, "请输入正确的数量");
        if (num > n(k.get("goods_stock"))) return err(7, "库存不足");
        if (num < n(k.get("buy_num"))) return err(8, "该商品" + n(k.get("buy_num")) + "件起购");
        if (c == null) c = insert(CART, map("uid", uid, "g_id", s(k.get("id")), "goods_id", s(g.get("id")), "shop_uid", s(g.get("uid")), "chosen", "0", "time", now()));
        c.put("num", String.valueOf(num));
        if (once) for (Map<String, Object> o : find(CART, o -> uid.equals(o.get("uid")))) o.put("chosen", o == c ? "1" : "0");
        return ok(map("id", s(k.get("id")), "buy_num", String.valueOf(num)), r.has("change_num") ? "修改成功" : "添加成功");
    }
    static Object choose(Req r) {
        String uid = r.p("uid", "");
        List<String> ids = split(r.p("ids"), ",");
        List<Map<String, Object>> mine = find(CART, c -> uid.equals(c.get("uid")));
        List<Map<String, Object>> pick = where(mine, c -> ids.contains(s(c.get("g_id"))));
        if (pick.isEmpty()) return err(1, "请至少选择一件商品");
        for (Map<String, Object> c : pick) {
            String bad = lineProblem(c);
            if (bad != null) return err(2, bad);
        }
        for (Map<String, Object> c : mine) c.put("chosen", pick.contains(c) ? "1" : "0");
        return ok(null, "提交成功");
    }
    static String lineProblem(Map<String, Object> c) {
        Map<String, Object> k = get(SKU, c.get("g_id")), g = get(GOODS, c.get("goods_id"));
        if (k == null || g == null || !"1".equals(g.get("status"))) return "商品已下架" + (g == null ? "" : "：" + g.get("goods_name"));
        if (n(c.get("num")) > n(k.get("goods_stock"))) return "库存不足：" + g.get("goods_name");
        if (n(c.get("num")) < n(k.get("buy_num"))) return g.get("goods_name") + " " + n(k.get("buy_num")) + "件起购";
        return null;
    }
    static Map<String, Object> cartLine(Map<String, Object> c) {
        Map<String, Object> k = get(SKU, c.get("g_id")), g = get(GOODS, c.get("goods_id"));
        Map<String, Object> m = k == null ? map("id", s(c.get("g_id")), "price", "0.00", "goods_stock", "0", "type_exp", new ArrayList<>()) : skuView(k, g);
        m.put("gcn_id", s(c.get("goods_id")));
        m.put("goods_name", g == null ? "已失效商品" : s(g.get("goods_name")));
        m.put("buy_num", s(c.get("num")));
        m.put("shop_uid", s(c.get("shop_uid")));
        return m;
    }
    /** Cart rows grouped per shop, priced with freight to the address. */
    static List<Map<String, Object>> shopGroups(List<Map<String, Object>> rows, Map<String, Object> addr) {
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        for (Map<String, Object> c : rows) by.computeIfAbsent(s(c.get("shop_uid")), x -> new ArrayList<>()).add(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : by.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            int num = 0, bill = 0;
            for (Map<String, Object> c : e.getValue()) {
                Map<String, Object> l = cartLine(c);
                list.add(l);
                sum += d(l.get("price")) * n(c.get("num"));
                num += n(c.get("num"));
                Map<String, Object> g = get(GOODS, c.get("goods_id"));
                if (g != null && "1".equals(g.get("is_bill"))) bill = 1;
            }
            double f = freight(e.getValue(), addr);
            out.add(map("shop_uid", e.getKey(), "shop_name_exp", shopName(e.getKey()), "shop_logo", shopLogo(e.getKey()), "list", list,
                    "buy_num_exp", "共" + num + "件", "price_exp", "￥" + money(sum + Math.max(0, f)), "goods_price", money(sum),
                    "fee_price_exp", feeExp(f), "fee_price", money(Math.max(0, f)), "bill_type", "个人", "bill_title", "", "is_bill_exp", bill));
        }
        return out;
    }

    // ================================================================ addresses
    static List<Map<String, Object>> addrs(String uid) {
        List<Map<String, Object>> l = find(ADDR, a -> s(uid).equals(a.get("uid")));
        l.sort(Comparator.comparing((Map<String, Object> a) -> "1".equals(a.get("is_default")) ? 0 : 1));
        return l;
    }
    static Map<String, Object> ownAddr(String uid, String id) {
        Map<String, Object> a = get(ADDR, id);
        return a != null && s(uid).equals(a.get("uid")) && !empty(uid) ? a : null;
    }
    static Map<String, Object> defaultAddr(String uid) {
        List<Map<String, Object>> l = addrs(uid);
        return l.isEmpty() ? null : l.get(0);
    }
    static Map<String, Object> addrView(Map<String, Object> a) {
        if (a == null) return null;
        String pc = region(a.get("province")) + " " + region(a.get("city"));
        return map("id", s(a.get("id")), "consignee", s(a.get("consignee")), "mobile", s(a.get("mobile")), "province", s(a.get("province")),
                "province_name", region(a.get("province")), "city", s(a.get("city")), "city_name", region(a.get("city")), "pc_name", pc,
                "address", s(a.get("address")), "address_exp", pc + " " + a.get("address"), "is_default", s(a.get("is_default")));
    }
    static Object saveAddr(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> a = r.has("address_id") ? ownAddr(uid, r.p("address_id")) : null;
        if (r.has("address_id") && a == null) return err(2, "收货地址不存在");
        String bad = !r.has("consignee") ? "请输入收货人姓名" : !r.p("mobile", "").matches("1\\d{10}") ? "请输入正确的手机号码"
                : region(r.p("province")).isEmpty() || region(r.p("city")).isEmpty() ? "请选择所在地区" : !r.has("address") ? "请输入详细地址" : null;
        if (bad != null) return err(3, bad);
        boolean first = addrs(uid).isEmpty();
        if (a == null) a = insert(ADDR, map("uid", uid, "time", now()));
        a.putAll(map("consignee", r.p("consignee").trim(), "mobile", r.p("mobile"), "province", r.p("province"), "city", r.p("city"),
                "address", r.p("address").trim()));
        if (first || "1".equals(r.p("is_default"))) for (Map<String, Object> o : addrs(uid)) o.put("is_default", o == a ? "1" : "0");
        else a.put("is_default", "0");
        if (find(ADDR, o -> uid.equals(o.get("uid")) && "1".equals(o.get("is_default"))).isEmpty()) a.put("is_default", "1");
        return ok(map("id", s(a.get("id"))), r.has("address_id") ? "修改成功" : "添加成功");
    }

    // ================================================================ orders
    static List<Map<String, Object>> lines(Map<String, Object> o) { return (List<Map<String, Object>>) o.get("lines"); }
    static Object confirm(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> addr = r.has("address_id") ? ownAddr(uid, r.p("address_id")) : defaultAddr(uid);
        if (r.has("address_id") && addr == null) return err(2, "收货地址不存在");
        List<Map<String, Object>> groups = shopGroups(find(CART, c -> uid.equals(c.get("uid")) && "1".equals(c.get("chosen"))), addr);
        double all = 0;
        int num = 0;
        for (Map<String, Object> g : groups) {
            all += d(g.get("goods_price")) + d(g.get("fee_price"));
            for (Map<String, Object> l : (List<Map<String, Object>>) g.get("list")) num += n(l.get("buy_num"));
        }
        Map<String, Object> res = page(groups, r, Math.max(1, groups.size()));
        res.put("allset", map("all_price_exp", money(all), "all_buy_num_exp", "共" + num + "件"));
        res.put("UserAddress", addrView(addr));
        return ok(res);
    }
    static Object submit(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> addr = ownAddr(uid, r.p("address_id"));
        if (addr == null) return err(2, "请选择收货地址");
        if (!r.has("pay_code")) return err(3, "请选择支付方式");
        if (!"alipay".equals(r.p("pay_code"))) return err(4, "暂不支持该支付方式");
        List<String> shops = split(r.p("shop_uid"), "#@#"), gids = split(r.p("g_id"), ",");
        List<Map<String, Object>> rows = find(CART, c -> uid.equals(c.get("uid")) && (gids.isEmpty() ? "1".equals(c.get("chosen")) : gids.contains(s(c.get("g_id"))))
                && (shops.isEmpty() || shops.contains(s(c.get("shop_uid")))));
        if (rows.isEmpty()) return err(5, "请选择要结算的商品");
        for (Map<String, Object> c : rows) {
            String bad = lineProblem(c);
            if (bad != null) return err(6, bad);
        }
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        for (Map<String, Object> c : rows) by.computeIfAbsent(s(c.get("shop_uid")), x -> new ArrayList<>()).add(c);
        double total = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : by.entrySet()) {
            double f = freight(e.getValue(), addr);
            if (f < 0) return err(7, shopName(e.getKey()) + "的商品不在配送区域");
            for (Map<String, Object> c : e.getValue()) total += n(c.get("num")) * d(get(SKU, c.get("g_id")).get("price"));
            total += f;
        }
        if (r.has("order_total") && Math.abs(d(r.p("order_total")) - total) > 0.005) return err(8, "订单金额已变化，请重新确认订单");
        List<String> types = split(r.p("bill_type"), "#@#"), titles = java.util.Arrays.asList(r.p("bill_title", "").split(java.util.regex.Pattern.quote("#@#"), -1)), cards = split(r.p("bill_card"), "#@#");
        String group = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        List<Map<String, Object>> orders = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : by.entrySet()) {
            List<Map<String, Object>> ls = new ArrayList<>();
            double goods = 0;
            for (Map<String, Object> c : e.getValue()) {
                Map<String, Object> k = get(SKU, c.get("g_id")), l = cartLine(c);
                l.put("g_id", s(k.get("id")));
                l.put("color", s(k.get("id")));
                l.put("r_state", "0");
                ls.add(l);
                goods += n(c.get("num")) * d(k.get("price"));
                k.put("goods_stock", String.valueOf(n(k.get("goods_stock")) - n(c.get("num"))));
            }
            String type = i < types.size() && "2".equals(types.get(i)) ? "2" : "1";
            double f = freight(e.getValue(), addr);
            Map<String, Object> o = insert(ORDER, map("uid", uid, "shop_uid", e.getKey(), "status", "0", "lines", ls,
                    "goods_amount", money(goods), "freight", money(f), "amount", money(goods + f), "consignee", s(addr.get("consignee")),
                    "mobile", s(addr.get("mobile")), "province", s(addr.get("province")), "city", s(addr.get("city")),
                    "address", s(addrView(addr).get("address_exp")), "bill_type", type, "bill_title", "2".equals(type) && i < titles.size() ? titles.get(i).trim() : "",
                    "bill_card", i < cards.size() && !"99".equals(cards.get(i)) ? cards.get(i) : "", "pay_note", r.p("pay_note", ""),
                    "pay_code", "alipay", "source_device", r.p("source_device", ""), "create_time", now()));
            o.put("order_sn", group + o.get("id"));
            orders.add(o);
            table(CART).removeAll(e.getValue());
            UserRoutes.message(e.getKey(), "您有新的订单", "订单" + o.get("order_sn") + "已提交，等待买家付款。");
            recount(e.getKey());
            i++;
        }
        recount(uid);
        for (Map<String, Object> o : orders) for (Map<String, Object> l : lines(o)) goodsRow(get(GOODS, l.get("gcn_id")));
        return ok(payResult(orders), "下单成功");
    }
    /** The reply Alipay is started with: a payment record over the orders and its sign info (the stand-in's signature). */
    static Map<String, Object> payResult(List<Map<String, Object>> orders) {
        double total = 0;
        List<String> ids = new ArrayList<>(), sns = new ArrayList<>();
        Map<String, Object> amounts = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) {
            total += d(o.get("amount"));
            ids.add(s(o.get("id")));
            sns.add(s(o.get("order_sn")));
            amounts.put(s(o.get("id")), s(o.get("amount")));
        }
        Map<String, Object> p = insert(PAY, map("order_ids", ids, "amounts", amounts, "total_fee", money(total), "paid", "0", "time", now()));
        Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) shop().get("alipay"));
        String first = s(lines(orders.get(0)).get(0).get("goods_name"));
        a.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + p.get("id"));
        a.put("subject", first + (orders.size() > 1 || lines(orders.get(0)).size() > 1 ? "等商品" : ""));
        a.put("body", "订单" + String.join(",", sns));
        a.put("total_fee", money(total));
        String info = "";
        for (String k : new String[] {"_input_charset", "body", "it_b_pay", "notify_url", "out_trade_no", "partner", "payment_type", "seller_id",
                "service", "subject", "total_fee"}) info += (info.isEmpty() ? "" : "&") + k + "=\"" + a.get(k) + "\"";
        // The sign here is an MD5 of the quoted order-info fields plus this run's random SECRET.
        // It is not a signature made with a merchant key that Alipay could verify.
        a.put("sign", md5(info + "&key=" + SECRET));
        p.put("out_trade_no", a.get("out_trade_no"));
        p.put("sign", a.get("sign"));
        return map("id", s(orders.get(0).get("id")), "order_sn", String.join(",", sns), "pay_code", "alipay", "order_amount", money(total),
                "is_pay_success", 0, "title", a.get("subject"), "body", a.get("body"), "alipay_sign_info", a);
    }
    /** Alipay's asynchronous notice (notify_url): only a notice carrying the issued trade number, sum and sign pays the orders. */
    static Object payNotify(Req r) {
        List<Map<String, Object>> l = find(PAY, p -> r.p("out_trade_no", "").equals(p.get("out_trade_no")));
        Map<String, Object> p = l.isEmpty() ? null : l.get(0);
        // A real Alipay notice carries a sign that Alipay computes over the notice's own
        // parameters. This stub instead accepts a notice only if its sign equals the one issued
        // with the order info, its total_fee matches the recorded sum, and its trade_status is
        // TRADE_SUCCESS or TRADE_FINISHED.
        boolean good = p != null && s(p.get("sign")).equals(r.p("sign")) && s(p.get("total_fee")).equals(money(d(r.p("total_fee"))))
                && ("TRADE_SUCCESS".equals(r.p("trade_status")) || "TRADE_FINISHED".equals(r.p("trade_status")));
        if (!good) return new Raw(200, "text/plain", "fail".getBytes(StandardCharsets.UTF_8));
        if (!"1".equals(p.get("paid"))) {
            p.put("paid", "1");
            for (Object id : (List<Object>) p.get("order_ids")) {
                Map<String, Object> o = get(ORDER, id);
                if (o == null || !"0".equals(o.get("status")) || !s(o.get("amount")).equals(((Map<String, Object>) p.get("amounts")).get(s(id)))) continue;
                o.put("status", "2");
                o.put("pay_time", now());
                o.put("pay_ts", String.valueOf(System.currentTimeMillis()));
                UserRoutes.message(s(o.get("shop_uid")), "买家已付款", "订单" + o.get("order_sn") + "买家已付款，请尽快发货。");
                recount(o.get("uid"));
                recount(o.get("shop_uid"));
                for (Map<String, Object> x : lines(o)) if (get(GOODS, x.get("gcn_id")) != null) goodsRow(get(GOODS, x.get("gcn_id")));
            }
        }
        return new Raw(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
    }
    /** The order if the caller (uid, else login_uid, when sent) is its buyer or seller. */
    static Map<String, Object> party(Req r, String who) {
        Map<String, Object> o = get(ORDER, r.p("order_id"));
        String uid = r.p("uid", r.p("login_uid", ""));
        if (o == null || uid.isEmpty() && who.equals("any")) return o;
        boolean buyer = uid.equals(o.get("uid")), seller = uid.equals(o.get("shop_uid"));
        return "buyer".equals(who) && buyer || "seller".equals(who) && seller || "any".equals(who) && (buyer || seller) ? o : null;
    }
    static Object changed(Map<String, Object> o, String msg) {
        recount(o.get("uid"));
        recount(o.get("shop_uid"));
        return ok(map("order_id", s(o.get("id")), "order_goods_status", s(o.get("status"))), msg);
    }
    static Object cancel(Req r) {
        Map<String, Object> o = party(r, "any");
        if (o == null) return err(1, "订单不存在或无权操作");
        if (!"0".equals(o.get("status"))) return err(2, "当前订单状态不能取消");
        o.put("status", "-1");
        o.put("cancel_reason", r.p("cancle", ""));
        o.put("close_time", now());
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> k = get(SKU, l.get("g_id"));
            if (k != null) k.put("goods_stock", String.valueOf(n(k.get("goods_stock")) + n(l.get("buy_num"))));
        }
        String other = s(o.get("uid")).equals(r.p("login_uid")) ? s(o.get("shop_uid")) : s(o.get("uid"));
        UserRoutes.message(other, "订单已关闭", "订单" + o.get("order_sn") + "已关闭：" + r.p("cancle", ""));
        return changed(o, "取消成功");
    }
    static Object alterPrice(Req r) {
        Map<String, Object> o = get(ORDER, r.p("order_id"));
        if (o == null || r.has("login_uid") && !r.p("login_uid").equals(o.get("shop_uid"))) return err(1, "订单不存在或无权操作");
        if (!"0".equals(o.get("status"))) return err(2, "买家已付款，不能修改价格");
        if (!isMoney(r.p("update_order_amount"))) return err(3, "请输入正确的订单金额");
        o.put("amount", money(d(r.p("update_order_amount"))));
        UserRoutes.message(s(o.get("uid")), "订单价格已修改", "订单" + o.get("order_sn") + "的应付金额已改为￥" + o.get("amount") + "。");
        return changed(o, "修改成功");
    }
    /** Seller's "确认付款" on an unpaid order (only once the payment stand-in reported it), or "设置订单完成" after receipt. */
    static Object surePay(Req r) {
        Map<String, Object> o = party(r, "any");
        if (o == null) return err(1, "订单不存在或无权操作");
        String st = s(o.get("status"));
        if ("0".equals(st)) {
            boolean got = !find(PAY, p -> "1".equals(p.get("paid")) && ((List<Object>) p.get("order_ids")).contains(s(o.get("id")))).isEmpty();
            if (!got || !r.p("uid", "").equals(o.get("shop_uid"))) return err(2, "尚未收到买家付款");
            o.put("status", "2");
            o.put("pay_time", now());
            o.put("pay_ts", String.valueOf(System.currentTimeMillis()));
            return changed(o, "确认付款成功");
        }
        if (!"4".equals(st)) return err(3, "当前订单状态不能完成该操作");
        o.put("status", "6");
        return changed(o, "交易完成");
    }
    static Object deliver(Req r) {
        Map<String, Object> o = party(r, "seller");
        if (o == null) return err(1, "订单不存在或无权操作");
        if (!"2".equals(o.get("status"))) return err(2, "当前订单状态不能发货");
        String way = r.p("shipping_id", "1");
        if (dictName("log_sets", way).isEmpty()) return err(3, "请选择物流方式");
        if (!"2".equals(way) && !r.has("shipping_company")) return err(4, "请填写物流公司");
        if (!"2".equals(way) && !r.p("shipping_no", "").matches("[A-Za-z0-9-]{6,30}")) return err(5, "请填写正确的物流单号");
        o.putAll(map("status", "3", "shipping_id", way, "shipping_company", r.p("shipping_company", ""), "shipping_no", r.p("shipping_no", ""),
                "shipping_time", now(), "is_sms", r.p("is_sms", "0")));
        UserRoutes.message(s(o.get("uid")), "卖家已发货", "订单" + o.get("order_sn") + "已发货" + ("2".equals(way) ? "" : "，" + r.p("shipping_company") + " " + r.p("shipping_no")) + "。");
        return changed(o, "发货成功");
    }
    /** The logistics page's address (Fragment_Order opens it in Activity_H5Page); the page shows the trace. */
    static Object shipping(Req r) {
        Map<String, Object> o = party(r, "any");
        if (o == null) return err(1, "订单不存在或无权查看");
        if (!o.containsKey("shipping_time")) return err(2, "该订单尚未发货");
        return ok(logUrl(o));
    }
    static String logUrl(Map<String, Object> o) {
        return o.containsKey("shipping_time") ? "http://www.shop.example/order/shipping?order_id=" + o.get("id") : "";
    }
    static Object shippingPage(Req r) {
        Map<String, Object> o = get(ORDER, r.p("order_id"));
        if (o == null || !o.containsKey("shipping_time")) return new Raw(404, "text/plain", "no shipping".getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body><h3>订单").append(esc(o.get("order_sn")))
                .append("</h3><p>").append(esc(dictName("log_sets", o.get("shipping_id")))).append(" ").append(esc(o.get("shipping_company"))).append(" ")
                .append(esc(o.get("shipping_no"))).append("</p>");
        if (o.containsKey("receive_time")) b.append("<p>").append(esc(o.get("receive_time"))).append(" 买家已确认收货</p>");
        b.append("<p>").append(esc(o.get("shipping_time"))).append(" 卖家已发货</p><p>收货人：").append(esc(o.get("consignee"))).append(" ")
                .append(esc(o.get("address"))).append("</p></body></html>");
        return new Raw(200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }
    /** The buyer's receipt of the order, or with goods_id the seller's receipt of that goods sent back (then refunded). */
    static Object receive(Req r) {
        if (r.has("goods_id")) return refundAnswer(r, true);
        Map<String, Object> o = party(r, "buyer");
        if (o == null) return err(1, "订单不存在或无权操作");
        if (!"3".equals(o.get("status"))) return err(2, "当前订单状态不能确认收货");
        if (!"2".equals(r.p("shipping_status", "2"))) return err(3, "收货状态不正确");
        o.put("status", "4");
        o.put("receive_time", now());
        o.put("received", "1");
        UserRoutes.message(s(o.get("shop_uid")), "买家已确认收货", "订单" + o.get("order_sn") + "买家已确认收货，货款已计入账户余额。");
        return changed(o, "确认收货成功");
    }
    static Map<String, Object> line(Map<String, Object> o, String gid) {
        for (Map<String, Object> l : lines(o)) if (s(l.get("g_id")).equals(gid)) return l;
        return null;
    }
    static Object refundApply(Req r) {
        Map<String, Object> o = party(r, "buyer");
        if (o == null) return err(1, "订单不存在或无权操作");
        Map<String, Object> l = line(o, r.p("goods_id", ""));
        if (l == null) return err(2, "订单中没有该商品");
        String st = s(o.get("status")), rs = s(l.get("r_state"));
        if (r.has("refund_type")) {
            if (!Arrays.asList("2", "3", "4", "5").contains(st)) return err(3, "当前订单状态不能申请退款");
            if (!"0".equals(rs) && !"1".equals(rs)) return err(4, "该商品已申请过退款");
            if (dictName("goods_refund", r.p("refund_type")).isEmpty()) return err(5, "请选择退款类型");
            if (!isMoney(r.p("refund_price"))) return err(6, "请输入正确的退款金额");
            if (d(r.p("refund_price")) > d(l.get("price")) * n(l.get("buy_num")) + 0.001) return err(7, "退款金额不能大于商品金额");
            l.putAll(map("r_state", "2", "refund_type", r.p("refund_type"), "refund_price", money(d(r.p("refund_price"))),
                    "refund_note", r.p("action_note", ""), "refuse_note", "", "refund_time", now()));
            if (!"5".equals(st)) o.put("prev_status", st);
            o.put("status", "5");
            UserRoutes.message(s(o.get("shop_uid")), "买家申请退款", "订单" + o.get("order_sn") + "的" + l.get("goods_name") + "申请退款￥" + l.get("refund_price") + "。");
            return changed(o, "申请成功");
        }
        if (!"3".equals(rs)) return err(8, "卖家同意退货后才能填写退货物流");
        String way = r.p("shipping_id", "1");
        if (dictName("log_sets", way).isEmpty()) return err(9, "请选择物流方式");
        if (!"2".equals(way) && (!r.has("shipping_company") || !r.p("shipping_no", "").matches("[A-Za-z0-9-]{6,30}"))) return err(10, "请填写物流公司和正确的物流单号");
        l.putAll(map("return_shipping_id", way, "return_company", r.p("shipping_company", ""), "return_no", r.p("shipping_no", ""), "return_time", now()));
        UserRoutes.message(s(o.get("shop_uid")), "买家已退货", "订单" + o.get("order_sn") + "的" + l.get("goods_name") + "已退回，请确认收货后退款。");
        return changed(o, "提交成功");
    }
    /** Seller's answer to a line's refund: agree (return first when goods go back), or refuse with a reason. */
    static Object refundAnswer(Req r, boolean agree) {
        Map<String, Object> o = party(r, "seller");
        if (o == null) return err(1, "订单不存在或无权操作");
        Map<String, Object> l = line(o, r.p("goods_id", ""));
        if (l == null) return err(2, "订单中没有该商品");
        String rs = s(l.get("r_state")), msg;
        if (!agree) {
            if (!"2".equals(rs)) return err(3, "该商品没有待处理的退款申请");
            if (!r.has("action_note")) return err(4, "请填写拒绝原因");
            l.put("r_state", "1");
            l.put("refuse_note", r.p("action_note"));
            msg = "已拒绝退款";
        } else if ("2".equals(rs) && "2".equals(l.get("refund_type"))) {
            l.put("r_state", "3");
            msg = "已同意退货，等待买家退货";
        } else if ("2".equals(rs) || "3".equals(rs) && l.containsKey("return_time")) {
            l.put("r_state", "4");
            msg = "退款成功";
        } else return err(3, "3".equals(rs) ? "买家尚未填写退货物流" : "该商品没有待处理的退款申请");
        UserRoutes.message(s(o.get("uid")), "退款处理结果", "订单" + o.get("order_sn") + "的" + l.get("goods_name") + "：" + msg + "。");
        boolean open = false, allDone = true;
        for (Map<String, Object> x : lines(o)) {
            open |= "2".equals(x.get("r_state")) || "3".equals(x.get("r_state"));
            allDone &= "4".equals(x.get("r_state"));
        }
        if (!open) o.put("status", allDone ? "-1" : s(o.get("prev_status")));
        return changed(o, msg);
    }
    /** Reviewed orders (a Goods/doGoodsComment row for the order) are done. */
    static void sync(Map<String, Object> o) {
        if ("4".equals(o.get("status")) && reviewed(o)) o.put("status", "6");
    }
    static boolean reviewed(Map<String, Object> o) { return !find("goods_comments", c -> s(o.get("id")).equals(s(c.get("order_id")))).isEmpty(); }
    static Map<String, Object> orderView(Map<String, Object> o, boolean asSeller) {
        sync(o);
        String st = s(o.get("status"));
        List<Map<String, Object>> list = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> m = new LinkedHashMap<>(l);
            String rs = s(l.get("r_state")), button = "0".equals(rs) ? "" : "1";
            m.put("order_status", rs);
            m.put("is_button", button);
            m.put("is_button_exp", s(REFUND_EXP.get(rs)));
            m.put("refund_type_exp", dictName("goods_refund", l.get("refund_type")));
            m.put("refund_note", or(l.get("refuse_note"), l.get("refund_note")));
            list.add(m);
            num += n(l.get("buy_num"));
        }
        String shopUid = s(o.get("shop_uid"));
        return map("id", s(o.get("id")), "order_id", s(o.get("id")), "order_sn", s(o.get("order_sn")), "uid", s(o.get("uid")), "shop_uid", shopUid,
                "shop_name_exp", shopName(shopUid), "shop_logo", shopLogo(shopUid), "buyer_name", shopName(o.get("uid")),
                "order_goods_status", st, "order_goods_status_exp", STATE.get(st), "status", st, "order_status", st,
                "pay_status", o.containsKey("pay_time") ? "1" : "0", "shipping_status", o.containsKey("receive_time") ? "2" : o.containsKey("shipping_time") ? "1" : "0",
                "is_already_comment", reviewed(o) ? "1" : "0", "buy_num_exp", "共" + num + "件商品", "fee_price_exp", feeExp(d(o.get("freight"))),
                "price", s(o.get("amount")), "price_exp", "合计:￥" + o.get("amount"), "log_url", logUrl(o), "ticket_business_uid", "", "list", list,
                "consignee", s(o.get("consignee")), "mobile", s(o.get("mobile")), "address", s(o.get("address")),
                "bill_type", s(o.get("bill_type")), "bill_type_exp", "2".equals(o.get("bill_type")) ? "企业" : "个人", "bill_title", s(o.get("bill_title")),
                "bill_card", s(o.get("bill_card")), "pay_note", s(o.get("pay_note")), "cancel_reason", s(o.get("cancel_reason")),
                "create_time", s(o.get("create_time")), "pay_time", s(o.get("pay_time")), "shipping_company", s(o.get("shipping_company")),
                "shipping_no", s(o.get("shipping_no")));
    }
    static boolean inTab(Map<String, Object> o, String tab) {
        sync(o);
        String want = TAB.get(tab);
        if (want == null) return true;
        return want.equals(o.get("status")) && (!"4".equals(want) || n(tab) >= 6 || !reviewed(o));
    }
    static Object orderList(Req r) {
        String uid = r.p("uid", ""), tab = r.p("status", "0");
        if (user(uid) == null) return err(1, "请先登录");
        boolean asSeller = "1".equals(r.p("type")) || n(tab) >= 6;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newest(find(ORDER, o -> uid.equals(o.get(asSeller ? "shop_uid" : "uid")) && inTab(o, tab)))) out.add(orderView(o, asSeller));
        recount(uid);
        return ok(page(out, r, 6));
    }
    /** Order counters of the profile: seller 1 all, 2 unpaid, 3 to ship, 4 refund (its shortcut tabs); buyer 5 unpaid, 6 to ship, 7 shipped, 8 to review, 9 refund. */
    static void recount(Object uid) {
        Map<String, Object> u = user(uid);
        if (u == null) return;
        String[] keys = {"6", "7", "8", "11", "1", "2", "3", "4", "5"};
        for (int i = 0; i < keys.length; i++) {
            String tab = keys[i];
            boolean asSeller = i < 4;
            u.put("order_num" + (i + 1), String.valueOf(find(ORDER, o -> s(uid).equals(o.get(asSeller ? "shop_uid" : "uid")) && inTab(o, tab)).size()));
        }
    }

    // ================================================================ seller money
    /** Sales of received orders less their refunds. */
    static double earned(String uid) {
        double sum = 0;
        for (Map<String, Object> o : find(ORDER, o -> uid.equals(o.get("shop_uid")) && "1".equals(o.get("received")))) {
            sum += d(o.get("amount"));
            for (Map<String, Object> l : lines(o)) if ("4".equals(l.get("r_state"))) sum -= d(l.get("refund_price"));
        }
        return sum;
    }
    static double sum(String table, String uid) {
        double v = 0;
        for (Map<String, Object> x : find(table, x -> uid.equals(x.get("uid")))) v += d(x.get("money"));
        return v;
    }
    static double balance(String uid) { return earned(uid) - sum(CASH, uid); }
    static String mask(String card) { return card.length() <= 4 ? card : "**** **** " + card.substring(card.length() - 4); }
    static Map<String, Object> bankView(Map<String, Object> b) {
        boolean ali = "1".equals(b.get("is_type"));
        return map("id", s(b.get("id")), "uid", s(b.get("uid")), "goods_bank_name", s(b.get("goods_bank_name")), "goods_bank_card", s(b.get("goods_bank_card")),
                "goods_bank_card_exp", mask(s(b.get("goods_bank_card"))), "is_type", s(b.get("is_type")), "is_bank_approve", "1",
                "is_bank_exp", ali ? "支付宝" : "银行卡", "mb_img_url", UserRoutes.png(ali ? "account_alipay.png" : "account_bank.png", 64, 64, ali ? 0x1E88E5 : 0xC62828),
                "bank_info", s(b.get("goods_bank_name")), "bank_status", "已绑定");
    }
    static Object addBank(Req r) {
        String uid = r.p("uid", ""), type = r.p("is_type", ""), card = r.p("goods_bank_card", "").replace(" ", "");
        if (user(uid) == null) return err(1, "请先登录");
        if (!"1".equals(type) && !"2".equals(type)) return err(2, "请选择账户类型");
        if (!r.has("goods_bank_name")) return err(3, "请输入账号名称");
        if ("2".equals(type) ? !card.matches("\\d{12,19}") : !card.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[A-Za-z]+")) return err(4, "2".equals(type) ? "银行卡号格式不正确" : "支付宝账户格式不正确");
        if (!find(BANK, b -> uid.equals(b.get("uid")) && card.equals(b.get("goods_bank_card"))).isEmpty()) return err(5, "该账户已添加");
        Map<String, Object> b = insert(BANK, map("uid", uid, "is_type", type, "goods_bank_name", r.p("goods_bank_name").trim(), "goods_bank_card", card, "time", now()));
        return ok(map("id", s(b.get("id"))), "添加成功");
    }
    static Object withdraw(Req r) {
        String uid = r.p("uid", "");
        if (user(uid) == null) return err(1, "请先登录");
        Map<String, Object> b = get(BANK, r.p("mb_id"));
        if (b == null || !uid.equals(b.get("uid"))) return err(2, "请选择提现账户");
        if (!isMoney(r.p("money"))) return err(3, "请输入正确的提现金额");
        if (d(r.p("money")) > balance(uid) + 0.001) return err(4, "提现金额不能大于可用余额");
        insert(CASH, map("uid", uid, "mb_id", s(b.get("id")), "goods_bank_name", s(b.get("goods_bank_name")), "money", money(d(r.p("money"))), "time", now()));
        return ok(map("allmoney", money(balance(uid))), "提现申请已提交");
    }
    static Object applyBill(Req r) {
        String uid = r.p("uid", "");
        Map<String, Object> u = user(uid);
        if (u == null) return err(1, "请先登录");
        Map<String, Object> a = ownAddr(uid, r.p("address_id"));
        if (a == null) return err(2, "请选择发票寄送地址");
        if (empty(u.get("company_name"))) return err(3, "请先完善发票信息");
        if (!isMoney(r.p("money"))) return err(4, "请输入正确的开票金额");
        if (d(r.p("money")) > earned(uid) - sum(BILL, uid) + 0.001) return err(5, "开票金额不能大于可开票金额");
        insert(BILL, map("uid", uid, "address_id", s(a.get("id")), "address", addrView(a).get("address_exp"), "money", money(d(r.p("money"))),
                "vat_company_name", s(u.get("company_name")), "vat_code", s(u.get("vat_code")), "bill_type", s(u.get("bill_type")), "time", now()));
        return ok(null, "申请成功");
    }
}
