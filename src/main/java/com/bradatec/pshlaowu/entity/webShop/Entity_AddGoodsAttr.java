/*
 * Pairs the product's attribute rows with one result object; both are non-static inner classes
 * with private fields and getters only, so the values come only from reflective filling.
 */
package com.bradatec.pshlaowu.entity.webShop;

import java.util.List;

/**
 * Answer of saving a product attribute: all attributes of the product (datalist) and the result (dataset).
 */
public class Entity_AddGoodsAttr {
    private List<Datalist> datalist;
    private Dataset dataset;

    public List<Datalist> getDatalist() {
        return datalist;
    }

    public Dataset getDataset() {
        return dataset;
    }

    public class Dataset {
        private String info;
        /**
         * status is an int, so when it is missing it reads as 0 rather than null; info is the text
         * beside it.
         */
        private int status;

        public String getInfo() {
            return info;
        }

        public int getStatus() {
            return status;
        }
    }

    public class Datalist {
        /**
         * Each row holds three ids, id, gc_id and gcn_id, plus price, buy_num and goods_stock as
         * Strings, so amounts need parsing before any sum.
         */
        private String id;
        private String gc_id;
        private String gcn_id;
        private String color;
        private String price;
        private String buy_num;
        private String goods_stock;
        private String is_tax;
        private String index_img_url;
        /**
         * type_exp is the one list in a row and is null when not filled.
         */
        private List<String> type_exp;

        public String getId() {
            return id;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGcn_id() {
            return gcn_id;
        }

        public String getColor() {
            return color;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public String getIs_tax() {
            return is_tax;
        }

        public String getIndex_img_url() {
            return index_img_url;
        }

        public List<String> getType_exp() {
            return type_exp;
        }
    }
}
