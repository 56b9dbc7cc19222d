/*
 * Contract for a legacy feed: results, status and errors arrive as observables, and refresh()
 * returns nothing, so its outcomes surface through those streams.
 */
package com.teldevo.shared.common.search

import app.chat.model.ChatItem

import io.reactivex.Observable

interface SearchItemFeedLegacy {

    fun getResults() : Observable<List<ChatItem>>

    fun getStatus(): Observable<SearchStatus>

    fun getErrors(): Observable<Throwable>

    fun refresh()

    companion object {
        const val FEED_ITEM_ID = "feed_item_id"
    }
}
