/*
 * Pairs a page of DataSet rows with the shared Entity_PageInfo; getters only.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/**
 * One page of invoices.
 */
public class Entity_Fapiao {
    private List<DataSet> dataset;
    private Entity_PageInfo pageInfo;

    public List<DataSet> getDataset() {
        return dataset;
    }

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Entity_FapiaoList declares its own DataSet too, a different type, so code using both must
     * qualify the name; here money and the _exp texts are all Strings.
     */
    public class DataSet {
        private String money;
        private String vat_company_name;
        private String is_bank_exp;
        private String create_time_exp;

        public String getMoney() {
            return money;
        }

        public String getVat_company_name() {
            return vat_company_name;
        }

        public String getIs_bank_exp() {
            return is_bank_exp;
        }

        public String getCreate_time_exp() {
            return create_time_exp;
        }
    }
}
