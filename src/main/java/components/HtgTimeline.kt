package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui3.StepState
import theme.HtgTheme

private val IndicatorWidth = 32.dp
private val DotSize = 24.dp
private val LineWidth = 2.dp

/** The state of the step at [index] when the timeline stands at [currentStep]. */
fun timelineStepState(index: Int, currentStep: Int): StepState = when {
    index < currentStep -> StepState.Completed
    index == currentStep -> StepState.Current
    else -> StepState.Upcoming
}

/**
 * A vertical timeline: each child that [content] emits is one step, and [indicator] is called with
 * the step's index to draw that step's indicator in a column on the start side, as tall as the step.
 */
@Composable
fun HtgTimeline(
    indicator: @Composable (Int) -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    SubcomposeLayout(modifier) { constraints ->
        val indicatorWidth = IndicatorWidth.roundToPx()
        val gap = HtgTheme.spacing.small.roundToPx()
        val stepWidth = (constraints.maxWidth - indicatorWidth - gap).coerceAtLeast(0)
        val steps = subcompose("steps", content).map {
            it.measure(Constraints(maxWidth = stepWidth))
        }
        val indicators = steps.mapIndexed { index, step ->
            subcompose(index) { indicator(index) }.map {
                it.measure(Constraints.fixed(indicatorWidth, step.height))
            }
        }
        val height = steps.sumOf { it.height }
        layout(constraints.maxWidth, height) {
            var y = 0
            steps.forEachIndexed { index, step ->
                indicators[index].forEach { it.placeRelative(0, y) }
                step.placeRelative(indicatorWidth + gap, y)
                y += step.height
            }
        }
    }
}

/**
 * The indicator of step [item]: a numbered dot in the colours of its [timelineStepState], with a line
 * below it through the rest of the step's height.
 */
@Composable
fun TimelineStepIndicator(
    item: Int,
    style: TextStyle,
    currentStep: Int,
) {
    val state = timelineStepState(item, currentStep)
    val dotColor = when (state) {
        StepState.Completed, StepState.Current -> HtgTheme.colors.brand
        StepState.Upcoming -> HtgTheme.colors.surface
    }
    val lineColor = if (state == StepState.Completed) HtgTheme.colors.brand else HtgTheme.colors.border
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(DotSize)
                .background(dotColor, HtgTheme.shapes.circle)
                .border(LineWidth, if (state == StepState.Upcoming) HtgTheme.colors.border else dotColor, HtgTheme.shapes.circle),
            contentAlignment = Alignment.Center,
        ) {
            HtgText(
                text = (item + 1).toString(),
                style = style,
                color = if (state == StepState.Upcoming) HtgTheme.colors.neutral else HtgTheme.colors.surface,
            )
        }
        Box(
            modifier = Modifier
                .width(LineWidth)
                .fillMaxHeight()
                .background(lineColor),
        )
    }
}
