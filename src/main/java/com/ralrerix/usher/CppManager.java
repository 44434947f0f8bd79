/*
 * Routes named notifications between Java observers and a native notification center reached
 * through JNI. Each name has at most one main observer, whose handler supplies the returned
 * result, plus a list of ordinary observers called after it. Notifications that start in Java are
 * also forwarded to the native side. Notifications that arrive from native code are recorded by
 * identifier so they can later be cancelled or forgotten by identifier.
 */
package com.ralrerix.usher;

import app.usher.UsherNotification;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CppManager {

    /**
     * Inner class, so each instance belongs to an enclosing CppManager; the constructors differ
     * only in whether the payload is a Value or a JSON string, passed unchanged to
     * UsherNotification.
     */
    public class NotificationFromCpp extends UsherNotification {
        public NotificationFromCpp(String name, Value value, int uintId, int intId, int flags) {
            super(name, value, uintId, intId, flags);
        }

        public NotificationFromCpp(String name, String json, int uintId, int intId, int flags) {
            super(name, json, uintId, intId, flags);
        }
    }

    public static CppManager center;

    public Map<String, Observer> mainObservers;
    public Map<String, List<Observer>> observers;

    // key is notification identifier, value is the weak reference to notification
    public Map<Integer, WeakReference<Notification>> cppNotificationMap;

    /**
     * The instance is built, loading the native libraries, the first time getDefaultCenter touches
     * this holder, and JVM class initialisation makes that happen once even with concurrent
     * callers.
     */
    public static class DefaultCenterHolder {
        public static final CppManager instance = new CppManager();
    }

    public static CppManager getDefaultCenter() {
        return DefaultCenterHolder.instance;
    }

    /**
     * Loads the native libraries before any native method of this class can be called; a missing
     * library makes System.loadLibrary throw UnsatisfiedLinkError, so construction fails.
     */
    public CppManager() {
        System.loadLibrary("crypto.so.1.0.0");
        System.loadLibrary("ssl.so.1.0.0");
        System.loadLibrary("MobileSDK");

        // A HashMap holds main observer entries strongly, so none disappears once its
        // name string is no longer strongly reachable. Plain observer lists are held strongly.
        mainObservers = new HashMap<>();
        observers = new HashMap<>();
        cppNotificationMap = new HashMap<>();
    }

    /**
     * Replaces any main observer already registered for the name, so only the latest one supplies
     * results.
     */
    public void addMainObserver(Observer observer, String notificationName) {
        mainObservers.put(notificationName, observer);
    }

    /**
     * Observers accumulate in registration order, which is the order the post methods call them;
     * registering the same observer twice makes it run twice.
     */
    public void addObserver(Observer observer, String notificationName) {
        List<Observer> observerList = observers.get(notificationName);
        if (observerList != null) {
            observerList.add(observer);
        } else {
            observerList = new ArrayList<>();
            observerList.add(observer);
            observers.put(notificationName, observerList);
        }
    }

    /**
     * The native center is told only when the notification started in Java; observer registrations
     * stay in place afterwards.
     */
    public void cancelNotification(Notification notification) {
        notification.markAsCanceled();

        if (notification.isFromJava()) {
            cancelNotificationToCppCenter(notification);
        }

        Observer observer = mainObservers.get(notification.getName());
        if (observer != null) {
            observer.cancelNotification(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null) {
            for (Observer o : observerList) {
                o.cancelNotification(notification);
            }
        }
    }

    /**
     * Returns quietly if the identifier was never recorded, was removed, or its notification was
     * already garbage-collected. Unlike cancelNotification, this also drops the main observer and
     * the whole observer list for that name, so later posts with the name reach nobody until
     * observers are added again.
     */
    public void cancelNotificationByID(int identifier) {
        Notification notification;
        synchronized (cppNotificationMap) {
            WeakReference<Notification> notificationReference = cppNotificationMap.get(identifier);
            if (notificationReference == null) {
                return;
            }

            notification = notificationReference.get();
            if (notification == null) {
                return;
            }

            notification.markAsCanceled();
        }

        synchronized (mainObservers) {
            Observer observer = mainObservers.get(notification.getName());
            if (observer != null) {
                observer.cancelNotification(notification);
                mainObservers.remove(notification.getName());
            }
        }

        synchronized (observers) {
            List<Observer> observerList = observers.get(notification.getName());
            if (observerList != null) {
                for (Observer o : observerList) {
                    o.cancelNotification(notification);
                }
                observers.remove(notification.getName());
            }
        }
    }

    /**
     * Same delivery as cancelNotification, but without marking the notification cancelled or
     * contacting the native side.
     */
    public void cancelNotificationWithinThisCenter(Notification notification) {
        Observer observer = mainObservers.get(notification.getName());
        if (observer != null) {
            observer.cancelNotification(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null) {
            for (Observer o : observerList) {
                o.cancelNotification(notification);
            }
        }
    }

    public Observer getMainObserverByNotificationName(String name) {
        return mainObservers.get(name);
    }

    /**
     * For Java-originated notifications the native reply is parsed into the result, and a reply
     * that is not valid JSON leaves it null. A main observer's reply then replaces it: a native
     * reply {"a":1} is returned only when no main observer is registered.
     */
    public JSONObject postNotification(Notification notification) {
        hasMainObserverInCppSide(notification.getName());

        JSONObject result = null;
        Observer observer = mainObservers.get(notification.getName());
        if (notification.isFromJava()) {
            String json = postNotificationToCppCenter(notification);
            try {
                result = new JSONObject(json);
            } catch (JSONException e) {}
        } else {
            // Only a weak reference is stored, so this map never keeps a notification alive;
            // entries whose notification was collected stay until removeNotificationByID.
            synchronized (cppNotificationMap) {
                cppNotificationMap.put(notification.getIdentifier(), new WeakReference<>(notification));
            }
        }

        if (observer != null) {
            result = observer.handleNotification(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null && !observerList.isEmpty()) {
            // Indexing re-reads size() each pass, so an observer added to this list during
            // dispatch is also called, and no ConcurrentModificationException arises.
            for (int index = 0; index < observerList.size(); index++) {
                observerList.get(index).handleNotification(notification);
            }
        }

        return result;
    }

    /**
     * Same routing as postNotification, but the native call returns nothing and the main
     * observer's result is discarded.
     */
    public void postNotificationAsync(Notification notification) {
        hasMainObserverInCppSide(notification.getName());

        Observer observer = mainObservers.get(notification.getName());
        if (notification.isFromJava()) {
            postNotificationToCppCenterAsync(notification);
        } else {
            synchronized (cppNotificationMap) {
                cppNotificationMap.put(notification.getIdentifier(), new WeakReference<>(notification));
            }
        }

        if (observer != null) {
            observer.handleNotification(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null && !observerList.isEmpty()) {
            for (int index = 0; index < observerList.size(); index++) {
                observerList.get(index).handleNotification(notification);
            }
        }
    }

    /**
     * Value-based form of postNotification: the native Value is returned unless a main observer
     * exists, whose handleNotificationV2 result wins even when it is null.
     */
    public Value postNotificationV2(Notification notification) {
        hasMainObserverInCppSide(notification.getName());

        Value result = null;
        Observer observer = mainObservers.get(notification.getName());
        if (notification.isFromJava()) {
            result = postNotificationToCppCenterV2(notification);
        } else {
            synchronized (cppNotificationMap) {
                cppNotificationMap.put(notification.getIdentifier(), new WeakReference<>(notification));
            }
        }

        if (observer != null) {
            result = observer.handleNotificationV2(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null && !observerList.isEmpty()) {
            for (int index = 0; index < observerList.size(); index++) {
                observerList.get(index).handleNotificationV2(notification);
            }
        }

        return result;
    }

    /**
     * Dispatches to Java observers only, with no native check, forwarding or identifier
     * bookkeeping.
     */
    public JSONObject postNotificationWithinThisCenter(Notification notification) {
        JSONObject result = null;
        Observer observer = mainObservers.get(notification.getName());
        if (observer != null) {
            result = observer.handleNotification(notification);
        }

        List<Observer> observerList = observers.get(notification.getName());
        if (observerList != null && !observerList.isEmpty()) {
            for (int index = 0; index < observerList.size(); index++) {
                observerList.get(index).handleNotification(notification);
            }
        }

        return result;
    }

    /**
     * After this the identifier can no longer be cancelled through cancelNotificationByID.
     */
    public void removeNotificationByID(int identifier) {
        synchronized (cppNotificationMap) {
            cppNotificationMap.remove(identifier);
        }
    }

    /**
     * The main observer for the name is removed whichever observer is passed, while the list loses
     * only the first element equal to observer.
     */
    public void removeObserver(Observer observer, String notificationName) {
        mainObservers.remove(notificationName);
        List<Observer> observerList = observers.get(notificationName);
        if (observerList == null || observerList.isEmpty()) {
            return;
        }

        observerList.remove(observer);
    }

    /**
     * The native center receives the configuration as its JSON text.
     */
    public void setSDKConfig(JSONObject config) {
        initCppNotificationCenter(config.toString());
    }

    /* JNI interface */
    private native boolean initCppNotificationCenter(String config);
    private native boolean hasMainObserverInCppSide(String notificationName);
    private native String postNotificationToCppCenter(Notification notification);
    private native void postNotificationToCppCenterAsync(Notification notification);
    private native Value postNotificationToCppCenterV2(Notification notification);
    private native void cancelNotificationToCppCenter(Notification notification);
}
