/*
 * Creates default checkout metadata and flattens it into bracketed form parameters for a request
 * body.
 */
package app.checkout5

import app.data2.FormattedDate
import app.data2.formatDate
import io.ktor.http.Parameters

fun CheckoutSaveMeta.Companion.createDefaultMeta(): CheckoutSaveMeta {
    return CheckoutSaveMeta(
        device = "app",
        userTime = FormattedDate("yyyy-MM-dd HH:mm:ss").formatDate(),
    )
}

fun CheckoutSaveMeta.toFormBody(): Parameters = Parameters.build {
    append("meta[device]", device)
    // A null userTime leaves its key out instead of sending an empty field.
    userTime?.let { append("meta[userTime]", it) }
}
