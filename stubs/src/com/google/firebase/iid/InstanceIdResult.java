// Stand-in for Firebase's InstanceIdResult: the install's push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
