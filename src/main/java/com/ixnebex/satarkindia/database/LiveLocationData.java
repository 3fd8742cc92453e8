/*
 * Holds three static lists of tracking sessions shared across the process; CopyOnWriteArrayList
 * copies its array on each write, so a loop over a list sees a fixed snapshot while another thread
 * changes it.
 */
package com.ixnebex.satarkindia.database;

import com.ixnebex.satarkindia.model.TrackingSessionModel;

import java.util.concurrent.CopyOnWriteArrayList;

public class LiveLocationData {
    public static CopyOnWriteArrayList<TrackingSessionModel> tracking_session_master = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<TrackingSessionModel> tracking_session_list_following = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<TrackingSessionModel> tracking_session_list_follower = new CopyOnWriteArrayList<>();
}
