/*
 * Unchecked exception tagged with an error subcategory; its message starts with an uppercased
 * "[CATEGORY, SUBCATEGORY] - " prefix, followed by the given message or, failing that, the cause's
 * message.
 */
package com.teldevo.shared.common.errors

import app.errors2.HtgErrorSubCategory

class HtgError(
    val subcategory: HtgErrorSubCategory,
    cause: Throwable,
    message: String? = null,
) : RuntimeException(
    "[${subcategory.category.value}, ${subcategory.value}] - ".uppercase() + (message ?: cause.message),
    cause,
)
