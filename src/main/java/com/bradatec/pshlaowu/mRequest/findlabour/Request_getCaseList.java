/*
 * Holds the case list call, whose three constructors differ in how they fill paging. The
 * three-argument form takes page_size from the static Page_Size. The five-argument form takes
 * every value, including show. The two-argument form fixes p to "1" and page_size to "3".
 */
package com.bradatec.pshlaowu.mRequest.findlabour;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_getCaseList extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1035;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Project/getCaseList";
    }

    /**
     * Public and mutable, and read only by the three-argument constructor. With the default of 10
     * that constructor stores "10", and a change affects only requests built afterwards.
     */
    public static int Page_Size = 10;
    @RequestColumn("type")
    public String type;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("show")
    public String show;
    @RequestColumn("p")
    public String p;
    @RequestColumn("page_size")
    public String page_size;

    public Request_getCaseList(String type, String uid, String p) {
        this.type = type;
        this.uid = uid;
        this.p = p;
        this.page_size = "" + Page_Size;
    }

    public Request_getCaseList(String type, String uid, String show, String p, String page_size) {
        this.type = type;
        this.uid = uid;
        this.show = show;
        this.p = p;
        this.page_size = page_size;
    }

    public Request_getCaseList(String type, String uid) {
        this.type = type;
        this.uid = uid;
        this.p = "1";
        this.page_size = "3";
    }
}
