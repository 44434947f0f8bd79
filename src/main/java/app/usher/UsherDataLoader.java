/*
 * Classifies a scanned string held in usherData into a BadgeItem whose secondary type code records
 * which format matched. When usherData or orgId is non-empty, createObservable picks either
 * parseUsherData, zipped through BadgeItem::merge with the server resolved by usherFetcher, or
 * loadLocal, depending on the cache's isUsherUri check. Errors are logged and replaced by the
 * buildUsherData fallback, and each result is rebuilt by withOrgId to carry the loader's orgId.
 * usherData and orgId are mutable fields that must be set before subscribing; when both are empty,
 * an empty item is returned.
 */
package app.usher;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class UsherDataLoader extends BaseLoader<BadgeItem> {

    public final Callback4 logger;
    public final ServerUrlResolver usherFetcher;
    public final ServiceMarker signer;
    public final Marker4 usherCache;
    public final String key;
    public final TaggedMarker deviceInfo;
    public final DeepLinkParser localLoader;
    public final SettingsListener cipher;

    /**
     * Not set by the constructor; TextUtils.isEmpty treats null the same as an empty string.
     */
    public String usherData;
    public String orgId;

    @Override
    public Single<BadgeItem> createObservable() {
        if (!TextUtils.isEmpty(usherData) || !TextUtils.isEmpty(orgId)) {
            if (!((LocalUsherCache) usherCache).isUsherUri(usherData, key)) {
                // resolveServer and buildUsherData are called while the Single is assembled, not
                // on subscription, so both run on every call and an exception from either leaves
                // this method instead of reaching the fallback.
                return Single.zip(Single.fromCallable(this::parseUsherData),
                        Single.just(usherFetcher.resolveServer(usherData)), BadgeItem::merge)
                        .doOnError(this::logError)
                        .onErrorReturnItem(buildUsherData(usherData, orgId))
                        .map(this::withOrgId);
            } else {
                return Single.fromCallable(this::loadLocal)
                        .doOnError(this::logError)
                        .onErrorReturnItem(buildUsherData(usherData, orgId))
                        .map(this::withOrgId);
            }
        }

        BadgeItem emptyUshurData = BadgeItem.newBuilder()
                .build();

        return Single.just(emptyUshurData);
    }

    /**
     * Formats are tried in a fixed order and the first match wins, so reordering changes results;
     * for example "abc==:-3" matches the "==" rule as 104 before the "-3" rule, and "x:-3" reaches
     * 102 before the numeric rule could make it 103.
     */
    public BadgeItem parseUsherData() {
        String encodedData = usherData;
        boolean isDataFromWechat = false;

        try {
            // Any exception while probing, such as a failed decode, just means this format does
            // not match.
            String[] seperateByColon = splitBy(usherData, ":");
            int splitCount = seperateByColon.length;
            String[] firstSection = splitBy(seperateByColon[0], ".");

            SettingsListener cipher = this.cipher;

            boolean finalIsDataFromWechat = false;
            // Requires exactly two colon parts, a last part other than "-3", and a first part with
            // exactly one dot; the text after the dot must decode to a JSON object holding both
            // keys.
            if (splitCount == 2 && !"-3".equals(seperateByColon[splitCount - 1]) && firstSection.length == 2) {
                String decoded = ((Base64Codec) cipher).decode(firstSection[1]);
                // the decoded section has to be a JSON object holding "s" and "p"
                boolean hasKeys;
                try {
                    JsonObject json = new JsonParser().parse(decoded).getAsJsonObject();
                    hasKeys = json.has("s") && json.has("p");
                } catch (Exception e) {
                    hasKeys = false;
                }
                finalIsDataFromWechat = hasKeys;
            }

            isDataFromWechat = finalIsDataFromWechat;
        } catch (Exception e) {
            isDataFromWechat = false;
        }

        if (isDataFromWechat) {
            BadgeItem.Builder builder = newBuilder(usherData, 108);
            // Integer.valueOf throws on a non-numeric part, which reaches the fallback as an
            // error.
            int type = Integer.valueOf(splitBy(encodedData, ":")[1]).intValue();
            builder.setType(type);

            return builder.build();
        }

        String[] seperateByColon = splitBy(usherData, ":");
        // Example: "B3:x:12:y" has four parts and a numeric third part, giving secondary type 105
        // with type 12.
        boolean isBadgeAddress = seperateByColon.length == 4 &&
                seperateByColon[0].equals("B3") && isNumeric(seperateByColon[2]);
        if (isBadgeAddress) {
            BadgeItem.Builder builder = newBuilder(usherData, 105);
            int type = Integer.valueOf(splitBy(encodedData, ":")[2]).intValue();
            builder.setType(type);
            return builder.build();
        }
        // C2 format: colon-separated key=value pairs
        if (splitBy(usherData, ":").length > 0 && splitBy(usherData, ":")[0].startsWith("C2")) {
            BadgeItem.Builder builder = newBuilder(usherData, 107);

            String entityListItems[] = splitBy(usherData, ":");
            Map<String, String> tokenMap = new HashMap<>();
            for (String entityListItem : entityListItems) {
                // Every part is split on "=", including the leading "C2" part, and a later
                // duplicate key overwrites an earlier one. Example: "C2:pk=ab=:c_type=2" gives
                // {"C2":"", "pk":"ab=", "c_type":"2"}, the trailing "=" surviving because of the
                // -1 limit.
                String mapKeyValue[] = splitBy(entityListItem, "=");
                if (mapKeyValue.length > 0) {
                    String key = mapKeyValue[0];
                    String valueArray[] = new String[mapKeyValue.length - 1];
                    System.arraycopy(mapKeyValue, 1, valueArray, 0, valueArray.length);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < valueArray.length; i++) {
                        // make sure the '=' in case there are multiple '='
                        if (i > 0) {
                            sb.append("=");
                        }
                        sb.append(valueArray[i]);
                    }
                    tokenMap.put(key, sb.toString());
                }
            }
            if ("2".equals(tokenMap.get("c_type"))) {
                // convert the public key from the Windows key format
                ServiceMarker signer = this.signer;
                Map<String, String> mapParam = new HashMap<>();
                mapParam.put("public_key",
                        Objects.requireNonNull(tokenMap.get("pk")));
                mapParam.put("key_format_in", "key_format_windows");

                String newPublicKey = ((UsherCredentialClient) signer).convertPublicKey(mapParam);
                tokenMap.put("pk", newPublicKey);
            }

            ((BadgeMessage.BadgeMessageBuilder) builder).extra = tokenMap;

            return builder.build();
        }

        String[] seperateByColon2 = splitBy(usherData, ":");
        // Example: "abc==:7" has a numeric second part and a first part ending in "==", giving
        // secondary type 104 with type 7.
        if (seperateByColon2.length >= 2 && isNumeric(seperateByColon2[1])
                && seperateByColon2[0].endsWith("==")) {
            BadgeItem.Builder builder = newBuilder(usherData, 104);
            int type = Integer.valueOf(splitBy(encodedData, ":")[1]).intValue();
            builder.setType(type);

            return builder.build();
        }

        String[] seperateByColon3 = splitBy(usherData, ":");
        int splitCount = seperateByColon3.length;
        boolean isDefaultUsherData = splitCount == 2 && "-3".equals(seperateByColon3[splitCount - 1]);
        if (isDefaultUsherData) {
            return newBuilder(usherData, 102).build();
        }

        // Anything left over lands here; a string with no colon has no second part, so the index
        // throws and the fallback is used.
        if (isNumeric(splitBy(usherData, ":")[1])) {
            BadgeItem.Builder builder = newBuilder(usherData, 103);
            int type = Integer.valueOf(splitBy(encodedData, ":")[1]).intValue();
            builder.setType(type);
            return builder.build();
        }

        throw new RuntimeException("Failed in matching any Usher Data Type :" + usherData);
    }

    public String[] splitBy(String content, String delimiter) {
        // Pattern.quote makes "." and other delimiters literal, and limit -1 keeps trailing empty
        // parts, so "a:" splits into "a" and an empty string.
        return content.split(Pattern.quote(delimiter), -1);
    }

    public BadgeItem loadLocal() {
        return localLoader.parse(usherData);
    }

    public BadgeItem.Builder newBuilder(String content, int type) {
        BadgeItem.Builder builder = BadgeItem.newBuilder();
        builder.setSecondaryType(type);
        builder.setLabel(content);

        return builder;
    }

    /**
     * This method is internal to detect if the input content is numeric or not
     */
    public boolean isNumeric(final String str) {
        try {
            // Integer.parseInt accepts a sign, so "-3" and "+5" count as numeric, while values
            // outside int range, null or text with spaces do not; each rejection is logged as a
            // warning.
            Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            ((AppLogger) this.logger).warning("invalid org id content:" + str);
            return false;
        }

        return true;
    }

    public void logError(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("failed in analysis usher data: ").append(throwable.getMessage());
        ((AppLogger) this.logger).error(sb.toString());
    }

    /**
     * Fallback item of secondary type 101. orgId goes into the builder's title field and the
     * upload-permission preference into requirePermissionToUploadScannedData.
     */
    public BadgeItem buildUsherData(String content, String orgId) {
        BadgeMessage.BadgeMessageBuilder builder = (BadgeMessage.BadgeMessageBuilder) newBuilder(content, 101);

        builder.title = orgId;

        // The preference is read on every createObservable call, since the fallback is built there
        // eagerly.
        boolean requirePermission = ((AppPreferences) this.deviceInfo).isUploadPermissionRequired();
        builder.requirePermissionToUploadScannedData = requirePermission;

        return builder.build();
    }

    public BadgeItem withOrgId(BadgeItem info) {
        // Forwards every field of info unchanged except the third constructor argument, which
        // becomes the loader's orgId; the item's own orgId field is passed on in the fifth
        // position.
        return new QrCodeEntity(((BadgeMessageValue)info).rawContent,
                ((BadgeMessageValue)info).type, orgId, ((BadgeMessageValue)info).detail, ((BadgeMessageValue)info).orgId, ((BadgeMessageValue)info).badgeId,
                ((BadgeMessageValue)info).permissionGrantedForever, ((BadgeMessageValue)info).permissionGranted,
                ((BadgeMessageValue)info).requirePermissionToUploadScannedData, ((BadgeMessageValue)info).title, ((BadgeMessageValue)info).message,
                ((BadgeMessageValue)info).extra,((BadgeMessageValue)info).extras);
    }

    public UsherDataLoader(
            TaskExecutor taskExecutor,
            SchedulerHolder schedulers,
            DeepLinkParser localLoader,
            ServerUrlResolver usherFetcher,
            ServiceMarker signer,
            String key,
            Marker4 usherCache,
            TaggedMarker deviceInfo,
            Callback4 logger, SettingsListener cipher) {

        super(taskExecutor, schedulers);

        this.logger = logger;
        this.usherFetcher = usherFetcher;
        this.signer = signer;
        this.usherCache = usherCache;
        this.key = key;
        this.deviceInfo = deviceInfo;
        this.localLoader = localLoader;
        this.cipher = cipher;
    }
}
