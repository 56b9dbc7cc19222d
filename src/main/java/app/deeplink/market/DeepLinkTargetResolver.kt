package app.deeplink.market

import android.net.Uri
import app.errors2.HtgErrorUtils
import app.network.ApiService
import com.teldevo.logging.AppErrorCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class DeepLinkTargetResolver(private val mainApi: ApiService) {

    /**
     * Any failure of the API call is thrown to the caller. Callers that must not fail use
     * resolveLinkSafely.
     */
    suspend fun resolveLink(uri: Uri): DeepLink {
        if (uri.host != "home.tg") {
            // Links of other hosts are not resolved through the API.
            return DeepLink(uri, null)
        }

        // Subscribing on the IO dispatcher keeps the request off the caller's thread.
        val deepLink = withContext(Dispatchers.IO) {
            mainApi.resolveDeepLink(uri.toString()).await()
        }

        return DeepLink(uri, deepLink)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun resolveLinkSafely(deepLinkUri: Uri): DeepLink {
        return try {
            resolveLink(deepLinkUri)
        } catch (e: Exception) {
            // Log a non-fatal error, if the deep link could not be resolved, but continue.
            HtgErrorUtils.logThrowable(e, AppErrorCategory.deeplink)
            // Routing can still go ahead on the bare uri without API data.
            DeepLink(deepLinkUri, null)
        }
    }

    companion object
}
