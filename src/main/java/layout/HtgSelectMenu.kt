package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.HtgTheme

/**
 * A menu sheet from the bottom of the screen: shown while [visible], its rows are the lazy list
 * [content]. A swipe, the scrim or back asks [onDismissRequest] to close it (the caller then sets
 * visible to false); [onDismissed] runs after that request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HtgSelectMenu(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    if (!visible) return
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest()
            onDismissed()
        },
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = HtgTheme.colors.surface,
    ) {
        LazyColumn(
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            content = content,
        )
    }
}
