/*
 * Singleton of layout constants and theme lookups. Three fixed dp values are built once as static
 * fields, while the methods read fonts, spacing and elevation from the current composition.
 * contentPadding combines the two kinds by pairing the fixed zero spacing with the theme icon
 * padding in a TopBarElevationCalculator.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import app.theme2.CompositionLocals;
import app.theme5.ThemeFont;
import app.theme5.ThemeFonts;

public final class DimensionTokens {
    public static final DimensionTokens instance = new DimensionTokens();

    /**
     * Dp values are stored unboxed as floats: 56 dp, 112 dp and 0 dp, set at class load and never
     * changed.
     */
    private static final float smallHeight = Dp.constructor_impl((float) 56);
    private static final float largeHeight = Dp.constructor_impl((float) 112);
    private static final float noSpacing = Dp.constructor_impl((float) 0);

    private DimensionTokens() {
    }

    public final float getSmallHeight() {
        return smallHeight;
    }

    public final float getLargeHeight() {
        return largeHeight;
    }

    public final float getNoSpacing() {
        return noSpacing;
    }

    /**
     * Returns the headline ThemeFont that ThemeFonts.headlineStyle builds from the theme's
     * headline font; no shape value is read.
     */
    public final ThemeFont shape(Composer composer, int i) {
        composer.startReplaceableGroup(210825158);
        ThemeFont headlineStyle = ThemeFonts.headlineStyle(CompositionLocals.instance.getFonts(composer, 6).getHeadlineFont(), composer, 0);
        composer.endReplaceableGroup();
        return headlineStyle;
    }

    /**
     * Returns the large spacing token, the same value SpacingSize.spacing returns.
     */
    public final float spacing(Composer composer, int i) {
        composer.startReplaceableGroup(1754735462);
        float largeSpacing = CompositionLocals.instance.getSpacing(composer, 6).getLargeSpacing();
        composer.endReplaceableGroup();
        return largeSpacing;
    }

    /**
     * Reads the icon padding from the elevation tokens; contentPadding calls this method too.
     */
    public final float iconPadding(Composer composer, int i) {
        composer.startReplaceableGroup(-2098665474);
        float iconPadding = CompositionLocals.instance.getElevation(composer, 6).getIconPadding();
        composer.endReplaceableGroup();
        return iconPadding;
    }

    /**
     * Returns the small spacing token.
     */
    public final float gap(Composer composer, int i) {
        composer.startReplaceableGroup(-677179874);
        float smallSpacing = CompositionLocals.instance.getSpacing(composer, 6).getSmallSpacing();
        composer.endReplaceableGroup();
        return smallSpacing;
    }

    /**
     * Returns the regular spacing token, the same value ComponentSizes.itemSpacing returns.
     */
    public final float labelSpacing(Composer composer, int i) {
        composer.startReplaceableGroup(-1051407298);
        float spacing = CompositionLocals.instance.getSpacing(composer, 6).getSpacing();
        composer.endReplaceableGroup();
        return spacing;
    }

    /**
     * Calls iconPadding inside this method's own group, passing on only the bits of i selected by
     * i & 14. It then builds a TopBarElevationCalculator from noSpacing and that padding and
     * returns it as a FractionMapper. Nothing remembers the calculator, so each call creates a new
     * one.
     */
    public final FractionMapper contentPadding(Composer composer, int i) {
        composer.startReplaceableGroup(-1694098184);
        float iconPadding = iconPadding(composer, i & 14);
        TopBarElevationCalculator calculator = new TopBarElevationCalculator(noSpacing, iconPadding, null);
        composer.endReplaceableGroup();
        return calculator;
    }
}
