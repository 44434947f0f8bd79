/*
 * Saves and restores ProvisionCodeVerificationActivity's badgeId as an int and deviceUuid as a
 * String, each under its own field name. A null deviceUuid is written and read back like any other
 * value, keeping the toast rule in onVerified intact across recreation.
 */
package com.ralrerix.usher.feature.device.security;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ProvisionCodeVerificationActivity$$StateSaver<T extends ProvisionCodeVerificationActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.device.security.ProvisionCodeVerificationActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        target.badgeId = HELPER.getInt(source, "badgeId");
        target.deviceUuid = HELPER.getString(source, "deviceUuid");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putInt(destination, "badgeId", target.badgeId);
        HELPER.putString(destination, "deviceUuid", target.deviceUuid);
    }
}
