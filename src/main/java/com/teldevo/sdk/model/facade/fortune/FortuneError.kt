/*
 * Builds a ModelError whose category always comes from SdkIdentifier.fortuneCategory(), with the
 * given FortuneState as subcategory; message and cause default to null.
 */
package com.teldevo.sdk.model.facade.fortune

import com.teldevo.sdk.model.error.ModelError
import app.data.FortuneState
import app.data.fortuneCategory
import app.sdk.SdkIdentifier

class FortuneError(
    subcategory: FortuneState,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.fortuneCategory(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
