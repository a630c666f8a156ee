/*
 * Holds the detail of one trendsetter item as public string fields, plus a suggestion list and one
 * bottom advert. Every field stays null until it is assigned.
 */
package com.bradatec.pshlaowu.entity.industryInformation;

import com.bradatec.pshlaowu.entity.other.Entity_AdvInfo;

import java.util.List;

/**
 * Describe：作为风向标详情实体类
 */
public class Entity_TrendsetterDetail {
    public String id;
    public String uid;
    public String trendsetter_classify_id;
    public String trendsetter_classify_name;
    public String collocet_ids;
    public String imgPath;
    public String title;
    public String front_pic;
    public String source;
    public String simp_descript;
    public String lunbo_pics;
    public String zan_num;
    public String comment_num;
    public String collect_num;
    public String is_zan;
    public String view_num;
    public String share_url;
    public String share_content;
    public String share_title;
    public String lunbo_link;
    public String descript;
    public String add_time;
    public String use_thirdparty_video;
    public String thirdparty_url;
    /**
     * The elements reuse the Dataset row type from Entity_TrendsetterList, so a change to that
     * class also changes what this list holds.
     */
    public List<Entity_TrendsetterList.Dataset> list;// 列表当作猜您喜欢
    public Entity_AdvInfo adv;// 底层广告
    public String trendsetter_resource_id;
    public String resource_name;
    public String sort;
    /**
     * zan_num and zan_nums are separate fields, and nothing here keeps them in step.
     */
    public String zan_nums;
    public String show_video;
    public String format_time;

}
