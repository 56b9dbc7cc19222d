package com.teldevo.feature.rewards.redeem

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * When the field gets focus, scrolls [scrollState] (the scrolling column the field sits in) so the
 * field's top is in view.
 */
internal fun Modifier.bringIntoView(scrollState: ScrollState): Modifier = composed {
    val scope = rememberCoroutineScope()
    var top by remember { mutableFloatStateOf(0f) }
    onGloballyPositioned { top = it.positionInParent().y }
        .onFocusEvent { focus ->
            if (focus.isFocused) scope.launch { scrollState.animateScrollTo(top.roundToInt()) }
        }
}
