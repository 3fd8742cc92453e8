// Stand-in for Firebase's RemoteMessage: the data map of a push; a run builds one from what the
// stub server queued for this install's token.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
