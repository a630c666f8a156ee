/*
 * Holds the index company list call. The constructor sets paging and uid. Filters such as keyword,
 * province_ids, evaluate or billing stay null until the caller assigns the public fields.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_IndexCompanyList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1088;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/User/getindexCompanyList";
    }

    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;


    @RequestColumn("uid")
    public String uid;
    @RequestColumn("keyword")
    public String keyword;
    @RequestColumn("province_ids")
    public String province_ids;
    @RequestColumn("is_approve")
    public String is_approve;
    @RequestColumn("company_intelligence")
    public String company_intelligence;
    @RequestColumn("evaluate")
    public String evaluate;
    @RequestColumn("billing")
    public String billing;

    public Request_IndexCompanyList(int p, int page_size) {
        // IsOnLine is checked before userInfo is read. An offline session therefore builds the
        // request with uid null instead of reaching into the user record.
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.getUid();
        } else {
            this.uid = null;
        }

        this.p = p;
        this.page_size = page_size;
    }


}
