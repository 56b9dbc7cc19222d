package app.deeplink

import android.net.Uri

import com.teldevo.shared.common.model.DeepLinkData

import io.reactivex.subjects.Subject

import core.ActivityRef

/**
 * One link in a chain of deep link handlers.
 */
interface DeepLinkHandler
{
	/**
	 * Returns a handler so setNext calls can be chained.
	 */
	fun setNext(deepLinkHandler: DeepLinkHandler): DeepLinkHandler
	/**
	 * Follows the Kotlin suspend convention: the result is Unit or a suspension marker.
	 */
	suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLink: DeepLinkData?, deepLinkPublisher: Subject<Any>)
}
