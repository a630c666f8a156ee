/*
 * Holds one page of a user's shop orders: a page descriptor plus a list of DataSet orders, each
 * order carrying shop details, status codes and a list of GoodsInfo lines. Every value, including
 * counts, prices and status codes, is kept as a String, so callers must parse values, do any
 * arithmetic or numeric comparison themselves, and handle null. The outer class and both inner
 * classes implement Serializable. DataSet and GoodsInfo are non-static inner classes, so each
 * instance holds a hidden reference to its enclosing Entity_MineOrder, and that object is
 * serialized along with it. The only getter with behavior is GoodsInfo.getCaseItems, which fills
 * in a one-item default list on first read.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no constructor, so both fields stay null until set; readers of getDataset must handle a
 * null list as well as an empty one.
 */
public class Entity_MineOrder implements Serializable
{
    /**
     * Paging metadata for the list; nothing here checks it against the size of dataset.
     */
    private Entity_PageInfo pageInfo;
    /**
     * Orders of the current page, in the order they were set; the list is stored and returned as
     * the same reference, so changes made through the getter change this object.
     */
    private List<DataSet> dataset;

    public Entity_PageInfo getPageInfo()
    {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    public List<DataSet> getDataset()
    {
        return dataset;
    }

    public void setDataset(List<DataSet> dataset)
    {
        this.dataset = dataset;
    }

    /**
     * One order entry. Being a non-static inner class, it can only be constructed through an
     * existing Entity_MineOrder instance (outer.new DataSet()), and serializing it also writes the
     * enclosing object.
     */
    public class DataSet implements Serializable
    {
        /**
         * Order-level display strings (the ones ending in _exp) sit beside raw values such as
         * price; all are plain Strings, and this class does not keep them consistent with each
         * other or with a sum over list.
         */
        private String buy_num_exp;
        private String fee_price_exp;//商品总运费
        private String price_exp;//支付总金额
        private String price;//总金额
        private String order_id;
        private String order_sn;
        /**
         * Compared as text, so a status check must be a String comparison, for example
         * "1".equals(getOrder_status()), not a numeric one; the value is null when it was never
         * set.
         */
        private String order_status;//1 on 0 out 2 all
        private String shipping_status;//物流状态
        private String pay_status;
        private String status;
        private String shop_uid;
        private String shop_name_exp;
        private String shop_logo;
        private String log_url;
        private String order_goods_status;
        private String order_goods_status_exp;
        /**
         * Follows the same text-code convention; a null value matches neither code, so callers
         * must handle it as a separate case.
         */
        private String is_already_comment;//0 未评论 1 已评论
        /**
         * Goods lines of this order; may be null, and each element is a GoodsInfo bound to the
         * Entity_MineOrder instance that created it.
         */
        private List<GoodsInfo> list;
        private String ticket_business_uid;

        public String getFee_price_exp()
        {
            return fee_price_exp;
        }

        public void setFee_price_exp(String fee_price_exp)
        {
            this.fee_price_exp = fee_price_exp;
        }

        public String getIs_already_comment()
        {
            return is_already_comment;
        }

        public void setIs_already_comment(String is_already_comment)
        {
            this.is_already_comment = is_already_comment;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing goods through the
         * result changes this order entry.
         */
        public List<GoodsInfo> getList()
        {
            return list;
        }

        public void setList(List<GoodsInfo> list)
        {
            this.list = list;
        }

        public String getTicket_business_uid()
        {
            return ticket_business_uid;
        }

        public void setTicket_business_uid(String ticket_business_uid)
        {
            this.ticket_business_uid = ticket_business_uid;
        }

        public String getOrder_id()
        {
            return order_id;
        }

        public void setOrder_id(String order_id)
        {
            this.order_id = order_id;
        }

        public String getOrder_sn()
        {
            return order_sn;
        }

        public void setOrder_sn(String order_sn)
        {
            this.order_sn = order_sn;
        }

        public String getOrder_status()
        {
            return order_status;
        }

        public void setOrder_status(String order_status)
        {
            this.order_status = order_status;
        }

        public String getShipping_status()
        {
            return shipping_status;
        }

        public void setShipping_status(String shipping_status)
        {
            this.shipping_status = shipping_status;
        }

        public String getPay_status()
        {
            return pay_status;
        }

        public void setPay_status(String pay_status)
        {
            this.pay_status = pay_status;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public String getShop_name_exp()
        {
            return shop_name_exp;
        }

        public void setShop_name_exp(String shop_name_exp)
        {
            this.shop_name_exp = shop_name_exp;
        }

        public String getShop_uid()
        {
            return shop_uid;
        }

        public void setShop_uid(String shop_uid)
        {
            this.shop_uid = shop_uid;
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

        public String getPrice()
        {
            return price;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public String getShop_logo()
        {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo)
        {
            this.shop_logo = shop_logo;
        }

        public String getLog_url()
        {
            return log_url;
        }

        public void setLog_url(String log_url)
        {
            this.log_url = log_url;
        }

        public String getOrder_goods_status()
        {
            return order_goods_status;
        }

        public void setOrder_goods_status(String order_goods_status)
        {
            this.order_goods_status = order_goods_status;
        }

        public String getOrder_goods_status_exp()
        {
            return order_goods_status_exp;
        }

        public void setOrder_goods_status_exp(String order_goods_status_exp)
        {
            this.order_goods_status_exp = order_goods_status_exp;
        }
    }

    /**
     * One purchased item inside an order. It combines catalog data (ids, color, specifications,
     * price), display strings, a per-item order status, refund details and the is_button*
     * row-action fields. Like DataSet, it is a non-static inner class of Entity_MineOrder, not of
     * DataSet, so it is created through the outer instance.
     */
    public class GoodsInfo implements Serializable
    {
        private String id;
        private String uid;
        private String gcn_id;
        private String gc_id;
        private String color;
        private String specifications;
        /**
         * Stock, prices and buy_num are Strings. A caller computing a line total must parse both
         * price and buy_num, for example price "12.50" and buy_num "3" give 37.50 after parsing,
         * and must handle null or non-numeric text.
         */
        private String goods_stock;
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
         * Both description lists may be null; unlike caseItems, nothing here creates a default for
         * them.
         */
        private List<String> type_exp;//s1：食品等
        private List<String> goods_exp;//商品属性描述
        private String order_status;
        /**
         * Action code for the item row. The label and list endpoint live in the paired
         * is_button_exp, is_button_url and is_button_url_exp fields, and this class derives none
         * of them from the code, so all must be set together.
         */
        private String is_button;//1 申请退款 2 取消申请 3正在退货中 4已申请退款 5 退货成功 6退货失败 7确认收货
        private String is_button_exp;//按钮名称
        private String is_button_url;//按钮对应列表接口
        private String is_button_url_exp;//列表名称
        /**
         * The refund fields are text like the other amounts; nothing here checks refund_price
         * against price times buy_num.
         */
        private String refund_type;//退货类型
        private String refund_type_exp;//退货类型
        private String refund_note;//退款原因
        private String refund_price;//退款金额
        private String g_id;

        public String getG_id()
        {
            return g_id;
        }

        public void setG_id(String g_id)
        {
            this.g_id = g_id;
        }

        public String getOrder_status()
        {
            return order_status;
        }

        public void setOrder_status(String order_status)
        {
            this.order_status = order_status;
        }

        /**
         * Public and non-final, so code that reads the field directly sees null where getCaseItems
         * would have supplied the default; go through the getter when the default matters.
         */
        public List<AddCaseItem> caseItems;

        /**
         * Creates the list lazily on first read. When caseItems is null, it becomes a new
         * ArrayList holding one AddCaseItem built with "1", and later calls return that same list.
         * For example, a fresh GoodsInfo returns a list of size 1, and after setCaseItems(null)
         * the next call builds a new one-item list. A list that was set as empty is returned
         * unchanged, without the default item. Calling this getter therefore changes the object's
         * state, which matters if the object is compared or serialized before and after the call.
         */
        public List<AddCaseItem> getCaseItems()
        {
            if (caseItems == null)
            {
                caseItems = new ArrayList<>();
                caseItems.add(new AddCaseItem("1"));
            }
            return caseItems;
        }

        /**
         * Stores the given list by reference; passing null makes getCaseItems create its default
         * again on the next read.
         */
        public void setCaseItems(List<AddCaseItem> caseItems)
        {
            this.caseItems = caseItems;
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

        public String getIs_button()
        {
            return is_button;
        }

        public void setIs_button(String is_button)
        {
            this.is_button = is_button;
        }

        public String getIs_button_exp()
        {
            return is_button_exp;
        }

        public void setIs_button_exp(String is_button_exp)
        {
            this.is_button_exp = is_button_exp;
        }

        public String getIs_button_url()
        {
            return is_button_url;
        }

        public void setIs_button_url(String is_button_url)
        {
            this.is_button_url = is_button_url;
        }

        public String getIs_button_url_exp()
        {
            return is_button_url_exp;
        }

        public void setIs_button_url_exp(String is_button_url_exp)
        {
            this.is_button_url_exp = is_button_url_exp;
        }

        public String getRefund_type()
        {
            return refund_type;
        }

        public void setRefund_type(String refund_type)
        {
            this.refund_type = refund_type;
        }

        public String getRefund_type_exp()
        {
            return refund_type_exp;
        }

        public void setRefund_type_exp(String refund_type_exp)
        {
            this.refund_type_exp = refund_type_exp;
        }

        public String getRefund_note()
        {
            return refund_note;
        }

        public void setRefund_note(String refund_note)
        {
            this.refund_note = refund_note;
        }

        public String getRefund_price()
        {
            return refund_price;
        }

        public void setRefund_price(String refund_price)
        {
            this.refund_price = refund_price;
        }
    }
}
