/*
 * Hands each Int from a collected flow to the activity's scrollToPosition, which scrolls the offer
 * list and, once a map presenter exists, syncs the selection.
 */
package com.teldevo.ui.screens.wishlistmap

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollPositionEmitter(
    private val activity: WishListMapActivity
) : FlowCollector<Int> {

    private suspend fun emitScrollPosition(scrollPosition: Int) {
        activity.scrollToPosition(scrollPosition)
    }

    override suspend fun emit(value: Int) {
        emitScrollPosition(value)
    }
}
