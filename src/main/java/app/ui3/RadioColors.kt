/*
 * Supplies theme colors for Material radio buttons. A disabled button takes the neutral second
 * shade whatever its selection, and an enabled one takes the primary shade when selected or
 * neutral fourth otherwise.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

internal class RadioColors : RadioButtonColors {
	private companion object

	val defaultColor
		@Composable
		get() = CompositionLocals.theme.neutral.fifth

	@Composable
	private fun resolveColor(selected: Boolean, enabled: Boolean) =
		when {
			!enabled -> CompositionLocals.theme.neutral.second
			selected -> CompositionLocals.theme.primary.second
			else -> CompositionLocals.theme.neutral.fourth
		}

	/**
	 * Enabled buttons animate to the new color over 100 ms, while disabled ones switch at once
	 * because rememberUpdatedState only holds the latest value.
	 */
	@Composable
	override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> =
		resolveColor(selected, enabled).let { target ->
			if (enabled) animateColorAsState(target, tween(100))
			else rememberUpdatedState(target)
		}
}
