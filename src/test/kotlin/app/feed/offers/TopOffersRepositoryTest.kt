/*
 * Tests TopOffersRepository against the stub server through the app's Retrofit ApiService. The
 * PopularOffersCount flag is fixed at 3. The first test takes the first list that observeOffers
 * emits and checks three things: its size, its leading offer, and that the price poller was handed
 * exactly that list once. The second test starts a stored-offers load and then observes the
 * offers. It expects the stored load to give 3 offers and the observed stream to emit two lists of
 * 3.
 */
package app.feed.offers

import android.content.Context
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.network.ApiService
import app.network.NetworkModule
import app.offers.details.OffersLoader
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.stub.StubServer
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopOffersRepositoryTest {
    /** The app's API service, pointed at the stub server through the backend-host setting. */
    private fun apiOn(server: StubServer): ApiService {
        val context = RuntimeEnvironment.getApplication()
        // The override is committed before AppConfig is built, so Retrofit's base URL points at
        // the stub.
        context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
            .putString("cfg_web_service_base_url", server.baseUrl).commit()
        val network = NetworkModule()
        return network.provideApiService(
            network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson())
        )
    }

    @Test
    fun loadsAsManyPopularOffersAsRemoteConfigAsksForAndPollsTheirPrices() {
        StubServer().start().use { server ->
            val api = apiOn(server)
            val polled = mutableListOf<List<Offer>>()
            // The poller records each list it is handed and emits nothing. Only the repository's
            // own list reaches the subscriber.
            val pricePolling = OffersLoader { _, offers -> polled.add(offers); Observable.empty() }
            // Answers 3 for PopularOffersCount and throws for any other flag.
            val flags = DataLoader { flag -> if (flag == FeatureFlag.PopularOffersCount) 3 else error("unexpected $flag") }

            // The 10-second timeout turns a stalled stream into a failure instead of a hang.
            // blockingFirst then takes the first list.
            val offers = TopOffersRepository(api, pricePolling, flags).observeOffers()
                .timeout(10, TimeUnit.SECONDS).blockingFirst()

            assertEquals(listOf("h-berlin-1"), offers.take(1).map { it.id })
            assertEquals(3, offers.size)
            // Exactly one poll was made, and it received the very list that was emitted.
            assertEquals(listOf(offers), polled)
        }
    }

    /** The similar-offers screen's popular offers: a stored-offers load, then the observed list (a second load). */
    @Test
    fun aStoredOffersLoadGivesItsOffersAndOverlappingLoadsListThemOnce() {
        StubServer().start().use { server ->
            val api = apiOn(server)
            val flags = DataLoader { flag -> if (flag == FeatureFlag.PopularOffersCount) 3 else error("unexpected $flag") }
            val repository = TopOffersRepository(api, OffersLoader { _, _ -> Observable.empty() }, flags)

            // The stored load is started before the observed stream is subscribed, so the two
            // loads overlap.
            val stored = repository.observeStoredOffers()
            val lists = repository.observeOffers().test()

            assertEquals(3, stored.timeout(10, TimeUnit.SECONDS).blockingGet().size)
            // awaitCount(2) waits for two emissions, each holding the 3 offers the flag asks for.
            assertEquals(listOf(3, 3), lists.awaitCount(2).values().map { it.size })
        }
    }
}
