/*
 * Gathers color ids as static ints in an abstract holder, listed alphabetically with ids rising in
 * the same order. Accent, error, primary, secondary, success and warning each offer dark,
 * extra_light, light, normal and super_light entries, and accent, primary and secondary add a bare
 * base name plus normal_12 and normal_24. Each value is an id, so the actual color has to be
 * resolved from it.
 */
package app.resources;

public abstract class ColorRes2 {
    /**
     * Ids inside a family are not always adjacent: accent_light is 2131034140 but accent_normal is
     * 2131034143, so never derive one entry's id by adding an offset to another's.
     */
    public static int accent = 2131034137;
    public static int accent_dark = 2131034138;
    public static int accent_extra_light = 2131034139;
    public static int accent_light = 2131034140;
    public static int accent_normal = 2131034143;
    public static int accent_normal_12 = 2131034144;
    public static int accent_normal_24 = 2131034145;
    public static int accent_super_light = 2131034146;
    /**
     * The black entries run without gaps from 2131034153 to 2131034158; the numeric suffixes are
     * part of the names only and nothing here computes with them.
     */
    public static int black = 2131034153;
    public static int black_12 = 2131034154;
    public static int black_24 = 2131034155;
    public static int black_30 = 2131034156;
    public static int black_40 = 2131034157;
    public static int black_54 = 2131034158;
    public static int dialog_holder_background_color = 2131034289;
    public static int error_dark = 2131034296;
    public static int error_extra_light = 2131034297;
    public static int error_light = 2131034298;
    public static int error_normal = 2131034299;
    public static int error_super_light = 2131034300;
    public static int facebook_blue = 2131034301;
    public static int floating_logs_background = 2131034302;
    public static int gray_background = 2131034305;
    public static int gray_dark = 2131034306;
    public static int gray_extra_dark = 2131034307;
    public static int gray_extra_light = 2131034308;
    public static int gray_light = 2131034309;
    public static int gray_normal = 2131034310;
    public static int gray_white = 2131034311;
    public static int htg_button_raised = 2131034314;
    public static int htg_button_raised_accent = 2131034315;
    public static int htg_button_raised_light = 2131034316;
    /**
     * A large jump separates htg_button_raised_light (2131034316) from primary (2131034975), and
     * primary_dark to primary_extra_light skips two ids, so id order follows name order but says
     * nothing about spacing.
     */
    public static int primary = 2131034975;
    public static int primary_dark = 2131034976;
    public static int primary_extra_light = 2131034979;
    public static int primary_light = 2131034980;
    public static int primary_normal = 2131034983;
    public static int primary_normal_12 = 2131034984;
    public static int primary_normal_24 = 2131034985;
    public static int primary_super_light = 2131034986;
    public static int secondary = 2131034993;
    public static int secondary_dark = 2131034994;
    public static int secondary_extra_light = 2131034995;
    public static int secondary_light = 2131034996;
    public static int secondary_normal = 2131034997;
    public static int secondary_normal_12 = 2131034998;
    public static int secondary_normal_24 = 2131034999;
    public static int secondary_super_light = 2131035000;
    /**
     * The selector_color_ entries are plain ints like the rest, and their ids (2131035006, then
     * 2131035009 to 2131035011) are not contiguous.
     */
    public static int selector_color_bottom_nav_text = 2131035006;
    public static int selector_color_serp_pill = 2131035009;
    public static int selector_color_spinner_text = 2131035010;
    public static int selector_color_stepper_tint = 2131035011;
    public static int semi_transparent_black = 2131035012;
    public static int success_dark = 2131035013;
    public static int success_extra_light = 2131035014;
    public static int success_light = 2131035015;
    public static int success_normal = 2131035016;
    public static int success_super_light = 2131035017;
    public static int transparent = 2131035026;
    public static int warning_dark = 2131035029;
    public static int warning_extra_light = 2131035030;
    public static int warning_light = 2131035031;
    public static int warning_normal = 2131035032;
    public static int warning_super_light = 2131035033;
    /**
     * The white entries hold the highest ids in the class, consecutive from 2131035034 to
     * 2131035037.
     */
    public static int white = 2131035034;
    public static int white_12 = 2131035035;
    public static int white_24 = 2131035036;
    public static int white_72 = 2131035037;
}
