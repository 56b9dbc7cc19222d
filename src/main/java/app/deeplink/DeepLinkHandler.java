package app.deeplink;

import android.net.Uri;

import com.teldevo.shared.common.model.DeepLinkData;

import io.reactivex.subjects.Subject;

import java.util.List;

import kotlin.coroutines.Continuation;

import core.ActivityRef;

/**
 * One link in a chain of deep link handlers.
 */
public interface DeepLinkHandler
{
	/**
	 * Returns a handler so setNext calls can be chained.
	 */
	DeepLinkHandler setNext(DeepLinkHandler deepLinkHandler);
	/**
	 * Follows the Kotlin suspend convention: the result is Unit or a suspension marker.
	 */
	Object handle(ActivityRef activityRef, Uri uri, DeepLinkData deepLink, Subject<Object> deepLinkPublisher, Continuation<? super kotlin.Unit> continuation);
}
