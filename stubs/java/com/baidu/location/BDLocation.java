package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix, read from system properties stub.location.*
 * (city, province, district, street, country, addr, lat, lng). Without stub.location.city the fix
 * has no address, as a failed Baidu fix has none.
 */
public class BDLocation {
    private final String mCity;
    private final String mProvince;
    private final String mDistrict;
    private final String mStreet;
    private final String mCountry;
    private final String mAddr;
    private final double mLatitude;
    private final double mLongitude;

    BDLocation(boolean withAddress) {
        String city = setting("city");
        boolean hasAddr = withAddress && city != null;
        mCity = hasAddr ? city : null;
        mProvince = hasAddr ? setting("province") : null;
        mDistrict = hasAddr ? setting("district") : null;
        mStreet = hasAddr ? setting("street") : null;
        mCountry = hasAddr ? setting("country") : null;
        String addr = setting("addr");
        mAddr = !hasAddr ? null : addr != null ? addr : join(mCountry, mProvince, mCity, mDistrict, mStreet);
        // A stub.location.lat or lng that is not a number makes this constructor throw
        // NumberFormatException; the Baidu SDK reads no such property.
        mLatitude = number(setting("lat"));
        mLongitude = number(setting("lng"));
    }

    private static String setting(String name) {
        String value = System.getProperty("stub.location." + name);
        return value == null || value.isEmpty() ? null : value;
    }

    private static double number(String value) {
        return value == null ? 0 : Double.parseDouble(value);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public boolean hasAddr() {
        return mAddr != null;
    }

    public String getAddrStr() {
        return mAddr;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** No satellites are seen by the stand-in. */
    public int getSatelliteNumber() {
        return 0;
    }

    /** The stand-in device does not move. */
    public float getSpeed() {
        return 0f;
    }
}
