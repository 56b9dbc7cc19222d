/*
 * Measures and places a dialog header from up to three tagged children: the dismiss control at the
 * top left, the action buttons right-aligned at the top, and the title between them. The dismiss
 * control is measured first because its width sets the title's start offset. The actions are
 * measured before the title because their width reduces the title's available width. fraction
 * drives every interpolation, moving the title's offset, width and vertical position between two
 * arrangements.
 */
package app.ui3

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.roundToInt

/**
 * dismissStart, minSpacing and endPadding are read as dp values, while topPadding, height and
 * bottom are used directly as pixels.
 */
internal class DialogLayoutPolicy(
    private val topPadding: Float,
    private val dismissStart: Float,
    private val minSpacing: Float,
    private val fraction: Float,
    private val endPadding: Float,
    private val height: Float,
    private val bottom: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {

        val measurablesList = measurables.toMutableList()
        val close = measurablesList.findMeasurable(DialogPart.DismissButton)
        val actions = measurablesList.findMeasurable(DialogPart.ActionButtons)
        val title = measurablesList.findMeasurable(DialogPart.Title)

        // Every child is expected to be taken by one of the slots above
        if (measurablesList.isNotEmpty()) {
            throw IllegalStateException()
        }

        val closeConstraints = constraints.copy(
            maxHeight = topPadding.roundToInt()
        )

        val closePlaceable = close?.measure(closeConstraints)

        // A missing or zero-width dismiss control falls back to minSpacing as the base spacing.
        val startPadding = if ((closePlaceable?.measuredWidth ?: 0) != 0) {
            dismissStart.dp
        } else {
            null
        }
        val adjustedMinSpacing = (startPadding?.value
            ?: minSpacing) + (closePlaceable?.let { it.measuredWidth.toDp().value } ?: 0f)

        // Eased interpolation example: with minSpacing 16, dismissStart 8 and a 48dp control,
        // adjustedMinSpacing is 56, so fraction 0 gives 16dp and fraction 1 gives 56dp.
        val dismissPadding = lerp(
            minSpacing.dp,
            adjustedMinSpacing.dp,
            LinearOutSlowInEasing.transform(fraction)
        ).roundToPx()

        val actionsConstraints = constraints.copy(
            maxWidth = constraints.maxWidth - (adjustedMinSpacing + endPadding).dp.roundToPx()
        )

        val actionsPlaceable = actions?.measure(actionsConstraints)

        // This is half the width left after minSpacing on both sides, and it is one of the two
        // title widths passed to lerpBy with fraction.
        val centerAtPercentage50 =
            (constraints.maxWidth - minSpacing.dp.toPx() * 2) / 2

        val titleConstraints = constraints.copy(
            maxWidth = centerAtPercentage50.lerpBy(
                constraints.maxWidth - ((actionsPlaceable?.measuredWidth
                    ?: 0) + dismissPadding + dismissStart.dp.toPx() * 2),
                fraction
            ).roundToInt()
        )

        val titlePlaceable = title?.measure(titleConstraints)

        // The two candidates: height minus the title height puts the title's bottom edge at
        // height, and topPadding/2 minus half the title height centres it within a topPadding-tall
        // band.
        val titleTopPadding = (height - (titlePlaceable?.measuredHeight
            ?: 0)).lerpBy(topPadding / 2 - (titlePlaceable?.measuredHeight?.div(2)
            ?: 0), fraction).roundToInt()
        // The layout height comes from bottom regardless of the children's sizes, and the layout
        // width is the full maxWidth.
        return layout(constraints.maxWidth, bottom.roundToInt()) {
            closePlaceable?.place(
                x = 0,
                y = 0
            )
            actionsPlaceable?.place(
                x = constraints.maxWidth - (actionsPlaceable.measuredWidth),
                y = 0,
            )
            titlePlaceable?.place(
                x = dismissPadding,
                y = titleTopPadding
            )
        }
    }
}
