/*
 * Extension that gives any SearchParams a SearchParamsReader, callable from Java as
 * SearchParamsReaderKt.read.
 */
@file:JvmName("SearchParamsReaderKt")

package com.teldevo.shared.common.search

fun SearchParams.read(): SearchParamsReader {
    return SearchParamsReader(this)
}
