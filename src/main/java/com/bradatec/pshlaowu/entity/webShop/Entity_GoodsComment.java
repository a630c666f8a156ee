/*
 * Pairs a page of comment rows with the shared Entity_PageInfo; rows are non-static inner DataSet
 * objects read through getters.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/**
 * One page of product comments.
 */
public class Entity_GoodsComment {
    private List<DataSet> dataset;
    private Entity_PageInfo pageInfo;

    public List<DataSet> getDataset() {
        return dataset;
    }

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public class DataSet {
        private String head_pic;
        private String member_contacts;
        private String desc;
        private String skuType;
        /**
         * pic_id_imgurl is the row's only list; it is null when not filled, so check it before
         * iterating, and skuType is a plain String.
         */
        private List<String> pic_id_imgurl;

        public String getHead_pic() {
            return head_pic;
        }

        public String getMember_contacts() {
            return member_contacts;
        }

        public String getDesc() {
            return desc;
        }

        public String getSkuType() {
            return skuType;
        }

        public List<String> getPic_id_imgurl() {
            return pic_id_imgurl;
        }
    }
}
