/*
 * Same fields as MyResponse, filled from the reply to the iOS send call in FCMiOSAPI.
 */
package com.ixnebex.satarkindia.model.fcm_model;

import java.util.List;

public class MyResponseiOS {

    public long multicast_id;
    public int success;
    public int failure;
    public int canonical_ids;
    public List<Result> results;
    public String category;
}
