package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.layout.DialogHeaderItem
import com.teldevo.R
import theme.HtgTheme

/**
 * A menu sheet from the bottom of the screen: shown while [visible], its rows are the lazy list
 * [content]. A swipe, the scrim or back asks [onDismissRequest] to close it (the caller then sets
 * visible to false); [onDismissed] runs after that request. The sheet's header is a drag handle or,
 * with [DialogHeaderItem.CloseButton], a close button (its onClick, else [onDismissRequest]). On wide
 * screens the sheet keeps the default maximum width unless [allowWideLayout] lets it span the screen.
 * [state] scrolls the rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HtgSelectMenu(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit = {},
    headerItem: DialogHeaderItem = DialogHeaderItem.DragHandle,
    allowWideLayout: Boolean = false,
    state: LazyListState = rememberLazyListState(),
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
        sheetMaxWidth = if (allowWideLayout) Dp.Unspecified else BottomSheetDefaults.SheetMaxWidth,
        containerColor = HtgTheme.colors.surface,
        dragHandle = {
            when (headerItem) {
                DialogHeaderItem.DragHandle -> BottomSheetDefaults.DragHandle()
                is DialogHeaderItem.CloseButton -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    IconButton(onClick = headerItem.onClick ?: onDismissRequest) {
                        Icon(painterResource(R.drawable.ic_close_24dp), contentDescription = null)
                    }
                }
            }
        },
    ) {
        LazyColumn(
            state = state,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            content = content,
        )
    }
}
