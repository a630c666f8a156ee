package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

import java.util.List;

/**
 * One craft with its grades; isCheck and selectedIndex are kept by the choosing screens.
 */
public class Entity_Craft {
    private String id;
    private String title;
    private List<Entity_ListItem> grade;
    /**
     * The public field and setCheck write the same flag, so either may be used.
     */
    public boolean isCheck;
    /** "-1" until a grade is chosen; else the grade's 1-based position */
    public String selectedIndex = "-1";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Entity_ListItem> getGrade() {
        return grade;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * selectedIndex is a String, so compare it with equals; a "-1" from elsewhere need not be the
     * same object as the default.
     */
    public void setSelectedIndex(String selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
