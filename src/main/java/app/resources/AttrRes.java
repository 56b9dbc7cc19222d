/*
 * Holds attribute ids as static ints in an abstract holder. Ids rise with the alphabetical order
 * of the names but are far apart, e.g. inactiveColor 2130903691 then secondLabel 2130904162, so no
 * id can be computed from its neighbour.
 */
package app.resources;

public abstract class AttrRes {
    public static int activeColor = 2130903078;
    public static int defaultLoaderStyle = 2130903457;
    public static int firstLabel = 2130903583;
    public static int galleryCornerRadius = 2130903638;
    public static int hideIfResourceNotFound = 2130903653;
    public static int imageVisible = 2130903685;
    public static int inactiveColor = 2130903691;
    public static int secondLabel = 2130904162;
    public static int smallStoryButtonStyle = 2130904215;
    public static int textTheme = 2130904395;
    public static int viewVariant = 2130904525;
}
