/*
 * Parcelable badge base: a factory copies user credentials into a BadgeEntityValue, and the text
 * form is the display name.
 */
package app.badge.model;

import android.os.Parcelable;

import app.usher.AbstractUserCredentials;
import app.usher.BadgeImage;

public abstract class Badge implements Parcelable {
    public static Badge fromInfo(BadgeImage info) {
        AbstractUserCredentials credentials = (AbstractUserCredentials) info;
        // Arguments shift by one slot: orgName fills firstName, and credentials.imageUrl lands in
        // badgeCode.
        return new BadgeEntityValue(credentials.orgName,
                credentials.firstName,
                credentials.lastName,
                credentials.email,
                credentials.phone,
                credentials.department,
                credentials.displayName,
                credentials.imageUrl);
    }

    @Override
    public String toString() {
        return ((BadgeEntity) this).displayName;
    }
}
