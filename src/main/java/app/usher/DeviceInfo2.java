/*
 * Reads app and device details from Android: the package version and label, a device identifier,
 * the OS version and a cleaned-up device name, plus fixed platform and type strings. Values are
 * read fresh on each call and nothing is cached. When no usable Android ID exists, each call
 * therefore yields a new random identifier.
 */
package app.usher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class DeviceInfo2 {
    public final Context context;

    public DeviceInfo2(Context context) {
        this.context = context;
    }

    /**
     * Reads the versionName of the app's own package. If the lookup fails it logs through Timber
     * and returns a fixed fallback string.
     */
    public String getAppVersion() {
        String result;
        try {
            PackageInfo info = context
                    .getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = info.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            result = "11.1.000.sdk";

            timber.log.Timber.e(exception);
        }

        return result;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String result = null;

        // Below Android M it tries the telephony device id and falls back to the Android ID when
        // that is null or empty. From M on it always uses the Android ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            if (tm != null) {
                result = tm.getDeviceId();
            }

            if (TextUtils.isEmpty(result)) {
                result = getAndroidId(context);
            }
        } else {
            result = getAndroidId(context);
        }

        // result is never null here, because getAndroidId always returns a string.
        return result.toUpperCase(Locale.getDefault());
    }

    @SuppressLint("HardwareIds")
    public final String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings
                .Secure.ANDROID_ID);

        // An empty Android ID, or the one listed constant, is replaced by a random UUID. It is not
        // stored, so the next call gets a different one.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            androidId = UUID.randomUUID().toString();
        }

        return androidId.toUpperCase(Locale.getDefault());
    }

    public String getPlatform() {
        return "Android";
    }

    /**
     * Same value as getPlatform.
     */
    public String getOsName() {
        return getPlatform();
    }

    public Context getContext() {
        return context;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppType() {
        return "UBA";
    }

    /**
     * Same value as getAppType.
     */
    public String getSdkName() {
        return getAppType();
    }

    public String getAppName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public String getDeviceModel() {
        return getDeviceName();
    }

    /**
     * The check is case-sensitive. For example, manufacturer "abc" with model "X1 (pro)" becomes
     * "Abc X1 (pro)"; the brackets then turn to spaces, the ends are trimmed and runs of spaces
     * collapse, giving "Abc X1 pro".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String result = model.startsWith(manufacturer) ?
                capitalizeWords(model) : capitalizeWords(manufacturer) + " " + model;
        return result != null ? result.replaceAll("[()]", " ").trim().replaceAll(" +", " ") :
                null;
    }

    /**
     * Uppercases the first letter after each whitespace and at the start; null or empty input is
     * returned as is. Digits and symbols do not re-arm the flag, so "2go max" becomes "2Go Max".
     */
    public final String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        char[] chars = s.toCharArray();
        boolean capitalize = true;

        StringBuilder builder = new StringBuilder();

        char c;
        for (char character : chars) {
            if (capitalize && Character.isLetter(character)) {
                c = Character.toUpperCase(character);
                builder.append(c);
                capitalize = false;
                continue;
            } else if (Character.isWhitespace(character)) {
                capitalize = true;
            }

            builder.append(character);
        }

        return builder.toString();
    }
}
