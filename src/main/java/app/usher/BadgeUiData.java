package app.usher;

/**
 * The badge holder's UI values under the name the badge detail header mapper casts to;
 * {@link AbstractUserCredentials} holds every field. The header mapper (ModelMapper) reads five of
 * them under names of its own, given here in the order the profile passes them up: the holder's
 * full name, title, photo checksum, name initials and photo URL.
 */
public abstract class BadgeUiData extends BadgeImageImpl {
    /** The holder's full name, the header's first text. */
    public final String token;
    /** The holder's title, the header's second text. */
    public final String tagCode;
    /** The photo's checksum, which tells the header one photo from the next. */
    public final String clientName;
    /** The name initials the header draws when there is no photo. */
    public final String userName;
    /** The photo's URL. */
    public final String phoneNumber;

    public BadgeUiData(String enrolledPhone, String photoUrl, String photoChecksum, String nameInitials,
                       String orgName, String fullName, String title, String email) {
        super(enrolledPhone, photoUrl, photoChecksum, nameInitials, orgName, fullName, title, email);
        this.token = fullName;
        this.tagCode = title;
        this.clientName = photoChecksum;
        this.userName = nameInitials;
        this.phoneNumber = photoUrl;
    }
}
