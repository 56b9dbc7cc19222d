package com.teldevo.shared.common.search

/**
 * Where a search run stands: idle before it starts, live while results arrive, paging while offer
 * details load, pricePooling once every detail is in and prices are polled, completed at the end,
 * cleared when the results were dropped. Two statuses of the same state are equal.
 */
data class SearchStatus private constructor(val state: State) {

    enum class State { IDLE, LIVE, PAGING, PRICE_POOLING, COMPLETED, CLEARED }

    val isIdle: Boolean = state == State.IDLE
    val isLive: Boolean = state == State.LIVE
    val isPaging: Boolean = state == State.PAGING
    val isPricePooling: Boolean = state == State.PRICE_POOLING
    val isCompleted: Boolean = state == State.COMPLETED
    val isCleared: Boolean = state == State.CLEARED

    override fun toString(): String = state.name

    companion object {
        @JvmStatic fun idle() = SearchStatus(State.IDLE)
        @JvmStatic fun live() = SearchStatus(State.LIVE)
        @JvmStatic fun paging() = SearchStatus(State.PAGING)
        @JvmStatic fun pricePooling() = SearchStatus(State.PRICE_POOLING)
        @JvmStatic fun completed() = SearchStatus(State.COMPLETED)
        @JvmStatic fun cleared() = SearchStatus(State.CLEARED)
    }
}
