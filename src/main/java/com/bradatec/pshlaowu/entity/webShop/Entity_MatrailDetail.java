/*
 * Holds one goods detail record as plain mutable data: top-level text values and image lists, plus
 * nested lists of comment, service, SKU and goods entries. Every field is a String, a List or one
 * of the nested holder types, and each accessor reads or writes exactly one field with no
 * conversion, validation or defaulting, so anything never set stays null. GoodsComment and
 * GoodsService are static nested types that stand alone. Goods_Sku, GoodsBean and GoodsOntype are
 * inner classes whose instances are tied to an enclosing object. Nothing in the class links one
 * field to another, so any agreement between related values must be kept by the code that fills
 * them.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and overrides neither equals nor hashCode. Two
 * instances with identical values are therefore unequal under equals and act as distinct keys in
 * hash-based collections. No member is synchronized, so an instance shared between threads needs
 * outside coordination.
 */
public class Entity_MatrailDetail {
    private String id;
    private String uid;
    /**
     * These id fields are kept exactly as given; the class never checks that they are numeric,
     * non-empty or consistent with one another.
     */
    private String gc_id;
    private String gb_id;
    private String gf_id;
    private String goods_name;
    /**
     * Kept apart from index_img_url further down; setting either one leaves the other unchanged.
     */
    private String index_img;//商品主图
    /**
     * A single String, while front_img_url and fronturl below are lists. None of the three is
     * computed from another, so a caller that changes one must update the others itself.
     */
    private String front_img;
    private String goods_descript;
    /**
     * Independent of goods_img_url and goodsurl in the same way as front_img is of its two lists.
     */
    private String goods_img;//商品描述长图
    private String gcn_id;
    /**
     * Each of these three ids has an _exp counterpart further down (goods_province_exp,
     * province_exp, city_exp). The pairs are separate Strings with no lookup between them, so
     * changing an id does not refresh its counterpart.
     */
    private String goods_province_id;
    private String province_id;
    private String city_id;
    /**
     * Flags are stored as Strings rather than booleans, so any text is accepted and a test on them
     * must compare strings and allow for null. is_free_exp and is_tax_exp are separate fields set
     * on their own.
     */
    private String is_free;
    private String is_tax;
    private String other_server;
    private String gc_name;
    private String spec_descript;
    /**
     * Times are plain text with no parsing here. Ordering or arithmetic on them needs the caller
     * to parse a known format first, and update_time_exp is set independently of update_time.
     */
    private String create_time;
    private String update_time;
    /**
     * sort is text, so ordering by it with String.compareTo puts "10" before "9"; parse it first
     * for numeric order. A null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String sort;
    private String is_hot;
    private String status;//商品状态
    private String index_img_url;
    /**
     * Set independently of freight_exp; neither is derived from the other.
     */
    private String goods_freight;//运费
    private String goods_brand;
    private String goods_class;
    private String goods_province_exp;
    private String province_exp;
    private String city_exp;
    private String goods_name_exp;
    private String gc_exp;
    private String is_free_exp;
    private String is_tax_exp;
    /**
     * Counts such as payment_num and monthly_sales are text. Integer.parseInt("12") yields 12,
     * while a null or empty value throws NumberFormatException, so callers doing arithmetic must
     * guard against unset fields.
     */
    private String payment_num;
    private String good_price_exp;
    private String moq_exp;
    private String monthly_sales;
    private String freight_exp;
    private String goods_info_url;
    /**
     * Held as text like the other flags, so callers must compare strings and allow for null.
     */
    private String is_collect;//关注状态
    /**
     * These four lists start as null, not empty, so code iterating them must check for null first.
     * Setters store the caller's List reference itself, and getters hand back that same reference.
     * A change made to the list afterwards, through either side, is seen by every holder of the
     * reference.
     */
    private List<String> front_img_url;
    private List<String> fronturl;
    private List<String> goods_img_url;
    private List<String> goodsurl;

