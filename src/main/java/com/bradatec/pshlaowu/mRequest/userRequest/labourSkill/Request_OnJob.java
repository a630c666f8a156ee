/*
 * Describes adding or editing a team, with type id 1080 and a fixed endpoint URL. It has no
 * explicit constructor, so only uid is filled automatically, from UserComm.userInfo. id, sort_id,
 * num and type start null and must be set on the instance by the caller.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 队伍信息新增 修改接口
 * uid: 用户编号
 * id:  队伍id
 * sort_id: 任务类型id
 * num: 团队数量
 * type: 类型
 */

public class Request_OnJob extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1080;
    }


    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/editOnJob";
    }

    /**
     * Copied once at construction, so a null UserComm.userInfo throws here.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("id")
    public String id;

    @RequestColumn("sort_id")
    public String sort_id;

    @RequestColumn("num")
    public String num;

    @RequestColumn("type")
    public String type;
}
