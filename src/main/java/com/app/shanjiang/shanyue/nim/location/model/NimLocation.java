/*
 * One location fix: coordinates, an optional type tag and address parts that can be filled in
 * later. Status starts at INVALID and only setStatus changes it. A caller that builds this from an
 * AMapLocation must therefore still mark it before hasCoordinates reports true. getFullAddr turns
 * the address parts into one display string.
 */
package com.app.shanjiang.shanyue.nim.location.model;

import com.amap.api.location.AMapLocation;

/**
 * 一次定位结果：坐标，以及取到时的地址
 */
public class NimLocation {

    public enum Status {
        INVALID, HAS_LOCATION, HAS_LOCATION_ADDRESS
    }

    private String type;
    private double latitude;
    private double longitude;
    private Status status = Status.INVALID;
    private boolean fromLocation;

    private String addrStr;
    private String countryName;
    private String countryCode;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String streetName;
    private String streetCode;
    private String featureName;

    public NimLocation() {
    }

    /**
     * Copies only latitude, longitude and the type; status, the source flag and every address part
     * keep their defaults.
     */
    public NimLocation(AMapLocation location, String type) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.type = type;
    }

    public boolean hasCoordinates() {
        return status != Status.INVALID;
    }

    /** 有地址时的完整地址，否则由省市区街道拼成 */
    public String getFullAddr() {
        if (addrStr != null && addrStr.length() > 0) {
            return addrStr;
        }
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{provinceName, cityName, districtName, streetName, featureName}) {
            // Null parts are skipped, and so is any part already contained in the text built so
            // far. Example: province "X", city "X", district "Y" and street null give "XY", since
            // indexOf finds the second "X". Parts are concatenated without separators.
            if (s != null && sb.indexOf(s) < 0) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setFromLocation(boolean fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
}
