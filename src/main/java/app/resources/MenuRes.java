/*
 * Maps menu names to integer identifiers used to look up menu definitions. Being static final ints
 * with constant initializers, they are inlined into code that uses them, so editing a value here
 * only takes effect after that code is recompiled.
 */
package app.resources;

public final class MenuRes {

    /**
     * Values rise by one in declaration order from here, so every name in this class maps to a
     * distinct number.
     */
    public final static int chuck_main = 2131623936;
    public final static int chuck_transaction = 2131623937;
    public final static int crop_image_menu = 2131623938;
    public final static int favorite_key_edit = 2131623939;
    public final static int menu_backup = 2131623940;
    public final static int menu_badge_deletion_current_device = 2131623941;
    public final static int menu_badge_deletion_other_device = 2131623942;
    public final static int menu_badge_management = 2131623943;
    public final static int menu_refresh = 2131623944;
    public final static int menu_scanner = 2131623945;
    public final static int menu_scanner_history_activity = 2131623946;
    public final static int menu_short_cuts = 2131623947;
    public final static int menu_usher_key = 2131623948;

}
