/*
 * A model-layer exception for offer loading failures that always uses the loader offer category
 * for MODEL, with the given subcategory.
 */
package com.teldevo.model.facade.offer.loader

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import loaderoffererrors.LoaderOfferCategories
import loaderoffererrors.LoaderOfferSubcategory

class LoaderOfferError(
    subcategory: LoaderOfferSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    LoaderOfferCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
