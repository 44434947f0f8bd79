/*
 * Copies the activity's two @State fields into a Bundle and back through InjectionHelper, using
 * each field's name as its key, so the badge condition type and the Play Services flag survive
 * recreation of LocationConditionRequiredActivity.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LocationConditionRequiredActivity$$StateSaver<T extends LocationConditionRequiredActivity> extends Injector.Object<T>
{
	public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
	public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.LocationConditionRequiredActivity$$StateSaver", BUNDLERS);
	
	@Override
	public void restore(T target, Bundle state)
	{
		target.badgeConditionType = HELPER.getInt(state, "badgeConditionType");
		target.googlePlayServiceAvailability = HELPER.getBoolean(state, "googlePlayServiceAvailability");
	}
	
	@Override
	public void save(T target, Bundle state)
	{
		// The keys here must match the ones read in restore, or a saved value is not found again
		// on the way back.
		HELPER.putInt(state, "badgeConditionType", target.badgeConditionType);
		HELPER.putBoolean(state, "googlePlayServiceAvailability", target.googlePlayServiceAvailability);
	}
}
