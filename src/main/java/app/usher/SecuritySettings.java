/*
 * Holds fifteen settings values, made up of nine flags, an int interval, a long grace period and
 * four location-related objects, and converts them to and from a JSON object with Gson.
 * SecuritySettings only passes the values to OrgConfigData, and SecuritySettingsAdapter does the
 * conversion. write reads each value through GeoUtils and AbstractOrgConfig casts and emits
 * fifteen named members in constructor order. read accepts the members in any order and builds a
 * new SecuritySettings. Both methods fetch Gson delegate adapters on first use and cache them; the
 * default fields are read at the start of every read call, so they must be set before it.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class SecuritySettings extends OrgConfigData {
  /**
   * The parameter order must match both the super call and the constructor call at the end of
   * read; many neighbours share the boolean type, so a swap would still compile.
   */
  public SecuritySettings(boolean profilePhotoRequired, boolean passcodeRequired,
                   int passcodeVerificationInterval, boolean authenticationRequired,
                   boolean fingerprintRequired, boolean phoneNumberRequired,
                   long phoneNumberGracePeriod, boolean termOfUseRequired, boolean activeBeaconExist,
                   boolean privacyPolicyRequired,
                   LocationTracking.LocationTrackingMode locationTrackingConfig, ExpiringSettings locationTrackingParam,
                   boolean bluetoothRequired, GeoUtils.GeoRegion timeRestrictionEntity, List<GeoUtils.GeoPoint> locationConditionEntityList) {
    super(profilePhotoRequired, passcodeRequired, passcodeVerificationInterval, authenticationRequired,
        fingerprintRequired, phoneNumberRequired, phoneNumberGracePeriod,
        termOfUseRequired, activeBeaconExist, privacyPolicyRequired,
        locationTrackingConfig, locationTrackingParam,
        bluetoothRequired, timeRestrictionEntity, locationConditionEntityList
    );
  }

  /**
   * Raw TypeAdapter: write casts its Object to GeoUtils and then to AbstractOrgConfig, so anything
   * that is not both fails with ClassCastException; read returns a SecuritySettings typed as
   * Object.
   */
  public static final class SecuritySettingsAdapter extends TypeAdapter {
    public final Gson gson;
    /**
     * One Boolean delegate serves all nine boolean members, and whichever is handled first fetches
     * it from Gson.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Used only for passcodeVerificationInterval.
     */
    public volatile TypeAdapter<Integer> intAdapter;
    /**
     * Used only for phoneNumberGracePeriod.
     */
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<LocationTracking.LocationTrackingMode> locationTrackingConfigAdapter;
    public volatile TypeAdapter<ExpiringSettings> locationTrackingParamAdapter;
    public volatile TypeAdapter<GeoUtils.GeoRegion> timeRestrictionAdapter;
    /**
     * Holds an element-typed List adapter, so list elements go through Gson's adapter for
     * GeoUtils.GeoPoint instead of being read as generic maps.
     */
    public volatile TypeAdapter<List<GeoUtils.GeoPoint>> locationConditionsAdapter;

    // Initialize to value returned for JSON null.
    public boolean profilePhotoRequired = false;
    public boolean passcodeRequired = false;
    public int passcodeVerificationInterval = 0;
    public boolean authenticationRequired = false;
    public boolean fingerprintRequired = false;
    public boolean phoneNumberRequired = false;
    public long phoneNumberGracePeriod = 0L;
    public boolean termOfUseRequired = false;
    public boolean activeBeaconExist = false;
    public boolean privacyPolicyRequired = false;
    public LocationTracking.LocationTrackingMode locationTrackingConfig = null;
    public ExpiringSettings locationTrackingParam = null;
    public boolean bluetoothRequired = false;
    public GeoUtils.GeoRegion timeRestrictionEntity = null;
    public List<GeoUtils.GeoPoint> locationConditionEntityList = null;
    // The defaults the SDK adapter factory sets, under its names: tracking param, location
    // conditions and tracking mode. defaultEnabled is set too; the booleans above keep their own.
    public boolean defaultEnabled = false;
    /**
     * read copies defaultExpiringSettings, defaultItems and defaultMode into its locals, so a null
     * here means a missing member reads as null.
     */
    public ExpiringSettings defaultExpiringSettings = null;
    public List<GeoUtils.GeoPoint> defaultItems = null;
    public LocationTracking.LocationTrackingMode defaultMode = null;

    /**
     * Keeps the Gson instance whose getAdapter supplies every delegate; no delegate is fetched
     * until write or read needs it.
     */
    public SecuritySettingsAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
      // A null value passes the cast and is written as JSON null below.
      GeoUtils info = (GeoUtils) obj;
      if (info == null) {
        out.nullValue();
        return;
      }
      // All fifteen members are always written, so the output has a fixed key set and order no
      // matter which values are set.
      out.beginObject();
      out.name("profilePhotoRequired");
      // Reads the volatile field once, fetches from Gson only when it is empty, and stores the
      // result back; each block below repeats this, so after the first call no boolean lookups
      // reach Gson.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(out, ((AbstractOrgConfig) info).profilePhotoRequired);
      out.name("passcodeRequired");
      // Same shared delegate as the block above; only the local name differs from block to block.
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      booleanAdapter1.write(out, ((AbstractOrgConfig) info).passcodeRequired);
      out.name("passcodeVerificationInterval");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = this.gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      // The int is boxed into an Integer for the delegate, which writes it as a JSON number.
      intAdapter.write(out, ((AbstractOrgConfig) info).passcodeVerificationInterval);
      out.name("authenticationRequired");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      booleanAdapter2.write(out, ((AbstractOrgConfig) info).authenticationRequired);
      out.name("fingerprintRequired");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        booleanAdapter3 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter3;
      }
      booleanAdapter3.write(out, ((AbstractOrgConfig) info).fingerprintRequired);
      out.name("phoneNumberRequired");
      TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
      if (booleanAdapter4 == null) {
        booleanAdapter4 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter4;
      }
      booleanAdapter4.write(out, ((AbstractOrgConfig) info).phoneNumberRequired);
      out.name("phoneNumberGracePeriod");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      // The long grace period goes through the Long delegate, boxed the same way as the int.
      longAdapter.write(out, ((AbstractOrgConfig) info).phoneNumberGracePeriod);
      out.name("termOfUseRequired");
      TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
      if (booleanAdapter5 == null) {
        booleanAdapter5 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter5;
      }
      booleanAdapter5.write(out, ((AbstractOrgConfig) info).termOfUseRequired);
      out.name("activeBeaconExist");
      TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter;
      if (booleanAdapter6 == null) {
        booleanAdapter6 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter6;
      }
      booleanAdapter6.write(out, ((AbstractOrgConfig) info).activeBeaconExist);
      out.name("privacyPolicyRequired");
      TypeAdapter<Boolean> booleanAdapter7 = this.booleanAdapter;
      if (booleanAdapter7 == null) {
        booleanAdapter7 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter7;
      }
      booleanAdapter7.write(out, ((AbstractOrgConfig) info).privacyPolicyRequired);
      out.name("locationTrackingConfig");
      // Each reference member is checked for null first and written as JSON null without a
      // delegate, so a delegate is fetched only when a value is present.
      if (((AbstractOrgConfig) info).locationTrackingConfig == null) {
        out.nullValue();
      } else {
        TypeAdapter<LocationTracking.LocationTrackingMode> locationTrackingConfigAdapter = this.locationTrackingConfigAdapter;
        if (locationTrackingConfigAdapter == null) {
          locationTrackingConfigAdapter = this.gson.getAdapter(LocationTracking.LocationTrackingMode.class);
          this.locationTrackingConfigAdapter = locationTrackingConfigAdapter;
        }
        locationTrackingConfigAdapter.write(out, ((AbstractOrgConfig) info).locationTrackingConfig);
      }
      out.name("locationTrackingParam");
      if (((AbstractOrgConfig) info).locationTrackingParam == null) {
        out.nullValue();
      } else {
        TypeAdapter<ExpiringSettings> locationTrackingParamAdapter = this.locationTrackingParamAdapter;
        if (locationTrackingParamAdapter == null) {
          locationTrackingParamAdapter = this.gson.getAdapter(ExpiringSettings.class);
          this.locationTrackingParamAdapter = locationTrackingParamAdapter;
        }
        locationTrackingParamAdapter.write(out, ((AbstractOrgConfig) info).locationTrackingParam);
      }
      // The last boolean member; it shares the Boolean delegate with the other eight.
      out.name("bluetoothRequired");
      TypeAdapter<Boolean> booleanAdapter8 = this.booleanAdapter;
      if (booleanAdapter8 == null) {
        booleanAdapter8 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter8;
      }
      booleanAdapter8.write(out, ((AbstractOrgConfig) info).bluetoothRequired);
      out.name("timeRestrictionEntity");
      if (((AbstractOrgConfig) info).timeRestrictionEntity == null) {
        out.nullValue();
      } else {
        TypeAdapter<GeoUtils.GeoRegion> timeRestrictionAdapter = this.timeRestrictionAdapter;
        if (timeRestrictionAdapter == null) {
          timeRestrictionAdapter = this.gson.getAdapter(GeoUtils.GeoRegion.class);
          this.timeRestrictionAdapter = timeRestrictionAdapter;
        }
        timeRestrictionAdapter.write(out, ((AbstractOrgConfig) info).timeRestrictionEntity);
      }
      out.name("locationConditionEntityList");
      if (((AbstractOrgConfig) info).locationConditionEntityList == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<GeoUtils.GeoPoint>> locationConditionsAdapter = this.locationConditionsAdapter;
        if (locationConditionsAdapter == null) {
          // TypeToken.getParameterized builds the List<GeoPoint> type at runtime so Gson returns
          // an adapter for GeoPoint elements; the cast is unchecked because getAdapter returns a
          // wildcard-typed adapter.
          locationConditionsAdapter = (TypeAdapter<List<GeoUtils.GeoPoint>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GeoUtils.GeoPoint.class));
          this.locationConditionsAdapter = locationConditionsAdapter;
        }
        locationConditionsAdapter.write(out, ((AbstractOrgConfig) info).locationConditionEntityList);
      }
      // Closes the object opened by beginObject; write adds nothing else to the stream.
      out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      // A JSON null token gives a null result; any other token must start an object or beginObject
      // throws.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Use local variables here.
      boolean profilePhotoRequired = this.profilePhotoRequired;
      boolean passcodeRequired = this.passcodeRequired;
      int passcodeVerificationInterval = this.passcodeVerificationInterval;
      boolean authenticationRequired = this.authenticationRequired;
      boolean fingerprintRequired = this.fingerprintRequired;
      boolean phoneNumberRequired = this.phoneNumberRequired;
      long phoneNumberGracePeriod = this.phoneNumberGracePeriod;
      boolean termOfUseRequired = this.termOfUseRequired;
      boolean activeBeaconExist = this.activeBeaconExist;
      boolean privacyPolicyRequired = this.privacyPolicyRequired;
      LocationTracking.LocationTrackingMode locationTrackingConfig = this.locationTrackingConfig;
      ExpiringSettings locationTrackingParam = this.locationTrackingParam;
      boolean bluetoothRequired = this.bluetoothRequired;
      GeoUtils.GeoRegion timeRestrictionEntity = this.timeRestrictionEntity;
      List<GeoUtils.GeoPoint> locationConditionEntityList = this.locationConditionEntityList;
      // The SDK adapter factory's default, under its name, is what read starts from.
      locationTrackingParam = this.defaultExpiringSettings;
      locationConditionEntityList = this.defaultItems;
      // With these three lines, the values copied earlier from the locationTrackingConfig,
      // locationTrackingParam and locationConditionEntityList fields are replaced before any
      // member is read.
      locationTrackingConfig = this.defaultMode;
      // Walks the members in any order, and each assignment overwrites its local, so a repeated
      // name keeps its last value. For example
      // {"passcodeVerificationInterval":30,"bluetoothRequired":true,"locationTrackingConfig":null}
      // gives interval 30, bluetoothRequired true, locationTrackingConfig left at defaultMode and
      // every other value at its starting local.
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and skipped before the switch, so it keeps the starting value
        // and no primitive local is unboxed from a JSON null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "profilePhotoRequired": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // Unboxed into the primitive local; each boolean case below does the same with the
            // shared delegate.
            profilePhotoRequired = booleanAdapter.read(in);
            break;
          }
          case "passcodeRequired": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            passcodeRequired = booleanAdapter1.read(in);
            break;
          }
          case "passcodeVerificationInterval": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // The Integer is unboxed into the int local; a value Gson cannot read as an int makes
            // the delegate throw and ends the read with no result.
            passcodeVerificationInterval = intAdapter.read(in);
            break;
          }
          case "authenticationRequired": {
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            authenticationRequired = booleanAdapter2.read(in);
            break;
          }
          case "fingerprintRequired": {
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
              booleanAdapter3 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter3;
            }
            fingerprintRequired = booleanAdapter3.read(in);
            break;
          }
          case "phoneNumberRequired": {
            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
            if (booleanAdapter4 == null) {
              booleanAdapter4 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter4;
            }
            phoneNumberRequired = booleanAdapter4.read(in);
            break;
          }
          case "phoneNumberGracePeriod": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // Read through the Long delegate into the long local, matching how write emits it.
            phoneNumberGracePeriod = longAdapter.read(in);
            break;
          }
          case "termOfUseRequired": {
            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5 == null) {
              booleanAdapter5 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter5;
            }
            termOfUseRequired = booleanAdapter5.read(in);
            break;
          }
          case "activeBeaconExist": {
            TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter;
            if (booleanAdapter6 == null) {
              booleanAdapter6 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter6;
            }
            activeBeaconExist = booleanAdapter6.read(in);
            break;
          }
          case "privacyPolicyRequired": {
            TypeAdapter<Boolean> booleanAdapter7 = this.booleanAdapter;
            if (booleanAdapter7 == null) {
              booleanAdapter7 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter7;
            }
            privacyPolicyRequired = booleanAdapter7.read(in);
            break;
          }
          case "locationTrackingConfig": {
            TypeAdapter<LocationTracking.LocationTrackingMode> locationTrackingConfigAdapter = this.locationTrackingConfigAdapter;
            if (locationTrackingConfigAdapter == null) {
              locationTrackingConfigAdapter = this.gson.getAdapter(LocationTracking.LocationTrackingMode.class);
              this.locationTrackingConfigAdapter = locationTrackingConfigAdapter;
            }
            locationTrackingConfig = locationTrackingConfigAdapter.read(in);
            break;
          }
          case "locationTrackingParam": {
            TypeAdapter<ExpiringSettings> locationTrackingParamAdapter = this.locationTrackingParamAdapter;
            if (locationTrackingParamAdapter == null) {
              locationTrackingParamAdapter = this.gson.getAdapter(ExpiringSettings.class);
              this.locationTrackingParamAdapter = locationTrackingParamAdapter;
            }
            // Replaces the defaultExpiringSettings starting value only when the member is present
            // and non-null.
            locationTrackingParam = locationTrackingParamAdapter.read(in);
            break;
          }
          case "bluetoothRequired": {
            TypeAdapter<Boolean> booleanAdapter8 = this.booleanAdapter;
            if (booleanAdapter8 == null) {
              booleanAdapter8 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter8;
            }
            bluetoothRequired = booleanAdapter8.read(in);
            break;
          }
          case "timeRestrictionEntity": {
            TypeAdapter<GeoUtils.GeoRegion> timeRestrictionAdapter = this.timeRestrictionAdapter;
            if (timeRestrictionAdapter == null) {
              timeRestrictionAdapter = this.gson.getAdapter(GeoUtils.GeoRegion.class);
              this.timeRestrictionAdapter = timeRestrictionAdapter;
            }
            timeRestrictionEntity = timeRestrictionAdapter.read(in);
            break;
          }
          case "locationConditionEntityList": {
            TypeAdapter<List<GeoUtils.GeoPoint>> locationConditionsAdapter = this.locationConditionsAdapter;
            if (locationConditionsAdapter == null) {
              locationConditionsAdapter = (TypeAdapter<List<GeoUtils.GeoPoint>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GeoUtils.GeoPoint.class));
              this.locationConditionsAdapter = locationConditionsAdapter;
            }
            // Uses the same element-typed List adapter as write, so the list read back holds
            // GeoPoint elements.
            locationConditionEntityList = locationConditionsAdapter.read(in);
            break;
          }
          default: {
            // Unknown members are skipped whole, nested values included, so extra keys in the
            // input do not fail the read.
            in.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace and leaves the reader after this object for any
      // enclosing parse.
      in.endObject();
      // The locals go to the constructor in its declared order; a missing member passes its
      // starting value, for example false for an absent bluetoothRequired unless that field was
      // changed.
      return new SecuritySettings(profilePhotoRequired, passcodeRequired, passcodeVerificationInterval, authenticationRequired, fingerprintRequired, phoneNumberRequired, phoneNumberGracePeriod, termOfUseRequired, activeBeaconExist, privacyPolicyRequired, locationTrackingConfig, locationTrackingParam, bluetoothRequired, timeRestrictionEntity, locationConditionEntityList);
    }
  }
}
