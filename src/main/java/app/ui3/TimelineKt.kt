/*
 * Lays out a vertical timeline: a column of indicators (dots and connecting lines) on the left,
 * with the timeline items stacked beside it. TimelineLayout measures the items first and writes
 * their heights into a shared state-backed TimelineIndicatorScope. Writing that state causes the
 * indicator lambda, which reads it, to recompose, so TimelineWithIndicator can give each indicator
 * cell the same height as its item. statusOf turns an item index into a StepState, and
 * TimelineItemTitle and the indicator colour getters use that state to pick fonts and colours.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.collections.toImmutableList
import app.theme2.CompositionLocals
import app.theme5.AppFont
import app.theme5.ThemeFonts
import app.ui.layout.Box
import app.ui.layout.Column
import app.ui.layout.Modifier2
import app.ui.layout.Modifier3
import app.ui.layout.Row
import app.ui.pxToDp

@Composable
private fun TimelineLayout(
    indicator: @Composable (TimelineIndicatorScope) -> Unit,
    content: @Composable () -> Unit
) {
    // The scope is kept in remembered state so it survives recomposition, and the indicator lambda
    // and the measure policy both work on this one holder.
    val indicatorScopeState = remember { mutableStateOf(TimelineIndicatorScope()) }
    var indicatorScope by indicatorScopeState
    Layout(
        content = {
            indicator(indicatorScope)
            content()
        },
        measurePolicy = remember(indicatorScopeState) {
            // The policy is remembered against the state holder, so it is not rebuilt on every
            // recomposition while it still writes through that same holder.
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // The first child is the indicator column, the remaining children are the timeline items.
                    val headerMeasurable = measurables.first()
                    // Drops the first child, leaving only the items. With no children at all,
                    // first() above throws before this line runs.
                    val contentMeasurables = measurables.takeLast(measurables.size - 1)

                    val headerMaxWidth = constraints.maxWidth
                    // The indicator column is measured with the full incoming constraints, so it
                    // takes its own width first and the items get whatever width is left.
                    val headerPlaceable = headerMeasurable.measure(constraints)
                    // Items are forced to exactly the remaining width. For example, with maxWidth
                    // 400 and an indicator 40 wide, every item is measured at exactly 360.
                    val contentMeasurableConstraints = constraints.copy(
                        minWidth = headerMaxWidth - headerPlaceable.width,
                        maxWidth = headerMaxWidth - headerPlaceable.width
                    )
                    val contentPlaceables = contentMeasurables.map {
                        it.measure(contentMeasurableConstraints)
                    }
                    // Publish the measured item heights so the indicator can size itself to match.
                    indicatorScope = indicatorScope.copy(
                        items = contentPlaceables
                            .mapIndexed { index, placeable ->
                                TimelineItem(
                                    index = index,
                                    heightPx = placeable.height,
                                    isFirst = index == 0,
                                    isLast = index == contentPlaceables.size - 1
                                )
                            }
                            .toImmutableList()
                    )
                    // The total height is the sum of the item heights only, and the indicator's
                    // own height is not counted. The width is always the incoming maxWidth.
                    return layout(headerMaxWidth, contentPlaceables.sumOf { it.height }) {
                        headerPlaceable.place(0, 0)
                        // The fold carries the running y offset. With item heights 30 and 50, the
                        // items are placed at y 0 and y 30, and the total height is 80.
                        contentPlaceables.fold(0) { acc, placeable ->
                            placeable.place(headerPlaceable.width, acc)
                            acc + placeable.height
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun TimelineWithIndicator(
    specificItemIndicator: @Composable (TimelineIndicatorScope, TimelineItem) -> Unit,
    content: @Composable () -> Unit
) {
    TimelineLayout(
        indicator = { indicatorScope ->
            Column(modifier = Modifier2.paddingEach(end = CompositionLocals.spacing.indicatorGap)) {
                // Builds one cell per published item. Until the heights have been published, the
                // column shows whatever items the scope already held.
                for (item in indicatorScope.items) {
                    // Each cell is set to the item's measured height, converted from px to dp, so
                    // the dot and lines beside each item line up with it.
                    Column(
                        modifier = Modifier2.height(pxToDp(item.heightPx)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        specificItemIndicator(
                            indicatorScope,
                            item
                        )
                    }
                }
            }
        },
        content = content
    )
}

@Composable
fun TimelineItemTitle(
    startText: String,
    endText: String?,
    type: StepState,
    spacing: Dp = CompositionLocals.spacing.itemGap,
) {
    // Completed and Current share the headline style, and Upcoming gets the disabled style.
    val font = when (type) {
        StepState.Completed,
        StepState.Current -> ThemeFonts.headlineStyle(CompositionLocals.typography.defaultStyle)

        StepState.Upcoming -> ThemeFonts.disabledStyle(CompositionLocals.typography.defaultStyle)
    }
    Column {
        Row {
            // The start text has weight 1, so it fills the row and pushes any end text to the
            // right edge.
            ClickableString(
                text = startText,
                modifier = TextModifier.weight(1f),
                font = font
            )
            // The end text is shown only when it is non-null.
            endText?.let { endText ->
                ClickableString(
                    text = endText,
                    font = font,
                    alignHorizontally = TextAlign.End
                )
            }
        }
        VerticalSpacer(height = spacing)
    }
}

/**
 * For example, with currentStepIndex 2, index 1 is Completed, index 2 is Current and index 3 is
 * Upcoming.
 */
