/*
 * Creates one shared Spacing at class load; getSpacing returns that same instance.
 */
package app.resources;

public abstract class AutocompleteComponent{

    private static final Spacing spacing = new Spacing(0, 1, 2, 4, 8, 12, 16, 24, 32, 40, 48, 56);

    public static final Spacing getSpacing() {
        return spacing;
    }
}
