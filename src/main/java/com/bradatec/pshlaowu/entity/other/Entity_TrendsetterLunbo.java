/*
 * Serializable slide record: pic_url is both public and behind a getter, while link, type,
 * target_type and target_id are private Strings reached only by getters, so no code here can
 * change them.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;

/**
 * One slide of the industry news carousel.
 */
public class Entity_TrendsetterLunbo implements Serializable {
    public String pic_url;
    private String link;
    private String target_id;
    private String target_type;
    private String type;

    public String getPic_url() {
        return pic_url;
    }

    public String getLink() {
        return link;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getType() {
        return type;
    }
}
