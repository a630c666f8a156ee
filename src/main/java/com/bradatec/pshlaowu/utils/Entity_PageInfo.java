/*
 * Paging data from a response. Current page, page size and total arrive as strings that callers
 * parse, while page_count is already an int. Only the current page has a setter, and the class is
 * Serializable so it can be put into an Intent or Bundle.
 */
package com.bradatec.pshlaowu.utils;

import java.io.Serializable;

/**
 * 分页信息(results.pageInfo)
 */
public class Entity_PageInfo implements Serializable {
    private String page_now;
    private String page_size;
    private int page_count;
    private String total;

    public String getPage_now() {
        return page_now;
    }

    public void setPage_now(String page_now) {
        this.page_now = page_now;
    }

    public String getPage_size() {
        return page_size;
    }

    public int getPage_count() {
        return page_count;
    }

    public String getTotal() {
        return total;
    }
}
