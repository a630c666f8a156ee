/*
 * Turns a string key into the Activity class it names, so code that holds a screen name as text
 * can get a Class object. A single switch in one static method does all the work. Some keys equal
 * the target's simple class name, while others are Chinese labels or shortened names that differ
 * from the class they map to.
 */
package com.bradatec.pshlaowu.comm.info;

import com.bradatec.pshlaowu.activity.Activity_Add_Comment;
import com.bradatec.pshlaowu.activity.Activity_All_Case_And_Experience;
import com.bradatec.pshlaowu.activity.Activity_All_Comment;
import com.bradatec.pshlaowu.activity.Activity_Approve_Labour_Detail;
import com.bradatec.pshlaowu.activity.Activity_Approve_Train;
import com.bradatec.pshlaowu.activity.Activity_Case_Detail;
import com.bradatec.pshlaowu.activity.Activity_Choose_Invite_Project;
import com.bradatec.pshlaowu.activity.Activity_Engineering_Business_Introduce;
import com.bradatec.pshlaowu.activity.Activity_Experience_Detail;
import com.bradatec.pshlaowu.activity.Activity_Help;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_In;
import com.bradatec.pshlaowu.activity.Activity_Industry_Information;
import com.bradatec.pshlaowu.activity.Activity_Labour_Detail;
import com.bradatec.pshlaowu.activity.Activity_Location;
import com.bradatec.pshlaowu.activity.Activity_Mine_Save;
import com.bradatec.pshlaowu.activity.Activity_MyEvaluate;
import com.bradatec.pshlaowu.activity.Activity_SysMsg;
import com.bradatec.pshlaowu.activity.Activity_UserCommentList;
import com.bradatec.pshlaowu.activity.home.Activity_CompanyMore;
import com.bradatec.pshlaowu.activity.home.Activity_Location_City;
import com.bradatec.pshlaowu.activity.home.Activity_LunBoForHtml;
import com.bradatec.pshlaowu.activity.home.Activity_Search;
import com.bradatec.pshlaowu.activity.other.Activity_RecommendLabour;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.activity.userCenter.Acitivity_Project_Publish_Project_Manager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_About;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Account_Info;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Approve_Project;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Approve_SkillApprove;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Feedback;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Labour_Info_Manager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LimmitManager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LookLabourSign;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Mine_Ask;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Mine_Pic;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MyQuotedPrice;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MySkillList;
import com.bradatec.pshlaowu.activity.userCenter.Activity_ProjectExprience;
import com.bradatec.pshlaowu.activity.userCenter.Activity_ProjectType_LabourInfo;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserAuthor;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserCenter;

/**
 * Holds no state: the whole mapping lives in the switch below, so adding a screen means adding one
 * case and its import.
 */
public class ActivityClsInfo {

