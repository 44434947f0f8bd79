package app.usher;

/**
 * The inbox sender under the name the inbox dialog casts to; {@link SenderEntity} holds every
 * field.
 */
public abstract class SenderData extends SenderEntity {

    public SenderData(int badgeId, String name, String initial, String imageUrl, String orgName, String title) {
        super(badgeId, name, initial, imageUrl, orgName, title);
    }
}
