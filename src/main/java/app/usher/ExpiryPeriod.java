package app.usher;

/**
 * The renewal period of the server's meta data ({@link BaseModelB}) under the name the meta data
 * adapter in {@link SupportConfig} uses; {@link RenewPeriod} is its value class.
 */
public abstract class ExpiryPeriod extends BaseModelB {
}
