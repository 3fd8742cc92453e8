package com.ixnebex.satarkindia.model.fcm_model;

import java.util.Map;

/**
 * Body of the Android send call: a data message for one token. The field names are the JSON keys.
 */
public class Request {

    /**
     * The receiving device's token.
     */
    private String to;
    /**
     * Every value must already be a String.
     */
    private Map<String, String> data;

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
