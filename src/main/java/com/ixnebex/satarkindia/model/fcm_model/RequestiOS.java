package com.ixnebex.satarkindia.model.fcm_model;

import java.util.Map;

/**
 * Body of the iOS send call: the same values sent as a notification message. The field names are
 * the JSON keys.
 */
public class RequestiOS {

    private String to;
    /**
     * Serialized under the key "notification", where Request uses "data".
     */
    private Map<String, String> notification;

    public void setTo(String to) {
        this.to = to;
    }

    public void setNotification(Map<String, String> notification) {
        this.notification = notification;
    }
}
