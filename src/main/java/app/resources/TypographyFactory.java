/*
 * Builds a new Fonts set of twelve styles on every call from three font resources on
 * ModifierBuilder.
 */
package app.resources;

public abstract class TypographyFactory {


    // Each style: font resource, text size, line height and a flag.
    public static final Fonts create() {
        // Arguments are positional, so reordering them changes which Fonts slot gets each style.
        // Only the first uses extra bold; the bold styles then step from 40 down to 12, with the
        // flag true only for the 17, 14 and 12 bold entries, and line height stays 3 to 6 above
        // size, e.g. 48 with 52.
        return new Fonts(
                new Fonts.Font(ModifierBuilder.htg_fellix_extra_bold, 48, 52, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 40, 44, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 32, 36, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 24, 28, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 20, 24, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 17, 20, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 17, 20, true),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 14, 18, true),
                new Fonts.Font(ModifierBuilder.htg_fellix_bold, 12, 17, true),
                new Fonts.Font(ModifierBuilder.htg_fellix_medium, 17, 22, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_medium, 14, 20, false),
                new Fonts.Font(ModifierBuilder.htg_fellix_medium, 12, 17, false)
        );
    }
}
