/*
 * A platform failure as a ModelError, filed under the platform category of the shared error
 * domain.
 */
package com.teldevo.model.platform

import com.teldevo.model.error.ModelError
import errors.ErrorDomains
import platform.PlatformCategories
import platform.PlatformSubcategory

class PlatformError(
    subcategory: PlatformSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(PlatformCategories.platform(ErrorDomains.DOMAIN), subcategory, message, cause)
