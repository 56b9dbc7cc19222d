package app.ui3

import androidx.compose.ui.unit.Dp

class TopBarElevationCalculator(
	private val initialElevation: Dp, private val scrolledElevation: Dp
) : FractionMapper {
	/**
	 * For 1 or above, this returns scrolledElevation. Below 1, it returns initial + (scrolled − initial) ×
	 * fraction. For example, 2.dp and 8.dp at 0.5 give 5.dp.
	 */
	override fun map(fraction: Float) =
		(if (fraction >= 1f) scrolledElevation
		else initialElevation + (scrolledElevation - initialElevation) / 100f * (fraction * 100f)).value

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is TopBarElevationCalculator) return false

		if (initialElevation != other.initialElevation) return false
		if (scrolledElevation != other.scrolledElevation) return false

		return true
	}

	override fun hashCode(): Int {
		var result = initialElevation.hashCode()
		result = 31 * result + scrolledElevation.hashCode()
		return result
	}

	override fun toString() =
		"HtgTopBarDefaultElevationCalculator(initialElevation=$initialElevation, scrolledElevation=$scrolledElevation)"
}
