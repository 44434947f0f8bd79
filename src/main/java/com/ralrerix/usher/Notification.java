/*
 * Declares a notification's name, identifiers, JSON and Value parameters, cancel state, callback
 * name and isFromJava flag.
 */
package com.ralrerix.usher;

import org.json.JSONObject;

public interface Notification {

    String getName();

    int getIdentifier();

    JSONObject getParam();
    Value getParamV2();

    boolean isCanceled();

    void markAsCanceled();

    int getTransactionID();

    int getRequestID();

    String getCallbackNotificationName();

    boolean isFromJava();
}
