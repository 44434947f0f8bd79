/*
 * Saves and restores the badge and organisation names of LogicalAccessConfirmationActivity as
 * Bundle strings through InjectionHelper, keyed by field name, so the confirmation text can be
 * kept across recreation.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LogicalAccessConfirmationActivity$$StateSaver<T extends LogicalAccessConfirmationActivity> extends Injector.Object<T>
{
	public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
	public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.LogicalAccessConfirmationActivity$$StateSaver", BUNDLERS);
	
	@Override
	public void restore(T target, Bundle state)
	{
		target.badgeName = HELPER.getString(state, "badgeName");
		target.orgName = HELPER.getString(state, "orgName");
	}
	
	@Override
	public void save(T target, Bundle state)
	{
		// These keys must stay identical to the ones read in restore.
		HELPER.putString(state, "badgeName", target.badgeName);
		HELPER.putString(state, "orgName", target.orgName);
	}
}
