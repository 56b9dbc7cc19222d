/*
 * Builds a full-screen column with a top bar above the caller's content, and hands one
 * CollapsingState to both. The column's nested-scroll connection comes from that state, so
 * scrolling in the content reaches the same object the bar reads.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.collections.ActionCallback
import app.collections.DefaultCallbacks
import app.compose.ComposableContent
import app.theme2.CompositionLocals
import app.topbar.ButtonContent
import app.ui3.CollapsingState
import app.ui3.rememberPinnedTopBarBehavior
import app.ui3.topBarWithTitle
import app.ui.layout.BoxWithAlignment
import layout.HtgColumn
import app.ui.layout.HtgModifier
import app.ui.layout.HtgModifier.Companion.background
import app.ui.layout.HtgModifier.Companion.fillMaxSize
import app.ui.layout.HtgModifier.Companion.nestedScroll
import app.ui.layout.HtgModifier.Companion.wrapContentSize

@Composable
fun ScrollColumn(
    title: String? = null,
    titleHeight: Dp = Dp.Unspecified,
    button: ButtonContent? = null,
    collapsingState: CollapsingState = rememberPinnedTopBarBehavior(),
    actionCallback: ActionCallback = DefaultCallbacks.get(),
    content: ComposableContent,
) {
    val moduleTheme = CompositionLocals.current
    // nestedScroll sits on the parent column so scroll events from any child pass through
    // collapsingState's connection.
    HtgColumn(
        modifier = HtgModifier.fillMaxSize()
            .background(moduleTheme.colors.background)
            .nestedScroll(collapsingState.nestedScrollConnection),
    ) {
        // Emitted first, so the bar sits above the content.
        topBarWithTitle(
            modifier = HtgModifier.wrapContentSize(),
            title = title,
            collapsingState = collapsingState,
            button = button,
            actionCallback = actionCallback,
            titleHeight = titleHeight,
        )
        // Content follows the bar inside a box.
        BoxWithAlignment(content = content)
    }
}
