/*
 * Builds ReviewsRepository on the app's Retrofit stack, pointed at the stub server through the
 * stored base URL. The test checks how fetchReviews sorts translated reviews and that
 * fetchReviewSummary gives back a cached result.
 */
package reviews

import android.content.Context
import app.di.AppConfig
import app.network.NetworkModule
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewsRepositoryTest {
    @Test
    fun translatedReviewsMoveToTranslatedListAndTheSummaryIsFetchedOnce() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // commit() stores the base URL synchronously, before AppConfig is built.
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val repository = ReviewsRepository(network.provideServiceApi(
                network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson())))

            // Of the two asked reviews only r-b1-1 has a translation.
            val translated = repository.fetchReviews("h-berlin-1", listOf("r-b1-1", "r-b1-2")).blockingGet()
            // When every returned review is translated, the plain list is null, not empty.
            assertNull(translated.list)
            assertEquals(listOf("r-b1-1"), translated.translatedList!!.map { it.reviewId })
            // Each review moved to the translated list is marked as translated.
            assertTrue(translated.translatedList!!.all { it.isTranslated })

            val summary = repository.fetchReviewSummary("h-berlin-1").blockingGet()
            assertEquals(3, summary.list!!.size)
            // assertSame shows that the second call returns the very same object, not a freshly
            // parsed answer.
            assertSame(summary, repository.fetchReviewSummary("h-berlin-1").blockingGet())
        }
    }
}
