/*
 * Carries one page of trendsetter rows: dataset holds the Dataset items, and pageInfo holds the
 * paging numbers as strings.
 */
package com.bradatec.pshlaowu.entity.industryInformation;

import java.util.List;

/**
 * Describe：风向标实体类
 */
public class Entity_TrendsetterList {

    public List<Dataset> dataset;
    public PageInfo pageInfo;

    public Entity_TrendsetterList() {

    }

    /**
     * Inner, non-static class, so each Dataset instance belongs to an enclosing
     * Entity_TrendsetterList. Entity_TrendsetterDetail also reuses this type for its list.
     */
    public class Dataset {

        public String id;
        public String title;
        public String resource_name;
        public String simp_descript;
        public String format_time;
        public String format_time_exp;
        public String front_pic;

        public String comment_num;
        public String source;
        public String imgPath;
        public String trendsetter_classify_name;

        public String zan_num;
        public String add_time;
        public String is_zan;
        public String share_url;
        public String collocet_ids;// 收藏的Ids
        public String show_video;// 原生视频Ids
        public String zan_nums;
    }

    /**
     * The paging values are strings, so callers must parse total, page_now and page_count before
     * comparing them as numbers.
     */
    public class PageInfo {
        public String total;
        public String page_size;
        public String page_now;
        public String page_count;

    }


}
