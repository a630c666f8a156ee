/*
 * Keeps a craft's id, title and Grade list read-only; only check can be changed, through setCheck.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.util.List;

/**
 * One craft with its grades; check is the id of the chosen grade.
 */
public class Entity_UpdateCraft {
    private String id;
    private String title;
    /**
     * check and each Grade id are Strings, so finding the chosen Grade means comparing them with
     * equals, not ==.
     */
    private String check;
    private List<Grade> grade;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public List<Grade> getGrade() {
        return grade;
    }

    public class Grade {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
