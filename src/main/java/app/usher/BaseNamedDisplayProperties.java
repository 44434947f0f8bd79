package app.usher;

/**
 * The organization badge as {@link NamedDisplayProperties}; name is the organization name under
 * the key the JSON gives it.
 */
public abstract class BaseNamedDisplayProperties extends OrganizationBadge implements NamedDisplayProperties {
    public final String name;

    public BaseNamedDisplayProperties(String name, String displayProperties) {
        super(name, displayProperties);
        this.name = name;
    }
}
