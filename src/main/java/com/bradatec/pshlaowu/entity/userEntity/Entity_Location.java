/*
 * Holds a single map URL string; the getter returns it unchanged, null included.
 */
package com.bradatec.pshlaowu.entity.userEntity;

/**
 * 存储位置的url
 */

public class Entity_Location {
    protected  String mapUrl;

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
