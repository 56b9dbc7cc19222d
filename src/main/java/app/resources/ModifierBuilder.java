/*
 * Holds seven mutable int constants numbered consecutively, 2131230720 to 2131230726, in
 * declaration order.
 */
package app.resources;

public abstract class ModifierBuilder{

    public static int htg_fellix_bold = 2131230720;

    public static int htg_fellix_extra_bold = 2131230721;

    public static int htg_fellix_medium = 2131230722;

    public static int inter_bold = 2131230723;

    public static int inter_regular = 2131230724;

    public static int primary = 2131230725;

    public static int primary_ru = 2131230726;
}
