/*
 * Declares an empty inner class Entity_CompanyItem and holds no data itself.
 */
package com.bradatec.pshlaowu.entity.home;

/**
 * 首页公司职位
 */
public class Entity_CompanyOnJob {
    public class Entity_CompanyItem {
    }
}
