/*
 * Creates a ModelError whose category is SdkIdentifier.createLoaderOffer and whose subcategory is
 * the LoaderError passed in; message and cause are optional and default to null.
 */
package com.teldevo.sdk.model.facade.offer.loader

import com.teldevo.sdk.model.error.ModelError
import app.listing.LoaderError
import app.listing.createLoaderOffer
import app.sdk.SdkIdentifier

class LoaderOfferError(
    subcategory: LoaderError,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.createLoaderOffer,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
