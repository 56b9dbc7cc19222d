package app.deeplink

import android.net.Uri
import app.di.AppConfig
import app.errors2.logThrowableWithDefaults
import app.tracking.Tracker
import core.ActivityRef
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.DeepLinkData
import io.reactivex.subjects.Subject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Handles URLs that are supposed to be "unwrapped" via the `<deep link scheme>://url?v=` deep links.
 */
class WrappedUrlDeepLinkHandler(
    tracker: Tracker,
    private val localConfig: AppConfig
) : AbstractDeepLinkResolver(
        tracker
) {

    /**
     * Decodes the specified [encodedUrl].
     *
     * @return Decoded URL, or null if the decoding couldn't be performed.
     */
    private fun decodeUrlParameter(encodedUrl: String?): Uri? {
        // Returning null makes the caller keep the normalized original URI.
        if (encodedUrl.isNullOrBlank()) {
            // There is no URL to perform the decoding on.
            return null
        }

        return try {
            // URLDecoder turns "+" into a space and decodes %XX sequences before parsing.
            URLDecoder.decode(encodedUrl, "UTF-8").let {
                Uri.parse(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: UnsupportedEncodingException) {
            val cause = IllegalArgumentException("Failed to decode the specified deep link parameter. " +
                    "Reference: $encodedUrl", e)

            val exception = UnsupportedOperationException("Unable to decode deep link parameter.", cause)
            logThrowableWithDefaults(exception, AppErrorCategory.deeplink)

            null
        }
    }

    override suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLinkData: DeepLinkData?, routeStream: Subject<Any>) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        // normalizeScheme lowercases the scheme. The wrapper check below compares the scheme
        // without regard to case.
        val normalizedUri = uri.normalizeScheme()

        // Replace the current URI with what it's supposed to be handled as.
        // i.e. the `<deep link scheme>://url?v=`s contents.
        val resultUrl = if (uri.scheme.equals(localConfig.deepLinkSchema, ignoreCase = true) && uri.host == "url") {
            // first, find the 'v' parameter
            decodeUrlParameter(uri.getQueryParameter("v")) ?: normalizedUri
        } else {
            normalizedUri
        }

        // This handler never finishes a route itself. Every link goes on to the next handler,
        // unwrapped or not.
        passToNext(activityRef, resultUrl, deepLinkData, routeStream)
    }
}
