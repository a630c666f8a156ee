/*
 * Product record for a barcode lookup, filled from JSON by field name. Each String getter returns
 * placeholder text when its field is null or empty, so display code never receives null from them.
 * sort_id and IsBarodeState are returned as they are.
 */
package com.bradatec.pshlaowu.utils.other.Barcode.entity;

public class Entity_Barcode {
    protected String ean;//条形码
    protected String name;//商品名称
    protected String titleSrc;//商品图片
    protected String guobie;//商品国别
    protected String price;//价格
    protected String supplier;//供应商
    protected String fac_name;//厂商名称
    protected String faccode;//厂商代码
    protected int sort_id;//类别代码
    /**
     * Public flag that is true by default and has no getter or setter.
     */
    public boolean IsBarodeState = true;

    public String getFac_name() {
        return fac_name==null||fac_name.length()==0?"暂无数据":fac_name;
    }

    public void setFac_name(String fac_name) {
        this.fac_name = fac_name;
    }

    public String getEan() {
        return ean==null||ean.length()==0?"暂无数据":ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getName() {
        return name==null||name.length()==0?"暂无数据":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleSrc() {
        return titleSrc==null||titleSrc.length()==0?"暂无数据":titleSrc;
    }

    public void setTitleSrc(String titleSrc) {
        this.titleSrc = titleSrc;
    }

    public String getGuobie() {
        return guobie==null||guobie.length()==0?"暂无数据":guobie;
    }

    public void setGuobie(String guobie) {
        this.guobie = guobie;
    }

    public String getPrice() {
        // Only the price gets a unit. For example, "12.5" becomes "12.5元", while an empty price
        // returns the placeholder without the unit.
        return price==null||price.length()==0?"暂无数据":price+"元";
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSupplier() {
        return supplier==null||supplier.length()==0?"暂无数据":supplier;

    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * This is 0 when the JSON has no sort_id, because it is an int with no placeholder.
     */
    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getFaccode() {
        return faccode==null||faccode.length()==0?"暂无数据":faccode;
    }

    public void setFaccode(String faccode) {
        this.faccode = faccode;
    }
}
