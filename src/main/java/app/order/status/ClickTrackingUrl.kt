/*
 * Returns the given URL with its clickId query parameter set to the given ID, replacing any
 * existing clickId value.
 */
package app.order.status

import app.data2.UrlString
import app.data2.parseHttpUrl
import app.data2.toUrlStringValue
import io.ktor.http.URLBuilder

class ClickTrackingUrl(
    private val clickId: String,
    private val url: UrlString,
) {
    fun buildUrl(): UrlString {
        val builder = URLBuilder(url.parseHttpUrl())
        builder.parameters.set("clickId", clickId)
        return builder.build().toUrlStringValue()
    }
}
