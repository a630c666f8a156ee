package com.bradatec.pshlaowu.entity.userEntity;

/**
 * An uploaded picture: the id sent back later and the url to show.
 */
public class Entity_LoadPicInfo {
    /**
     * The fields are public and also have getters, and both read the same value.
     */
    public String id;
    public String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