    /**
     * Returns the class for an exact, case-sensitive key match, or null when no case matches, so
     * callers must check for null before using the result; a null key is not checked and makes the
     * String switch throw NullPointerException.
     */
    public static Class GoActivityToClass(String GoActivity) {
        // Stays null for any key without a case, because the switch has no default branch.
        Class cls = null;
        // Example: "Activity_Home" matches its case and returns Activity_Home.class, while
        // "activity_home" differs in case, matches nothing and yields null.
        switch (GoActivity) {
            // This key is not the class name: it maps to Activity_All_Case_And_Experience, so
            // callers must pass the key text, not the class name.
            case "Activity_All_Cases":
                cls = Activity_All_Case_And_Experience.class;
                break;
            case "Activity_All_Comment":
                cls = Activity_All_Comment.class;
                break;
            // Keys like this one are Chinese labels, not class names, and each must match the
            // caller's text character for character, including any surrounding whitespace.
            case "工程方培训报名":
                cls = Activity_Approve_Project.class;
                break;
            case "技能鉴定":
                cls = Activity_Approve_SkillApprove.class;
                break;
            case "认证培训":
                cls = Activity_Approve_Train.class;
                break;
            case "Activity_Case_Detail":
                cls = Activity_Case_Detail.class;
                break;
            // Info_LabourSkill opens Activity_MySkillList, another key whose wording differs from
            // its target class.
            case "Info_LabourSkill":
                cls = Activity_MySkillList.class;
                break;
            case "Activity_Experience_Detail":
                cls = Activity_Experience_Detail.class;
                break;
            case "Activity_Labour_Detail":
                cls = Activity_Labour_Detail.class;
                break;
            case "Activity_Industry_Information":
                cls = Activity_Industry_Information.class;
                break;
            case "Activity_Home":
                cls = Activity_Home.class;
                break;
            case "Activity_Search":
                cls = Activity_Search.class;
                break;
            case "Activity_Mine_Save":
                cls = Activity_Mine_Save.class;
                break;
            case "地图":
                cls = Activity_Location.class;
                break;
            // The key is spelled Activity_evluate and leads to Activity_MyEvaluate; changing the
            // spelling here alone would stop callers that pass this exact text from getting a
            // class.
            case "Activity_evluate":
                cls = Activity_MyEvaluate.class;
                break;
            case "Activity_About":
                cls = Activity_About.class;
                break;
            case "Activity_Feedback":
                cls = Activity_Feedback.class;
                break;
            case "帮助":
                cls = Activity_Help.class;
                break;
            case "Activity_Labour_Info_Manager":
                cls = Activity_Labour_Info_Manager.class;
                break;
            case "实名认证":
                cls = Activity_UserAuthor.class;
                break;
            case "Activity_In":
                cls = Activity_In.class;
                break;
            case "Activity_LoginRegister":
                cls = Activity_LoginRegister.class;
                break;
            case "Activity_SysMsg":
                cls = Activity_SysMsg.class;
                break;
            case "我的图片":
                cls = Activity_Mine_Pic.class;
                break;
            case "Activity_Location_City":
                cls = Activity_Location_City.class;
                break;
            case "账户信息":
                cls = Activity_Account_Info.class;
                break;
            case "Activity_Mine_Ask":
                cls = Activity_Mine_Ask.class;
                break;
            case "Activity_LimmitManager":
                cls = Activity_LimmitManager.class;
                break;
            // This label leads to Activity_ProjectType_LabourInfo, while
            // Activity_Labour_Info_Manager is reached only through its own class-name key above.
            case "劳务信息管理":
                cls = Activity_ProjectType_LabourInfo.class;
                break;
            case "工程经历":
                cls = Activity_ProjectExprience.class;
                break;
            case "发布项目管理":
                cls = Acitivity_Project_Publish_Project_Manager.class;
                break;
            case "编辑工程":
                cls = Activity_Edit_Project.class;
                break;
            case "选择邀请":
                cls = Activity_Choose_Invite_Project.class;
                break;
            case "我的报价":
                cls = Activity_MyQuotedPrice.class;
                break;
            case "工程商介绍":
                cls = Activity_Engineering_Business_Introduce.class;
                break;
            case "用户评论":
                cls = Activity_UserCommentList.class;
                break;
            case "发表评论":
                cls = Activity_Add_Comment.class;
                break;
            case "Activity_LookLabourSign":
                cls = Activity_LookLabourSign.class;
                break;
            case "工程公司":
                cls=Activity_CompanyMore.class;
                break;
            case "轮播详情":
                cls=Activity_LunBoForHtml.class;
                break;
            case "推荐工匠":
                cls= Activity_RecommendLabour.class;
                break;
            case "认证劳务详情":
                cls=Activity_Approve_Labour_Detail.class;
                break;
            // Keeping this break means a case added below cannot receive fall-through from this
            // key.
            case "个人中心":
                cls = Activity_UserCenter.class;
                break;
        }
        // Each key can appear in only one case, since Java rejects duplicate case labels at
        // compile time, so one key always resolves to at most one class.
        return cls;
    }
}
