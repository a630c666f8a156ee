/*
 * Describes the map-address request, which sends a longitude, a latitude and an address string,
 * all as text, under type id 1068.
 */
package com.bradatec.pshlaowu.mRequest.locationRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：调取位置
 */

public class Request_Location extends Request_Base {


    /*
        lng 经度
        lat 纬度
        address  地址
     */
    /**
     * 调取位置
     */
    @Override
    public int getRequestTypeId() {
        // This id differs from that of every other request class here.
        return 1068;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/User/getMapUrl";
    }

    @RequestColumn("lng")
    public String lng;

    @RequestColumn("lat")
    public String lat;

    @RequestColumn("address")
    public String address;

    /**
     * Coordinates are stored as strings exactly as passed, so their formatting and precision are
     * left to the caller.
     */
    public Request_Location(String lng, String lat, String address) {

        this.lng = lng;
        this.lat = lat;
        this.address = address;
    }
}
