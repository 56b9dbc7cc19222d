/*
 * Normalises the scheme of every incoming link and, for links using the app's own deep link
 * schema, swaps that scheme for the market URL before passing the result on. This resolver never
 * ends the chain; later resolvers always see the normalised or rewritten URI.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.di.AppConfig
import app.format.EnvironmentSettings
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import io.reactivex.subjects.Subject

// Uri.parse("").scheme --> result null
// Uri.parse("https://www.google.de").scheme --> result "https"
// Sequential approach to handle deeplinks. When one handler can't handle a provided deeplink it is passed to the next
class SchemeRewriteHandler(
    tracker: Tracker,
    private val localConfig: AppConfig,
    private val environmentSettings: EnvironmentSettings,
) : AbstractDeepLinkResolver(tracker) {

    @Suppress("SuspiciousMethodCalls")
    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, deepLinkData, subject)
        val normalizedUri = uri.normalizeScheme()
        val modifiedUri = if (uri.scheme.equals(localConfig.deepLinkSchema)) {
            rewriteScheme(normalizedUri)
        } else {
            normalizedUri
        }
        passToNext(activity, modifiedUri, deepLinkData, subject)
    }

    private fun rewriteScheme(uri: Uri): Uri =
        Uri.parse(
            uri.toString()
                .replace("${uri.scheme}://", environmentSettings.marketUrl),
        )
}
