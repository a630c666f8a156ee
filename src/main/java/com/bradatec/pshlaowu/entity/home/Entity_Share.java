/*
 * Packs a title, link and text for sharing; set only through the three-argument constructor, whose
 * parameters are all Strings in the order title, url, content, so swapped arguments compile
 * unnoticed.
 */
package com.bradatec.pshlaowu.entity.home;

/**
 * Title, link and text handed to the share menu.
 */
public class Entity_Share {
    private String share_title;
    private String share_url;
    private String share_content;

    /**
     * Leaves all three fields null.
     */
    public Entity_Share() {
    }

    public Entity_Share(String share_title, String share_url, String share_content) {
        this.share_title = share_title;
        this.share_url = share_url;
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_content() {
        return share_content;
    }
}
