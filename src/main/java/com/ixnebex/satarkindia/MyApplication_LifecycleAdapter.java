/*
 * Routes app lifecycle events to MyApplication. ON_START runs onEnterForeground, ON_STOP runs
 * onEnterBackground and ON_DESTROY runs onAppDestroyed. Other events and the onAny pass do
 * nothing. When a logger is passed, each call happens only if logger.approveCall accepts that
 * method name with call type 1; with a null logger the call always goes through.
 */
package com.ixnebex.satarkindia;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                    this.mReceiver.onEnterForeground();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
                    this.mReceiver.onEnterBackground();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onAppDestroyed", 1)) {
                    this.mReceiver.onAppDestroyed();
                }
            }
        }
    }
}
