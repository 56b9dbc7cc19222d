package basket

import android.os.Parcelable
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.platform.PlatformError
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Url together with the base url it is checked against.
 */
@Parcelize
data class BasketUrl(
    private val urlString: UrlString,
    private val baseUrlString: UrlString,
) : Parcelable {

    private val allowedPaths = arrayOf(
        "user/bookings",
    )

    /**
     * Checks if the url has the same host as the base url
     * and a path containing one of the allowed paths.
     * Returns false if one of the urls can't be parsed.
     */
    fun isBookingsUrl(): Boolean {
        return try {
            val url = urlString.parseHttpUrl()
            val baseUrl = baseUrlString.parseHttpUrl()
            // Lowercasing with Locale.ROOT keeps the comparison free of locale rules such as the
            // Turkish dotless i.
            if (baseUrl.host.lowercase(Locale.ROOT) !=
                url.host.lowercase(
                    Locale.ROOT,
                )
            ) {
                return false
            }
            // This is a case-insensitive substring match, so any path containing user/bookings
            // passes, not only an exact or prefix match.
            allowedPaths.any { url.encodedPath.contains(it, ignoreCase = true) }
        } catch (e: PlatformError) {
            Logger.logError(LogLevel.ERROR, e)
            false
        }
    }
}
