package app.basket

/**
 * Emitted by a basket session each time its state changes; carries the new state.
 */
data class BasketStateUpdate(val state: BasketState) : BasketBase()
