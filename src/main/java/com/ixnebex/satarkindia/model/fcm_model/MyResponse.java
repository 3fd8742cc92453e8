/*
 * Public fields bound from an FCM send reply: multicast id, success and failure counts, and
 * per-message results.
 */
package com.ixnebex.satarkindia.model.fcm_model;

import java.util.List;

public class MyResponse {

    public long multicast_id;
    public int success;
    public int failure;
    public int canonical_ids;
    public List<Result> results;
    public String category;
}
