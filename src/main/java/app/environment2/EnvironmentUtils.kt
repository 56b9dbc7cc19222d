/*
 * Ties SDK model errors to the environment category.
 */
package app.environment2

import app.sdk.SdkIdentifier
import com.teldevo.sdk.model.error.ModelError

fun SdkIdentifier.Companion.environmentKey() = SdkIdentifier("environment")

/**
 * A null field matches any subcategory, but the category must still equal the environment key.
 */
fun ModelError.matchesError(field: EnvironmentErrorCode?) =
    (field?.let { subcategory == it } ?: true) && category == SdkIdentifier.environmentKey()
