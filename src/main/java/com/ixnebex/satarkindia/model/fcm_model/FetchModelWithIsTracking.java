package com.ixnebex.satarkindia.model.fcm_model;

/**
 * One followed number's last position from get_lat_lng_by_tracker; is_tracking_on is "1" while
 * that number still shares, "0" once it stopped.
 */
public class FetchModelWithIsTracking {

    private String mobile_no;
    /**
     * Plain doubles, so a missing position cannot be null.
     */
    private double lat, lng;
    private String battery_level;
    private String is_tracking_on;

    public FetchModelWithIsTracking(String mobile_no, double lat, double lng, String battery_level, String is_tracking_on) {
        this.mobile_no = mobile_no;
        this.lat = lat;
        this.lng = lng;
        this.battery_level = battery_level;
        this.is_tracking_on = is_tracking_on;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Compare with "1".equals(...). A null value counts as neither "1" nor "0".
     */
    public String getIs_tracking_on() {
        return is_tracking_on;
    }
}
