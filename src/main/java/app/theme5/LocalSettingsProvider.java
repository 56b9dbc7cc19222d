/*
 * Holds a static composition local of HtgFontVariations. When no value is provided, the default is
 * built from BoldTypographyFactory typography and a color scheme made from the light theme of a
 * new ThemePalettes.
 */
package app.theme5;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.resources.BoldTypographyFactory;

import theme.ThemePalettes;

public abstract class LocalSettingsProvider {

    private static final ProvidableCompositionLocal<HtgFontVariations> localValue = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultFontVariations());

    private static final HtgFontVariations createDefaultFontVariations() {
        HtgFontVariations.Defaults companion = HtgFontVariations.Defaults;
        return companion.build(BoldTypographyFactory.create(), ColorScheme.Companion.create(new ThemePalettes().getLightTheme()));
    }

    public static final ProvidableCompositionLocal<HtgFontVariations> getLocalValue() {
        return localValue;
    }
}
