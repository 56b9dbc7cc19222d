/*
 * Maps each button variant to its look, reading spacing, fonts and theme colors from
 * CompositionLocals, so every function here must run inside composition. A button asks its style
 * for colors, border, padding, text style, icon size and ripple, and the SpacingSize argument
 * picks between Normal and Small dimensions. Only PrimaryOutline gets a border, while Flat and
 * Text stay compact with small horizontal padding at both sizes.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.theme2.CompositionLocals
import app.theme5.HtgFont
import app.theme5.headlineStyle
import androidx.compose.material.ExperimentalMaterialApi

enum class ButtonStyle {
	Accent, Primary, PrimaryOutline, Neutral, Flat, Text;

	/**
	 * Flat and Text ignore size; the other styles use large spacing for Normal and medium spacing
	 * for Small.
	 */
	@Composable
	private fun horizontalPadding(size: SpacingSize) = when (this) {
		Flat, Text -> CompositionLocals.spacing.spacingSmall
		else ->
			when (size) {
				SpacingSize.Normal -> CompositionLocals.spacing.spacingLarge
				SpacingSize.Small -> CompositionLocals.spacing.spacingMedium
			}
	}

	@Composable
	fun borderStroke(color: Color) =
		if (this == PrimaryOutline)
			BorderStroke(CompositionLocals.spacing.borderWidth, SolidColor(color))
		else null

	/**
	 * Arguments follow buttonColors' order: background, content, disabled background, disabled
	 * content. PrimaryOutline, Flat and Text pass Color.Unspecified as their background, and Flat
	 * and Text also pass it as their disabled background.
	 */
	@Composable
	fun colors() =
		when (this) {
			Accent -> ButtonDefaults.buttonColors(
				CompositionLocals.theme.accent.second, CompositionLocals.theme.gray.fifth,
				CompositionLocals.theme.gray.fourth, CompositionLocals.theme.gray.second
			)
			Primary -> ButtonDefaults.buttonColors(
				CompositionLocals.theme.primary.second, CompositionLocals.theme.gray.fifth,
				CompositionLocals.theme.gray.fourth, CompositionLocals.theme.gray.second
			)
			PrimaryOutline -> ButtonDefaults.buttonColors(
				Color.Unspecified, CompositionLocals.theme.primary.second,
				CompositionLocals.theme.gray.fourth, CompositionLocals.theme.gray.second
			)
			Neutral -> ButtonDefaults.buttonColors(
				CompositionLocals.theme.gray.baseColor, CompositionLocals.theme.gray.fifth,
				CompositionLocals.theme.gray.fourth, CompositionLocals.theme.gray.second
			)
			Flat -> ButtonDefaults.buttonColors(
				Color.Unspecified, CompositionLocals.theme.primary.second,
				Color.Unspecified, CompositionLocals.theme.gray.third
			)
			Text -> ButtonDefaults.buttonColors(
				Color.Unspecified, CompositionLocals.theme.gray.first,
				Color.Unspecified, CompositionLocals.theme.gray.third
			)
		}

	/**
	 * Vertical padding is spacingSmall at every size, so only the sides vary; for example, Primary
	 * at Small gives spacingMedium left and right and spacingSmall top and bottom.
	 */
	@Composable
	fun contentPadding(size: SpacingSize): PaddingValues {
		val horizontal = horizontalPadding(size)
		val vertical = CompositionLocals.spacing.spacingSmall

		return PaddingValues(horizontal, vertical, horizontal, vertical)
	}

	/**
	 * Size picks the base font, which is then turned into its headline style and given the
	 * caller's color.
	 */
	@Composable
	fun textStyle(size: SpacingSize, color: Color): HtgFont {
		val font = when (size) {
			SpacingSize.Normal -> CompositionLocals.fonts.textMedium
			SpacingSize.Small -> CompositionLocals.fonts.textSmall
		}

		return font.headlineStyle().withColor(color)
	}

	/**
	 * At Normal size, the four boxed styles get large icons and Flat and Text get small ones; at
	 * Small size every style gets small icons.
	 */
	@Composable
	fun iconSize(size: SpacingSize) =
		when (size) {
			SpacingSize.Normal -> when (this) {
				Accent, Primary, PrimaryOutline, Neutral -> CompositionLocals.spacing.iconSizeLarge
				Flat, Text -> CompositionLocals.spacing.iconSizeSmall
			}
			SpacingSize.Small -> CompositionLocals.spacing.iconSizeSmall
		}

	/**
	 * RippleConfiguration is an experimental Material API, so the opt-in is needed; the given
	 * color becomes the ripple color.
	 */
	@OptIn(ExperimentalMaterialApi::class)
	@Composable
	fun rippleTheme(color: Color) = RippleConfiguration(color)
}
