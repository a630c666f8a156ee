/*
 * Data holder for a shopping cart: a list of per-shop entries and a boxed Double total. Both stay
 * null until their setters are called.
 */
package com.bradatec.pshlaowu.entity.webShop.test;

import java.util.List;

public class Entity_ShoppingCart {

	protected List<Entity_ShoppingCart_ShopList> shop_list;

	protected Double shop_total;
	
	
	
	
	public List<Entity_ShoppingCart_ShopList> getShop_list() {
		return shop_list;
	}

	public void setShop_list(List<Entity_ShoppingCart_ShopList> shop_list) {
		this.shop_list = shop_list;
	}

	public Double getShop_total() {
		return shop_total;
	}

	public void setShop_total(Double shop_total) {
		this.shop_total = shop_total;
	}

}
