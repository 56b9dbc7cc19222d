/*
 * Wraps a lazy horizontal list so callers pass the app's modifier chain and get the app's row
 * scope instead of the lazy list scope. Every other argument goes unchanged to LazyRow.
 */
package app.ui.layout

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme2.CompositionLocals
import app.ui.modifier.toComposeModifier

/**
 * The default padding comes from the current spacing theme and is applied equally on all sides.
 * Pass a state here to read or control the scroll position from outside.
 */
@Composable
fun ScrollableRow(
    modifier: ModifierChain = ModifierChain,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues =
        PaddingValues(
            CompositionLocals.getSpacing().rowContentPadding,
        ),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal =
        if (!reverseLayout) {
            // In normal layout the default arrangement packs items from the start.
            Arrangement.Start
        } else {
            // With reversed layout the first item sits at the end, so the default arrangement
            // packs items there too. An explicit arrangement overrides this.
            Arrangement.End
        },
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: ScrollableRowScope.() -> Unit,
) =
    LazyRow(
        modifier = modifier.toComposeModifier(),
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        // The lazy list scope is handed to the content wrapped in the app's own row scope.
        content = { content(ScrollableRowScope(this)) },
    )
