/*
 * Holds the display fields of one popular listing plus two UI flags, one for selection and one for
 * editing.
 */
package com.bradatec.pshlaowu.entity.other;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

/**
 * 自己想要的受欢迎的实体类
 */

public class YouLikeItem {
    public String pic_desc;
    public String pic_url;
    public String icon_type;
    public String company_name;
    public String price;
    public String find_type;
    public String person_num;
    public String grade;
    public String data;
    public String type;
    public String demand;
    /**
     * isCheck and isEdit are not constructor arguments, so both start false.
     */
    public boolean isCheck;//是否选中
    public boolean isEdit;//是否可编辑
    public String personnel_allocation;
    public String project_number_exp;

    /**
     * Returns an empty string when JudgeUtil.isNull reports the stored value as null; the
     * constructor never sets this field, so it reads empty until the setter is called.
     */
    public String getProject_number_exp() {
        return JudgeUtil.isNull( project_number_exp)?"":project_number_exp;
    }

    public void setProject_number_exp(String project_number_exp) {
        this.project_number_exp = project_number_exp;
    }

    /**
     * Takes twelve text arguments in field declaration order, skipping the two flags and
     * project_number_exp; each is stored unchecked.
     */
    public YouLikeItem(String pic_desc, String pic_url, String icon_type, String company_name, String price, String find_type, String person_num, String grade, String data, String type, String demand, String personnel_allocation) {
        this.pic_desc = pic_desc;
        this.pic_url = pic_url;
        this.icon_type = icon_type;
        this.company_name = company_name;
        this.price = price;
        this.find_type = find_type;
        this.person_num = person_num;
        this.grade = grade;
        this.data = data;
        this.type = type;
        this.demand = demand;
        this.personnel_allocation = personnel_allocation;
    }
}
