/*
 * Plain holder for the address, position, speed and satellite count of a Baidu fix, with static
 * converters that copy a BDLocation into a new or existing instance. getBd_City replaces a missing
 * city with "定位失败" and stores it, and BaiduLocation reads that text as the failure marker.
 */
package com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity;

import com.baidu.location.BDLocation;

public class Entity_BDLocation{
    /**
     * Point with longitude first in its constructor, then latitude.
     */
    public static class mPoint{
        public double Longitude;
        public double latitude;

        public mPoint(double longitude, double latitude) {
            Longitude = longitude;
            this.latitude = latitude;
        }

        public mPoint() {
        }
    }

    protected String bd_AddrStr;
    protected String bd_City;
    protected String bd_Province;
    protected String bd_Country;
    protected String bd_District;
    protected String bd_Street;
    protected boolean AddrState;
    protected mPoint bd_AddrLocation;
    protected int bd_GpsCount;
    protected float bd_Speed;

    public String getBd_AddrStr() {
        return bd_AddrStr;
    }

    public void setBd_AddrStr(String bd_AddrStr) {
        this.bd_AddrStr = bd_AddrStr;
    }

    /**
     * Has a side effect: a null or empty city is overwritten with "定位失败", so later reads see it
     * until the next conversion replaces the field.
     */
    public String getBd_City() {
        String re = bd_City;
        if (re == null || (re != null && re.length() == 0)) {
            re = "定位失败";
            bd_City = "定位失败";
        }
        return re;
    }

    public void setBd_City(String bd_City) {
        this.bd_City = bd_City;
    }

    public String getBd_Province() {
        return bd_Province;
    }

    public void setBd_Province(String bd_Province) {
        this.bd_Province = bd_Province;
    }

    public String getBd_Country() {
        return bd_Country;
    }

    public void setBd_Country(String bd_Country) {
        this.bd_Country = bd_Country;
    }

    public String getBd_District() {
        return bd_District;
    }

    public void setBd_District(String bd_District) {
        this.bd_District = bd_District;
    }

    public String getBd_Street() {
        return bd_Street;
    }

    public void setBd_Street(String bd_Street) {
        this.bd_Street = bd_Street;
    }

    public boolean isAddrState() {
        return AddrState;
    }

    public void setAddrState(boolean addrState) {
        AddrState = addrState;
    }

    public mPoint getBd_AddrLocation() {
        return bd_AddrLocation;
    }

    /**
     * Builds a new point on each call, so a point returned earlier is not changed.
     */
    public void setBd_AddrLocation(double Longitude, double Latitude) {
        mPoint p = new mPoint(Longitude, Latitude);
        bd_AddrLocation = p;
    }

    public int getBd_GpsCount() {
        return bd_GpsCount;
    }

    public void setBd_GpsCount(int bd_GpsCount) {
        this.bd_GpsCount = bd_GpsCount;
    }

    public float getBd_Speed() {
        return bd_Speed;
    }

    public void setBd_getSpeed(float bd_Speed) {
        this.bd_Speed = bd_Speed;
    }



    /**
     * Overwrites every field of the given instance from the fix and returns that same instance;
     * BaiduLocation passes itself here.
     */
    public static Entity_BDLocation BDLocationToEntity(Entity_BDLocation myBDLocationEntity, BDLocation location) {
        myBDLocationEntity.setAddrState(location.hasAddr());
        myBDLocationEntity.setBd_AddrLocation(location.getLongitude(), location.getLatitude());
        myBDLocationEntity.setBd_AddrStr(location.getAddrStr());
        myBDLocationEntity.setBd_City(location.getCity());
        myBDLocationEntity.setBd_Country(location.getCountry());
        myBDLocationEntity.setBd_District(location.getDistrict());
        myBDLocationEntity.setBd_getSpeed(location.getSpeed());
        myBDLocationEntity.setBd_GpsCount(location.getSatelliteNumber());
        myBDLocationEntity.setBd_Province(location.getProvince());
        myBDLocationEntity.setBd_Street(location.getStreet());
        return myBDLocationEntity;
    }
    /**
     * Same copy into a fresh instance.
     */
    public static Entity_BDLocation BDLocationToEntity(BDLocation location) {
        return  BDLocationToEntity(new Entity_BDLocation(), location);
    }
    /**
     * Argument order is swapped relative to mPoint: x becomes latitude and y longitude, e.g.
     * CreatemPoint(39.9, 116.4) gives Longitude 116.4, latitude 39.9.
     */
    public static mPoint CreatemPoint(double x, double y) {
        return new mPoint(y, x);
    }
}
