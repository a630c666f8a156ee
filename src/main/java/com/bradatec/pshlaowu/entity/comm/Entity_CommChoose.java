/*
 * Carries one pick from a shared option list: which kind of list it came from, the chosen id and
 * display text, the fragment that asked, and an optional tag and parent id. All fields are public
 * and also have accessors, and only getParent_id alters what it returns.
 */
package com.bradatec.pshlaowu.entity.comm;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

/***
 * 公共选项，借口一了的
 */
public class Entity_CommChoose {
    /**
     * Names which option list a choice came from; the value is stored as given and is not checked
     * here.
     */
    public enum Type {
        ProjectType,
        Company_intelligence,
        Guarantee_price,
        Guarantee_period,
        Plan_pay,
        Labour_type,
        Charge_mode,
        Construct_mode,
        Skill_mode,
        Skill_Grade_mode,
        Onjob_type,
        Craft_map,
        FaPiao,
        Baoxian,
        Craft_mapNew,
        Team_type,
    }

    public String parent_id;//上级id
    public String id;
    public String choosedText;
    public Type type;
    public String fragmentTag;//fragment的tag
    public String tag;//用于区分同一个fragment区别点击

    /**
     * Sets only the type, id, text and fragment tag; parent_id and tag stay null until their
     * setters run.
     */
    public Entity_CommChoose(Type type, String id, String choosedText, String fragmentTag) {
        this.type = type;
        this.id = id;
        this.choosedText = choosedText;
        this.fragmentTag = fragmentTag;
    }

    /**
     * Returns an empty string whenever JudgeUtil.isNull reports the field as null, and the stored
     * value otherwise; reading the public field directly skips this.
     */
    public String getParent_id() {
        return JudgeUtil.isNull(parent_id) ? "" : parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChoosedText() {
        return choosedText;
    }

    public void setChoosedText(String choosedText) {
        this.choosedText = choosedText;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
