/*
 * Lays out a full-size screen column with a top bar above an aligned box that holds the caller's
 * content. One remembered scroll behavior is attached as the column's nested scroll connection and
 * is also handed to the top bar, so scrolling inside the content reaches the bar.
 */
package app.booking.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme2.AppTheme
import app.ui.layout.AlignedBoxScope
import app.ui.layout.BoxWithAlignment
import layout.ColumnModifier
import app.ui.layout.ThemedColumn
import app.ui3.ButtonContent
import app.ui3.rememberPinnedTopBarBehavior
import app.ui3.topBarWithTitle

@Composable
fun ScreenScaffold(
    topBarTitle: String,
    topMargin: Dp = Dp.Unspecified,
    rightContent: ButtonContent? = null,
    content: @Composable AlignedBoxScope.() -> Unit
) {
    val behavior = rememberPinnedTopBarBehavior()

    ThemedColumn(
        modifier = ColumnModifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface.primary)
            .nestedScroll(behavior.nestedScrollConnection)
    ) {
        // The topMargin parameter becomes the bar's height and is Dp.Unspecified by default.
        topBarWithTitle(modifier = ColumnModifier.fullWidth(), title = topBarTitle, scrollBehavior = behavior, rightButton = rightContent, height = topMargin)
        BoxWithAlignment(content = content)
    }
}
