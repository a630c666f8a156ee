/*
 * Request that writes a permission group. Title, description and rules are passed to the
 * constructor with an id, and uid is the signed-in user's, read from UserComm before the
 * constructor body runs.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_JurisdictManager extends Request_Base {
    @RequestColumn("title")
    public String title;
    @RequestColumn("description")
    public String description;
    /**
     * rules is a single String, so any list of rules must be joined by the caller before it is
     * passed in.
     */
    @RequestColumn("rules")
    public String rules;
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("id")
    public String id;


    /**
     * id is stored as given, null included.
     */
    public Request_JurisdictManager(String id, String title, String description, String rules) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.rules = rules;
    }

    @Override
    public int getRequestTypeId() {
        return 1103;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/JurisdictManager/writeGroup";
    }
}
