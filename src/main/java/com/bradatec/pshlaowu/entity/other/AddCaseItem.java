/*
 * Holds one picture entry for a case, given by picUrl, together with pic_url and id.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;

public class AddCaseItem implements Serializable {
    public String picUrl;
    public String pic_url="";
    public String id="";

    /**
     * Leaves pic_url and id at their empty-string defaults.
     */
    public AddCaseItem( String picUrl) {
        this.picUrl = picUrl;
    }


    public AddCaseItem( String picUrl, String id, String pic_url) {
        this.picUrl = picUrl;
        this.id = id;
        this.pic_url=pic_url;
    }
}
