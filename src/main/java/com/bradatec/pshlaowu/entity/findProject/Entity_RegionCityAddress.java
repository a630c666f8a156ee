package com.bradatec.pshlaowu.entity.findProject;

/**
 * One region of the work-area list; isCheck is the tick on screen.
 */
public class Entity_RegionCityAddress {
    public String region_id;
    public String region_name;
    public String short_name;
    /**
     * isCheck starts false for every new region, so nothing shows ticked until a screen sets it.
     */
    public boolean isCheck;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