fun statusOf(index: Int, currentStepIndex: Int): StepState {
    return when {
        index < currentStepIndex -> StepState.Completed
        index == currentStepIndex -> StepState.Current
        else -> StepState.Upcoming
    }
}

@Composable
fun TimelineIndicator(
    indicatorScope: TimelineIndicatorScope,
    item: TimelineItem,
    currentStepIndex: Int,
    height: Dp = 0.dp,
    dotSize: Dp = 5.dp,
    lineWidth: Dp = 1.dp,
) {
    // The top segment runs from the top of the cell down to the dot. On the first item it gets no
    // colour but keeps its height, so the dot sits at the same offset in every cell.
    var previousLineModifier = Modifier3
        .height(height)
        .width(lineWidth)
    if (!item.isFirst) {
        previousLineModifier = previousLineModifier.background(
            indicatorScope.getPreviousLineColor(
                item,
                currentStepIndex
            )
        )
    }
    Box(modifier = previousLineModifier)
    Box(
        modifier = Modifier3
            .size(dotSize)
            .background(
                indicatorScope.getDotColor(item, currentStepIndex),
                CompositionLocals.shapes.circle
            )
    )
    // The bottom segment fills the rest of the cell's height down to the next item. It is left out
    // on the last item, so the timeline ends at the last dot.
    if (!item.isLast) {
        Box(
            modifier = Modifier3
                .fillMaxHeight()
                .width(lineWidth)
                .background(indicatorScope.getNextLineColor(item, currentStepIndex))
        )
    }
}

@Composable
fun TimelineIndicatorFirstLineCenter(
    indicatorScope: TimelineIndicatorScope,
    item: TimelineItem,
    font: AppFont,
    currentStepIndex: Int,
    dotSize: Dp = 5.dp,
    lineWidth: Dp = 1.dp,
) {
    // Measure a single line of text so the dot lines up with the center of the first text line.
    val measurer = rememberTextMeasurer()
    // Measures a sample line in the given font to get the line height in px. This runs again on
    // every recomposition.
    val result = measurer.measure(
        text = "line",
        style = font.toTextStyle()
    )
    // The top segment's height is (lineHeight - dotSize) / 2. For example, a 20dp line with a 5dp
    // dot gives 7.5dp, which centres the dot on the first text line.
    TimelineIndicator(
        indicatorScope = indicatorScope,
        item = item,
        currentStepIndex = currentStepIndex,
        height = (pxToDp(result.size.height) - dotSize) / 2,
        dotSize = dotSize,
        lineWidth = lineWidth
    )
}
