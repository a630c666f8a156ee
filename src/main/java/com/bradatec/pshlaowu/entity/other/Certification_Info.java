/*
 * Describes one certification requirement by name, description, type and whether it is needed,
 * with a list of picture Items.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;
import java.util.List;

public class Certification_Info implements Serializable {
    public boolean isNeed;
    public String itemName;
    public String itemDesc;
    public String type;
    /**
     * The constructor does not set this, so it stays null until a list is assigned.
     */
    public List<Item> itemList;


    public Certification_Info(String itemName, String itemDesc, String type, boolean isNeed) {
        this.itemName = itemName;
        this.isNeed = isNeed;
        this.itemDesc = itemDesc;
        this.type = type;

    }

    public class Item implements Serializable {
        public String picUrl;

        public String pic_url = "";
        public String id = "";

        public Item(String picUrl, String pic_url, String id) {
            this.picUrl = picUrl;
            this.pic_url = pic_url;
            this.id = id;
        }
    }

    /**
     * Item is an inner, non-static class, so this factory creates it with this object as the
     * enclosing instance.
     */
    public Item CreateItem(String picUrl,String pic_url, String id) {
        return new Item(picUrl, pic_url, id);

    }
}
