package app.theme2;

import androidx.compose.runtime.Composer;

import app.theme5.Elevation;
import app.theme5.Fonts;
import app.theme5.HtgFontVariations;
import app.theme5.HtgRadius;
import app.theme5.Spacing;

import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of the AppTheme call so a later invoke repeats the same call.
 */
public final class ComposableLambdaWrapper implements Function2 {
	public final AppTheme group;
	public final Fonts theme;
	public final HtgFontVariations density;
	public final HtgRadius appearance;
	public final Elevation config;
	public final Spacing shapes;
	public final Function2 content;
	public final int changedFlags;

	public ComposableLambdaWrapper(AppTheme group, Fonts theme, HtgFontVariations density, HtgRadius appearance, Elevation config, Spacing shapes, Function2 content, int changedFlags) {
		this.group = group;
		this.theme = theme;
		this.density = density;
		this.appearance = appearance;
		this.config = config;
		this.shapes = shapes;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// The composer and flag arguments come in untyped; a non-Integer changed value throws
		// ClassCastException.
		return AppTheme.themeWithParams(this.group, this.theme, this.density, this.appearance, this.config, this.shapes, this.content, this.changedFlags, (Composer) composer, (Integer) changed);
	}
}
