/*
 * Request to the changeApprove endpoint, with type id 1050, built around a uid. The six document
 * fields start null and are filled in by the caller after construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.realNameCertifate;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_UserApprove extends Request_Base{
    @Override
    public int getRequestTypeId() {
        return 1050;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/changeApprove";
    }

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("charters")
    public String charters;
    @RequestColumn("skill_certificate")
    public String skill_certificate;
    @RequestColumn("identity_cards")
    public String identity_cards;
    @RequestColumn("execution_intelligence")
    public String execution_intelligence;
    @RequestColumn("financial_statement")
    public String financial_statement;
    @RequestColumn("other_information")
    public String other_information;

    /**
     * Only uid is required; any document field left unassigned stays null.
     */
    public Request_UserApprove(String uid) {
        this.uid = uid;
    }
}
