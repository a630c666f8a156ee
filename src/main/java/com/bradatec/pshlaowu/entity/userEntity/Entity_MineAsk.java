/*
 * Pairs one page of DataSet rows with a News object holding two counts. Both are non-static inner
 * classes, so each instance references its Entity_MineAsk. Every field is a String or a list that
 * stays null when not filled.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;

import java.util.List;

/**
 * One page of consultations with the unread counts of both tabs (news).
 */
public class Entity_MineAsk {
    public List<DataSet> dataset;
    public News news;

    public class News {
        /**
         * consultnumone and consultnumtwo are Strings, so using them as numbers means parsing, and
         * a missing value is null, not 0.
         */
        public String consultnumone;
        public String consultnumtwo;
    }

    public class DataSet {
        /**
         * A row keeps four identifiers side by side, id, uid, aim_id and project_id, so code
         * opening a row must pick the one it needs rather than assume id.
         */
        private String id;
        private String uid;
        private String aim_id;
        private String project_id;
        private String show_type;
        private String name;
        private String desc;
        private String format_time;
        private String head_pic;
        private String company_name;
        private String member_type;
        private String member_type_path;
        /**
         * Approval flags are Strings, not booleans, so tests on them compare text.
         */
        private String is_approve;
        private String is_skill_approve;
        private String skill_level_newexp;
        /**
         * The replies under this consultation; each Entity_CommentReply carries only desc and uid,
         * and the list is null when not filled.
         */
        private List<Entity_CommentReply> project_comment;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getAim_id() {
            return aim_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMember_type() {
            return member_type;
        }

        public String getMember_type_path() {
            return member_type_path;
        }

        public String getIs_approve() {
            return is_approve;
        }

        public String getIs_skill_approve() {
            return is_skill_approve;
        }

        public String getSkill_level_newexp() {
            return skill_level_newexp;
        }

        public List<Entity_CommentReply> getProject_comment() {
            return project_comment;
        }
    }
}
