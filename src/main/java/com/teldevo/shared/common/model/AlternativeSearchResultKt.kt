/*
 * Resolves an alternative result's search parameters: a non-null baseLink is converted into
 * SearchFiltersParams, and only a null baseLink falls back to searchParams, which may itself be
 * null.
 */
@file:JvmName("AlternativeSearchResultKt")

package com.teldevo.shared.common.model

import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import app.search.util.SearchQueryBuilder

fun AlternativeSearchResult.getAlternativeSearchParams(): SearchParams? = baseLink?.let {
    SearchFiltersParams(SearchQueryBuilder.convertParams(it))
} ?: searchParams
