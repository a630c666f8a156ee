/*
 * Holds one entry with picture text, title text, area, pay style, progress and time, all as public
 * strings.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * Description: 专业资料实体类
 */
public class Entity_Company_Information_Info {

    public String picDesc;
    public String picUrl;
    public String titleName;
    public String titleDesc;
    public String area;
    public String payStyle;
    public String progress;
    public String time;

    /**
     * Takes eight string parameters in field order. Swapping two still compiles, so match the
     * declared order.
     */
    public Entity_Company_Information_Info(String picDesc, String picUrl, String titleName, String titleDesc, String area, String payStyle, String progress, String time) {
        this.picDesc = picDesc;
        this.picUrl = picUrl;
        this.titleName = titleName;
        this.titleDesc = titleDesc;
        this.area = area;
        this.payStyle = payStyle;
        this.progress = progress;
        this.time = time;
    }

}
