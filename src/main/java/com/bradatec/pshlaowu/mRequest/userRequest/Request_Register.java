package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 用户注册
 */
public class Request_Register extends Request_Base {

    /**
     * Fills only mobile and password. verify, the openid fields and the real-name and company
     * fields stay null, and member_type stays 0 until set.
     */
    public Request_Register(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    /**
     * Leaves every String field null and member_type at 0, so callers must set each value they
     * need.
     */
    public Request_Register() {

    }

    @Override
    public int getRequestTypeId() {
        return 1001;
    }

    @Override
    public String getUrl() {
        return "https://www.api-host.example/apiShop/User/register";
    }


    @RequestColumn("mobile")
    public String mobile;
    /**
     * Carries IsMd5 just as Request_Login does, so registration and login treat the password
     * alike.
     */
    @RequestColumn(value = "password", IsMd5 = true)
    public String password;

    @RequestColumn("qq_openid")
    public String qq_openid;
    @RequestColumn("wb_openid")
    public String wb_openid;
    @RequestColumn("wx_openid")
    public String wx_openid;
    @RequestColumn("verify")
    public String verify;


    //实名认证
    @RequestColumn("company_name")
    public String company_name;
    @RequestColumn("member_contacts")
    public String member_contacts;
    @RequestColumn("parent_id")
    public String parent_id;
    @RequestColumn("get_user_info")
    public String get_user_info;//(用户信息，实名认证成功返回) uid 用户id | avatar用户头像 | username 用户真实姓名 | groupId 权限组ID | authority 权限，以逗号分开 | user_type用户分类 | memoryGoods 首页地址 |
    //        " video_status 视频认证状态  0：未认证  1：认证中  2：已认证  3：认证失败 | phone_status 手机认证状态 夹注释 0：未认证  1：认证中  2：已认证  3：认证失败 | email_status 邮箱是否认证 1:认证 2：未认证 | face_status 人脸识别是否认证 1:认证 2：未认证 | company_status 企业认证状态  0：未认证  1：认证中  2：已认证  3：认证失败 | complete_rate 完整度| company_info 企业信息| member_type 1 普通用户  2企业员工  3企业组织 | memberLevel 用户等级 | look_order 用户分享码  userRole 用户grade | memberContacts 联系人 | is_pay 是否是付费  promotionCode 推广码 | comInfo 企业信息见comInfo结构 Multiexamine 初审信息 | projectList 项目列表 见 projectList结构"
    @RequestColumn("email")
    public String email;
    @RequestColumn("identity_card")
    public String identity_card;

    //企业
    @RequestColumn("member_type")
    public int member_type;

    /**
     * member_type above is an int, so it is 0 when never set. These String fields stay null
     * instead.
     */
    @RequestColumn("group_id")
    public String group_id;
    @RequestColumn("job_number")
    public String job_number;
    @RequestColumn("entry_time")
    public String entry_time;


}
