/*
 * Captures every argument of one tokenTheme call so the same call can be made again later. The
 * constructor stores the theme, the five token groups, the content lambda and the caller's changed
 * flags. invoke takes a Composer and reruns tokenTheme on the stored AppTheme with those stored
 * values. The second invoke argument is not read; the flags passed on come only from changedFlags.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.Elevation;
import app.theme5.Fonts;
import app.theme5.HtgFontVariations;
import app.theme5.HtgRadius;
import app.theme5.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
	public final AppTheme appTheme;
	public final Fonts fonts;
	public final HtgFontVariations fontVariations;
	public final HtgRadius radius;
	public final Elevation elevation;
	public final Spacing spacing;
	public final Function2 content;
	/**
	 * These are the flags of the original call. invoke ORs in bit 0 before passing them through
	 * updateChangedFlags, so for example 6 becomes 7, while 7 stays 7.
	 */
	public final int changedFlags;

	public ComposableLambdaWrapper(AppTheme appTheme, Fonts fonts, HtgFontVariations fontVariations, HtgRadius radius, Elevation elevation, Spacing spacing, Function2 content, int changedFlags) {
		this.appTheme = appTheme;
		this.fonts = fonts;
		this.fontVariations = fontVariations;
		this.radius = radius;
		this.elevation = elevation;
		this.spacing = spacing;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// The composer argument comes in untyped; setting bit 0 of the held flags marks the
		// replayed call as a restart.
		this.appTheme.tokenTheme(this.fonts, this.fontVariations, this.radius, this.elevation, this.spacing, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
