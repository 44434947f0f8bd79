/*
 * Immutable holder of a country's name, code and short name. The constructor rejects null for any
 * of the three, so equals and hashCode call methods on them without null checks.
 */
package app.usher;

/**
 * POJO for country information.
 */
public abstract class CountryEntity extends CountryItem {

    public final String countryName;
    public final String countryCode;
    public final String countryShortName;

    /**
     * POJO for country information.
     */
    public CountryEntity(String countryName, String countryCode, String countryShortName) {
        // The checks run in field order, so when several arguments are null the exception names
        // the first of them, countryName ahead of countryCode.
        if (countryName == null) {
            throw new NullPointerException("Null countryName");
        }
        this.countryName = countryName;
        if (countryCode == null) {
            throw new NullPointerException("Null countryCode");
        }
        this.countryCode = countryCode;
        if (countryShortName == null) {
            throw new NullPointerException("Null countryShortName");
        }
        this.countryShortName = countryShortName;
    }

    @Override
    public String toString() {
        return "CountryEntity{" +
                "countryName=" + countryName +
                ", countryCode=" + countryCode +
                ", countryShortName=" + countryShortName +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CountryItem) {
            CountryEntity that = (CountryEntity) o;
            return this.countryName.equals(that.countryName)
                    && this.countryCode.equals(that.countryCode)
                    && this.countryShortName.equals(that.countryShortName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The three hashes are mixed with the multiplier 1000003, giving ((1000003 ^ nameHash) *
        // 1000003 ^ codeHash) * 1000003 ^ shortHash. Any int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= countryName.hashCode();
        h *= 1000003;
        h ^= countryCode.hashCode();
        h *= 1000003;
        h ^= countryShortName.hashCode();
        return h;
    }

}
