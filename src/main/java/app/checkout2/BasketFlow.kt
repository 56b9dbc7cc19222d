package app.checkout2

import app.basket.BasketBaseWithState
import app.basket.BasketSession
import app.basket.BasketState
import basket.BasketItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Emits the current state first, then the state of each base event;
 * anything that is not [BasketState.Data] is emitted as null.
 */
internal fun BasketSession.observeState(): Flow<BasketState.Data?> =
  baseFlow
    .map { if (it is BasketBaseWithState) it.state else null }
    .onStart { emit(state) }
    .map { it as? BasketState.Data }

/**
 * Finds the CoverGenius item in the basket.
 * Returns the item only if it exists AND has options available.
 */
internal fun BasketState.Data.findCoverGeniusOffer(): BasketItem? =
  basket.items
    .find { it.id == "CoverGenius" }
    ?.takeIf { !it.options.isNullOrEmpty() }

/**
 * Calls load() only while the state is BasketState.Empty; every other state returns at once
 * without loading.
 */
internal suspend fun BasketSession.collectWhenReady() {
  if (state == BasketState.Empty) {
    load()
  }
}
