package com.bradatec.pshlaowu.entity.webShop;

/**
 * Answer of saving a product (no screen reads its members).
 */
public class Entity_AddGoods {
}
