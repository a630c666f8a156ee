package com.bradatec.pshlaowu.entity.webShop.test;

/**
 * One shop of the test cart (no screen reads its members).
 */
public class Entity_ShoppingCart_ShopList {
}
