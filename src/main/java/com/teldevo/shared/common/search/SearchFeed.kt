/*
 * A sectioned search feed that callers visit and leave by section index and can retry, with
 * result, error and feedback streams to observe.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.feed.SearchFeedIndex

import io.reactivex.Observable

interface SearchFeed {

    fun visit(sectionIndex: SearchFeedIndex)

    fun leave(sectionIndex: SearchFeedIndex)

    fun retry()

    val result: Observable<SearchFeedResult>

    val errors: Observable<Throwable>

    val feedback: Observable<SearchFeedFeedback>
}
