package com.bradatec.pshlaowu.entity.webShop;

/**
 * 商品属性
 */
public class Entity_GoodsAttr {

}
