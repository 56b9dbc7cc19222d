/*
 * Classifies a checkout URL against a base URL: whether it is a thank-you or pending page, and
 * which error message id or order id it carries. Each property parses both strings again on every
 * access. It gives a value only when the URL has the same origin as the base. A PlatformError from
 * parsing is logged and falls back to null or false. Only the two URL strings are parcelled; the
 * path tables are rebuilt on construction.
 */
package app.checkout4

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.platform.PlatformError
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutUrl(
    private val urlString: UrlString,
    private val baseUrlString: UrlString
) : Parcelable {

    /**
     * Paths match as case-insensitive suffixes of buildFullUrl, which for http(s) is the encoded
     * path alone. The query string never affects a match, and "/Checkout/ThankYou" matches
     * "checkout/thankyou".
     */
    @IgnoredOnParcel
    private val thankYouPaths = arrayOf("booking/thankyou", "checkout/thankyou")

    @IgnoredOnParcel
    private val logAndRedirectPaths =
        arrayOf("booking/thankyoulogandredirect","checkout/thankyoulogandredirect")

    @IgnoredOnParcel
    private val pendingPaths = arrayOf("booking/pending","checkout/pending")

    val errorMessageId: String? get() {
        try {
            val url = urlString.parseHttpUrl()
            val baseUrl = baseUrlString.parseHttpUrl()
            return if (BaseUrlValidator(baseUrl).isSameOrigin(url)) {
                // For an http(s) base, same origin means the same host, so a URL on another host
                // yields null even when it carries errorMsgId.
                url.parameters["errorMsgId"]
            } else {
                null
            }
        } catch (error: PlatformError) {
            Logger.logError(LogLevel.ERROR, error)
        }

        return null
    }

    val isPending: Boolean get() {
        try {
            val url = urlString.parseHttpUrl()
            val baseUrl = baseUrlString.parseHttpUrl()
            return if (BaseUrlValidator(baseUrl).isSameOrigin(url)) {
                return pendingPaths.any {
                    url.buildFullUrl().endsWith(it, ignoreCase = true)
                }
            } else {
                false
            }
        } catch (error: PlatformError) {
            Logger.logError(LogLevel.ERROR, error)
        }

        return false
    }


    val isThankYou: Boolean get() {
        try {
            val url = urlString.parseHttpUrl()
            val baseUrl = baseUrlString.parseHttpUrl()
            return if (BaseUrlValidator(baseUrl).isSameOrigin(url)) {
                // A URL ending in a log-and-redirect path is reported as not thank-you before the
                // thank-you paths are checked at all.
                if (logAndRedirectPaths.any {
                        url.buildFullUrl().endsWith(it, ignoreCase = true)
                    }) {
                    return false
                }

                return thankYouPaths.any {
                    url.buildFullUrl().endsWith(it, ignoreCase = true)
                }
            } else {
                false
            }
        } catch (error: PlatformError) {
            Logger.logError(LogLevel.ERROR, error)
        }

        return false
    }

    val orderId: String? get() {
        try {
            val url = urlString.parseHttpUrl()
            val baseUrl = baseUrlString.parseHttpUrl()
            return if (BaseUrlValidator(baseUrl).isSameOrigin(url)) {
                urlString.parseHttpUrl().parameters["orderId"]
            } else {
                null
            }
        } catch (error: PlatformError) {
            Logger.logError(LogLevel.ERROR, error)
        }

        return null
    }
}

