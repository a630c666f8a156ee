/*
 * Models a paged list of goods: pageInfo describes the page and dataset holds one DataSet per
 * item, each a flat record of ids, names, image references, region, flags and explanatory text.
 * Both outer fields are public and also have accessors, so callers can read or assign them either
 * way and reach the same values. DataSet is an inner, non-static class, so an instance can only be
 * created through an enclosing Entity_GoodsList, as in list.new DataSet(). Every value is stored
 * and returned as given, with no checks, copying or conversion.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

//获取商品列表
public class Entity_GoodsList {
    /**
     * Public and also wrapped by getPageInfo and setPageInfo; the setter holds no logic, so
     * assigning the field directly acts the same as calling it.
     */
    public Entity_PageInfo pageInfo;
    /**
     * Null until assigned; getDataset returns this same list, so adding or removing items through
     * it changes this object.
     */
    public List<DataSet> dataset;

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<DataSet> getDataset() {
        return dataset;
    }

    public void setDataset(List<DataSet> dataset) {
        this.dataset = dataset;
    }

    /**
     * Not static, so each instance keeps a reference to the Entity_GoodsList that created it;
     * creating one without an outer instance does not compile.
     */
    public class DataSet {
        /**
         * Ids here and below are strings, so matching them is a String.equals test rather than a
         * numeric one: "07" and "7" count as different ids.
         */
        private String id;//商品id
        private String uid;//所属用户id
        private String gc_id;//商品所属大类id
        private String gb_id;//商品品牌
        private String gf_id;//商品尺寸id
        private String goods_name;//商品名称
        private String index_img;//商品首页图片
        private String front_img;//商品详情展示图
        private String goods_descript;//商品描述
        private String goods_img;//轮示图
        private String gcn_id;//省市关联
        /**
         * Kept separate from province_id, each with its own accessors, so setting one leaves the
         * other unchanged.
         */
        private String goods_province_id;//商品所在省份
        private String province_id;//关注城市所在省份
        private String city_id;//关注城市id
        /**
         * Yes/no values such as this one, is_hot, is_tax and status are strings, so checks must
         * compare text, and a null value matches no literal.
         */
        private String is_free;//是否包邮
        private String other_server;//其它说明
        private String gc_name;
        private String spec_descript;//metric描述
        private String create_time;//创建时间
        private String update_time;//修改时间
        /**
         * Stored as text; compared as text, "10" sorts before "9", so numeric ordering needs the
         * values parsed first.
         */
        private String sort;//排序
        private String is_hot;//是否热销
        private String status;//状态
        private String index_img_url;
        /**
         * Like payment_num, this amount is a string; arithmetic needs it parsed, and an empty or
         * null value fails to parse.
         */
        private String goods_freight;//邮费金额
        private String goods_brand;//商品品牌
        private String goods_class;
        /**
         * Nothing in this class links an _exp field to the id or flag it describes; changing one
         * leaves the other as it was, so both must be set together.
         */
        private String goods_province_exp;//省份描述
        private String province_exp;
        private String city_exp;//城市描述
        /**
         * These four list fields are held apart from the single-string front_img and goods_img;
         * nothing here fills one from the other, so each must be set on its own.
         */
        private List<String> front_img_url;
        private List<String> fronturl;
        private List<String> goods_img_url;
        private List<String> goodsurl;
        /**
         * Public with no accessor and a primitive, so it starts false and is read or flipped
         * directly on the object.
         */
        public boolean isCheck;//只做客户端的标记
        private String goods_name_exp;
        private String gc_exp;//按大类检索页面的第一个数据使用gcExp
        private String is_free_exp;//是否包邮说明
        private String is_tax_exp;//是否含关税说明
        private String payment_num;//累计购买总额
        private String good_price_exp;//商品价格说明
        private String is_tax;
        private String is_tax_button;//是否显示去除关税按钮
        private String sku_title;

        /**
         * The accessors below each read or write one private field and nothing else; the list
         * getters return the stored lists themselves, not copies.
         */
        public String getSku_title() {
            return sku_title;
        }

        public void setSku_title(String sku_title) {
            this.sku_title = sku_title;
        }

        public String getIs_tax_button() {
            return is_tax_button;
        }

        public void setIs_tax_button(String is_tax_button) {
            this.is_tax_button = is_tax_button;
        }

        public String getIs_tax() {
            return is_tax;
        }

        public void setIs_tax(String is_tax) {
            this.is_tax = is_tax;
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

        public String getGood_price_exp() {
            return good_price_exp;
        }

        public void setGood_price_exp(String good_price_exp) {
            this.good_price_exp = good_price_exp;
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

        /**
         * Returns the category id as text, null until setGc_id runs.
         */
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
         * Returns the raw text of the flag; deciding what counts as free shipping is left to the
         * caller.
         */
        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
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

        /**
         * Times are kept in whatever text format the setter received; no parsing happens here.
         */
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * A single string, unlike the other url fields, which are lists.
         */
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

        /**
         * Returns the stored list itself, null when unset, so callers that iterate should check
         * for null first.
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

        /**
         * Replaces the list reference outright; later changes to the passed list show through this
         * object.
         */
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

        /**
         * Like the other setters, it keeps the reference it is given, null included.
         */
        public void setGoodsurl(List<String> goodsurl) {
            this.goodsurl = goodsurl;
        }

    }

}
