/*
 * Carries every attribute of one goods item as a flat bean: identifiers, names, descriptions,
 * image references, category, brand, freight and region fields, sharing data and a purchase count.
 * Almost every field is a String with a plain getter and setter that store and return the value
 * unchanged, so numbers, flags and times keep whatever text form the producer used. Image data
 * appears both as single strings and as several independent lists, and setting one form never
 * updates another. The goods list is the only field exposed directly, with no accessor.
 */
package com.bradatec.pshlaowu.entity.webShop;

import java.util.List;

/**
 * Has no constructor, so Java supplies the no-argument one and all fields start unset; the object
 * is filled only through setters and the public goods field.
 */
public class Entity_GoodsInfo {

	/**
	 * 详情
	 */
	private String id;
	private String uid;
	private String goods_name;	// 名称
	private String index_img; // 默认第一张头图 正方形
	private String front_img; // 头图
	private String goods_img; // 详情
	private String goods_desc; // 描述
	private String goods_descript; // 详细描述
	private String after_sales; // 售后服务说明
	private String gcn_id; // 父级分类id
	private String gc_id; // 分类id
	private String gb_id; // 品牌id
	private String gf_id; // 运费模版id

	private String goods_class; // 分类
	private String goods_brand; // 品牌
	/**
	 * Each _exp string here, and gf_id_exp below, is stored independently of the id fields it sits
	 * near; setting province_id, city_id, goods_province_id or gf_id leaves these values as they
	 * were, so both sides must be set together.
	 */
	private String goods_province_exp;
	private String province_exp;
	private String city_exp;

	private String gf_id_exp;
	private String is_bill;

	private String city_id;
	private String province_id;
	private String goods_province_id;
	private String other_server;
	private String goods_freight;

	/**
	 * is_free and is_collect hold text flags; an unset one is null, not false, so callers must
	 * handle null before comparing.
	 */
	private String is_free;
	private String is_collect;
	/**
	 * Public and without a getter or setter, so code reads and assigns this list directly; its
	 * element type is the nested Datalist class of Entity_AddGoodsAttr, so changes to that class
	 * change what this list can hold.
	 */
	public List<Entity_AddGoodsAttr.Datalist> goods;
	/**
	 * The singular and plural image lists (front_img_url and front_img_urls, goods_img_url and
	 * goods_img_urls) are four separate references with their own setters; filling one does not
	 * fill the others.
	 */
	private List<String> front_img_url;
	private List<String> goods_img_url;
	private List<String> front_img_urls;
	private List<String> goods_img_urls;

	private String spec_descript; // 属性和规格
	private String status; // 状态
	private String is_hot; // 是否设置为热卖商品
	/**
	 * Times and sort are plain strings, so any ordering or arithmetic on them needs parsing by the
	 * caller, and nothing here enforces a format.
	 */
	private String create_time; // 创建时间
	private String update_time;
	private String sort; // 排序
	private String gc_name; // 分类名称

	// 分享
	private String index_img_url; // 头图 全路径
	private String share_url;
	private String share_title;
	private String share_content;
	/**
	 * Set independently of the other image lists; the getter returns the stored reference itself,
	 * so editing the returned list alters this object's state.
	 */
	private List<String> share_image_url; // 分享 所有头图

	/**
	 * The only primitive field: when never set it reads 0 rather than null, so a missing value and
	 * a real count of zero look the same.
	 */
	private int buy_num_now;

	public String getIs_bill() {
		return is_bill;
	}

	public void setIs_bill(String is_bill) {
		this.is_bill = is_bill;
	}

	public String getGf_id() {
		return gf_id;
	}

	public void setGf_id(String gf_id) {
		this.gf_id = gf_id;
	}

	public String getGf_id_exp() {
		return gf_id_exp;

	}

	public void setGf_id_exp(String gf_id_exp) {
		this.gf_id_exp = gf_id_exp;
	}

	public String getGc_id() {
		return gc_id;
	}

	public void setGc_id(String gc_id) {
		this.gc_id = gc_id;
	}

	public String getOther_server() {
		return other_server;
	}

	public void setOther_server(String other_server) {
		this.other_server = other_server;
	}

	public String getGoods_freight() {
		return goods_freight;
	}

	public void setGoods_freight(String goods_freight) {
		this.goods_freight = goods_freight;
	}

	public String getGoods_class() {
		return goods_class;
	}

	public void setGoods_class(String goods_class) {
		this.goods_class = goods_class;
	}

	public String getGoods_brand() {
		return goods_brand;
	}

	public void setGoods_brand(String goods_brand) {
		this.goods_brand = goods_brand;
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

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getGoods_province_id() {
		return goods_province_id;
	}

	public void setGoods_province_id(String goods_province_id) {
		this.goods_province_id = goods_province_id;
	}

	public String getIs_free() {
		return is_free;
	}

	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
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

	public String getGb_id() {
		return gb_id;
	}

	public void setGb_id(String gb_id) {
		this.gb_id = gb_id;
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

	public int getBuy_num_now() {
		return buy_num_now;
	}

	public void setBuy_num_now(int buy_num_now) {
		this.buy_num_now = buy_num_now;
	}

	public String getGoods_desc() {
		return goods_desc;
	}

	public void setGoods_desc(String goods_desc) {
		this.goods_desc = goods_desc;
	}

	public String getAfter_sales() {
		return after_sales;
	}

	public void setAfter_sales(String after_sales) {
		this.after_sales = after_sales;
	}

	/**
	 * Returns the list object itself, not a copy, so callers share it with this instance.
	 */
	public List<String> getFront_img_url() {
		return front_img_url;
	}

	public void setFront_img_url(List<String> front_img_url) {
		this.front_img_url = front_img_url;
	}

	public List<String> getFront_img_urls() {
		return front_img_urls;
	}

	public void setFront_img_urls(List<String> front_img_urls) {
		this.front_img_urls = front_img_urls;
	}

	public List<String> getGoods_img_url() {
		return goods_img_url;
	}

	public void setGoods_img_url(List<String> goods_img_url) {
		this.goods_img_url = goods_img_url;
	}

	public List<String> getGoods_img_urls() {
		return goods_img_urls;
	}

	public void setGoods_img_urls(List<String> goods_img_urls) {
		this.goods_img_urls = goods_img_urls;
	}

	/**
	 * Like the other list getters, hands back whatever was last passed to setShare_image_url, or
	 * null if nothing was.
	 */
	public List<String> getShare_image_url() {
		return share_image_url;
	}

	public void setShare_image_url(List<String> share_image_url) {
		this.share_image_url = share_image_url;
	}

}
