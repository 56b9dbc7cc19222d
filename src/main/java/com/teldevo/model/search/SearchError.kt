/*
 * A search failure as a ModelError under the search category of the shared error domain.
 */
package com.teldevo.model.search

import com.teldevo.model.error.ModelError
import errors.ErrorDomains
import search.SearchCategories
import search.SearchSubcategory

class SearchError(
    subcategory: SearchSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(SearchCategories.search(ErrorDomains.DOMAIN), subcategory, message, cause)
