package com.bradatec.pshlaowu.entity.approveApply;

/**
 * One tile of the approval grid: title, image, whether it is done and the badge shown then.
 */
public class Entity_ImgIds {
    private String name;
    private int id;
    private boolean approve;
    private int resId;

    /**
     * All four values are fixed here and there are no setters, so a tile whose state changes needs
     * a new instance.
     */
    public Entity_ImgIds(String name, int id, boolean approve, int resId) {
        this.name = name;
        this.id = id;
        this.approve = approve;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isApprove() {
        return approve;
    }

    public int getResId() {
        return resId;
    }
}
