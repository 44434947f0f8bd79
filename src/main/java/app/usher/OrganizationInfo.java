package app.usher;

import f.h.e.c0;
import f.h.e.k_2;
import f.h.e.h0.a;
import f.h.e.h0.b;
import f.h.e.h0.c_2;
import java.util.List;

/**
 * Organization record carrying 25 values, all handed unchanged to AbstractOrganization.
 * OrganizationInfoAdapter below turns it into one flat JSON object and back.
 */
public final class OrganizationInfo extends AbstractOrganization {

  /**
   * No checks happen here, so null strings, lists and objects are stored as given and readers of
   * these fields must allow null. The parameter order must match both the super call and the
   * adapter's constructor call exactly.
   */
  public OrganizationInfo(String photoChecksum,
      int organizationId, int currentDeviceBadgeVerifyStatus, int id, int keyCount,
      String organizationName, List<DeviceVerifyResponse> devices, boolean authBadge,
      boolean adminRevoked, boolean isAdmin,
      long createdTs, BaseEventStore organizationBadge,
      BaseModel2 badgeRequirement,
      String badgeInfoAdditional,
      String badgeInfo,
      ConfigBase2 provision,
      final String name,
      final boolean photoAvailable,
      final BaseDelegate organizationBadgeConfig,
      final TotpConfig configuration,
      final boolean needAuthentication,
      final boolean needAuth,
      final String title,
      final String email,
      final String activeBeaconExistence) {
    super(photoChecksum, organizationId, currentDeviceBadgeVerifyStatus,
        id, keyCount, organizationName, devices,
        authBadge, adminRevoked, isAdmin, createdTs,
        organizationBadge,
        badgeRequirement,
        badgeInfoAdditional,
        badgeInfo,
        provision,
        name,
        photoAvailable,
        organizationBadgeConfig,
        configuration,
        needAuthentication,
        needAuth,title,email,activeBeaconExistence);
  }

  /**
   * Writer and reader must use the same key for each field. Three keys differ from the Java names
   * and must stay as they are: "admin_revoked" for adminRevoked, "need_auth" for needAuth and
   * "ActiveBeaconExistence" for activeBeaconExistence. Renaming a key on one side only loses that
   * value on a round trip, because the reader passes unknown keys to its default branch.
   */
  public static final class OrganizationInfoAdapter extends c0 {

    public final k_2 gson;
    /**
     * Each cached adapter is filled on first use. The field is copied to a local, fetched from
     * gson when null, then stored back. Two threads can both see null and both fetch; each uses
     * its own local copy, and the field keeps whichever was stored last.
     */
    public volatile c0<String> stringAdapter;
    public volatile c0<Integer> integerAdapter;
    /**
     * Despite its name, this holds the adapter for List<DeviceVerifyResponse>, requested with both
     * List and DeviceVerifyResponse rather than with List alone.
     */
    public volatile c0<List<DeviceVerifyResponse>> stringListAdapter;
    public volatile c0<Boolean> booleanAdapter;
    public volatile c0<Long> longAdapter;
    public volatile c0<BaseEventStore> badgeAdapter;
    public volatile c0<BaseModel2> requirementAdapter;
    public volatile c0<ConfigBase2> provisionAdapter;
    public volatile c0<BaseDelegate> badgeConfigAdapter;
    public volatile c0<TotpConfig> configurationAdapter;
    /**
     * These are the start values for any key that is absent or explicitly null in the input. They
     * are public and mutable, so a change made after construction applies to every later read.
     */
    public String defaultPhotoChecksum;
    public int defaultOrganizationId;
    public int defaultCurrentDeviceBadgeVerifyStatus;
    public int defaultId;
    public int defaultKeyCount;
    public String defaultOrganizationName;
    public List<DeviceVerifyResponse> defaultDevices;
    public boolean defaultAuthBadge;
    public boolean defaultAdminRevoked;
    public boolean defaultIsAdmin;
    public long defaultCreatedTs;
    public BaseEventStore defaultOrganizationBadge;
    public BaseModel2 defaultBadgeRequirement;
    public String defaultBadgeInfoAdditional;
    public String defaultBadgeInfo;
    public ConfigBase2 defaultProvision;
    public String defaultName;
    public boolean defaultPhotoAvailable;
    public BaseDelegate defaultOrganizationBadgeConfig;
    public TotpConfig defaultConfiguration;
    public boolean defaultNeedAuthentication;
    public boolean defaultNeedAuth;
    public String defaultTitle;
    public String defaultEmail;
    public String defaultActiveBeaconExistence;

