/*
 * Basket model error in which the BasketErrorType argument becomes the subcategory, the category
 * comes from SdkIdentifier.createBasketSource() for each instance, and message and cause are
 * optional.
 */
package com.teldevo.sdk.model.facade.checkout.basket

import app.basket.BasketErrorType
import app.basket.createBasketSource
import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

public class BasketError(
    subcategory: BasketErrorType,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.createBasketSource(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
