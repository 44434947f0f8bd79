package app.mobile.core;

import app.usher.AbstractUserCredentials;
import app.usher.BadgeUiData;

/**
 * A badge holder's profile as the badge card shows it: the photo (its checksum identifies it), the
 * name initials drawn when there is no photo, and the name and title texts. The values are the
 * ones the profile passes up to AbstractUserCredentials.
 */
public abstract class UserCredentials extends BadgeUiData {
    public final String photoId;
    public final String displayName;
    public final String photoUrl;
    public final String primaryText;
    public final String secondaryText;
    public final String defaultEnrolledPhoneNumber;
    public final String profilePhotoUrl;
    public final String profilePhotoChecksum;
    public final String employeeNameInitial;
    public final String orgName;
    public final String employeeFullName;
    public final String employeeTitle;
    public final String emailAddress;

    public UserCredentials(String defaultEnrolledPhoneNumber, String profilePhotoUrl, String profilePhotoChecksum, String employeeNameInitial, String orgName, String employeeFullName, String employeeTitle, String emailAddress) {
        super(defaultEnrolledPhoneNumber, profilePhotoUrl, profilePhotoChecksum, employeeNameInitial, orgName, employeeFullName, employeeTitle, emailAddress);
        this.photoId = profilePhotoChecksum;
        this.displayName = employeeNameInitial;
        this.photoUrl = profilePhotoUrl;
        this.primaryText = employeeFullName;
        this.secondaryText = employeeTitle;
        this.defaultEnrolledPhoneNumber = defaultEnrolledPhoneNumber;
        this.profilePhotoUrl = profilePhotoUrl;
        this.profilePhotoChecksum = profilePhotoChecksum;
        this.employeeNameInitial = employeeNameInitial;
        this.orgName = orgName;
        this.employeeFullName = employeeFullName;
        this.employeeTitle = employeeTitle;
        this.emailAddress = emailAddress;
    }
}
