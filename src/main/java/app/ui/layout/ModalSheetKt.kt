/*
 * Shows caller content in a modal bottom sheet inside a popup, driven by the caller's expanded
 * flag. The public composable keeps the popup composed while the sheet animates, and it calls show
 * or hide on the sheet state whenever the flag or the sheet's visibility changes. Requests to hide
 * and back presses go to onDismissRequest, so the caller closes the sheet by clearing the flag.
 * The private layout wraps the Material sheet with dragging turned off and with menu-token
 * defaults.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.layout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

import app.theme5.ShapeProvider

import app.ui.modifier.toModifier

import app.ui.material.Expandable

@Composable
private fun HtgModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier2 = Modifier2,
    state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    shape: ShapeProvider = MenuTokens.containerShape,
    sheetElevation: Dp = MenuTokens.modalMenuElevation,
    sheetBackgroundColor: Color = MenuTokens.containerColor,
    sheetContentColor: Color = MenuTokens.contentColor,
    scrimColor: Color = MenuTokens.modalMenuScrimColor,
    content: @Composable () -> Unit,
) {
    // Dragging is disabled, so the sheet moves only through show and hide calls or scrim taps, and
    // the shape provider is resolved here into a Material shape.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier.toModifier(),
        sheetState = state,
        sheetGesturesEnabled = false,
        sheetShape = shape.getShape(),
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = content,
    )
}

@Composable
public fun expandableSheet(
    expandedState: Expandable,
    onDismissRequest: () -> Unit,
    modifier: Modifier2 = Modifier2,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmStateChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                // A requested change to Hidden is passed to the caller and refused with false, so
                // the sheet stays open until the caller clears expandedState.
                onDismissRequest()
                false
            } else {
                true
            }
        },
    ),
    shape: ShapeProvider = MenuTokens.containerShape,
    sheetElevation: Dp = MenuTokens.modalMenuElevation,
    sheetBackgroundColor: Color = MenuTokens.containerColor,
    sheetContentColor: Color = MenuTokens.contentColor,
    scrimColor: Color = MenuTokens.modalMenuScrimColor,
    enableBackHandler: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Keeps the sheet in composition until the hide animation has completed
    var sheetFlag by remember { mutableStateOf(false) }
    // The flag is set during composition so the popup already exists when the effect below calls
    // show.
    if (expandedState.isExpanded) {
        sheetFlag = true
    }
    // The effect restarts when either key changes, and each time it issues show or hide again to
    // match the expanded flag.
    LaunchedEffect(expandedState.isExpanded, state.isVisible) {
        if (expandedState.isExpanded) {
            launch { state.show() }
        } else {
            // invokeOnCompletion runs when hide finishes or is cancelled, so the popup leaves
            // composition only after the hide animation stops.
            launch { state.hide() }.invokeOnCompletion { sheetFlag = false }
        }
    }
    if (sheetFlag) {
        Popup {
            // Only the sheet is needed, so the background content is empty, and fillMaxSize lets
            // the scrim cover the whole popup.
            HtgModalBottomSheetLayout(
                sheetContent = {
                    HtgBox(Modifier2.run { fillMaxWidth() }) { content() }
                },
                modifier = Modifier2.run { fillMaxSize().then(modifier) },
                state = state,
                shape = shape,
                sheetElevation = sheetElevation,
                sheetBackgroundColor = sheetBackgroundColor,
                sheetContentColor = sheetContentColor,
                scrimColor = scrimColor,
                content = {},
            )
            // A back press also goes through onDismissRequest instead of hiding the sheet
            // directly.
            if (enableBackHandler) {
                BackHandler { onDismissRequest() }
            }
        }
    }
}
