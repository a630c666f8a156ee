/*
 * Holds allmoney as a String behind a getter; unset, it is null.
 */
package com.bradatec.pshlaowu.entity.webShop;

/**
 * The seller's balance.
 */
public class Entity_BalanceInfo {
    private String allmoney;

    public String getAllmoney() {
        return allmoney;
    }
}
