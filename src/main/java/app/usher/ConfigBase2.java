package app.usher;

/**
 * A badge's provision: the phone it was provisioned to and its status. Provision holds the fields.
 */
public abstract class ConfigBase2 {
}
