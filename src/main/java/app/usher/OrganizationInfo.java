/*
 * Defines an organization record and a hand-written Gson TypeAdapter that maps it to and from a
 * JSON object with 25 named keys. OrganizationInfo only forwards its constructor arguments to
 * AbstractOrganization, whose fields write() reads directly. The adapter fetches per-type delegate
 * adapters from its Gson instance on first use and caches them in volatile fields shared by
 * write() and read(). read() seeds every value from the adapter's public default fields,
 * overwrites them from matching non-null keys, skips unknown keys and then builds a new
 * OrganizationInfo, while write() emits all 25 keys in one fixed order.
 */
package app.usher;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.util.List;

/**
 * Adds no state or behaviour of its own; it gives AbstractOrganization a concrete type that read()
 * can instantiate.
 */
public final class OrganizationInfo extends AbstractOrganization {

  /**
   * Arguments are positional and read() passes them in exactly this order; since four are int,
   * eight are String and six are boolean, a swap between same-typed neighbours would still
   * compile.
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
    // Forwards all 25 values unchanged and in the same order; this constructor adds no null checks
    // of its own.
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
   * Serializer and deserializer for organization records. It keeps one Gson reference, lazily
   * filled caches of delegate adapters and a set of mutable default values; one instance can serve
   * many reads and writes, and the defaults it holds when read() starts decide the value of any
   * key that is missing or null.
   */
  public static final class OrganizationInfoAdapter extends TypeAdapter {

