/*
 * Supplies app and device details and reads a few settings, preferring values in the secure
 * UserDataStore and falling back to the plain SharedPreferences or to the constructor's values.
 * The getters backed by the store read it on every call, so they see later writes; the rest return
 * what the constructor was given. getDeviceId goes through getDeviceUuid, so both give the same
 * answer.
 */
package app.usher;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppPreferences extends DeviceDetails implements TaggedMarker, app.badge.management.SessionStore, CachedResult, PreferenceSettings, DeviceConfig, PushManager, DeviceInfoProvider, OrganizationRepository, app.usher.core.ResultCache, DefaultTaggedMarker
{
	public final SharedPreferences mPref;
	public final UserDataStore secureStore;
	public final com.google.gson.Gson gson;
	public final String appBuild;
	public final String appVersion;

	public final String  deviceModel;
	public final boolean permissionEnabled;

	public final String platform;

	/**
	 * The UUID given at construction, kept as the fallback for getDeviceUuid when the secure store
	 * holds none.
	 */
	public final String defaultUuid;


	public AppPreferences( com.google.gson.Gson gson, UserDataStore secureStorage,  SharedPreferences prefs, boolean isPermissionEnabled, String deviceModel, String platform, String appBuild,String deviceUuid,String appVersion )
	{
		super(platform);
		this.mPref=prefs;
		this.permissionEnabled =isPermissionEnabled;
		this.defaultUuid=deviceUuid;
		// deviceUuid is not declared here, so this sets the superclass field to the same starting
		// value as defaultUuid.
		this.deviceUuid=deviceUuid;
		this.secureStore=secureStorage;
		this.gson=gson;
		this.appVersion=appVersion;
		this.platform=platform;
		this.deviceModel=deviceModel;
		this.appBuild=appBuild;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public String getAppBuild()
	{
		return appBuild;
	}

	/**
	 * Tries three sources in order: a Gson-encoded EventConfig in the secure store, then a version
	 * name under "lastAppVersion" in the plain preferences, and otherwise returns null.
	 */
	public EventConfig getArchivedAppVersion()
	{
		EventConfig entity = null;
		String json= secureStore.getValue("key_archived_app_version_entity");
		if( !TextUtils.isEmpty( json ) )
		{
			entity = gson.fromJson( json, EventConfig.class );
		}
		else if( mPref.contains( "lastAppVersion" ) )
		{
			AppVersion.AppVersionBuilder builder = new AppVersion.AppVersionBuilder();
			String versionName = mPref.getString( "lastAppVersion", "" );
			if( versionName == null )
			{
				throw new NullPointerException( "Null versionName" );
			}
			builder.versionName = versionName;
			// Only the name is kept in the plain preference, so the rebuilt entity gets
			// versionCode 0.
			builder.versionCode = 0;
			entity = builder.build();
		}
		return entity;
	}

	public String getDeviceUuid()
	{
		String uuid=secureStore.getValue("key_device_uuid");
		// TextUtils.isEmpty is true for both null and "", so an empty stored value also falls back
		// to defaultUuid.
		return TextUtils.isEmpty(uuid)?defaultUuid:uuid;
	}

	/**
	 * The device UUID, as getDeviceUuid gives it.
	 */
	@Override
	public String getDeviceId()
	{
		return getDeviceUuid();
	}

	/**
	 * The device model as the device's name.
	 */
	@Override
	public String getDeviceName()
	{
		return deviceModel;
	}

	public boolean isUploadPermissionRequired()
	{
		String value=secureStore.getValue("key_require_permission_on_upload_scanner_data");
		// Both the constructor flag and the stored flag must hold; Boolean.valueOf is true only
		// for "true" in any letter case, so "yes" or "1" count as false.
		return permissionEnabled && value!=null && Boolean.valueOf(value);
	}
}
