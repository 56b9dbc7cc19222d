package app.ui3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.HtgTheme

/**
 * The elevation of a top bar over content scrolled by [scrollState]: none at the top, rising to
 * the small elevation over the first large spacing of scroll.
 */
@Composable
fun topBarElevation(scrollState: ScrollState): Dp {
    val scrolledElevation = HtgTheme.elevations.small
    val calculator = remember(scrolledElevation) { TopBarElevationCalculator(0.dp, scrolledElevation) }
    val threshold = with(LocalDensity.current) { HtgTheme.spacing.large.toPx() }
    return calculator.map(scrollState.value / threshold).dp
}

/**
 * The same for a lazy list scrolled by [listState]: fully raised once the first item has scrolled
 * out of view.
 */
@Composable
fun topBarElevation(listState: LazyListState): Dp {
    val scrolledElevation = HtgTheme.elevations.small
    val calculator = remember(scrolledElevation) { TopBarElevationCalculator(0.dp, scrolledElevation) }
    val threshold = with(LocalDensity.current) { HtgTheme.spacing.large.toPx() }
    val fraction = if (listState.firstVisibleItemIndex > 0) 1f else listState.firstVisibleItemScrollOffset / threshold
    return calculator.map(fraction).dp
}