    private String share_url;//分享链接
    private String share_title;//分享标题
    private String share_content;//分享描述
    private String update_time_exp;

    /**
     * The element type is nested in Entity_GoodsType. This class only stores the list reference
     * and never reads the elements.
     */
    private List<Entity_GoodsType.AllGoodsType> all;//相关商品

    /**
     * goods_comment_num is declared below these accessors. Java resolves field names anywhere in
     * the class body, so the order has no effect.
     */
    public String getGoods_comment_num() {
        return goods_comment_num;
    }

    public void setGoods_comment_num(String goods_comment_num) {
        this.goods_comment_num = goods_comment_num;
    }

    /**
     * A count kept as text and set independently of goods_comment. It is not derived from the
     * comment object or from any list, so the two can disagree.
     */
    private String goods_comment_num;//商品评价数

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getUpdate_time_exp() {
        return update_time_exp;
    }

    public void setUpdate_time_exp(String update_time_exp) {
        this.update_time_exp = update_time_exp;
    }

    public List<Entity_GoodsType.AllGoodsType> getAll() {
        return all;
    }

    public void setAll(List<Entity_GoodsType.AllGoodsType> all) {
        this.all = all;
    }

    /**
     * goods_sku and goods_service are lists, while goods_comment holds a single GoodsComment, so
     * at most one comment object is kept per record.
     */
    private List<Goods_Sku> goods_sku;
    private List<GoodsService> goods_service;
    private GoodsComment goods_comment;

    /**
     * Returns the stored list or null; elements must be Goods_Sku instances, which are inner
     * objects of some Entity_MatrailDetail.
     */
    public List<Goods_Sku> getGoods_sku() {
        return goods_sku;
    }

    public void setGoods_sku(List<Goods_Sku> goods_sku) {
        this.goods_sku = goods_sku;
    }

    public List<GoodsService> getGoods_service() {
        return goods_service;
    }

    public void setGoods_service(List<GoodsService> goods_service) {
        this.goods_service = goods_service;
    }

    public GoodsComment getGoods_comment() {
        return goods_comment;
    }

    public void setGoods_comment(GoodsComment goods_comment) {
        this.goods_comment = goods_comment;
    }

    public String getFreight_exp() {
        return freight_exp;
    }

    public void setFreight_exp(String freight_exp) {
        this.freight_exp = freight_exp;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }

    public String getMoq_exp() {
        return moq_exp;
    }

