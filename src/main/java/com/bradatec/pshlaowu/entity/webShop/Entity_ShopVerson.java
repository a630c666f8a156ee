/*
 * Read-only holder of a list of freight templates, each pairing an id with a display name; both
 * classes expose getters only, and the list stays null when nothing assigned it.
 */
package com.bradatec.pshlaowu.entity.webShop;

import java.util.List;

/**
 * Shop settings holding the freight templates.
 */
public class Entity_ShopVerson {
    private List<GoodsFreight> goods_freight;

    public List<GoodsFreight> getGoods_freight() {
        return goods_freight;
    }

    public class GoodsFreight {
        private String gf_id;
        private String gf_name;

        public String getGf_id() {
            return gf_id;
        }

        public String getGf_name() {
            return gf_name;
        }
    }
}
