package app.theme5;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.resources.BoldTypographyFactory;

import theme.ThemePalettes;

public abstract class LocalSettingsProvider {

    private static final ProvidableCompositionLocal localValue = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultFontVariations());

    /**
     * The default pairs bold typography with the light theme's colour scheme. Content without a
     * provider always renders light.
     */
    private static final FontVariations createDefaultFontVariations() {
        FontVariations.Companion companion = FontVariations.Companion;
        return companion.create(BoldTypographyFactory.create(), ColorScheme.factory.create(new ThemePalettes().getLightTheme()));
    }

    public static final ProvidableCompositionLocal getLocalValue() {
        return localValue;
    }
}
