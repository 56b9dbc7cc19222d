/*
 * Shows a bottom sheet whose visibility follows a caller-held visible flag. HtgModalSheet refuses
 * the sheet's own attempts to hide and reports them through onDismissRequest, so the caller is the
 * one that turns visible off. A LaunchedEffect then animates the hide, and only afterwards removes
 * the sheet from composition and calls onHidden. The private HtgModalBottomSheet adapts the app's
 * Modifier2, ShapeProvider and AnimatedColumnScope types to Material3's ModalBottomSheet. Its
 * content is a LazyDividerColumn padded for the status and navigation bars.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import app.ui.sumPaddingValues
import app.theme5.ShapeProvider
import app.ui.modifier.toModifier

@Composable
private fun HtgModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier2 = Modifier2,
    sheetState: SheetState = rememberModalBottomSheetState(),
    shape: ShapeProvider = SheetDefaults.handleShape,
    containerColor: Color = SheetDefaults.handleColor,
    contentColor: Color = SheetDefaults.unspecifiedColor,
    tonalElevation: Dp = SheetDefaults.cornerRadius,
    scrimColor: Color = SheetDefaults.scrimColor,
    dragHandle: (@Composable () -> Unit)? = { SheetDefaults.DragHandle() },
    windowInsets: WindowInsets = SheetDefaults.windowInsets,
    content: @Composable AnimatedColumnScope.() -> Unit,
) {
    // Modifier2 and ShapeProvider are converted here. The content's column scope is wrapped once
    // per scope instance by remember(this), so recompositions reuse the same AnimatedColumnScope.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.toModifier(),
        sheetState = sheetState,
        shape = shape.shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        windowInsets = windowInsets,
        content = {
            val columnScope = remember(this) { AnimatedColumnScope(this) }
            content(columnScope)
        }
    )
}

@Composable
fun HtgModalSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit = {},
    modifier: Modifier2 = Modifier2,
    skipPartiallyExpanded: Boolean = false,
    lazyListState: LazyListState = rememberLazyListState(),
    dragHandleItem: DialogHeaderItem = DialogHeaderItem.DragHandle,
    content: LazyListScope.() -> Unit
    ) {
    // The confirmValueChange lambda turns any move to Hidden, such as a swipe down, into a call to
    // onDismissRequest and returns false to refuse it, while other targets are allowed. Keying
    // remember on onDismissRequest rebuilds the lambda when the callback changes.
    val dialogState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded,
        remember (onDismissRequest) {
            { sheetValue: SheetValue ->
                if (sheetValue == SheetValue.Hidden) {
                    onDismissRequest.invoke()
                    false
                } else {
                    true
                }
            }
        }
    )
    // Mirrors visible but stays true while the hide animation runs, so the sheet remains composed
    // until it has slid away.
    val visibleS = remember { mutableStateOf(visible) }
    // Set once the sheet has been shown, so hiding is only attempted after that
    val hidingSetBy = remember { mutableStateOf(false) }
    LaunchedEffect(visible) {
        if (visible) visibleS.value = true
        else {
            if (hidingSetBy.value.not()) return@LaunchedEffect
            // Runs whether the hide job completes or is cancelled
            launch { dialogState.hide() }.invokeOnCompletion {
                // Clearing visibleS here, rather than as soon as visible turns false, lets hide()
                // animate a sheet that is still composed. onHidden follows so callers learn the
                // sheet is gone.
                visibleS.value = false
                onHidden.invoke()
            }
        }
    }

    if (visibleS.value) {
        hidingSetBy.value = true
        // Half of the status bar height plus SheetDefaults.elevation, used both as the top gap and
        // as extra bottom padding. For example, 24.dp and 16.dp give 20.dp.
        val halfCorners = (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + SheetDefaults.elevation) / 2
        val windowing = WindowInsets.navigationBars.asPaddingValues().sumPaddingValues(
            PaddingValues(bottom = halfCorners)
        )
        // onDismissRequest is left empty because dismissal reaches the caller through the
        // confirmValueChange lambda of dialogState and through the drag handle.
        HtgModalBottomSheet(
            onDismissRequest = {},
            modifier = with(Modifier2) { modifier.padding(top = halfCorners) },
            sheetState = dialogState,
            dragHandle = {
                when (dragHandleItem) {
                    is DialogHeaderItem.CloseButton -> {
                        // A CloseButton without its own onClick falls back to onDismissRequest, so
                        // tapping it goes through the same visible flag round trip.
                        SheetDefaults.DragHandleButton(onClick = dragHandleItem.onClick ?: { onDismissRequest.invoke() })
                    }
                    DialogHeaderItem.DragHandle -> {
                        SheetDefaults.DragHandle()
                    }
                }
            },
        ) {
            // System bar insets are marked consumed so inset-aware children don't pad again. The
            // bars are instead covered by the windowing content padding, which lets list items
            // scroll behind the navigation bar.
            LazyDividerColumn(
                modifier = Modifier3.run { consumeWindowInsets(WindowInsets.systemBars) },
                state = lazyListState,
                contentPadding = windowing,
                content = content
            )
        }
    }
}
