/*
 * Maps names to boolean-related integer identifiers; each is a compile-time constant, so code that
 * refers to one holds a copy of its value and must be recompiled if it changes.
 */
package app.resources;

public final class BoolRes {

    public final static int abc_action_bar_embed_tabs = 2131034112;
    public final static int abc_allow_stacked_button_bar = 2131034113;
    public final static int abc_config_actionMenuItemAllCaps = 2131034114;
    public final static int config_materialPreferenceIconSpaceReserved = 2131034115;
    public final static int isTablet = 2131034116;
    public final static int mtrl_btn_textappearance_all_caps = 2131034117;

}
