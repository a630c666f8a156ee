/*
 * Holds the update record from the version check, filled by Gson from the reply's results object.
 * Fields start with defaults, so a sparse reply still gives usable text. The flag getters fall
 * back to fixed strings when a value is empty. The two boolean helpers parse those strings to
 * decide whether the update is forced and whether the dialog opens the resource URL instead of
 * downloading it.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata.upEntity;

import android.text.TextUtils;

public class Entity_NewRes {
    /**
     * The dialog shows these defaults when the server omits a field. The "0kb" size hides the size
     * row.
     */
    protected String AppVersionUp="1.0";
    protected String resourceId="0";
    protected String project_name="";
    protected String serverLevel="";
    protected String upDate="";
    protected String resourceDescription="";
    protected String resourceUrl="";
    protected String resourceSize ="0kb";
    protected String type;
    protected String android_type;
    protected String is_force;


    /**
     * True only for "1". Empty reads as "0" and gives false, and non-numeric text throws
     * NumberFormatException.
     */
    public boolean is_force(){
        return  Integer.valueOf(getIs_force())==1;
    }

    /**
     * True only for "2", which makes the dialog open the resource URL. Empty reads as "1" and
     * gives false, which makes the dialog download inside itself.
     */
    public boolean isAppInteriorUp(){
        return Integer.valueOf(getAndroid_type())==2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAndroid_type() {
        return TextUtils.isEmpty(android_type)?"1":android_type;
    }

    public void setAndroid_type(String android_type) {
        this.android_type = android_type;
    }

    public String getIs_force() {
        return TextUtils.isEmpty(is_force)?"0":is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getAppVersionUp() {
        return AppVersionUp;
    }

    public void setAppVersionUp(String ver) {
        this.AppVersionUp = ver;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * Null or empty gives "0", so AppUpUtil's numeric comparison can still run.
     */
    public String getServerLevel() {
        String result="0";
        if(serverLevel!=null&&!"".equals(serverLevel)){
            result=serverLevel;
        }
        return result;
    }

    public void setServerLevel(String serverLevel) {
        this.serverLevel = serverLevel;
    }

    public String getUpDate() {
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    public String getResourceDescription() {
        return resourceDescription;
    }

    public void setResourceDescription(String resourceDescription) {
        this.resourceDescription = resourceDescription;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(String resourceSize) {
        this.resourceSize = resourceSize;
    }
}
