/*
 * Carries SettingsData across a Parcel: writeToParcel writes eleven fixed fields and then ten
 * nullable strings, and CREATOR reads them back in the same sequence to rebuild the object.
 * Booleans travel as the ints 1 and 0, the tracking mode as its enum name, and each string behind
 * a marker int written by writeNullable and read by readNullable. Both sides must stay in step,
 * because adding, removing or reordering a field on one side alone shifts every later read.
 */
package app.badge.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.usher.LocationConfig;

/**
 * The parcelable form of SettingsData that Settings2.fromConfig returns; fields are written and
 * read in constructor order.
 */
public final class SettingsDataValue extends SettingsData {
    public static final Parcelable.Creator<SettingsDataValue> CREATOR = new Parcelable.Creator<SettingsDataValue>() {
        @Override
        public SettingsDataValue createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so each read takes the next value in
            // write order; any nonzero int reads back as true, and valueOf throws
            // IllegalArgumentException if the stored name matches no LocationTrackingMode
            // constant.
            return new SettingsDataValue(in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    LocationConfig.LocationTrackingMode.valueOf(in.readString()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in),
                    readNullable(in));
        }

        @Override
        public SettingsDataValue[] newArray(int size) {
            return new SettingsDataValue[size];
        }
    };

    /**
     * Package-private, so instances come from CREATOR or from code in app.badge.model.
     */
    SettingsDataValue(int orgId,
            boolean showGradient,
            boolean reportScannedData,
            boolean showPrivacyLink,
            boolean showTermOfUseLink,
            LocationConfig.LocationTrackingMode locationTrackingConfig,
            int usherCodeOnlineDuration,
            int usherCodeOfflineDuration,
            int codeDisplayType,
            int totpCodeDuration,
            int usherCodeVersion,
            String title,
            String subtitle,
            String logoUrl,
            String backgroundUrl,
            String termsUrl,
            String privacyUrl,
            String helpUrl,
            String supportEmail,
            String footerText,
            String locale) {
        super(orgId, showGradient, reportScannedData, showPrivacyLink, showTermOfUseLink,
                locationTrackingConfig, usherCodeOnlineDuration, usherCodeOfflineDuration,
                codeDisplayType, totpCodeDuration, usherCodeVersion, title, subtitle, logoUrl,
                backgroundUrl, termsUrl, privacyUrl, helpUrl, supportEmail, footerText, locale);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orgId);
        dest.writeInt(showGradient ? 1 : 0);
        dest.writeInt(reportScannedData ? 1 : 0);
        dest.writeInt(showPrivacyLink ? 1 : 0);
        dest.writeInt(showTermOfUseLink ? 1 : 0);
        // name() throws NullPointerException on a null mode, so a value can only be parcelled once
        // its tracking mode is set.
        dest.writeString(locationTrackingConfig.name());
        dest.writeInt(usherCodeOnlineDuration);
        dest.writeInt(usherCodeOfflineDuration);
        dest.writeInt(codeDisplayType);
        dest.writeInt(totpCodeDuration);
        dest.writeInt(usherCodeVersion);
        // Unlike the fixed fields above, each string goes through writeNullable so that a null
        // survives the round trip.
        writeNullable(dest, title);
        writeNullable(dest, subtitle);
        writeNullable(dest, logoUrl);
        writeNullable(dest, backgroundUrl);
        writeNullable(dest, termsUrl);
        writeNullable(dest, privacyUrl);
        writeNullable(dest, helpUrl);
        writeNullable(dest, supportEmail);
        writeNullable(dest, footerText);
        writeNullable(dest, locale);
    }

    /**
     * Reads what writeNullable wrote: 0 and the string, or 1 for null.
     */
    private static String readNullable(Parcel in) {
        return in.readInt() == 0 ? in.readString() : null;
    }

    /**
     * Example: "abc" is written as 0 and then "abc", while null is written as the single int 1
     * with no string after it, so the reader must not read a string after a 1.
     */
    private static void writeNullable(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
