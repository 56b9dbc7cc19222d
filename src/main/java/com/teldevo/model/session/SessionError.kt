/*
 * A session failure as a ModelError; callers must pass all five arguments, and the status code
 * stays private while the session details are public.
 */
package com.teldevo.model.session

import com.teldevo.model.error.ModelError
import errors.ErrorDomains
import remote.SessionDetails
import session.SessionCategories
import session.SessionSubcategory

class SessionError(
    subcategory: SessionSubcategory,
    private val statusCode: Int?,
    val details: SessionDetails?,
    message: String?,
    cause: Throwable?
) : ModelError(SessionCategories.session(ErrorDomains.DOMAIN), subcategory, message, cause)
