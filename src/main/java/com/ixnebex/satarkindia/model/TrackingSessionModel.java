/*
 * A mutable holder for one tracking session between a user and a tracker. It keeps both sides'
 * mobile numbers, FCM ids and display names, the request and end timestamps, status strings, and
 * the latest reported position, address and battery level. It has no logic: each method is a plain
 * getter or setter. The fields are package-private, so other code in this package can also read
 * and write them directly. Timestamps, statuses and the battery level are all strings, so any
 * parsing or comparison happens in the callers.
 */
package com.ixnebex.satarkindia.model;

public class TrackingSessionModel {
    /**
     * Several fields share one declaration; each starts as null until a setter or the full
     * constructor assigns it.
     */
    String user_mobile_no, user_fcm_id, request_ts, request_timeout, end_ts, tracker_accepted_status, status, display_name_user, display_name_tracker;
    /**
     * The name is kept as spelled; its getter uses the boolean is-prefix, giving isStoped.
     */
    boolean stoped;
    String tracker_mobile_no, tracker_fcm_id;
    /**
     * Held as a String, not a boolean, so callers compare text values and must handle null.
     */
    String is_tracking_on;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRna_count() {
        return rna_count;
    }

    public void setRna_count(int rna_count) {
        this.rna_count = rna_count;
    }

    public int getMarker_index() {
        return marker_index;
    }

    public void setMarker_index(int marker_index) {
        this.marker_index = marker_index;
    }

    /**
     * These default to 0.0; neither constructor assigns them, so only setLat and setLng fill them.
     */
    double lat,lng;
    String address;
    /**
     * Starts at 0 and neither constructor touches it, so only setRna_count changes it.
     */
    int rna_count=0;
    /**
     * Defaults to 0 until setMarker_index is called.
     */
    int marker_index;

    public String getBattery_level() {
        return battery_level;
    }

    public void setBattery_level(String battery_level) {
        this.battery_level = battery_level;
    }

    String battery_level;

    public String getAddress_text() {
        return address_text;
    }

    public void setAddress_text(String address_text) {
        this.address_text = address_text;
    }

    String address_text;

    /**
     * Leaves every field at its default (strings null, stoped false, numbers zero), so fields are
     * filled one by one through setters.
     */
    public TrackingSessionModel() {
    }

    public String getUser_mobile_no() {
        return user_mobile_no;
    }

    public void setUser_mobile_no(String user_mobile_no) {
        this.user_mobile_no = user_mobile_no;
    }

    public String getTracker_mobile_no() {
        return tracker_mobile_no;
    }

    public void setTracker_mobile_no(String tracker_mobile_no) {
        this.tracker_mobile_no = tracker_mobile_no;
    }

    public String getUser_fcm_id() {
        return user_fcm_id;
    }

    public void setUser_fcm_id(String user_fcm_id) {
        this.user_fcm_id = user_fcm_id;
    }

    public String getTracker_fcm_id() {
        return tracker_fcm_id;
    }

    public void setTracker_fcm_id(String tracker_fcm_id) {
        this.tracker_fcm_id = tracker_fcm_id;
    }

    public String getRequest_ts() {
        return request_ts;
    }

    public void setRequest_ts(String request_ts) {
        this.request_ts = request_ts;
    }

    public String getRequest_timeout() {
        return request_timeout;
    }

    public void setRequest_timeout(String request_timeout) {
        this.request_timeout = request_timeout;
    }

    public String getEnd_ts() {
        return end_ts;
    }

    public void setEnd_ts(String end_ts) {
        this.end_ts = end_ts;
    }

    public String getTracker_accepted_status() {
        return tracker_accepted_status;
    }

    public void setTracker_accepted_status(String tracker_accepted_status) {
        this.tracker_accepted_status = tracker_accepted_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplay_name_user() {
        return display_name_user;
    }

    public void setDisplay_name_user(String display_name_user) {
        this.display_name_user = display_name_user;
    }

    public String getDisplay_name_tracker() {
        return display_name_tracker;
    }

    public void setDisplay_name_tracker(String display_name_tracker) {
        this.display_name_tracker = display_name_tracker;
    }

    public boolean isStoped() {
        return stoped;
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }

    public String getIs_tracking_on() {
        return is_tracking_on;
    }

    public void setIs_tracking_on(String is_tracking_on) {
        this.is_tracking_on = is_tracking_on;
    }

    /**
     * The parameter order differs from the field declarations: tracker_mobile_no comes second and
     * tracker_fcm_id fourth, so positional callers must follow this signature. lat, lng, address,
     * rna_count, marker_index, battery_level and address_text are not taken here and keep their
     * defaults.
     */
    public TrackingSessionModel(String user_mobile_no, String tracker_mobile_no, String user_fcm_id, String tracker_fcm_id, String request_ts, String request_timeout, String end_ts, String tracker_accepted_status, String status, String display_name_user, String display_name_tracker, boolean stoped, String is_tracking_on) {
        this.user_mobile_no = user_mobile_no;
        this.tracker_mobile_no = tracker_mobile_no;
        this.user_fcm_id = user_fcm_id;
        this.tracker_fcm_id = tracker_fcm_id;
        this.request_ts = request_ts;
        this.request_timeout = request_timeout;
        this.end_ts = end_ts;
        this.tracker_accepted_status = tracker_accepted_status;
        this.status = status;
        this.display_name_user = display_name_user;
        this.display_name_tracker = display_name_tracker;
        this.stoped = stoped;
        this.is_tracking_on = is_tracking_on;
    }
}
