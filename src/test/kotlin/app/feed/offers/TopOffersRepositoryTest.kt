package app.feed.offers

import android.content.Context
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.AppConfig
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
    @Test
    fun loadsAsManyPopularOffersAsRemoteConfigAsksForAndPollsTheirPrices() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val api = network.provideApiService(
                network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson())
            )
            val polled = mutableListOf<List<Offer>>()
            val pricePolling = OffersLoader { _, offers -> polled.add(offers); Observable.empty() }
            val flags = DataLoader { flag -> if (flag == FeatureFlag.PopularOffersCount) 3 else error("unexpected $flag") }

            val offers = TopOffersRepository(api, pricePolling, flags).observeOffers()
                .timeout(10, TimeUnit.SECONDS).blockingFirst()

            assertEquals(listOf("h-berlin-1"), offers.take(1).map { it.id })
            assertEquals(3, offers.size)
            assertEquals(listOf(offers), polled)
        }
    }
}
