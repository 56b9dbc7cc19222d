/*
 * A model-layer exception for search list failures that always uses the search list category for
 * MODEL, with the given subcategory.
 */
package com.teldevo.model.facade.searchlist

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import searchlisterrors.SearchListCategories
import searchlisterrors.SearchListSubcategory

class SearchListError(
    subcategory: SearchListSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    SearchListCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
