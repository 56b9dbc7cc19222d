/*
 * A user failure as a ModelError under the user category of the shared error domain.
 */
package com.teldevo.model.user

import com.teldevo.model.error.ModelError
import errors.ErrorDomains
import user.UserCategories
import user.UserSubcategory

class UserError(
    subcategory: UserSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(UserCategories.user(ErrorDomains.DOMAIN), subcategory, message, cause)
