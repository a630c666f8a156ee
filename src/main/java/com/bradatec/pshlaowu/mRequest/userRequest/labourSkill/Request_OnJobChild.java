/*
 * Describes adding or editing a team member, with type id 1081 and a fixed endpoint URL. There is
 * no explicit constructor. uid is copied from UserComm.userInfo when the object is created, and
 * the other eleven fields start null and must be assigned directly by the caller. Numbers such as
 * age and work_age are held as Strings, so nothing here checks their format.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 队员信息添加/修改
 * uid:   用户id
 * id:    队员编号id
 * parent_id: 所属团队
 * team_type:  团队类型
 * name: 队员名字
 * mobile:  队员手机
 * craft: 技能分类
 * age:  年龄
 * work_age:  工龄
 * id_card:  队员身份证号
 * card_z:  身份证正面
 * card_f:   身份证反面
 */

public class Request_OnJobChild extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1081;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/editOnJobChildNew";
    }

    /**
     * Copied once at construction; a null UserComm.userInfo throws NullPointerException here.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("id")
    public String id;

    @RequestColumn("parent_id")
    public String parent_id;

    @RequestColumn("team_type")
    public String team_type;

    @RequestColumn("name")
    public String name;

    @RequestColumn("mobile")
    public String mobile;

    @RequestColumn("craft")
    public String craft;

    @RequestColumn("age")
    public String age;

    @RequestColumn("work_age")
    public String work_age;

    @RequestColumn("id_card")
    public String id_card;

    @RequestColumn("card_z")
    public String card_z;

    @RequestColumn("card_f")
    public String card_f;

}
