package app.ui3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

object SplitRowMeasurePolicy : MeasurePolicy {
	private val SPACING = 16.dp
	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		// Expects exactly two children, with the image first and the text second.
		val image = measurables[0]
		val text  = measurables[1]

		// Desired widths from intrinsics
		val wImage = image.maxIntrinsicWidth(constraints.maxHeight)
		val wText  = text.maxIntrinsicWidth(constraints.maxHeight)

		// The spacing is taken off first so that both widths plus the gap fit in maxWidth.
		val total = constraints.maxWidth - SPACING.roundToPx()
		val (leftW, rightW) = splitWidths(total, wImage, wText)

		// Height = max(intrinsicH)
		val height = max(image.maxIntrinsicHeight(leftW), text.maxIntrinsicHeight(rightW))

		// Measure each child within its share of the width and the row height
		val pImage = image.measure(Constraints(minWidth = 0, maxWidth = leftW,  minHeight = 0, maxHeight = height))
		val pText  = text.measure(Constraints(minWidth = 0, maxWidth = rightW, minHeight = 0, maxHeight = height))

		return layout(leftW + rightW + SPACING.roundToPx(), height) {
			// place: left at 0, right flush to the end
			pImage.place(0, 0)
			// The text is placed after the image and the gap, so its right edge lines up with the
			// reported layout width.
			pText.place(leftW + SPACING.roundToPx(), 0)
		}
	}

	// Fit both if possible; else split in half, or give the wider one whatever the other leaves over
	private fun splitWidths(total: Int, wImage: Int, wText: Int): Pair<Int, Int> {
		// With total 300 and widths 200 and 200, each gets 150. With 200 and 80, the split is 220
		// and 80.
		if (wImage + wText <= total) return wImage to wText

		val half = total / 2
		return when {
			wImage > half  && wText > half  -> half to half
			wImage > half  -> (total - wText)  to wText       // text keeps natural, image gets the rest
			else           -> wImage to (total - wImage)      // image keeps natural, text gets the rest
		}
	}
}
