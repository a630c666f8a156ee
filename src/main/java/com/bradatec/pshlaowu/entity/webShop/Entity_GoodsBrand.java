package com.bradatec.pshlaowu.entity.webShop;

/**
 * 商品品牌
 */
public class Entity_GoodsBrand {

}
