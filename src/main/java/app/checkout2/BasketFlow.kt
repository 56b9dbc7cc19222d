package app.checkout2

import app.basket.BasketStateUpdate
import app.basket.BasketSession
import app.basket.BasketState
import basket.BasketItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Emits the current state first, then the state of each base event;
 * anything that is not [BasketState.BasketStateData] is emitted as null.
 */
internal fun BasketSession.observeState(): Flow<BasketState.BasketStateData?> =
  state
    .map<BasketStateUpdate, BasketState?> { it.state }
    .onStart { emit(basket) }
    .map { it as? BasketState.BasketStateData }

/**
 * Finds the CoverGenius item in the basket.
 * Returns the item only if it exists AND has options available.
 */
internal fun BasketState.BasketStateData.findCoverGeniusOffer(): BasketItem? =
  items.items
    .find { it.id == "CoverGenius" }
    ?.takeIf { !it.options.isNullOrEmpty() }

/**
 * Calls load() only while the state is BasketState.Empty; every other state returns at once
 * without loading.
 */
internal suspend fun BasketSession.collectWhenReady() {
  if (basket == BasketState.Empty) {
    load()
  }
}
