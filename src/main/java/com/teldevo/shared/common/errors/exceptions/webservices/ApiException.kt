/*
 * Unchecked, serializable exception with an optional message; the empty companion lets other code
 * declare companion extensions.
 */
package com.teldevo.shared.common.errors.exceptions.webservices

import java.io.Serializable

class ApiException : RuntimeException, Serializable {
    constructor() : super()
    constructor(message: String) : super(message)

    companion object
}
