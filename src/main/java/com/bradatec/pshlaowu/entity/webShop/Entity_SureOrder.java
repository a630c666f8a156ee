/*
 * Models the order-confirmation data: paging info, a list of SureOrder entries, an AllsetBean with
 * totals across all entries, and the delivery address. Each SureOrder carries one shop's uid, name
 * and logo, invoice settings, display totals and its GoodsInfo list. Besides these values,
 * SureOrder and its GoodsInfo hold UI state (edit and check/select flags), and SureOrder keeps a
 * reference to an Adapter_ShoppingCart_Item, which ties list data to views. The only derived
 * values are the two invoice getters, which turn null or empty text into defaults. Totals are
 * Strings in both SureOrder and AllsetBean, and nothing here recomputes AllsetBean from the
 * entries.
 */
package com.bradatec.pshlaowu.entity.webShop;

import android.text.TextUtils;

import com.bradatec.pshlaowu.adpter.webShop.Adapter_ShoppingCart_Item;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

public class Entity_SureOrder
{
    private Entity_PageInfo pageInfo;
    private List<SureOrder> dataset;
    private AllsetBean allset;
    /**
     * Capitalized field name; the setter assigns it without this because the parameter name
     * differs in case.
     */
    private Entity_FullAddress UserAddress;

    public Entity_FullAddress getUserAddress()
    {
        return UserAddress;
    }

    public void setUserAddress(Entity_FullAddress userAddress)
    {
        UserAddress = userAddress;
    }

