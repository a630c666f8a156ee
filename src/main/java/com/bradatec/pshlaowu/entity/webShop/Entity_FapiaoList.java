/*
 * Same shape as Entity_Fapiao: a page of DataSet rows plus the shared Entity_PageInfo, all reached
 * by getters.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class Entity_FapiaoList {
    private List<DataSet> dataset;
    private Entity_PageInfo pageInfo;

    public List<DataSet> getDataset() {
        return dataset;
    }

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * A row keeps money, goods_bank_name and two _exp texts as Strings; this DataSet is distinct
     * from Entity_Fapiao.DataSet, so the two can't be swapped.
     */
    public class DataSet {
        private String money;
        private String goods_bank_name;
        private String is_bank_exp;
        private String start_time_exp;

        public String getMoney() {
            return money;
        }

        public String getGoods_bank_name() {
            return goods_bank_name;
        }

        public String getIs_bank_exp() {
            return is_bank_exp;
        }

        public String getStart_time_exp() {
            return start_time_exp;
        }
    }
}
