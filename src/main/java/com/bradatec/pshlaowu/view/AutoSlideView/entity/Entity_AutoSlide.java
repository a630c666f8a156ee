package com.bradatec.pshlaowu.view.AutoSlideView.entity;

import java.io.Serializable;

/**
 * One line of the rolling list: a title and the id of what it opens.
 */
public class Entity_AutoSlide implements Serializable {
    public String name;
    /**
     * Id of the item the line stands for (a project id on the home page).
     */
    public String res_position;
    /**
     * These count only when exactly "1". The adapter treats anything else, including null, as off.
     */
    public String is_new;
    public String is_recommend;

    public Entity_AutoSlide(String name, String res_position, String is_new, String is_recommend) {
        this.name = name;
        this.res_position = res_position;
        this.is_new = is_new;
        this.is_recommend = is_recommend;
    }

    public String getRes_position() {
        return res_position;
    }
}
