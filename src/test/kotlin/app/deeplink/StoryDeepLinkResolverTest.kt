/*
 * Runs StoryDeepLinkResolver's handle against a Robolectric activity and gathers whatever it
 * routes into a ReplaySubject. The resolve helper makes a fresh subject for each link. storyArgs
 * then requires that subject to have completed with exactly one StoryScreenFragment, and returns
 * that fragment's arguments. The resolver receives null where a next resolver could go. A link it
 * does not claim therefore ends the subject with an IllegalStateException and no route.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config2.IntentFactory
import app.narrative.StoryScreenFragment
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.feature.story.api.StoryType
import com.teldevo.shared.common.search.SearchParamsReader
import core.ActivityRef
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryDeepLinkResolverTest {

    /**
     * The intent factory below targets this class, and the test activity is built from it as well.
     */
    class HostActivity : ActivityRef()

    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })
    private val intentFactory = IntentFactory { activity: Activity -> Intent(activity, HostActivity::class.java) }
    private val activity = Robolectric.buildActivity(HostActivity::class.java).get()

    /**
     * A ReplaySubject keeps every emitted value and the terminal event, so both can be inspected
     * after handle has returned.
     */
    private fun resolve(link: String): ReplaySubject<Any> {
        val routes = ReplaySubject.create<Any>()
        // handle runs inside runBlocking, so resolve returns only once the resolver has finished
        // emitting.
        runBlocking { StoryDeepLinkResolver(tracker, intentFactory).handle(activity, Uri.parse(link), null, routes) }
        return routes
    }

    private fun storyArgs(routes: ReplaySubject<Any>): StoryScreenFragment.StoryArgs {
        // Completion with exactly one value means the resolver routed once and closed the stream.
        // An error or a second route fails these checks.
        assertTrue(routes.hasComplete())
        assertEquals(1, routes.values.size)
        return (routes.values[0] as StoryScreenFragment).argument
    }

    @Test
    fun storyPathOpensSingleStoryWithLastSegmentOverridingQueryStoryId() {
        // The path's last segment, abc123, must win over storyId=old from the query string.
        val args = storyArgs(resolve("https://www.example.com/story/tips/abc123?storyId=old"))

        assertEquals(StoryType.SINGLE, args.storyDataType)
        assertEquals("abc123", SearchParamsReader.from(args.params).storyId)
    }

    @Test
    fun storyAuthorityOpensStory() {
        // The app scheme puts "story" in the authority, and the id xyz9 is the only path segment.
        val args = storyArgs(resolve("app://story/xyz9"))

        assertEquals("xyz9", SearchParamsReader.from(args.params).storyId)
    }

    @Test
    fun otherLinkWithoutNextResolverEndsWithErrorAndNoRoute() {
        // A "stories" path is not a story link, and with no next resolver the subject errors and
        // emits nothing.
        val routes = resolve("https://www.example.com/stories/abc123")

        assertEquals(0, routes.values.size)
        assertTrue(routes.throwable is IllegalStateException)
    }
}
