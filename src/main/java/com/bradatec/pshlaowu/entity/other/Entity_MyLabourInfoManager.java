/*
 * Carries the display fields of one labour information entry as public strings plus an integer
 * status, all filled by the constructor except project_number_exp.
 */
package com.bradatec.pshlaowu.entity.other;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

public class Entity_MyLabourInfoManager {

    public String pic_desc;
    public String pic_url;
    public String icon_type;
    public String company_name;
    public String price;
    public String find_type;
    public String person_num;
    public String grade;
    public String data;
    public String demand;
    public int info_status;
    public String project_number_exp;

    /**
     * Returns an empty string when JudgeUtil.isNull reports the stored value as null, so callers
     * can show it without a check; reading the public field directly skips this substitution.
     */
    public String getProject_number_exp() {
        return JudgeUtil.isNull( project_number_exp)?"":project_number_exp;
    }

    public void setProject_number_exp(String project_number_exp) {
        this.project_number_exp = project_number_exp;
    }

    /**
     * project_number_exp is not an argument here, so it stays null until setProject_number_exp is
     * called, and until then the getter yields an empty string.
     */
    public Entity_MyLabourInfoManager(String pic_desc, String pic_url, String icon_type, String company_name, String price, String find_type, String person_num, String grade, String data, String demand, int info_status) {
        this.pic_desc = pic_desc;
        this.pic_url = pic_url;
        this.icon_type = icon_type;
        this.company_name = company_name;
        this.price = price;
        this.find_type = find_type;
        this.person_num = person_num;
        this.grade = grade;
        this.data = data;
        this.demand = demand;
        this.info_status = info_status;
    }

}
