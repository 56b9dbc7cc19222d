/*
 * Unchecked exception, also Serializable, built with or without a message.
 */
package com.teldevo.data.webservices.components.exceptions

import java.io.Serializable

class ApiException : RuntimeException, Serializable {
    constructor() : super()
    constructor(message: String) : super(message)

    companion object
}