    /**
     * All defaults equal Java's own zero values: 0, false and null. A missing organizationId
     * therefore reads as 0, not as absent.
     */
    public OrganizationInfoAdapter(k_2 gson) {
      this.gson = gson;
      defaultPhotoChecksum = null;
      defaultOrganizationId = 0;
      defaultCurrentDeviceBadgeVerifyStatus = 0;
      defaultId = 0;
      defaultKeyCount = 0;
      defaultOrganizationName = null;
      defaultDevices = null;
      defaultAuthBadge = false;
      defaultAdminRevoked = false;
      defaultIsAdmin = false;
      defaultCreatedTs = 0;
      defaultOrganizationBadge = null;
      defaultBadgeRequirement = null;
      defaultBadgeInfoAdditional = null;
      defaultBadgeInfo = null;
      defaultProvision = null;
      defaultName = null;
      defaultPhotoAvailable = false;
      defaultOrganizationBadgeConfig = null;
      defaultConfiguration = null;
      defaultNeedAuthentication = false;
      defaultNeedAuth = false;
      defaultTitle = null;
      defaultEmail = null;
      defaultActiveBeaconExistence = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(c_2 jsonWriter, Object value) {
      // The value must be an Organization that is also an AbstractOrganization; anything else
      // throws ClassCastException. A null value is handled before any field is read.
      Organization organization = (Organization) value;
      if (organization == null) {
        jsonWriter.n();
        return;
      }
      // Keys are written in this fixed order, between j() here and l() at the end.
      jsonWriter.j();
      jsonWriter.b("photoChecksum");
      AbstractOrganization object = (AbstractOrganization) organization;
      if (object.photoChecksum == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          // The first String field fetches the shared stringAdapter, and every later String field
          // reuses it.
          stringAdapter = this.gson.a(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.a(jsonWriter, object.photoChecksum);
      }
      jsonWriter.b("organizationId");
      // Primitive int, boolean and long fields have no null branch. They are always written, even
      // when 0 or false.
      c0<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.gson.a(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // writes the value through the adapter, then the next field name
      f.b.a.a.a.a(object.organizationId, integerAdapter, jsonWriter, "currentDeviceBadgeVerifyStatus");
      c0<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = this.gson.a(Integer.class);
        this.integerAdapter = integerAdapter1;
      }
      f.b.a.a.a.a(object.currentDeviceBadgeVerifyStatus, integerAdapter1, jsonWriter, "id");
      c0<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = this.gson.a(Integer.class);
        this.integerAdapter = integerAdapter2;
      }
      f.b.a.a.a.a(object.id, integerAdapter2, jsonWriter, "keyCount");
      c0<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = this.gson.a(Integer.class);
        this.integerAdapter = integerAdapter3;
      }
      f.b.a.a.a.a(object.keyCount, integerAdapter3, jsonWriter, "organizationName");
      if (object.organizationName == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.a(jsonWriter, object.organizationName);
      }
      jsonWriter.b("devices");
      if (object.devices == null) {
        jsonWriter.n();
      } else {
        c0<List<DeviceVerifyResponse>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          stringListAdapter = this.gson.a(f.h.e.g0.a.a(List.class, DeviceVerifyResponse.class));
          this.stringListAdapter = stringListAdapter;
        }
        stringListAdapter.a(jsonWriter, object.devices);
      }
      jsonWriter.b("authBadge");
      c0<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // The next key is "admin_revoked", not "adminRevoked", and the reader's case label must
      // match it.
      f.b.a.a.a.a(object.authBadge, booleanAdapter, jsonWriter, "admin_revoked");
      c0<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = this.gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      f.b.a.a.a.a(object.adminRevoked, booleanAdapter1, jsonWriter, "isAdmin");
      c0<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = this.gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      f.b.a.a.a.a(object.isAdmin, booleanAdapter2, jsonWriter, "createdTs");
      c0<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.gson.a(Long.class);
        this.longAdapter = longAdapter;
      }
      f.b.a.a.a.a(object.createdTs, longAdapter, jsonWriter, "organizationBadge");
      // Object fields that are null go to n() and never reach their adapter, so these adapters
      // only ever see non-null values.
      if (object.organizationBadge == null) {
        jsonWriter.n();
      } else {
        c0<BaseEventStore> badgeAdapter = this.badgeAdapter;
        if (badgeAdapter == null) {
          badgeAdapter = this.gson.a(BaseEventStore.class);
          this.badgeAdapter = badgeAdapter;
        }
        badgeAdapter.a(jsonWriter, object.organizationBadge);
      }
      jsonWriter.b("badgeRequirement");
      if (object.badgeRequirement == null) {
        jsonWriter.n();
      } else {
        c0<BaseModel2> requirementAdapter = this.requirementAdapter;
        if (requirementAdapter == null) {
          requirementAdapter = this.gson.a(BaseModel2.class);
          this.requirementAdapter = requirementAdapter;
        }
        requirementAdapter.a(jsonWriter, object.badgeRequirement);
      }
      jsonWriter.b("badgeInfoAdditional");
      if (object.badgeInfoAdditional == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          stringAdapter2 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.a(jsonWriter, object.badgeInfoAdditional);
      }
      jsonWriter.b("badgeInfo");
      if (object.badgeInfo == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          stringAdapter3 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter3;
        }
        stringAdapter3.a(jsonWriter, object.badgeInfo);
      }
      jsonWriter.b("provision");
      if (object.provision == null) {
        jsonWriter.n();
      } else {
        c0<ConfigBase2> provisionAdapter = this.provisionAdapter;
        if (provisionAdapter == null) {
          provisionAdapter = this.gson.a(ConfigBase2.class);
          this.provisionAdapter = provisionAdapter;
        }
        provisionAdapter.a(jsonWriter, object.provision);
      }
      jsonWriter.b("name");
      if (object.name == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
          stringAdapter4 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter4;
        }
        stringAdapter4.a(jsonWriter, object.name);
      }
      jsonWriter.b("photoAvailable");
      c0<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 ==null) {
        booleanAdapter3 = this.gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter3;
      }
      f.b.a.a.a.a(object.photoAvailable, booleanAdapter3, jsonWriter, "organizationBadgeConfig");
      if (object.organizationBadgeConfig == null) {
        jsonWriter.n();
      }
      else {
        c0<BaseDelegate> badgeConfigAdapter = this.badgeConfigAdapter;
        if(badgeConfigAdapter == null){
          badgeConfigAdapter = this.gson.a(BaseDelegate.class);
          this.badgeConfigAdapter = badgeConfigAdapter;
        }
        badgeConfigAdapter.a(jsonWriter, object.organizationBadgeConfig);
      }
      jsonWriter.b("configuration");
      if (object.configuration == null) {
        jsonWriter.n();
      }else {
        c0<TotpConfig> configurationAdapter = this.configurationAdapter;
        if(configurationAdapter ==null){
          configurationAdapter = this.gson.a(TotpConfig.class);
          this.configurationAdapter = configurationAdapter;
        }
        configurationAdapter.a(jsonWriter,object.configuration);
      }
      jsonWriter.b("needAuthentication");
      c0<Boolean> booleanAdapter5 = this.booleanAdapter;
      if(booleanAdapter5 == null){
        booleanAdapter5 = gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter5;
      }
      // The key following needAuthentication is "need_auth", which matches the reader's label.
      f.b.a.a.a.a(object.needAuthentication, booleanAdapter5, jsonWriter, "need_auth");
      c0<Boolean> booleanAdapter6 =this.booleanAdapter;
      if(booleanAdapter6 == null){
        booleanAdapter6 = gson.a(Boolean.class);
        this.booleanAdapter =booleanAdapter6;
      }
      f.b.a.a.a.a(object.needAuth, booleanAdapter6, jsonWriter, "title");
      if (object.title == null) {
        jsonWriter.n();
      }
      else {
        c0<String> stringAdapter5 = this.stringAdapter;
        if(stringAdapter5 == null ){
          stringAdapter5 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter5;
        }
        stringAdapter5.a(jsonWriter,object.title);
      }
      jsonWriter.b("email");
      if (object.email == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter6 = this.stringAdapter ;
        if(stringAdapter6 ==null ){
          stringAdapter6 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter6;

        }
        stringAdapter6.a(jsonWriter,object.email);
      }
      // This key starts with a capital A, and the reader matches it exactly.
      jsonWriter.b("ActiveBeaconExistence");
      if (object.activeBeaconExistence == null) {
        jsonWriter.n();
      }
      else {
        c0<String> stringAdapter7 = this.stringAdapter;
        if(stringAdapter7 == null ){
          stringAdapter7 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter7;

        }
        stringAdapter7.a(jsonWriter,object.activeBeaconExistence);
      }
      // Every key above has exactly one value written after it before the object is closed here.
      jsonWriter.l();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object a(a jsonReader) {
      // A null in place of the whole object yields null rather than an OrganizationInfo.
      if (jsonReader.peek() == b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      // Locals start from the default fields, so any key missing from the input keeps its default.
      String photoChecksum = defaultPhotoChecksum;
      int organizationId = defaultOrganizationId;
      int currentDeviceBadgeVerifyStatus = defaultCurrentDeviceBadgeVerifyStatus;
      int id = defaultId;
      int keyCount = defaultKeyCount;
      String organizationName = defaultOrganizationName;
      List<DeviceVerifyResponse> devices = defaultDevices;
      boolean authBadge = defaultAuthBadge;
      boolean adminRevoked = defaultAdminRevoked;
      boolean isAdmin = defaultIsAdmin;
      long createdTs = defaultCreatedTs;
      BaseEventStore badge = defaultOrganizationBadge;
      BaseModel2 requirement = defaultBadgeRequirement;
      String badgeInfoAdditional = defaultBadgeInfoAdditional;
      String badgeInfo = defaultBadgeInfo;
      ConfigBase2 provision = defaultProvision;
      String name = defaultName;
      boolean photoAvailable = defaultPhotoAvailable;
      BaseDelegate organizationBadgeConfig = defaultOrganizationBadgeConfig;
      TotpConfig configuration = defaultConfiguration;
      boolean needAuthentication = defaultNeedAuthentication;
      boolean needAuth = defaultNeedAuth;
      String title = defaultTitle;
      String email = defaultEmail;
      String activeBeaconExistence = defaultActiveBeaconExistence;
      while (jsonReader.o()) {
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        String _name = jsonReader.u();
        // An explicit null is consumed and skipped, leaving the local at its default. So
        // {"organizationId": null} gives 0, and a null in the input can never replace a non-null
        // default.
        if (jsonReader.peek() == b.NULL) {
          jsonReader.v();
          continue;
        }
        // Labels are compared exactly and case-sensitively. A key of "adminRevoked" would fall
        // through to default and be ignored.
        switch (_name) {
          case "photoChecksum": {
            c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.a(String.class);
              this.stringAdapter = stringAdapter;
            }
            photoChecksum = stringAdapter.a(jsonReader);
            continue;
          }
          case "organizationId": {
            c0<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = this.gson.a(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            organizationId = integerAdapter.a(jsonReader);
            continue;
          }
          case "currentDeviceBadgeVerifyStatus": {
            c0<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              integerAdapter1 = this.gson.a(Integer.class);
              this.integerAdapter = integerAdapter1;
            }
            currentDeviceBadgeVerifyStatus = integerAdapter1.a(jsonReader);
            continue;
          }
          case "id": {
            c0<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              integerAdapter2 = this.gson.a(Integer.class);
              this.integerAdapter = integerAdapter2;
            }
            id = integerAdapter2.a(jsonReader);
            continue;
          }
          case "keyCount": {
            c0<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
              integerAdapter3 = this.gson.a(Integer.class);
              this.integerAdapter = integerAdapter3;
            }
            keyCount = integerAdapter3.a(jsonReader);
            continue;
          }
          case "organizationName": {
            c0<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter1;
            }
            organizationName = stringAdapter1.a(jsonReader);
            continue;
          }
          case "devices": {
            c0<List<DeviceVerifyResponse>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              stringListAdapter = this.gson.a(f.h.e.g0.a.a(List.class, DeviceVerifyResponse.class));
              this.stringListAdapter = stringListAdapter;
            }
            devices = stringListAdapter.a(jsonReader);
            continue;
          }
          case "authBadge": {
            c0<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            authBadge = booleanAdapter.a(jsonReader);
            continue;
          }
          case "admin_revoked": {
            c0<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            adminRevoked = booleanAdapter1.a(jsonReader);
            continue;
          }
          case "isAdmin": {
            c0<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            isAdmin = booleanAdapter2.a(jsonReader);
            continue;
          }
          case "createdTs": {
            c0<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.a(Long.class);
              this.longAdapter = longAdapter;
            }
            createdTs = longAdapter.a(jsonReader);
            continue;
          }
          case "organizationBadge": {
            c0<BaseEventStore> badgeAdapter = this.badgeAdapter;
            if (badgeAdapter == null) {
              badgeAdapter = this.gson.a(BaseEventStore.class);
              this.badgeAdapter = badgeAdapter;
            }
            badge = badgeAdapter.a(jsonReader);
            continue;
          }
          case "badgeRequirement": {
            c0<BaseModel2> requirementAdapter = this.requirementAdapter;
            if (requirementAdapter == null) {
              requirementAdapter = this.gson.a(BaseModel2.class);
              this.requirementAdapter = requirementAdapter;
            }
            requirement = requirementAdapter.a(jsonReader);
            continue;
          }
          case "badgeInfoAdditional": {
            c0<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter2;
            }
            badgeInfoAdditional = stringAdapter2.a(jsonReader);
            continue;
          }
          case "badgeInfo": {
            c0<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter3;
            }
            badgeInfo = stringAdapter3.a(jsonReader);
            continue;
          }
          case "provision": {
            c0<ConfigBase2> provisionAdapter = this.provisionAdapter;
            if (provisionAdapter == null) {
              provisionAdapter = this.gson.a(ConfigBase2.class);
              this.provisionAdapter = provisionAdapter;
            }
            provision = provisionAdapter.a(jsonReader);
            continue;
          }
          case "name": {
            c0<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              stringAdapter4 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter4;
            }
            name = stringAdapter4.a(jsonReader);
            continue;
          }
          case "photoAvailable": {
            c0<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
              booleanAdapter3 = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter3;
            }
            photoAvailable = booleanAdapter3.a(jsonReader);
            continue;
          }
          case "organizationBadgeConfig": {
            c0<BaseDelegate> badgeConfigAdapter = this.badgeConfigAdapter;
            if (badgeConfigAdapter == null) {
              badgeConfigAdapter = this.gson.a(BaseDelegate.class);
              this.badgeConfigAdapter = badgeConfigAdapter;
            }
            organizationBadgeConfig = badgeConfigAdapter.a(jsonReader);
            continue;
          }
          case "configuration": {
            c0<TotpConfig> configurationAdapter = this.configurationAdapter;
            if(configurationAdapter == null){
              configurationAdapter = this.gson.a(TotpConfig.class);
              this.configurationAdapter = configurationAdapter;
            }
            configuration = configurationAdapter.a(jsonReader);
            continue;
          }
          case "needAuthentication": {
            c0<Boolean> booleanAdapter4 = this.booleanAdapter;
            if(booleanAdapter4 == null){
              booleanAdapter4 = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter4;
            }
            needAuthentication = booleanAdapter4.a(jsonReader);
            continue;
          }
          case "need_auth": {
            c0<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5== null) {
              booleanAdapter5 = this.gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter5;
            }
            needAuth = booleanAdapter5.a(jsonReader);
            continue;
          }
          case "title": {
            c0<String> stringAdapter5 = this.stringAdapter;
            if(stringAdapter5 ==null){
              stringAdapter5 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter5;
            }
            title = stringAdapter5.a(jsonReader);
            continue;
          }
          case "email": {
            c0<String> stringAdapter6 = this.stringAdapter;
            if(stringAdapter6 == null){
              stringAdapter6 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter6;
            }
            email = stringAdapter6.a(jsonReader);
            continue;
          }
          case "ActiveBeaconExistence": {
            c0<String> stringAdapter7 = this.stringAdapter;
            if(stringAdapter7 ==null){
              stringAdapter7 = this.gson.a(String.class);
              this.stringAdapter = stringAdapter7;
            }
            activeBeaconExistence = stringAdapter7.a(jsonReader);
            continue;
          }
          // Any other key is passed to A() so the loop can move on to the next name.
          default: {
            jsonReader.A();
          }
        }
      }
      // Reached only once o() reports no more entries.
      jsonReader.m();
      // Arguments are positional. Neighbours of the same type, such as the four ints or the runs
      // of strings and booleans, can be swapped without a compile error, which silently moves
      // values between fields.
      return new app.usher.OrganizationInfo(
          photoChecksum,
          organizationId,
          currentDeviceBadgeVerifyStatus,
          id,
          keyCount,
          organizationName,
          devices,
          authBadge,
          adminRevoked,
          isAdmin,
          createdTs,
          badge,
          requirement,
          badgeInfoAdditional,
          badgeInfo,
          provision,
          name,
          photoAvailable,
          organizationBadgeConfig,
          configuration,
          needAuthentication,
          needAuth,
          title,
          email,
          activeBeaconExistence);
    }
  }

}
