/*
 * Holds integer view IDs for two fragment containers as mutable static fields.
 */
package ids;

public abstract class ContainerIds {

    public static int fragmentContainer = 2131296938;

    public static int dhfFragmentContainer = 2131296732;

}
