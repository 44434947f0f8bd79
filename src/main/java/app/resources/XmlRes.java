/*
 * Maps XML names to integer identifiers, held as compile-time constants that are inlined wherever
 * they are used.
 */
package app.resources;

public final class XmlRes {

    public final static int authenticator = 2132017152;
    public final static int key_widget_provider_favorite_list = 2132017153;
    public final static int key_widget_provider_single = 2132017154;
    public final static int net_security_config = 2132017155;
    public final static int pref_configure = 2132017156;
    public final static int pref_location_and_data = 2132017157;
    public final static int provider_paths = 2132017158;
    /**
     * This value skips one number past provider_paths, and no constant here takes the skipped
     * value.
     */
    public final static int sync_adapter = 2132017160;

}
