/*
 * Pairs a list of Message rows with a PageInfo; both inner classes are non-static, so each holds a
 * reference to its Entity_Message.
 */
package com.bradatec.pshlaowu.entity.other;

import java.util.List;

/**
 * One page of system messages.
 */
public class Entity_Message {
    public List<Message> dataset;
    public PageInfo pageInfo;

    public class PageInfo {
        /**
         * page_count is a String, so paging logic must parse it first.
         */
        public String page_count;
    }

    public class Message {
        public String admin_message_id;
        public String is_view;
        public String msg_desc;
        private String title;
        private String time_format;

        public String getTitle() {
            return title;
        }

        public String getTime_format() {
            return time_format;
        }

        public String getMsg_desc() {
            return msg_desc;
        }
    }
}
