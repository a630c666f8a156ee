/*
 * Holds a city name, its type and whether it is selected.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * Description: 城市实体类
 */
public class CityInfo {
    public String cityName;
    public boolean isSelect;
    public String type;

    /**
     * Leaves isSelect at its default of false.
     */
    public CityInfo(String cityName,String type) {
        this.cityName = cityName;
        this.type=type;
    }

    public CityInfo(String cityName,String type, boolean isSelect) {
        this.cityName = cityName;
        this.isSelect = isSelect;
        this.type=type;
    }
}
