/*
 * Saves and restores the single badgeId int of DeviceProvisionEnrollPhoneActivity under the key
 * "badgeId". save and restore use the same key and type, so the id read from the Intent on first
 * launch is kept across recreation.
 */
package com.ralrerix.usher.feature.device.security;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class DeviceProvisionEnrollPhoneActivity$$StateSaver<T extends DeviceProvisionEnrollPhoneActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.device.security.DeviceProvisionEnrollPhoneActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        target.badgeId = HELPER.getInt(source, "badgeId");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putInt(destination, "badgeId", target.badgeId);
    }
}
