/*
 * Holds an immutable, non-null key and value for a badge info entry. Equality and hashing both use
 * the two strings.
 */
package app.usher;

public abstract class BadgeAdditionInfoItem extends BadgeInfoEntry
{
    public final String key;
    public final String value;

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof BadgeInfoEntry)
        {
            BadgeInfoEntry other = (BadgeInfoEntry) obj;
            return key.equals(((BadgeAdditionInfoItem) other).key)
                    && value.equals(((BadgeAdditionInfoItem) other).value);
        }
        return false;
    }

    /**
     * Null key or value is rejected here, so equals and hashCode can dereference both fields
     * without further checks.
     */
    public BadgeAdditionInfoItem(String key, String value)
    {
        if (key == null)
        {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null)
        {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public int hashCode()
    {
        // Mixes the hashes of key and value, so two items equal under equals also hash equally.
        return (key.hashCode() ^ 0xf4243) * 1000003 ^ value.hashCode();
    }

    @Override
    public String toString()
    {
        return "BadgeAdditionInfoItem{key=" + key + ", value=" + value + "}";
    }
}
