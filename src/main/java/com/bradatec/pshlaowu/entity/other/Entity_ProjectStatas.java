/*
 * Wraps a DataSet in a public field, and DataSet holds a display type number and three string
 * lists. Each value in DataSet is read and replaced only through its getter and setter.
 */
package com.bradatec.pshlaowu.entity.other;

import java.util.List;

/**
 * 发布——>发布项目状态的类
 */
public class Entity_ProjectStatas {

    public DataSet dataset;

    /**
     * DataSet is an inner, non-static class, so creating one with new needs an enclosing
     * Entity_ProjectStatas instance.
     */
    public class DataSet {

        private int show_type;
        /**
         * Setters keep the list reference they are given and getters hand back that same
         * reference, and every list stays null until set.
         */
        private List<String> show_name;
        private List<String> show_status;
        private List<String> stop;

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public List<String> getShow_name() {
            return show_name;
        }

        public void setShow_name(List<String> show_name) {
            this.show_name = show_name;
        }

        public List<String> getShow_status() {
            return show_status;
        }

        public void setShow_status(List<String> show_status) {
            this.show_status = show_status;
        }

        public List<String> getStop() {
            return stop;
        }

        public void setStop(List<String> stop) {
            this.stop = stop;
        }
    }
}