    public Entity_PageInfo getPageInfo()
    {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    public List<SureOrder> getDataset()
    {
        return dataset;
    }

    public void setDataset(List<SureOrder> dataset)
    {
        this.dataset = dataset;
    }

    public AllsetBean getAllset()
    {
        return allset;
    }

    public void setAllset(AllsetBean allset)
    {
        this.allset = allset;
    }

    /**
     * One entry of the confirmation list. It is a non-static inner class, so it keeps a reference
     * to the Entity_SureOrder that created it. Its fields are declared in two places, above and
     * below the list accessors, but all belong to this class.
     */
    public class SureOrder
    {
        private String fee_price_exp;//总运费
        private String shop_logo;
        /**
         * Plain booleans that start false and change only through setEdit and setCheck.
         */
        private boolean isEdit;
        private boolean isCheck;
        private String shop_uid;
        private String shop_name_exp;//店铺名称
        private String buy_num_exp;//总数
        private String price_exp;//总价格
        /**
         * Stored exactly as given; the default is applied only when the value is read.
         */
        private String bill_type;//发票抬头:个人，单位
        private String bill_title;//发票抬头:名称

        /**
         * Falls back to "个人" when bill_type is null or has length zero, which is what
         * TextUtils.isEmpty tests. For example, null or "" reads as "个人", while " " (one space) or
         * "单位" is returned unchanged. The field itself keeps its null until a value is passed to
         * setBill_type.
         */
        public String getBill_type()
        {
            return TextUtils.isEmpty(bill_type) ? "个人" : bill_type;
        }

        public void setBill_type(String bill_type)
        {
            this.bill_type = bill_type;
        }

        public String getFee_price_exp()
        {
            return fee_price_exp;
        }

        public void setFee_price_exp(String fee_price_exp)
        {
            this.fee_price_exp = fee_price_exp;
        }

        public String getShop_logo()
        {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo)
        {
            this.shop_logo = shop_logo;
        }

        public boolean isEdit()
        {
            return isEdit;
        }

        public void setEdit(boolean edit)
        {
            isEdit = edit;
        }

        public boolean isCheck()
        {
            return isCheck;
        }

        public void setCheck(boolean check)
        {
            isCheck = check;
        }

        public String getShop_uid()
        {
            return shop_uid;
        }

        public void setShop_uid(String shop_uid)
        {
            this.shop_uid = shop_uid;
        }

        public String getShop_name_exp()
        {
            return shop_name_exp;
        }

        public void setShop_name_exp(String shop_name_exp)
        {
            this.shop_name_exp = shop_name_exp;
        }

        public String getBuy_num_exp()
        {
            return buy_num_exp;
        }

        public void setBuy_num_exp(String buy_num_exp)
        {
            this.buy_num_exp = buy_num_exp;
        }

        public String getPrice_exp()
        {
            return price_exp;
        }

        public void setPrice_exp(String price_exp)
        {
            this.price_exp = price_exp;
        }

        public List<GoodsInfo> getList()
        {
            return list;
        }

        public void setList(List<GoodsInfo> list)
        {
            this.list = list;
        }

        /**
         * Goods of this entry; may be null.
         */
        private List<GoodsInfo> list;
        /**
         * Adapter set for this entry's goods rows, so code holding only a SureOrder can reach it.
         * It is stored through setAdapter_shoppingCart_item and read through getAdapterItem, whose
         * names do not match.
         */
        private Adapter_ShoppingCart_Item adapterItem;
        /**
         * An int, unlike the String fields around it; it is 0 when never set.
         */
        private int is_bill_exp;//发票抬头

        public void setAdapter_shoppingCart_item(Adapter_ShoppingCart_Item adapterItem)
        {
            this.adapterItem = adapterItem;
        }

        public Adapter_ShoppingCart_Item getAdapterItem()
        {
            return adapterItem;
        }

        public int getIs_bill_exp()
        {
            return is_bill_exp;
        }

        public void setIs_bill_exp(int is_bill_exp)
        {
            this.is_bill_exp = is_bill_exp;
        }

        /**
         * Returns "" instead of null, so the result can go straight into text without a null
         * check; a stored null stays null in the field.
         */
        public String getBill_title()
        {
            return TextUtils.isEmpty(bill_title) ? "" : bill_title;
        }

        public void setBill_title(String bill_title)
        {
            this.bill_title = bill_title;
        }

        /**
         * One item of a SureOrder entry. It is a non-static class nested two levels deep, so it is
         * created through a SureOrder instance and references it. It repeats the catalog fields of
         * Entity_MineOrder.GoodsInfo but is a distinct type: it adds shop_uid and the isEdit and
         * isSelect flags, and has no order status, button, refund, g_id or case-item fields.
         */
        public class GoodsInfo
        {
            private String id;
            private String uid;
            private String gcn_id;
            private String gc_id;
            private String color;
            private String specifications;
            private String goods_stock;
            /**
             * price, market_price, buy_num and goods_stock are text. A caller summing an entry
             * must parse them, for example price "9.90" with buy_num "2" gives 19.80, and that
             * result is not written back to the entry's price_exp.
             */
            private String price;
            private String market_price;
            private String index_img_id;
            private String front_img_id;
            private String buy_num;
            private String add_time;
            private String status;
            private String is_tax;
            private String sort;
            private String goods_name;
            private String index_img_url;//商品首页缩略图
            private String color_exp;
            private String specifications_exp;
            /**
             * Both description lists may be null; no default list is created.
             */
            private List<String> type_exp;//s1：食品等
            private List<String> goods_exp;//商品属性描述
            /**
             * Repeats the shop id at item level; nothing here keeps it equal to the enclosing
             * SureOrder's shop_uid.
             */
            private String shop_uid;
            private boolean isEdit;
            /**
             * Per-item selection flag, separate from SureOrder's isCheck; this class does not copy
             * either flag to the other.
             */
            private boolean isSelect;

            public String getShop_uid()
            {
                return shop_uid;
            }

            public void setShop_uid(String shop_uid)
            {
                this.shop_uid = shop_uid;
            }

            public boolean isEdit()
            {
                return isEdit;
            }

            public void setEdit(boolean edit)
            {
                isEdit = edit;
            }

            public boolean isSelect()
            {
                return isSelect;
            }

            public void setSelect(boolean select)
            {
                isSelect = select;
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

            public String getGcn_id()
            {
                return gcn_id;
            }

            public void setGcn_id(String gcn_id)
            {
                this.gcn_id = gcn_id;
            }

            public String getGc_id()
            {
                return gc_id;
            }

            public void setGc_id(String gc_id)
            {
                this.gc_id = gc_id;
            }

            public String getColor()
            {
                return color;
            }

            public void setColor(String color)
            {
                this.color = color;
            }

            public String getSpecifications()
            {
                return specifications;
            }

            public void setSpecifications(String specifications)
            {
                this.specifications = specifications;
            }

            public String getGoods_stock()
            {
                return goods_stock;
            }

            public void setGoods_stock(String goods_stock)
            {
                this.goods_stock = goods_stock;
            }

            public String getPrice()
            {
                return price;
            }

            public void setPrice(String price)
            {
                this.price = price;
            }

            public String getMarket_price()
            {
                return market_price;
            }

            public void setMarket_price(String market_price)
            {
                this.market_price = market_price;
            }

            public String getIndex_img_id()
            {
                return index_img_id;
            }

            public void setIndex_img_id(String index_img_id)
            {
                this.index_img_id = index_img_id;
            }

            public String getFront_img_id()
            {
                return front_img_id;
            }

            public void setFront_img_id(String front_img_id)
            {
                this.front_img_id = front_img_id;
            }

            public String getBuy_num()
            {
                return buy_num;
            }

            public void setBuy_num(String buy_num)
            {
                this.buy_num = buy_num;
            }

            public String getAdd_time()
            {
                return add_time;
            }

            public void setAdd_time(String add_time)
            {
                this.add_time = add_time;
            }

            public String getStatus()
            {
                return status;
            }

            public void setStatus(String status)
            {
                this.status = status;
            }

            public String getIs_tax()
            {
                return is_tax;
            }

            public void setIs_tax(String is_tax)
            {
                this.is_tax = is_tax;
            }

            public String getSort()
            {
                return sort;
            }

            public void setSort(String sort)
            {
                this.sort = sort;
            }

            public String getGoods_name()
            {
                return goods_name;
            }

            public void setGoods_name(String goods_name)
            {
                this.goods_name = goods_name;
            }

            public String getIndex_img_url()
            {
                return index_img_url;
            }

            public void setIndex_img_url(String index_img_url)
            {
                this.index_img_url = index_img_url;
            }

            public String getColor_exp()
            {
                return color_exp;
            }

            public void setColor_exp(String color_exp)
            {
                this.color_exp = color_exp;
            }

            public String getSpecifications_exp()
            {
                return specifications_exp;
            }

            public void setSpecifications_exp(String specifications_exp)
            {
                this.specifications_exp = specifications_exp;
            }

            public List<String> getType_exp()
            {
                return type_exp;
            }

            public void setType_exp(List<String> type_exp)
            {
                this.type_exp = type_exp;
            }

            public List<String> getGoods_exp()
            {
                return goods_exp;
            }

            public void setGoods_exp(List<String> goods_exp)
            {
                this.goods_exp = goods_exp;
            }
        }
    }

    /**
     * Totals for the whole confirmation, held as display Strings. They are set from outside and
     * not computed from the SureOrder entries, so after an edit they change only when set again.
     */
    public class AllsetBean
    {
        private String all_buy_num_exp; //总数
        private String all_price_exp; //总价

        public String getAll_buy_num_exp()
        {
            return all_buy_num_exp;
        }

        public void setAll_buy_num_exp(String all_buy_num_exp)
        {
            this.all_buy_num_exp = all_buy_num_exp;
        }

        public String getAll_price_exp()
        {
            return all_price_exp;
        }

        public void setAll_price_exp(String all_price_exp)
        {
            this.all_price_exp = all_price_exp;
        }
    }
}
