/*
 * An order failure as a ModelError: subcategory, message and cause pass to the parent under the
 * order category of the shared error domain, while OrderDetails stay private.
 */
package com.teldevo.model.order

import com.teldevo.model.error.ModelError
import errors.ErrorDomains
import order.OrderCategories
import order.OrderDetails
import order.OrderSubcategory

class OrderError(
    subcategory: OrderSubcategory,
    message: String? = null,
    cause: Throwable? = null,
    private val details: OrderDetails? = null
) : ModelError(category = OrderCategories.order(ErrorDomains.DOMAIN), subcategory = subcategory, message = message, cause = cause)
