/*
 * Serializes and deserializes a badge detail as a JSON object of nine named fields through gson,
 * and maps the badge mapper's Status and label/value row types onto the stored types. The nested
 * adapter writes by casting the EnrollmentState it receives to BadgeSnapshot and emitting each
 * field under a fixed key. It reads by collecting those keys into locals seeded from its default
 * fields, then calls the int-based constructor. Field adapters are fetched from the shared Gson on
 * first use and cached in volatile fields that write and read both fill, so either direction can
 * warm the cache for the other.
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

/**
 * A final value type with no state of its own: every field lives in DefaultEnrollmentState, and
 * both constructors end in the same super call.
 */
public final class BadgeDetail extends DefaultEnrollmentState {

    /**
     * The badge status under the name the badge mapper reads it by: every
     * {@link EnrollmentState.Status2} is one, and the constants are Status2's.
     */
    public interface Status {
        /**
         * Each constant is the very same enum instance as its Status2 counterpart, so a value
         * taken through Status compares both == and equals with the one taken from Status2.
         */
        EnrollmentState.Status2 REVOKED = EnrollmentState.Status2.REVOKED;
        EnrollmentState.Status2 PENDING_LOGIN = EnrollmentState.Status2.PENDING_LOGIN;
        EnrollmentState.Status2 PENDING_PHONE_NUMBER_ENROLLMENT = EnrollmentState.Status2.PENDING_PHONE_NUMBER_ENROLLMENT;
        EnrollmentState.Status2 PENDING_PHONE_NUMBER_VERIFICATION = EnrollmentState.Status2.PENDING_PHONE_NUMBER_VERIFICATION;
        EnrollmentState.Status2 PENDING_TYPE_TERM_OF_USE = EnrollmentState.Status2.PENDING_TYPE_TERM_OF_USE;
        EnrollmentState.Status2 PENDING_TYPE_PRIVACY_POLICY = EnrollmentState.Status2.PENDING_TYPE_PRIVACY_POLICY;
        EnrollmentState.Status2 PENDING_PROFILE_PHOTO = EnrollmentState.Status2.PENDING_PROFILE_PHOTO;
        EnrollmentState.Status2 ACTIVATED = EnrollmentState.Status2.ACTIVATED;

        /**
         * Declared so code typed against Status can call ordinal(); an enum that implements Status
         * satisfies it with its built-in ordinal() and needs no extra code.
         */
        int ordinal();
    }


    /**
     * gson type adapter for {@link BadgeDetail}.
     */
    public static final class BadgeDetailTypeAdapter extends TypeAdapter<EnrollmentState> {

        /**
         * Source of every field adapter below; it is never asked to serialize the whole object,
         * only for one adapter per field type.
         */
        public final Gson gson;
        /**
         * Lazily filled per-field adapter caches, volatile so a thread sees an adapter another
         * thread has stored; a race between two threads only repeats the getAdapter lookup.
         */
        public volatile TypeAdapter<Integer> badgeIdAdapter;
        public volatile TypeAdapter<BaseUsherRecord> badgeStatusAdapter;
        public volatile TypeAdapter<BadgeImage> badgeUiAdapter;
        public volatile TypeAdapter<GeoUtils> orgConfigAdapter;
        public volatile TypeAdapter<LocationConfig> orgUiAdapter;
        public volatile TypeAdapter<List<AuthState>> deviceBadgeItemsAdapter;
        public volatile TypeAdapter<List<GeoLocation>> telemetryConditionsAdapter;
        public volatile TypeAdapter<EnrollmentState.Status2> statusAdapter;
        public volatile TypeAdapter<List<AbstractPlaceholder>> additionInfoAdapter;
        /**
         * Values read() starts from for each field: a key that is absent, or present with JSON
         * null, leaves its field here, so badgeId decodes to 0 and each object field to null
         * unless a caller changes these public fields.
         */
        public int defaultBadgeId = 0;
        public BaseUsherRecord defaultBadgeStatus = null;
        public BadgeImage defaultBadgeUi = null;
        public GeoUtils defaultOrgConfig = null;
        public LocationConfig defaultOrgUi = null;
        public List<AuthState> defaultDeviceBadgeItems = null;
        public List<GeoLocation> defaultTelemetryConditions = null;
        public EnrollmentState.Status2 defaultStatus = null;
        public List<AbstractPlaceholder> defaultAdditionInfoItems = null;


