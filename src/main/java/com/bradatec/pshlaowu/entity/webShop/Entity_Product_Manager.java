/*
 * Holds one page of product records for a product management list: pageInfo paging data and a
 * dataset list of DataSet products. The two outer fields are public with no accessors, so callers
 * read and assign them directly, while every product field is private behind plain getters and
 * setters. Paging uses Entity_Message.PageInfo rather than the Entity_PageInfo imported by the
 * order entities, so the two are not interchangeable. Unlike Entity_MineOrder, neither class here
 * implements Serializable.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.entity.other.Entity_Message;

import java.util.List;

public class Entity_Product_Manager
{
    /**
     * Null until assigned; nothing here relates it to the size of dataset.
     */
    public Entity_Message.PageInfo pageInfo;
    public List<DataSet> dataset;

    /**
     * One product record. As a non-static inner class, it holds a reference to its
     * Entity_Product_Manager and must be created through one. All values, including price text,
     * sales count, stock and times, are Strings that callers parse themselves.
     */
    public class DataSet
    {
        private String id;
        private String uid;
        private String goods_name;
        /**
         * Image data appears in several forms. index_img, front_img and goods_img are single
         * Strings, and index_img_url is also a String, while front_img_url, fronturl,
         * goods_img_url and goodsurl are lists. This class derives none of them from another, so
         * each must be set on its own.
         */
        private String index_img;
        private String front_img;
        private String goods_descript;
        private String goods_img;
        private String gcn_id;
        private String gb_id;
        private String gc_name;
        private String spec_descript;
        private String is_hot;
        /**
         * Raw creation and update times; update_time_exp is a separate display string and is not
         * computed from update_time here.
         */
        private String create_time;
        private String update_time;
        private String sort;
        private String status;
        private String index_img_url;
        private List<String> front_img_url;
        private List<String> fronturl;
        private List<String> goods_img_url;
        private List<String> goodsurl;
        /**
         * Display-ready price text; this class has no numeric price field to check it against.
         */
        private String good_price_exp;
        private String update_time_exp;
        private String monthly_sales;
        /**
         * Stored as text with no range check; a caller treating it as a quantity must parse it and
         * decide what null or a negative number means.
         */
        private String stock_num;//库存

        public String getStock_num()
        {
            return stock_num;
        }

        public void setStock_num(String stock_num)
        {
            this.stock_num = stock_num;
        }

        public String getMonthly_sales()
        {
            return monthly_sales;
        }

        public void setMonthly_sales(String monthly_sales)
        {
            this.monthly_sales = monthly_sales;
        }

        public String getGood_price_exp()
        {
            return good_price_exp;
        }

        public void setGood_price_exp(String good_price_exp)
        {
            this.good_price_exp = good_price_exp;
        }

        public String getUpdate_time_exp()
        {
            return update_time_exp;
        }

        public void setUpdate_time_exp(String update_time_exp)
        {
            this.update_time_exp = update_time_exp;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getUid()
        {
            return uid;
        }

        public void setUid(String uid)
        {
            this.uid = uid;
        }

        public String getGoods_name()
        {
            return goods_name;
        }

        public void setGoods_name(String goods_name)
        {
            this.goods_name = goods_name;
        }

        public String getIndex_img()
        {
            return index_img;
        }

        public void setIndex_img(String index_img)
        {
            this.index_img = index_img;
        }

        public String getFront_img()
        {
            return front_img;
        }

        public void setFront_img(String front_img)
        {
            this.front_img = front_img;
        }

        public String getGoods_descript()
        {
            return goods_descript;
        }

        public void setGoods_descript(String goods_descript)
        {
            this.goods_descript = goods_descript;
        }

        public String getGoods_img()
        {
            return goods_img;
        }

        public void setGoods_img(String goods_img)
        {
            this.goods_img = goods_img;
        }

        public String getGcn_id()
        {
            return gcn_id;
        }

        public void setGcn_id(String gcn_id)
        {
            this.gcn_id = gcn_id;
        }

        public String getGb_id()
        {
            return gb_id;
        }

        public void setGb_id(String gb_id)
        {
            this.gb_id = gb_id;
        }

        public String getGc_name()
        {
            return gc_name;
        }

        public void setGc_name(String gc_name)
        {
            this.gc_name = gc_name;
        }

        public String getSpec_descript()
        {
            return spec_descript;
        }

        public void setSpec_descript(String spec_descript)
        {
            this.spec_descript = spec_descript;
        }

        public String getIs_hot()
        {
            return is_hot;
        }

        public void setIs_hot(String is_hot)
        {
            this.is_hot = is_hot;
        }

        public String getCreate_time()
        {
            return create_time;
        }

        public void setCreate_time(String create_time)
        {
            this.create_time = create_time;
        }

        public String getUpdate_time()
        {
            return update_time;
        }

        public void setUpdate_time(String update_time)
        {
            this.update_time = update_time;
        }

        public String getSort()
        {
            return sort;
        }

        public void setSort(String sort)
        {
            this.sort = sort;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public String getIndex_img_url()
        {
            return index_img_url;
        }

        public void setIndex_img_url(String index_img_url)
        {
            this.index_img_url = index_img_url;
        }

        /**
         * Returns the stored list reference, which may be null; no empty list is substituted,
         * unlike GoodsInfo.getCaseItems in Entity_MineOrder.
         */
        public List<String> getFront_img_url()
        {
            return front_img_url;
        }

        public void setFront_img_url(List<String> front_img_url)
        {
            this.front_img_url = front_img_url;
        }

        public List<String> getFronturl()
        {
            return fronturl;
        }

        public void setFronturl(List<String> fronturl)
        {
            this.fronturl = fronturl;
        }

        public List<String> getGoods_img_url()
        {
            return goods_img_url;
        }

        public void setGoods_img_url(List<String> goods_img_url)
        {
            this.goods_img_url = goods_img_url;
        }

        public List<String> getGoodsurl()
        {
            return goodsurl;
        }

        public void setGoodsurl(List<String> goodsurl)
        {
            this.goodsurl = goodsurl;
        }
    }
}
