/*
 * Declares handlers that answer a notification with JSON or a Value, and cancel it.
 */
package com.ralrerix.usher;

import org.json.JSONObject;

public interface Observer {

    JSONObject handleNotification(Notification notification);
    Value handleNotificationV2(Notification notification);


	void cancelNotification(Notification notification);
}
