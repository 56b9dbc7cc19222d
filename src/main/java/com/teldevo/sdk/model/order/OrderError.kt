/*
 * Builds a ModelError whose category comes from SdkIdentifier.orderSource(), using an
 * ApiResponseType as subcategory. An optional OrderErrorDescriptor is stored as a private property
 * of this class and is not passed to ModelError.
 */
package com.teldevo.sdk.model.order

import com.teldevo.sdk.model.error.ModelError
import order.ApiResponseType
import order.OrderErrorDescriptor
import order.orderSource
import app.sdk.SdkIdentifier

internal class OrderError(
    subcategory: ApiResponseType,
    message: String? = null,
    cause: Throwable? = null,
    private val detail: OrderErrorDescriptor? = null,
) : ModelError(
    category = SdkIdentifier.orderSource(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
