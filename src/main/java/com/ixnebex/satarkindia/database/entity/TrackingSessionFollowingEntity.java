package com.ixnebex.satarkindia.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/*
Entity class for a followed tracking session
* */
@Entity(tableName = "tracking_sessions_following_table")
public class TrackingSessionFollowingEntity {
    /**
     * An id of 0 on insert lets SQLite assign the key. A row read back carries its stored key
     * here.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Without annotations, each of these fields becomes a column named after it, read and written
     * through its getter and setter.
     */
    String user_mobile_no;
    String tracker_mobile_no;
    String user_fcm_id;
    String tracker_fcm_id;

    /**
     * Times are plain strings, so ordering or comparing them in SQL follows text order, not
     * chronological order.
     */
    String   request_ts;                    //request time stamp
    String   request_timeout;               //request time out
    String   end_ts;                        //session end time stamp
    /**
     * Status and flag values are strings chosen by callers, not booleans.
     */
    String   tracker_accepted_status;
    String is_tracking_on;
    String stopped;
    String display_name_user;                       //display name for the user
    String display_name_tracker;                      //display name for the tracker

    /* Location data point*/
    double lat;
    /**
     * The coordinates are primitive doubles, which Room stores as non-null REAL columns. A row
     * saved before a location is set holds 0.0, 0.0, not NULL.
     */
    double lng;
    /**
     * The address may be null, or may not match lat and lng. Nothing here links the three fields
     * together.
     */
    String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // A keyed update or delete finds the row by this id, so setting a different value points
        // such calls at another row.
        this.id = id;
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

    public String getIs_tracking_on() {
        return is_tracking_on;
    }

    public void setIs_tracking_on(String is_tracking_on) {
        this.is_tracking_on = is_tracking_on;
    }

    public String getStopped() {
        return stopped;
    }

    public void setStopped(String stopped) {
        this.stopped = stopped;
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
}
