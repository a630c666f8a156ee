/*
 * Holds three third-party account open IDs. Each getter returns "" instead of null, so callers can
 * compare or send the value without null checks.
 */
package com.bradatec.pshlaowu.entity.thirdLogin;

public class Entity_ThirdPartyInfo {

    protected String wxOpenID;
    protected String qqOpenID;
    protected String wbOpenID;

    /**
     * An empty result means the ID was never set, was set to null, or was set to "".
     */
    public String getWxOpenID() {
        return wxOpenID==null? "":wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getQqOpenID() {
        return qqOpenID==null?"":qqOpenID;
    }

    public void setQqOpenID(String qqOpenID) {
        this.qqOpenID = qqOpenID;
    }

    public String getWbOpenID() {
        return wbOpenID==null?"":wbOpenID;
    }

    public void setWbOpenID(String wbOpenID) {
        this.wbOpenID = wbOpenID;
    }
}
