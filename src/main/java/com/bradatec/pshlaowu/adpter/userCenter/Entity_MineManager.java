/*
 * One page of post entries with paging info and show flags. DataSet, PageInfo and ShowStaues are
 * inner, non-static classes, so each of their instances belongs to an enclosing
 * Entity_MineManager.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

import java.util.List;

/**
 * One page of job posts (岗位) with their permissions and staff.
 */
public class Entity_MineManager {
    public List<DataSet> dataset;
    public PageInfo pageInfo;
    public ShowStaues showStaues;

    public class DataSet {
        private String id;
        private String title;
        private String description;
        /**
         * A public string flag that is read and written directly, with no getter.
         */
        public String is_manaer_show;
        /**
         * The post's permission entries, each a tree of Entity_SetLimmit.
         */
        private List<Entity_SetLimmit> child;
        private List<Entity_UserInfo> people_child;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<Entity_SetLimmit> getChild() {
            return child;
        }

        public List<Entity_UserInfo> getPeople_child() {
            return people_child;
        }
    }

    public class PageInfo {
        /**
         * Stays 0 until filled.
         */
        private int page_size;

        public int getPage_size() {
            return page_size;
        }
    }

    public class ShowStaues {
        /**
         * A public string flag for the whole page, with no getter.
         */
        public String is_add_show;
    }
}