    /**
     * Source of every delegate adapter; it must be non-null, since each lazy lookup dereferences
     * it.
     */
    public final Gson gson;
    /**
     * Each cache starts null and is filled by the first write() or read() call that needs it; one
     * String adapter serves all eight String keys and one Boolean adapter all six boolean keys.
     * Being volatile, a stored adapter is visible to other threads; if two threads fill the same
     * cache at once, each does its own getAdapter lookup and the last store stays.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Holds the adapter for the List of DeviceVerifyResponse used by the devices key.
     */
    public volatile TypeAdapter<List<DeviceVerifyResponse>> stringListAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<BaseEventStore> badgeAdapter;
    public volatile TypeAdapter<BaseModel2> requirementAdapter;
    public volatile TypeAdapter<ConfigBase2> provisionAdapter;
    public volatile TypeAdapter<BaseDelegate> badgeConfigAdapter;
    public volatile TypeAdapter<TotpConfig> configurationAdapter;
    /**
     * Values that read() starts from for each key; the constructor sets them to null, 0 or false,
     * but they are public and non-final, so changing one on a live adapter changes what later
     * reads produce for absent or null keys.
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
     * Only records the Gson instance and sets the defaults; no delegate adapter is looked up until
     * write() or read() first needs it.
     */
    public OrganizationInfoAdapter(Gson gson) {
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
    public void write(JsonWriter jsonWriter, Object value) throws java.io.IOException {
      // The value must be both an Organization and an AbstractOrganization, or one of the two
      // casts throws ClassCastException; casting null succeeds, so the null check below still sees
      // it.
      Organization organization = (Organization) value;
      if (organization == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("photoChecksum");
      AbstractOrganization object = (AbstractOrganization) organization;
      // Null reference fields are checked before the adapter cache, so a record whose String
      // fields are all null never loads the String adapter during write().
      if (object.photoChecksum == null) {
        jsonWriter.nullValue();
      } else {
        // Lazy-cache pattern repeated for every key: copy the volatile field to a local, fetch
        // from Gson only if it is still null, store it back, then write through the local. Reading
        // the field once into the local guarantees the adapter used is the one just checked.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.photoChecksum);
      }
      jsonWriter.name("organizationId");
      // Primitive fields get no null branch: the int is boxed to an Integer and written as a JSON
      // number, so a zero organizationId is written as 0, never as null or left out.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // writes the value through the adapter, then the next field name
      integerAdapter.write(jsonWriter, object.organizationId); jsonWriter.name("currentDeviceBadgeVerifyStatus");
      // Each later Integer key repeats the same check, which after the first finds the cache
      // already filled and skips the lookup.
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter1;
      }
      integerAdapter1.write(jsonWriter, object.currentDeviceBadgeVerifyStatus); jsonWriter.name("id");
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter2;
      }
      integerAdapter2.write(jsonWriter, object.id); jsonWriter.name("keyCount");
      TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter3;
      }
      integerAdapter3.write(jsonWriter, object.keyCount); jsonWriter.name("organizationName");
      if (object.organizationName == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(jsonWriter, object.organizationName);
      }
      jsonWriter.name("devices");
      if (object.devices == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DeviceVerifyResponse>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          // The element type is kept by building a parameterized TypeToken for List of
          // DeviceVerifyResponse; looking up plain List.class would give Gson no element type. The
          // unchecked cast is what the SuppressWarnings on this method covers.
          stringListAdapter = (TypeAdapter<List<DeviceVerifyResponse>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, DeviceVerifyResponse.class));
          this.stringListAdapter = stringListAdapter;
        }
        // Each element goes through Gson's adapter for DeviceVerifyResponse; an empty list becomes
        // an empty JSON array, distinct from the null written when devices is null.
        stringListAdapter.write(jsonWriter, object.devices);
      }
      jsonWriter.name("authBadge");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // The key written after this value is admin_revoked, snake_case unlike the camelCase keys
      // around it; read() matches the same spelling, so both must change together.
      booleanAdapter.write(jsonWriter, object.authBadge); jsonWriter.name("admin_revoked");
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      booleanAdapter1.write(jsonWriter, object.adminRevoked); jsonWriter.name("isAdmin");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      booleanAdapter2.write(jsonWriter, object.isAdmin); jsonWriter.name("createdTs");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      // createdTs goes through the Long adapter as a JSON number holding the full long value.
      longAdapter.write(jsonWriter, object.createdTs); jsonWriter.name("organizationBadge");
      if (object.organizationBadge == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BaseEventStore> badgeAdapter = this.badgeAdapter;
        if (badgeAdapter == null) {
          badgeAdapter = this.gson.getAdapter(BaseEventStore.class);
          this.badgeAdapter = badgeAdapter;
        }
        badgeAdapter.write(jsonWriter, object.organizationBadge);
      }
      jsonWriter.name("badgeRequirement");
      if (object.badgeRequirement == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BaseModel2> requirementAdapter = this.requirementAdapter;
        if (requirementAdapter == null) {
          requirementAdapter = this.gson.getAdapter(BaseModel2.class);
          this.requirementAdapter = requirementAdapter;
        }
        requirementAdapter.write(jsonWriter, object.badgeRequirement);
      }
      jsonWriter.name("badgeInfoAdditional");
      if (object.badgeInfoAdditional == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          stringAdapter2 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.write(jsonWriter, object.badgeInfoAdditional);
      }
      jsonWriter.name("badgeInfo");
      if (object.badgeInfo == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          stringAdapter3 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter3;
        }
        stringAdapter3.write(jsonWriter, object.badgeInfo);
      }
      jsonWriter.name("provision");
      if (object.provision == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ConfigBase2> provisionAdapter = this.provisionAdapter;
        if (provisionAdapter == null) {
          provisionAdapter = this.gson.getAdapter(ConfigBase2.class);
          this.provisionAdapter = provisionAdapter;
        }
        provisionAdapter.write(jsonWriter, object.provision);
      }
      jsonWriter.name("name");
      if (object.name == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
          stringAdapter4 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter4;
        }
        stringAdapter4.write(jsonWriter, object.name);
      }
      jsonWriter.name("photoAvailable");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 ==null) {
        booleanAdapter3 = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter3;
      }
      // photoAvailable is written even when false, as is every boolean key.
      booleanAdapter3.write(jsonWriter, object.photoAvailable); jsonWriter.name("organizationBadgeConfig");
      if (object.organizationBadgeConfig == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BaseDelegate> badgeConfigAdapter = this.badgeConfigAdapter;
        if(badgeConfigAdapter == null){
          badgeConfigAdapter = this.gson.getAdapter(BaseDelegate.class);
          this.badgeConfigAdapter = badgeConfigAdapter;
        }
        badgeConfigAdapter.write(jsonWriter, object.organizationBadgeConfig);
      }
      jsonWriter.name("configuration");
      if (object.configuration == null) {
        jsonWriter.nullValue();
      }else {
        TypeAdapter<TotpConfig> configurationAdapter = this.configurationAdapter;
        if(configurationAdapter ==null){
          configurationAdapter = this.gson.getAdapter(TotpConfig.class);
          this.configurationAdapter = configurationAdapter;
        }
        configurationAdapter.write(jsonWriter,object.configuration);
      }
      jsonWriter.name("needAuthentication");
      TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
      if(booleanAdapter5 == null){
        booleanAdapter5 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter5;
      }
      // need_auth is a separate key from needAuthentication and carries its own field, needAuth;
      // both are written on every call.
      booleanAdapter5.write(jsonWriter, object.needAuthentication); jsonWriter.name("need_auth");
      TypeAdapter<Boolean> booleanAdapter6 =this.booleanAdapter;
      if(booleanAdapter6 == null){
        booleanAdapter6 = gson.getAdapter(Boolean.class);
        this.booleanAdapter =booleanAdapter6;
      }
      booleanAdapter6.write(jsonWriter, object.needAuth); jsonWriter.name("title");
      if (object.title == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
        if(stringAdapter5 == null ){
          stringAdapter5 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter5;
        }
        stringAdapter5.write(jsonWriter,object.title);
      }
      jsonWriter.name("email");
      if (object.email == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter6 = this.stringAdapter ;
        if(stringAdapter6 ==null ){
          stringAdapter6 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter6;

        }
        stringAdapter6.write(jsonWriter,object.email);
      }
      // This key begins with a capital A, and read() matches it case-sensitively, so the spelling
      // must stay in step on both sides.
      jsonWriter.name("ActiveBeaconExistence");
      if (object.activeBeaconExistence == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter7 = this.stringAdapter;
        if(stringAdapter7 == null ){
          stringAdapter7 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter7;

        }
        stringAdapter7.write(jsonWriter,object.activeBeaconExistence);
      }
      // Closes the object opened at the start; between the two, every name is followed by exactly
      // one value.
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object read(JsonReader jsonReader) throws java.io.IOException {
      // Consumes the null token so the reader sits after it, letting a caller reading an enclosing
      // structure carry on.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is anything but the start of an object, such as an array or a
      // string.
      jsonReader.beginObject();
      // Every local starts from its default field. Example: the object {"id": 7, "name": null}
      // yields id 7, name left at the null default, organizationId 0 and every boolean false,
      // given the constructor's defaults.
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
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored for every key, known or not, so it never overrides a
        // default. Because nulls never reach the Integer, Long and Boolean adapters, their results
        // are unboxed into the primitive locals without a null case.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched by exact, case-sensitive string equality against the same 25 names
        // write() emits; every matched case ends in continue, moving on to the next key.
        switch (_name) {
          case "photoChecksum": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            photoChecksum = stringAdapter.read(jsonReader);
            continue;
          }
          case "organizationId": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = this.gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // The assignment unboxes the Integer; a JSON value the Integer adapter cannot turn
            // into an int makes it throw, ending the read.
            organizationId = integerAdapter.read(jsonReader);
            continue;
          }
          case "currentDeviceBadgeVerifyStatus": {
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              integerAdapter1 = this.gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter1;
            }
            currentDeviceBadgeVerifyStatus = integerAdapter1.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              integerAdapter2 = this.gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter2;
            }
            id = integerAdapter2.read(jsonReader);
            continue;
          }
          case "keyCount": {
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
              integerAdapter3 = this.gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter3;
            }
            keyCount = integerAdapter3.read(jsonReader);
            continue;
          }
          case "organizationName": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            organizationName = stringAdapter1.read(jsonReader);
            continue;
          }
          case "devices": {
            TypeAdapter<List<DeviceVerifyResponse>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              // Uses the same parameterized token as write(), so both fill and share one cached
              // list adapter.
              stringListAdapter = (TypeAdapter<List<DeviceVerifyResponse>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, DeviceVerifyResponse.class));
              this.stringListAdapter = stringListAdapter;
            }
            // An empty JSON array yields an empty list, not the null default.
            devices = stringListAdapter.read(jsonReader);
            continue;
          }
          case "authBadge": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            authBadge = booleanAdapter.read(jsonReader);
            continue;
          }
          // Matches the snake_case key that write() emits for adminRevoked.
          case "admin_revoked": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            adminRevoked = booleanAdapter1.read(jsonReader);
            continue;
          }
          case "isAdmin": {
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            isAdmin = booleanAdapter2.read(jsonReader);
            continue;
          }
          case "createdTs": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            createdTs = longAdapter.read(jsonReader);
            continue;
          }
          case "organizationBadge": {
            TypeAdapter<BaseEventStore> badgeAdapter = this.badgeAdapter;
            if (badgeAdapter == null) {
              badgeAdapter = this.gson.getAdapter(BaseEventStore.class);
              this.badgeAdapter = badgeAdapter;
            }
            // Stored in the local badge, which becomes the organizationBadge constructor argument.
            badge = badgeAdapter.read(jsonReader);
            continue;
          }
          case "badgeRequirement": {
            TypeAdapter<BaseModel2> requirementAdapter = this.requirementAdapter;
            if (requirementAdapter == null) {
              requirementAdapter = this.gson.getAdapter(BaseModel2.class);
              this.requirementAdapter = requirementAdapter;
            }
            requirement = requirementAdapter.read(jsonReader);
            continue;
          }
          case "badgeInfoAdditional": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            badgeInfoAdditional = stringAdapter2.read(jsonReader);
            continue;
          }
          case "badgeInfo": {
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter3;
            }
            badgeInfo = stringAdapter3.read(jsonReader);
            continue;
          }
          case "provision": {
            TypeAdapter<ConfigBase2> provisionAdapter = this.provisionAdapter;
            if (provisionAdapter == null) {
              provisionAdapter = this.gson.getAdapter(ConfigBase2.class);
              this.provisionAdapter = provisionAdapter;
            }
            provision = provisionAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              stringAdapter4 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter4;
            }
            name = stringAdapter4.read(jsonReader);
            continue;
          }
          case "photoAvailable": {
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
              booleanAdapter3 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter3;
            }
            photoAvailable = booleanAdapter3.read(jsonReader);
            continue;
          }
          case "organizationBadgeConfig": {
            TypeAdapter<BaseDelegate> badgeConfigAdapter = this.badgeConfigAdapter;
            if (badgeConfigAdapter == null) {
              badgeConfigAdapter = this.gson.getAdapter(BaseDelegate.class);
              this.badgeConfigAdapter = badgeConfigAdapter;
            }
            organizationBadgeConfig = badgeConfigAdapter.read(jsonReader);
            continue;
          }
          case "configuration": {
            TypeAdapter<TotpConfig> configurationAdapter = this.configurationAdapter;
            if(configurationAdapter == null){
              configurationAdapter = this.gson.getAdapter(TotpConfig.class);
              this.configurationAdapter = configurationAdapter;
            }
            configuration = configurationAdapter.read(jsonReader);
            continue;
          }
          case "needAuthentication": {
            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
            if(booleanAdapter4 == null){
              booleanAdapter4 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter4;
            }
            needAuthentication = booleanAdapter4.read(jsonReader);
            continue;
          }
          // Filled separately from needAuthentication; a document carrying only one of the two
          // leaves the other at its default.
          case "need_auth": {
            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5== null) {
              booleanAdapter5 = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter5;
            }
            needAuth = booleanAdapter5.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if(stringAdapter5 ==null){
              stringAdapter5 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter5;
            }
            title = stringAdapter5.read(jsonReader);
            continue;
          }
          case "email": {
            TypeAdapter<String> stringAdapter6 = this.stringAdapter;
            if(stringAdapter6 == null){
              stringAdapter6 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter6;
            }
            email = stringAdapter6.read(jsonReader);
            continue;
          }
          // Only the capitalised spelling matches; activeBeaconExistence in lower case falls to
          // the default branch and is skipped.
          case "ActiveBeaconExistence": {
            TypeAdapter<String> stringAdapter7 = this.stringAdapter;
            if(stringAdapter7 ==null){
              stringAdapter7 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter7;
            }
            activeBeaconExistence = stringAdapter7.read(jsonReader);
            continue;
          }
          // An unknown key has its value skipped whole, nested objects and arrays included, so
          // extra keys do not derail the parse; control then leaves the switch and the loop takes
          // the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; the loop exits only when no keys remain, so this pairs with
      // the beginObject above.
      jsonReader.endObject();
      // Arguments follow the constructor's positional order exactly; a reordering here would
      // silently swap same-typed values such as id and keyCount.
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
