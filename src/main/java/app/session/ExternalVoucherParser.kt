/*
 * Reads a VoucherProvider from an externalvoucher URL.
 */
package app.session

import app.data2.UrlString

object ExternalVoucherParser {
    fun parseVoucherName(urlString: UrlString): VoucherProvider? {
        val splitString: String? = urlString.value.split("://").lastOrNull()
        val segments: List<String>? = splitString?.split("/")

        return if ((segments?.firstOrNull() == "externalvoucher") && segments != null) {
            segments.lastOrNull()?.let { VoucherProvider.fromValue(it) }
        } else null
    }
}
