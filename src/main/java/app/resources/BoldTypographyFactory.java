/*
 * Builds a new FontVariations holding one variation for the bold font resource.
 */
package app.resources;

public abstract class BoldTypographyFactory {
    public static final FontVariations create() {
        return new FontVariations(new FontVariations.FontVariation(ModifierBuilder.htg_fellix_bold));
    }
}
