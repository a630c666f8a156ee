/*
 * Pairs a page of template rows with the shared Entity_PageInfo; the inner DataSet is non-static,
 * so each row references its page object.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/**
 * One page of freight templates.
 */
public class Entity_GoodsAreaList {
    private List<DataSet> dataset;
    private Entity_PageInfo pageInfo;

    public List<DataSet> getDataset() {
        return dataset;
    }

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public class DataSet {
        private String id;
        private String title;
        /**
         * area_exp_string holds the areas as one ready-made String, not a list.
         */
        private String area_exp_string;
        /**
         * piece, price, every_piece, every_price and full_price are all Strings, so any freight
         * sum built from them must parse each and handle null for a missing value.
         */
        private String piece;
        private String price;
        private String every_piece;
        private String every_price;
        private String full_price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArea_exp_string() {
            return area_exp_string;
        }

        public String getPiece() {
            return piece;
        }

        public String getPrice() {
            return price;
        }

        public String getEvery_piece() {
            return every_piece;
        }

        public String getEvery_price() {
            return every_price;
        }

        public String getFull_price() {
            return full_price;
        }
    }
}
