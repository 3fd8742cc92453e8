/*
 * One entry in a send reply's results list, holding that message's id.
 */
package com.ixnebex.satarkindia.model.fcm_model;

public class Result {

    public String message_id;
}