    public void setMoq_exp(String moq_exp) {
        this.moq_exp = moq_exp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGb_id() {
        return gb_id;
    }

    public void setGb_id(String gb_id) {
        this.gb_id = gb_id;
    }

    public String getGf_id() {
        return gf_id;
    }

    public void setGf_id(String gf_id) {
        this.gf_id = gf_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getGoods_descript() {
        return goods_descript;
    }

    public void setGoods_descript(String goods_descript) {
        this.goods_descript = goods_descript;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGcn_id() {
        return gcn_id;
    }

    public void setGcn_id(String gcn_id) {
        this.gcn_id = gcn_id;
    }

    public String getGoods_province_id() {
        return goods_province_id;
    }

    public void setGoods_province_id(String goods_province_id) {
        this.goods_province_id = goods_province_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Returns the raw text. A check written as getIs_free().equals(CONST) throws
     * NullPointerException when the field was never set, while CONST.equals(getIs_free()) simply
     * yields false.
     */
    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_tax() {
        return is_tax;
    }

    public void setIs_tax(String is_tax) {
        this.is_tax = is_tax;
    }

    public String getOther_server() {
        return other_server;
    }

    public void setOther_server(String other_server) {
        this.other_server = other_server;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getSpec_descript() {
        return spec_descript;
    }

    public void setSpec_descript(String spec_descript) {
        this.spec_descript = spec_descript;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Returns whatever text was last set. The class defines no set of valid statuses and never
     * rejects a value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIndex_img_url() {
        return index_img_url;
    }

    public void setIndex_img_url(String index_img_url) {
        this.index_img_url = index_img_url;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_class() {
        return goods_class;
    }

    public void setGoods_class(String goods_class) {
        this.goods_class = goods_class;
    }

    public String getGoods_province_exp() {
        return goods_province_exp;
    }

    public void setGoods_province_exp(String goods_province_exp) {
        this.goods_province_exp = goods_province_exp;
    }

    public String getProvince_exp() {
        return province_exp;
    }

    public void setProvince_exp(String province_exp) {
        this.province_exp = province_exp;
    }

    public String getCity_exp() {
        return city_exp;
    }

    public void setCity_exp(String city_exp) {
        this.city_exp = city_exp;
    }

    public String getGoods_name_exp() {
        return goods_name_exp;
    }

    public void setGoods_name_exp(String goods_name_exp) {
        this.goods_name_exp = goods_name_exp;
    }

    public String getGc_exp() {
        return gc_exp;
    }

    public void setGc_exp(String gc_exp) {
        this.gc_exp = gc_exp;
    }

    public String getIs_free_exp() {
        return is_free_exp;
    }

    public void setIs_free_exp(String is_free_exp) {
        this.is_free_exp = is_free_exp;
    }

    public String getIs_tax_exp() {
        return is_tax_exp;
    }

    public void setIs_tax_exp(String is_tax_exp) {
        this.is_tax_exp = is_tax_exp;
    }

    public String getPayment_num() {
        return payment_num;
    }

    public void setPayment_num(String payment_num) {
        this.payment_num = payment_num;
    }

    /**
     * The accessor keeps the field's spelling, good_price_exp, so any code matching fields by name
     * must use that exact form.
     */
    public String getGood_price_exp() {
        return good_price_exp;
    }

    public void setGood_price_exp(String good_price_exp) {
        this.good_price_exp = good_price_exp;
    }

    public String getGoods_info_url() {
        return goods_info_url;
    }

    public void setGoods_info_url(String goods_info_url) {
        this.goods_info_url = goods_info_url;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns the stored list itself, or null when nothing was set; no copy is made.
     */
    public List<String> getFront_img_url() {
        return front_img_url;
    }

    public void setFront_img_url(List<String> front_img_url) {
        this.front_img_url = front_img_url;
    }

    public List<String> getFronturl() {
        return fronturl;
    }

    public void setFronturl(List<String> fronturl) {
        this.fronturl = fronturl;
    }

    public List<String> getGoods_img_url() {
        return goods_img_url;
    }

    public void setGoods_img_url(List<String> goods_img_url) {
        this.goods_img_url = goods_img_url;
    }

    public List<String> getGoodsurl() {
        return goodsurl;
    }

    public void setGoodsurl(List<String> goodsurl) {
        this.goodsurl = goodsurl;
    }

    /**
     * A static nested type, so it can be created without an Entity_MatrailDetail instance and
     * attached later through setGoods_comment. All its values, including score and counts, are
     * text.
     */
    public static class GoodsComment{
        private String id;//自增编号
        private String uid;//评论用户编号
        private String to_uid;//目标用户编号
        private String type;//评论对象种类
        private String aim_id;//评论对象编号
        /**
         * Separate from the sku_id_exp list at the end of this type; setting one does not fill the
         * other.
         */
        private String sku_id;//规格颜色组合
        private String desc;//评论描述
        private String pic_id;//图片
        /**
         * Held as text, so averaging scores needs each one parsed first. For example, "4" and "5"
         * parse to 4 and 5, for a mean of 4.5; an unset score is null and must be skipped or the
         * parse fails.
         */
        private String quality_score;//评分
        private String zan_num;//赞同数
        private String is_hot;//是否热门
        private String create_time;//创建时间
        private String is_read;//已读未读
        private String head_pic;//用户头像
        private String member_contacts;//用户昵称
        /**
         * Null until set, like every list here; the getter returns the same reference that was
         * stored.
         */
        private List<String> sku_id_exp;//规格（数组）

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAim_id() {
            return aim_id;
        }

        public void setAim_id(String aim_id) {
            this.aim_id = aim_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getQuality_score() {
            return quality_score;
        }

        public void setQuality_score(String quality_score) {
            this.quality_score = quality_score;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getMember_contacts() {
            return member_contacts;
        }

        public void setMember_contacts(String member_contacts) {
            this.member_contacts = member_contacts;
        }

        public List<String> getSku_id_exp() {
            return sku_id_exp;
        }

        public void setSku_id_exp(List<String> sku_id_exp) {
            this.sku_id_exp = sku_id_exp;
        }
    }
    /**
     * A static pair of Strings with no validation. Any number of these can go into goods_service,
     * including duplicates, since List allows them and this type does not override equals.
     */
    public static class GoodsService{
        private String gs_name;
        private String gs_qq;

        public String getGs_qq() {
            return gs_qq;
        }

        public void setGs_qq(String gs_qq) {
            this.gs_qq = gs_qq;
        }

        public String getGs_name() {
            return gs_name;
        }

        public void setGs_name(String gs_name) {
            this.gs_name = gs_name;
        }
    }

    /**
     * An inner class, so each instance carries a hidden reference to an Entity_MatrailDetail and
     * is created as detail.new Goods_Sku(). It shares most field names with GoodsBean but is a
     * distinct type, and neither converts to the other.
     */
    public class Goods_Sku{
        private String id;
        private String uid;
        private String gcn_id;
        private String gc_id;
        /**
         * color and color_exp are separate fields; setting one leaves the other unchanged.
         */
        private String color;
        private String color_exp;

        public String getColor_exp() {
            return color_exp;
        }

        public void setColor_exp(String color_exp) {
            this.color_exp = color_exp;
        }

        public String getSpecifications_exp() {
            return specifications_exp;
        }

        public void setSpecifications_exp(String specifications_exp) {
            this.specifications_exp = specifications_exp;
        }

        public List<String> getType_exp() {
            return type_exp;
        }

        public void setType_exp(List<String> type_exp) {
            this.type_exp = type_exp;
        }

        public List<String> getGoods_exp() {
            return goods_exp;
        }

        public void setGoods_exp(List<String> goods_exp) {
            this.goods_exp = goods_exp;
        }

        /**
         * These fields are declared after the accessors that use them, which is legal because
         * field scope covers the whole class body.
         */
        private String specifications_exp;
        private List<String> type_exp;
        private List<String> goods_exp;

        /**
         * Independent of specifications_exp above; no accessor copies between them.
         */
        private String specifications;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGcn_id() {
            return gcn_id;
        }

        public void setGcn_id(String gcn_id) {
            this.gcn_id = gcn_id;
        }

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getIndex_img_id() {
            return index_img_id;
        }

        public void setIndex_img_id(String index_img_id) {
            this.index_img_id = index_img_id;
        }

        public String getFront_img_id() {
            return front_img_id;
        }

        public void setFront_img_id(String front_img_id) {
            this.front_img_id = front_img_id;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_tax() {
            return is_tax;
        }

        public void setIs_tax(String is_tax) {
            this.is_tax = is_tax;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDefault_img() {
            return default_img;
        }

        public void setDefault_img(String default_img) {
            this.default_img = default_img;
        }

        /**
         * Price and stock are text, so comparing price with market_price needs parsing. For
         * example, new BigDecimal("12.00") minus new BigDecimal("9.90") gives 2.10, while a null
         * or non-numeric value makes that parsing throw.
         */
        private String goods_stock;
        private String price;
        private String market_price;
        /**
         * The image ids, default_img and index_img_url are all set separately. Of these,
         * default_img exists only in Goods_Sku and has no counterpart in GoodsBean.
         */
        private String index_img_id;
        private String front_img_id;
        private String buy_num;
        private String add_time;
        private String status;
        private String is_tax;
        private String sort;

        private String default_img;

        public String getIndex_img_url() {
            return index_img_url;
        }

        public void setIndex_img_url(String index_img_url) {
            this.index_img_url = index_img_url;
        }

        private String index_img_url;
    }

    /**
     * A second list of priced entries, typed GoodsBean rather than Goods_Sku. goods and goods_sku
     * are filled independently, and nothing keeps them in step.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Also an inner class, created as detail.new GoodsBean(). Compared with Goods_Sku, it lacks
     * gc_id, color, specifications and default_img, and adds is_check and goods_ontype.
     */
    public class GoodsBean{
        private String id;
        private String uid;

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        /**
         * A text flag held per entry, so each bean in goods carries its own value and no shared
         * state links them.
         */
        private String is_check;
        private String gcn_id;

        public String getColor_exp() {
            return color_exp;
        }

        public void setColor_exp(String color_exp) {
            this.color_exp = color_exp;
        }

        public String getSpecifications_exp() {
            return specifications_exp;
        }

        public void setSpecifications_exp(String specifications_exp) {
            this.specifications_exp = specifications_exp;
        }

        public List<String> getType_exp() {
            return type_exp;
        }

        public void setType_exp(List<String> type_exp) {
            this.type_exp = type_exp;
        }

        public List<String> getGoods_exp() {
            return goods_exp;
        }

        public void setGoods_exp(List<String> goods_exp) {
            this.goods_exp = goods_exp;
        }

        /**
         * Declared after their accessors, which does not affect access in Java.
         */
        private String color_exp;
        private String specifications_exp;
        private List<String> type_exp;
        private List<String> goods_exp;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGcn_id() {
            return gcn_id;
        }

        public void setGcn_id(String gcn_id) {
            this.gcn_id = gcn_id;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getIndex_img_id() {
            return index_img_id;
        }

        public void setIndex_img_id(String index_img_id) {
            this.index_img_id = index_img_id;
        }

        public String getFront_img_id() {
            return front_img_id;
        }

        public void setFront_img_id(String front_img_id) {
            this.front_img_id = front_img_id;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_tax() {
            return is_tax;
        }

        public void setIs_tax(String is_tax) {
            this.is_tax = is_tax;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * The same text-only numeric fields as in Goods_Sku, with the same parsing needs before
         * any comparison or sum.
         */
        private String goods_stock;
        private String price;
        private String market_price;
        private String index_img_id;
        private String front_img_id;
        private String buy_num;
        private String add_time;
        private String status;
        private String is_tax;
        private String sort;
        public String getIndex_img_url() {
            return index_img_url;
        }

        public void setIndex_img_url(String index_img_url) {
            this.index_img_url = index_img_url;
        }

        private String index_img_url;

        public List<GoodsOntype> getGoods_ontype() {
            return goods_ontype;
        }

        public void setGoods_ontype(List<GoodsOntype> goods_ontype) {
            this.goods_ontype = goods_ontype;
        }

        /**
         * Null until set; the getter returns the stored list without copying it.
         */
        private List<GoodsOntype> goods_ontype;

        /**
         * An inner class nested in the inner class GoodsBean. Creating one therefore needs a
         * GoodsBean, which itself needs an Entity_MatrailDetail, as in detail.new GoodsBean()
         * followed by bean.new GoodsOntype().
         */
        public class GoodsOntype{
            private String id;
            private String name;
            private String gc_id;
            /**
             * parent_id is plain text. This type builds no hierarchy from it and never compares it
             * with any id, so entries whose parent_id matches no entry are not detected.
             */
            private String parent_id;
            private String sort;
            private String uid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            /**
             * Returns text, so sorting a list of these on it compares strings, not numbers, as
             * described for the outer sort field.
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
