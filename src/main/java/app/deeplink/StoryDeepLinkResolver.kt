/*
 * Recognises story links and builds search parameters for a single story from the link's last path
 * segment and its query. It then emits a story screen onto the route stream before completing it.
 * Links that are not story links, or that have no path segment to use as the id, are forwarded to
 * the next resolver.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import com.teldevo.feature.story.api.StoryType
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.IntentFactory
import io.reactivex.subjects.Subject
import app.narrative.StoryScreenFragment
import app.tracking.Tracker
import app.context.toQueryMap

/**
 * Opens a story from a deep link whose authority is "story" or whose path starts with "/story/".
 */
class StoryDeepLinkResolver(
    tracker: Tracker,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : AbstractDeepLinkResolver(tracker) {

    private fun storyParams(uri: Uri): SearchParams? {
        if (uri.authority != "story" &&
            uri.path?.startsWith(prefix = "/story/", ignoreCase = true) != true
        ) {
            return null
        }
        val storyId = uri.pathSegments.lastOrNull() ?: return null
        return SearchFiltersParams(uri.toQueryMap()).edit().storyId(storyId).toSearchParams()
    }

    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)
        val searchParams = storyParams(uri)

        if (searchParams != null) {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_story",
                        uri.toString()
                    )
                    .send()
            }
            val args = StoryScreenFragment.StoryArgs(StoryType.SINGLE, searchParams)
            routeStream.onNext(StoryScreenFragment(args, fragmentHolderActivityIntentFactory))
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }
    }

    companion object
}
