package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.feed.SearchFeedIndex

import io.reactivex.Observable

/**
 * Sections are visited and left by index; errors and feedback stream separately from results.
 */
interface SearchFeed {

    fun visit(sectionIndex: SearchFeedIndex)

    fun leave(sectionIndex: SearchFeedIndex)

    fun retry()

    fun getResult(): Observable<SearchFeedResult>

    fun getErrors(): Observable<Throwable>

    fun getFeedback(): Observable<SearchFeedFeedback>
}
