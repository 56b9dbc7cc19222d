/*
 * Builds the story API from NetworkModule's Retrofit pointed at a StubServer, loads the front
 * door's feed, then follows the first card's link through StoryDeepLinkResolver and loads the
 * story it routes to. The resolver's route is caught in a ReplaySubject, and the routed fragment's
 * argument both chooses the loader through StoryElementLoaderFactory and supplies its parameters,
 * so the second load depends on what the first returned.
 */
package app.story

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config2.IntentFactory
import app.debugutil.FeatureFlag
import app.deeplink.StoryDeepLinkResolver
import app.di.AppConfig
import app.holder.ResourceText
import app.holder.ScreenTracker
import app.narrative.StoryScreenFragment
import app.network.NetworkModule
import app.storage.DefaultPreferences
import app.theme.AppTheme
import app.tracking2.AppTracker
import com.teldevo.feature.story.api.PostBookingStoryFetcher
import com.teldevo.feature.story.api.StoryApi
import com.teldevo.feature.story.api.StoryDocumentFetcher
import com.teldevo.feature.story.api.StoryFeedFetcher
import com.teldevo.feature.story.api.StoryServiceSelector
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.shared.common.model.StoryElement
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import core.ActivityRef
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The front door's story feed and the story screen's document, loaded as the app builds them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryElementLoaderTest {

    /**
     * A concrete ActivityRef, so Robolectric can build it and the intent factory can target it.
     */
    class HostActivity : ActivityRef()

    private val installId = object : ResourceText {
        override fun getName() = "install-1"
        override fun getVersion() = 1
    }
    /**
     * No theme and no session id; setTheme does nothing.
     */
    private val session = object : ScreenTracker {
        override fun getTheme(): AppTheme? = null
        override fun setTheme(theme: AppTheme?) {}
        override fun getSessionId(): String? = null
    }

    @Test
    fun frontDoorStoryCardOpensItsStoryDocument() = runBlocking {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // commit writes synchronously, so the stub's base URL is stored before AppConfig and
            // the Retrofit below are built.
            context.getSharedPreferences("local_config_provider", 0).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val api = network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson()).create(StoryApi::class.java)
            // Flag reader: popular for StoryFeedStrategy and 10 for every other flag.
            val feedFetcher = StoryFeedFetcher(api, installId, session) { if (it == FeatureFlag.StoryFeedStrategy) "popular" else 10 }
            val loaders = StoryElementLoaderFactory(StoryServiceSelector(feedFetcher, StoryDocumentFetcher(api), PostBookingStoryFetcher(api)))

            // The front door's feed: a carousel of story cards, each linking its story.
            val feed = StoryElementLoader(feedFetcher).loadStoryElements(SearchParamsBuilder.forDefault())
            // single throws unless the feed holds exactly one element, which must be the carousel.
            val cards = feed.single().storyElement as RelatedStoriesElement
            assertEquals(RelatedStoriesElement.LayoutType.CAROUSEL, cards.layoutType)

            // A card's link opens the story screen, which loads that story's document.
            val routes = ReplaySubject.create<Any>()
            val tracker = AppTracker(DefaultPreferences(context), Json { })
            val intentFactory = IntentFactory { activity: Activity -> Intent(activity, HostActivity::class.java) }
            StoryDeepLinkResolver(tracker, intentFactory).handle(
                Robolectric.buildActivity(HostActivity::class.java).get(), Uri.parse(cards.relatedStories[0].link), null, routes)
            // Exactly one route must be emitted, and it must be the story screen fragment.
            val args = (routes.values.single() as StoryScreenFragment).argument
            val story = loaders.createStoryElementLoader(args.storyDataType).loadStoryElements(args.params)

            assertEquals("berlin-weekend", story[0].storyId)
            // The document is an intro followed by two text elements.
            assertEquals(listOf(StoryElement.Type.INTRO, StoryElement.Type.TEXT, StoryElement.Type.TEXT), story.map { it.storyElement.storyElementType })
        }
    }
}