        public BadgeDetailTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("checkstyle:ParameterName")
        @Override
        public void write(JsonWriter jsonWriter, EnrollmentState UsherBadgeInfo) throws IOException {
            if (UsherBadgeInfo == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key names written here must match the case labels in read(), or a written object
            // will not read back: a renamed key falls into read's default branch and is silently
            // skipped.
            jsonWriter.name("badgeId");
            // Copying the volatile field into a local means one volatile read on the fast path,
            // and the same adapter is used for the whole write of this field.
            TypeAdapter<Integer> badgeIdAdapter = this.badgeIdAdapter;
            if (badgeIdAdapter == null) {
                badgeIdAdapter = this.gson.getAdapter(Integer.class);
                this.badgeIdAdapter = badgeIdAdapter;
            }
            // badgeId is an int, so it is boxed and always written through the Integer adapter,
            // with no null branch.
            badgeIdAdapter.write(jsonWriter, ((BadgeSnapshot)UsherBadgeInfo).badgeId);
            jsonWriter.name("badgeStatusEntity");
            BaseUsherRecord badgeStatus = ((BadgeSnapshot)UsherBadgeInfo).badgeStatus;
            // Null object fields go to nullValue, so a field adapter is fetched and called only
            // for present values; whether the name and null then appear in the output follows the
            // writer's serializeNulls setting.
            if (badgeStatus == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BaseUsherRecord> badgeStatusAdapter = this.badgeStatusAdapter;
                if (badgeStatusAdapter == null) {
                    badgeStatusAdapter = this.gson.getAdapter(BaseUsherRecord.class);
                    this.badgeStatusAdapter = badgeStatusAdapter;
                }
                badgeStatusAdapter.write(jsonWriter, badgeStatus);
            }
            jsonWriter.name("badgeUIEntity");
            BadgeImage badgeUi = ((BadgeSnapshot)UsherBadgeInfo).badgeUi;
            if (badgeUi == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BadgeImage> badgeUiAdapter = this.badgeUiAdapter;
                if (badgeUiAdapter == null) {
                    badgeUiAdapter = this.gson.getAdapter(BadgeImage.class);
                    this.badgeUiAdapter = badgeUiAdapter;
                }
                badgeUiAdapter.write(jsonWriter, badgeUi);
            }
            jsonWriter.name("orgConfigEntity");
            GeoUtils orgConfig = ((BadgeSnapshot)UsherBadgeInfo).orgConfig;
            if (orgConfig == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<GeoUtils> orgConfigAdapter = this.orgConfigAdapter;
                if (orgConfigAdapter == null) {
                    orgConfigAdapter = this.gson.getAdapter(GeoUtils.class);
                    this.orgConfigAdapter = orgConfigAdapter;
                }
                orgConfigAdapter.write(jsonWriter, orgConfig);
            }
            jsonWriter.name("orgUIEntity");
            LocationConfig orgUi = ((BadgeSnapshot)UsherBadgeInfo).orgUi;
            if (orgUi == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LocationConfig> orgUiAdapter = this.orgUiAdapter;
                if (orgUiAdapter == null) {
                    orgUiAdapter = this.gson.getAdapter(LocationConfig.class);
                    this.orgUiAdapter = orgUiAdapter;
                }
                orgUiAdapter.write(jsonWriter, orgUi);
            }
            jsonWriter.name("deviceBadgeItemList");
            List<AuthState> deviceBadgeItems = ((BadgeSnapshot)UsherBadgeInfo).deviceBadgeItems;
            if (deviceBadgeItems == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AuthState>> deviceBadgeItemsAdapter = this.deviceBadgeItemsAdapter;
                if (deviceBadgeItemsAdapter == null) {
                    // List fields need a parameterized TypeToken so gson builds a list adapter for
                    // the element type, here AuthState; the unchecked cast narrows gson's wildcard
                    // adapter back to the list type.
                    deviceBadgeItemsAdapter = (TypeAdapter<List<AuthState>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AuthState.class));
                    this.deviceBadgeItemsAdapter = deviceBadgeItemsAdapter;
                }
                deviceBadgeItemsAdapter.write(jsonWriter, deviceBadgeItems);
            }
            jsonWriter.name("telemetryConditionItemList");
            List<GeoLocation> telemetryConditions = ((BadgeSnapshot)UsherBadgeInfo).telemetryConditions;
            if (telemetryConditions == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<GeoLocation>> telemetryConditionsAdapter = this.telemetryConditionsAdapter;
                if (telemetryConditionsAdapter == null) {
                    telemetryConditionsAdapter = (TypeAdapter<List<GeoLocation>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GeoLocation.class));
                    this.telemetryConditionsAdapter = telemetryConditionsAdapter;
                }
                telemetryConditionsAdapter.write(jsonWriter, telemetryConditions);
            }
            jsonWriter.name("status");
            // status goes through gson's adapter for the Status2 enum, so its JSON form is what
            // gson's enum handling produces, not the ordinal.
            EnrollmentState.Status2 status = ((BadgeSnapshot)UsherBadgeInfo).status;
            if (status == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<EnrollmentState.Status2> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                    statusAdapter = this.gson.getAdapter(EnrollmentState.Status2.class);
                    this.statusAdapter = statusAdapter;
                }
                statusAdapter.write(jsonWriter, status);
            }
            jsonWriter.name("badgeAdditionInfoItemList");
            List<AbstractPlaceholder> additionInfoItems = ((BadgeSnapshot)UsherBadgeInfo).additionInfoItems;
            if (additionInfoItems == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AbstractPlaceholder>> additionInfoAdapter = this.additionInfoAdapter;
                if (additionInfoAdapter == null) {
                    additionInfoAdapter = (TypeAdapter<List<AbstractPlaceholder>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AbstractPlaceholder.class));
                    this.additionInfoAdapter = additionInfoAdapter;
                }
                additionInfoAdapter.write(jsonWriter, additionInfoItems);
            }
            // The nine keys are written in a fixed order, but read() matches by name, so that
            // order is not needed to read the object back.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("checkstyle:ParameterName")
        public EnrollmentState read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole value decodes to null rather than to a BadgeDetail with
            // default fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Working copies of the defaults, so each read starts from the same defaults and a
            // value decoded in one call never carries into the next.
            int defaultBadgeIdValue = defaultBadgeId;
            BaseUsherRecord defaultBadgeStatusValue = defaultBadgeStatus;
            BadgeImage defaultBadgeUiValue = defaultBadgeUi;
            GeoUtils defaultOrgConfigValue = defaultOrgConfig;
            LocationConfig defaultOrgUiValue = defaultOrgUi;
            List<AuthState> defaultDeviceBadgeItemsValue = defaultDeviceBadgeItems;
            List<GeoLocation> defaultTelemetryConditionsValue = defaultTelemetryConditions;
            EnrollmentState.Status2 defaultStatusValue = defaultStatus;
            List<AbstractPlaceholder> defaultAdditionInfoValue = defaultAdditionInfoItems;
            // Each key overwrites its local, so a repeated key keeps its last value; for example
            // {"badgeId":3,"badgeId":9} decodes badgeId as 9.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and skipped before the switch, so its field keeps the
                // default; without this, the Integer adapter would return null for badgeId and
                // unboxing it into the int local would throw NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "badgeId": {
                        TypeAdapter<Integer> badgeIdAdapter = this.badgeIdAdapter;
                        if (badgeIdAdapter == null) {
                            badgeIdAdapter = this.gson.getAdapter(Integer.class);
                            this.badgeIdAdapter = badgeIdAdapter;
                        }
                        // A badgeId value that is not a number fails inside the Integer adapter
                        // and aborts the whole read; only JSON null is tolerated.
                        defaultBadgeIdValue = badgeIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "badgeStatusEntity": {
                        TypeAdapter<BaseUsherRecord> badgeStatusAdapter = this.badgeStatusAdapter;
                        if (badgeStatusAdapter == null) {
                            badgeStatusAdapter = this.gson.getAdapter(BaseUsherRecord.class);
                            this.badgeStatusAdapter = badgeStatusAdapter;
                        }
                        defaultBadgeStatusValue = badgeStatusAdapter.read(jsonReader);
                        continue;
                    }
                    case "badgeUIEntity": {
                        TypeAdapter<BadgeImage> badgeUiAdapter = this.badgeUiAdapter;
                        if (badgeUiAdapter == null) {
                            badgeUiAdapter = this.gson.getAdapter(BadgeImage.class);
                            this.badgeUiAdapter = badgeUiAdapter;
                        }
                        defaultBadgeUiValue = badgeUiAdapter.read(jsonReader);
                        continue;
                    }
                    case "orgConfigEntity": {
                        TypeAdapter<GeoUtils> orgConfigAdapter = this.orgConfigAdapter;
                        if (orgConfigAdapter == null) {
                            orgConfigAdapter = this.gson.getAdapter(GeoUtils.class);
                            this.orgConfigAdapter = orgConfigAdapter;
                        }
                        defaultOrgConfigValue = orgConfigAdapter.read(jsonReader);
                        continue;
                    }
                    case "orgUIEntity": {
                        TypeAdapter<LocationConfig> orgUiAdapter = this.orgUiAdapter;
                        if (orgUiAdapter == null) {
                            orgUiAdapter = this.gson.getAdapter(LocationConfig.class);
                            this.orgUiAdapter = orgUiAdapter;
                        }
                        defaultOrgUiValue = orgUiAdapter.read(jsonReader);
                        continue;
                    }
                    case "deviceBadgeItemList": {
                        TypeAdapter<List<AuthState>> deviceBadgeItemsAdapter = this.deviceBadgeItemsAdapter;
                        if (deviceBadgeItemsAdapter == null) {
                            deviceBadgeItemsAdapter = (TypeAdapter<List<AuthState>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AuthState.class));
                            this.deviceBadgeItemsAdapter = deviceBadgeItemsAdapter;
                        }
                        defaultDeviceBadgeItemsValue = deviceBadgeItemsAdapter.read(jsonReader);
                        continue;
                    }
                    case "telemetryConditionItemList": {
                        TypeAdapter<List<GeoLocation>> telemetryConditionsAdapter = this.telemetryConditionsAdapter;
                        if (telemetryConditionsAdapter == null) {
                            telemetryConditionsAdapter = (TypeAdapter<List<GeoLocation>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GeoLocation.class));
                            this.telemetryConditionsAdapter = telemetryConditionsAdapter;
                        }
                        defaultTelemetryConditionsValue = telemetryConditionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        TypeAdapter<EnrollmentState.Status2> statusAdapter = this.statusAdapter;
                        if (statusAdapter == null) {
                            statusAdapter = this.gson.getAdapter(EnrollmentState.Status2.class);
                            this.statusAdapter = statusAdapter;
                        }
                        defaultStatusValue = statusAdapter.read(jsonReader);
                        continue;
                    }
                    case "badgeAdditionInfoItemList": {
                        TypeAdapter<List<AbstractPlaceholder>> additionInfoAdapter = this.additionInfoAdapter;
                        if (additionInfoAdapter == null) {
                            additionInfoAdapter = (TypeAdapter<List<AbstractPlaceholder>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AbstractPlaceholder.class));
                            this.additionInfoAdapter = additionInfoAdapter;
                        }
                        defaultAdditionInfoValue = additionInfoAdapter.read(jsonReader);
                        continue;
                    }
                    default:
                        // Unknown keys are consumed whole, nested objects and arrays included, so
                        // extra fields do not break decoding; {"badgeId":7,"extra":{"a":1}} yields
                        // badgeId 7 and ignores extra.
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // The locals have exactly the first constructor's types (int, Status2,
            // List<AbstractPlaceholder>), so overload resolution picks it and no cast or unboxing
            // happens here.
            return new BadgeDetail(defaultBadgeIdValue, defaultBadgeStatusValue, defaultBadgeUiValue, defaultOrgConfigValue, defaultOrgUiValue, defaultDeviceBadgeItemsValue, defaultTelemetryConditionsValue, defaultStatusValue, defaultAdditionInfoValue);
        }

    }

    /**
     * Passes the values straight to DefaultEnrollmentState and adds no checks of its own; the 0
     * and null values for missing keys come from read(), not from here.
     */
    public BadgeDetail(
            int badgeId,
            BaseUsherRecord badgeStatus,
            BadgeImage badgeUi,
            GeoUtils orgConfig,
            LocationConfig orgUi,
            List<AuthState> deviceBadgeItems,
            List<GeoLocation> telemetryConditions,
            EnrollmentState.Status2 status,
            List<AbstractPlaceholder> additionInfoItems) {

        super(badgeId, badgeStatus, badgeUi, orgConfig, orgUi, deviceBadgeItems, telemetryConditions, status, additionInfoItems);
    }

    /**
     * The badge detail as the badge mapper builds it: the status under the mapper's type (every one
     * is a Status2) and the extra attributes as the label/value rows it collects (each one is an
     * AbstractPlaceholder).
     */
    @SuppressWarnings("unchecked")
    public BadgeDetail(
            Integer badgeId,
            BaseUsherRecord badgeStatus,
            BadgeImage badgeUi,
            GeoUtils orgConfig,
            LocationConfig orgUi,
            List<AuthState> deviceBadgeItems,
            List<GeoLocation> telemetryConditions,
            Status status,
            List<LabeledValue> additionInfoItems) {
        // badgeId.intValue() throws NullPointerException for a null Integer and the status cast
        // throws ClassCastException for a Status that is not a Status2, both before anything is
        // built; the list cast through List<?> checks no elements, so an element that is not an
        // AbstractPlaceholder fails only where it is later used as one.
        this(badgeId.intValue(), badgeStatus, badgeUi, orgConfig, orgUi, deviceBadgeItems, telemetryConditions,
                (EnrollmentState.Status2) status, (List<AbstractPlaceholder>) (List<?>) additionInfoItems);
    }
}
