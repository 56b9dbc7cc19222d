/*
 * Singleton accessor for theme values. Each getter that takes a Composer reads one composition
 * local with composer.consume and casts the result to its token type, so the value comes from the
 * nearest provider above the caller. The remaining getters return fixed holder singletons and
 * never touch the composer. If a local holds a value of another type, the cast throws
 * ClassCastException.
 */
package app.theme2;

import androidx.compose.runtime.Composer;

import app.theme5.ColorScheme;
import app.theme5.ColorUtilsKt;
import app.theme5.Elevation;
import app.theme5.Fonts;
import app.theme5.HtgFontVariations;
import app.theme5.HtgRadius;
import app.theme5.LocalPalette;
import app.theme5.LocalSettingsProvider;
import app.theme5.LocalShapeProvider;
import app.theme5.LocalThemeProvider;
import app.theme5.LocalUserProvider;
import app.theme5.LottieDefaults;
import app.theme5.ShapeSet;
import app.theme5.Spacing;
import app.theme5.ThemeFonts;

import app.ui.icons.ThemeHolder;
import app.ui.icons.TypographyHolder;

public final class CompositionLocals {
	public static final int $stable;
	/**
	 * This is the only instance, built in the static block; the private constructor stops any
	 * other from being created.
	 */
	public static final CompositionLocals INSTANCE;

	static {
		$stable = 0;
		CompositionLocals instance = new CompositionLocals();
		INSTANCE = instance;
	}

	private CompositionLocals() {
	}

	/**
	 * The color scheme comes from the local exposed by ColorUtilsKt.
	 */
	public final ColorScheme getTheme(Composer composer, int changed) {
		Object value = composer.consume(ColorUtilsKt.getLocalColorScheme());
		return (ColorScheme) value;
	}

	/**
	 * Returns the Elevation from LocalUserProvider.
	 */
	public final Elevation getElevation(Composer composer, int changed) {
		Object value = composer.consume(LocalUserProvider.getLocalValue());
		return (Elevation) value;
	}

	/**
	 * Font variations are read from LocalSettingsProvider's local, which must hold an
	 * HtgFontVariations or the cast fails.
	 */
	public final HtgFontVariations getFontVariations(Composer composer, int changed) {
		Object value = composer.consume(LocalSettingsProvider.getLocalValue());
		return (HtgFontVariations) value;
	}

	public final Fonts getFonts(Composer composer, int changed) {
		Object value = composer.consume(ThemeFonts.getLocalFonts());
		return (Fonts) value;
	}

	public final ThemeHolder getColors() {
		return ThemeHolder.INSTANCE;
	}

	public final TypographyHolder getTypography() {
		return TypographyHolder.INSTANCE;
	}

	/**
	 * Returns the LottieDefaults singleton rather than a ShapeSet; for the provided ShapeSet, use
	 * getShapeSet.
	 */
	public final LottieDefaults getShapes() {
		return LottieDefaults.INSTANCE;
	}

	/**
	 * Returns the HtgRadius from LocalThemeProvider.
	 */
	public final HtgRadius getRadius(Composer composer, int changed) {
		Object value = composer.consume(LocalThemeProvider.getLocalValue());
		return (HtgRadius) value;
	}

	public final ShapeSet getShapeSet(Composer composer, int changed) {
		Object value = composer.consume(LocalShapeProvider.getLocal());
		return (ShapeSet) value;
	}

	/**
	 * Spacing is read from LocalPalette's local value.
	 */
	public final Spacing getSpacing(Composer composer, int changed) {
		Object value = composer.consume(LocalPalette.getLocalValue());
		return (Spacing) value;
	}
}
