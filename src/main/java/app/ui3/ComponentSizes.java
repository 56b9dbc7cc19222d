/*
 * Singleton that resolves spacing and size values from the theme held in the current composition.
 * Each method wraps one lookup in its own replaceable group and returns a dp value as a raw float.
 * No method reads its int parameter.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;

public final class ComponentSizes {
    public static final ComponentSizes instance = new ComponentSizes();

    private ComponentSizes() {
    }

    /**
     * Returns the same theme spacing value as sectionSpacing; the two methods differ only in their
     * group key, so changing that token moves both.
     */
    public final float itemSpacing(Composer composer, int i) {
        composer.startReplaceableGroup(519325182);
        float spacing = CompositionLocals.instance.getSpacing(composer, 6).getSpacing();
        composer.endReplaceableGroup();
        return spacing;
    }

    public final float sectionSpacing(Composer composer, int i) {
        composer.startReplaceableGroup(1187002462);
        float spacing = CompositionLocals.instance.getSpacing(composer, 6).getSpacing();
        composer.endReplaceableGroup();
        return spacing;
    }

    /**
     * Header spacing is read from the radius tokens rather than the spacing tokens.
     */
    public final float headerSpacing(Composer composer, int i) {
        composer.startReplaceableGroup(1724871634);
        float headerSpacing = CompositionLocals.instance.getRadius(composer, 6).getHeaderSpacing();
        composer.endReplaceableGroup();
        return headerSpacing;
    }

    /**
     * Reads the icon padding from the elevation tokens, the same value DimensionTokens.iconPadding
     * returns.
     */
    public final float iconGap(Composer composer, int i) {
        composer.startReplaceableGroup(-2049950210);
        float iconPadding = CompositionLocals.instance.getElevation(composer, 6).getIconPadding();
        composer.endReplaceableGroup();
        return iconPadding;
    }

    /**
     * The corner radius is read from the spacing tokens, not from the radius tokens that
     * headerSpacing uses.
     */
    public final float cornerRadius(Composer composer, int i) {
        composer.startReplaceableGroup(-1934970342);
        float radius = CompositionLocals.instance.getSpacing(composer, 6).getRadius();
        composer.endReplaceableGroup();
        return radius;
    }

    public final float borderWidth(Composer composer, int i) {
        composer.startReplaceableGroup(1782689598);
        float borderWidth = CompositionLocals.instance.getSpacing(composer, 6).getBorderWidth();
        composer.endReplaceableGroup();
        return borderWidth;
    }
}
