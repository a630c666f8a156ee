/*
 * Applies to a project or invites someone to one. Three constructors fill the same fields for the
 * apply and invite cases. None of them sets is_agree, so the caller assigns it when it is needed.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 请求接口：工人接包 邀请/申请 加入 项目
 * <p/>
 */
public class Request_Apply_Invite extends Request_Base {
    /** 用户UID */
    @RequestColumn("uid")
    public String uid;
    /** 项目ID */
    @RequestColumn("project_id")
    public String project_id;
    /** 类型（申请/邀请） */
    @RequestColumn("type")
    public String type;
    /** 被邀请人id(邀请时使用) */
    @RequestColumn("apply_uid")
    public String apply_uid;
    /** 是否同意 */
    @RequestColumn("is_agree")
    public String is_agree;
    /** 技能ID */
    @RequestColumn("member_skill_id")
    public String member_skill_id;

    @Override
    public int getRequestTypeId() {
        return 1044;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/applyProjectNew";
    }

    /**
     * 申请
     */
    public Request_Apply_Invite(String uid, String project_id, String type) {
        // Apply without a skill: apply_uid and member_skill_id stay null.
        this.uid = uid;
        this.project_id = project_id;
        this.type = type;
    }

    /**
     * 申请
     */
    public Request_Apply_Invite(String uid, String project_id, String type, String member_skill_id) {
        // Apply with a skill id; apply_uid stays null.
        this.uid = uid;
        this.project_id = project_id;
        this.type = type;
        this.member_skill_id = member_skill_id;
    }

    /**
     * 邀请
     */
    public Request_Apply_Invite(String uid, String project_id, String type, String apply_uid, String member_skill_id) {
        // Invite: apply_uid comes before member_skill_id in the argument order. Swapping the two
        // strings still compiles but puts each value in the other's field.
        this.uid = uid;
        this.project_id = project_id;
        this.type = type;
        this.apply_uid = apply_uid;
        this.member_skill_id = member_skill_id;
    }
}
