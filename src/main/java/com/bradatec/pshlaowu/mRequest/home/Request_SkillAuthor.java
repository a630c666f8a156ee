/*
 * Holds the labour appraisal list call under a fixed type id and endpoint. The constructor sets
 * only p and page_size. craft_id, prove_time, member_type, school_id, keyword and uid stay null
 * until assigned, and no user lookup happens here, so uid is not filled from UserComm.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_SkillAuthor extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1127;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Appraisal/getLabourAppraisalList";
    }

    @RequestColumn("craft_id")
    public String craft_id;
    @RequestColumn("prove_time")
    public String prove_time;
    @RequestColumn("member_type")
    public String member_type;
    @RequestColumn("school_id")
    public String school_id;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("keyword")
    public String keyword;
    @RequestColumn("uid")
    public String uid;

    public Request_SkillAuthor(int p, int page_size) {
        this.p = p;
        this.page_size = page_size;
    }
}
