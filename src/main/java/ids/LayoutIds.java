/*
 * Holds integer layout IDs for two screens as mutable static fields.
 */
package ids;

public abstract class LayoutIds {

    public static int dialog_holder_fragment = 2131493016;

    public static int fragment_holder_activity = 2131493033;

}
