package app.usher;

/**
 * A country as the country list shows and hands back; the list holds {@link CountryEntity} values.
 */
public abstract class CountryItem extends AbstractPlaceholder2 {
}
