/*
 * Wraps the filter row's items in a vertically centred row inside a box layout. The four
 * visibility flags and the value-change callback pass straight through to FilterRowItems, whose
 * Content draws the icons.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.layout.BoxLayoutScope
import app.ui.layout.ComposableRow

/** Box content placing [FilterRowItems] in a vertically centred row. */
internal class FilterRowContent(
    private val showSearchIcon: Boolean,
    private val showFilterIcon: Boolean,
    private val showSortIcon: Boolean,
    private val showCloseIcon: Boolean,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    fun BoxLayoutScope.Content() {
        ComposableRow(verticalAlignment = Alignment.CenterVertically) {
            // A new FilterRowItems is built on each composition; apply brings its member extension
            // Content into scope, with the enclosing row scope as receiver.
            FilterRowItems(
                showSearchIcon = showSearchIcon,
                showFilterIcon = showFilterIcon,
                showSortIcon = showSortIcon,
                showCloseIcon = showCloseIcon,
                onValueChange = onValueChange,
            ).apply { Content() }
        }
    }
}
