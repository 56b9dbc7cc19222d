/*
 * Tracks how far a collapsing toolbar has moved between its expanded and collapsed heights, and
 * exposes that position as a Compose-observable collapsed fraction. The state is its own
 * NestedScrollConnection. Pre-scroll and pre-fling pass negative y through expandBy, which lowers
 * the offset toward 0. Post-scroll and post-fling pass leftover positive y through collapseBy,
 * which raises the offset toward the scroll range. A mapSaver stores the heights, the scrollable
 * flag and the offset so the same position returns after recreation.
 */
package app.ui3

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class CollapsingToolbarState(private val expandedHeight: Float, private val collapsedHeight: Float, isScrollable: Boolean = false, initialOffset: Float? = null) : CollapsingState, NestedScrollConnection{
	/**
	 * The offset runs from 0, where the fraction is 1, to scrollRange, where the fraction is 0;
	 * with no initial value it starts at scrollRange.
	 */
	private var currentHeightOffset = initialOffset ?: (expandedHeight - collapsedHeight)
	private var isScrollable = isScrollable
	private val scrollRange= expandedHeight - collapsedHeight
	private val collapsedFractionState = mutableFloatStateOf(0f)
	private val scrollConnection = this

	companion object{
		private fun save(scope: SaverScope, state: CollapsingToolbarState) :Map<String,Any?> = mapOf("expandedHeight" to state.maxHeight, "collapsedHeight" to state.minHeight, "isScrollable" to state.isScrollable, "currentHeightOffset" to state.currentHeightOffset)

		private fun restore(map: Map<String,Any?>) :CollapsingToolbarState {
			// The casts assume the map was produced by save, and the stored offset comes back as
			// initialOffset.
			return CollapsingToolbarState(map["expandedHeight"] as Float, map["collapsedHeight"] as Float, map["isScrollable"] as Boolean, map["currentHeightOffset"] as Float)
		}

		val saver: Saver<CollapsingToolbarState, Any> = mapSaver(
			save  = { save(this, it) },
			restore = { restore(it) }
		)
	}

	private fun collapseBy(delta: Float): Float {
		if(!hasScrollableRange() || currentHeightOffset == scrollRange || delta <= 0) return 0f
		else{
			// Only the part that fits is consumed: with range 100, offset 80 and delta 30, the
			// target is 110, the offset becomes 100, and 20 is returned.
			val targetOffset = currentHeightOffset + delta
			val newOffset = targetOffset.coerceAtMost(scrollRange)
			if (currentHeightOffset != newOffset) {
				currentHeightOffset = newOffset
				updateHeightOffset(currentHeightOffset)
				return delta - (targetOffset - scrollRange).coerceAtLeast(0f)
			}else return 0f
		}
	}

	private fun expandBy(delta: Float): Float {
		if(!hasScrollableRange() || currentHeightOffset == 0f || delta >= 0) return 0f
		else{
			// For negative deltas: with offset 20 and delta -30, the target is -10, the offset
			// becomes 0, and -20 is returned.
			val targetOffset = currentHeightOffset + delta
			val newOffset = targetOffset.coerceAtLeast(0f)
			if (currentHeightOffset != newOffset) {
				currentHeightOffset = newOffset
				updateHeightOffset(currentHeightOffset)
				return delta - targetOffset.coerceAtMost(0f)
			}else return 0f
		}
	}

	/**
	 * A non-scrollable state still moves until its fraction is back to 0.
	 */
	private fun hasScrollableRange(): Boolean = isScrollable || collapsedFraction != 0f

	private fun setCollapsedFractionValue(value: Float) {
		collapsedFractionState.floatValue = value
	}

	private fun updateHeightOffset(value: Float) {
		// The fraction is 1 minus offset over range; the cap keeps it at or above 0.
		setCollapsedFractionValue(1f - (value / (expandedHeight - collapsedHeight)).coerceAtMost(1f))
	}

	override fun getMaxHeight(): Float = expandedHeight

	override fun getMinHeight(): Float = collapsedHeight

	override fun getCollapsedFraction(): Float = collapsedFractionState.floatValue

	init{
		// A non-scrollable state keeps its fraction at 0 whatever initialOffset is.
		if (isScrollable) updateHeightOffset(currentHeightOffset)
	}

	override fun getNestedScrollConnection() :NestedScrollConnection {
		return scrollConnection
	}

	fun setScrollable(isScrollable: Boolean) {
		this.isScrollable = isScrollable
	}

	override suspend fun onPostFling(consumed: Velocity, available: Velocity) :Velocity {
		return Velocity(0f, collapseBy(available.y))
	}

	override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) :Offset {
		return Offset(0f, collapseBy(available.y))
	}

	override suspend fun onPreFling(available: Velocity): Velocity {
		return Velocity(0f, expandBy(available.y))
	}

	override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
		return Offset(0f, expandBy(available.y))
	}
}
