/*
 * Read-only tree of shop lookup lists. One Dataset groups the product kinds, each with its own
 * product types, five lists of id and name pairs, and the work areas, which reuse the region-city
 * type from the home entities. Every class exposes getters only, so callers read values and do
 * their own null checks: the dataset or any list stays null when it was never assigned.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;

import java.util.List;

/**
 * Shop settings (ShopPublic/getVersion2): reasons, invoice types, product kinds and areas.
 */
public class Entity_ShopVerson2 {
    private Dataset dataset;

    public Dataset getDataset() {
        return dataset;
    }

    public class Dataset {
        /**
         * Two levels: each kind holds the product types that belong to it in its own list.
         */
        private List<Kind> kind;
        /**
         * bill_type and the four lists after it all use Reason, a plain id and name pair, whatever
         * the list holds.
         */
        private List<Reason> bill_type;
        private List<Reason> goods_refund;
        private List<Reason> log_sets;
        private List<Reason> order_cancle;
        private List<Reason> order_refund;
        /**
         * Work areas use the shared region-city type rather than a type of their own.
         */
        private List<Entity_RegionCity.RegionCity> work_area;

        public List<Kind> getKind() {
            return kind;
        }

        public List<Reason> getBill_type() {
            return bill_type;
        }

        public List<Reason> getGoods_refund() {
            return goods_refund;
        }

        public List<Reason> getLog_sets() {
            return log_sets;
        }

        public List<Reason> getOrder_cancle() {
            return order_cancle;
        }

        public List<Reason> getOrder_refund() {
            return order_refund;
        }

        public List<Entity_RegionCity.RegionCity> getWork_area() {
            return work_area;
        }

        public class Kind {
            private String id;
            private String name;
            private List<ProductType> list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ProductType> getList() {
                return list;
            }

            /**
             * Inner type of Kind, so each instance is tied to an enclosing Kind.
             */
            public class ProductType {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public class Reason {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
