package app.usher;

import java.util.List;

/**
 * Type token for a list of {@link AttributeKey}.
 */
public class ItemListTypeToken extends com.google.gson.reflect.TypeToken<List<AttributeKey>> {
    /**
     * The generic type is fixed in this subclass declaration, so List<AttributeKey> stays readable
     * at runtime from the superclass.
     */
    public ItemListTypeToken(UserProfileMapper userProfileEntityMapper) {
    }
}
