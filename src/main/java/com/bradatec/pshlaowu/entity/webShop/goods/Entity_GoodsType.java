/*
 * Read-only list of attribute groups for a product category. Each group has a name, a type and a
 * list of options. Each option carries an id, a name and string flags for input, selection and
 * check state. Only an option's name and check flag have setters, so a caller can rename an option
 * or tick it in place without rebuilding the list.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

import java.util.List;

/**
 * The attribute groups of a product category (colours, sizes ...).
 */
public class Entity_GoodsType {
    private List<AllGoodsType> all_new;

    public List<AllGoodsType> getAll_new() {
        return all_new;
    }

    public class AllGoodsType {
        private String name;
        private String type;
        private List<ColorBean> list;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<ColorBean> getList() {
            return list;
        }
    }

    public class ColorBean {
        private String id;
        private String is_input;
        private String is_selected;
        private String name;
        private String is_check;

        public String getId() {
            return id;
        }

        public String getIs_input() {
            return is_input;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_check() {
            return is_check;
        }

        /**
         * The flag is a string, so callers must agree on the text they write and compare.
         */
        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }
    }
}
