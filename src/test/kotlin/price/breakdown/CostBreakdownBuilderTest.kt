/*
 * The first test fetches an offer's price details from a stub server through the app's Retrofit
 * stack and checks the rows that CostBreakdownBuilder makes from them. It then reads the same
 * endpoint's raw JSON for a dated stay with toBookingResult and checks the cancellation row. The
 * second test binds one DescriptionAdapter holder twice to check what the second bind leaves
 * behind.
 */
package price.breakdown

import android.content.Context
import app.di.AppConfig
import app.json.JsonValues
import app.network.NetworkModule
import booking.data.BookingRepositoryImpl
import booking.status.toBookingResult
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.edit
import com.teldevo.stub.StubServer
import costs.CostItem
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An offer's price details (/booking/checkout/priceDetails/{id}) for the asked stay become
 * the cost breakdown's rows: the price first, then the travel price as the total's header. The native
 * checkout's reader (JmPriceDetailsRepository -> toBookingResult) takes the same answer's prices and, for a dated
 * stay, its policy's last free-cancellation day, which the costs screen's cancellation row shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CostBreakdownBuilderTest {
    @Test
    fun priceDetailsOfTheStayBecomeTheCostRows() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // commit() writes synchronously, so the stub server's base URL is stored before
            // AppConfig and Retrofit are built below.
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val orders = BookingRepositoryImpl(network.provideBookingApi(
                network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson())))
            // The stay has a length of three but no dates.
            val stay = SearchParamsBuilder.forLocation("56a734605eeb5").edit().setDuration(3).toSearchParams()

            // blockingGet waits for the single network answer on the test thread.
            val content = orders.searchOffersPage("h-berlin-1", stay).blockingGet()
            val rows = CostBreakdownBuilder.fromPriceDetails(content.priceDetails!!).buildItems(context)

            // The price row comes first and the header second; both show the same amount, and the
            // header is titled by the number of nights.
            assertEquals(
                listOf(CostItem(CostItem.ItemType.TEXT_WITH_PRICE, "Total", "€267"), CostItem(CostItem.ItemType.HEADER_TOTAL_PRICE, "3 nights", "€267")),
                rows.toList()
            )
            // This raw request adds an arrival day to the same offer, which the builder path above
            // never sent.
            val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "booking/checkout/priceDetails/h-berlin-1?duration=3&arrival=2027-02-10").build()).execute().body!!.string()
            val checkout = JsonValues.of(Json.parseToJsonElement(body), "priceDetails").getChild("content").toBookingResult()
            // The raw 267.0 matches the €267 shown in the rows.
            assertEquals(267.0, checkout.price!!.travelPrice.price!!.raw)
            val policy = price.PriceBreakdown(checkout.price, checkout.booking)
            // The dated answer gives the policy a last free-cancellation day.
            assertEquals(java.time.LocalDate.of(2027, 1, 27), policy.cancellationInfo!!.cancellationUntil)
            // With cancellation info present, the cancellation row comes after the price rows.
            assertEquals(CostItem.ItemType.CANCELLATION, CostBreakdownBuilder(policy).buildItems(context).last().itemType)
        }
    }

    @Test
    fun totalRowReboundWithoutDescriptionKeepsNoInfoClick() {
        val context = RuntimeEnvironment.getApplication()
        // showInfo is on and the click callback does nothing, so only whether a listener is
        // attached is tested.
        val adapter = app.description.DescriptionAdapter(showInfo = true) {}
        val holder = adapter.createViewHolder(android.view.LayoutInflater.from(context), android.widget.FrameLayout(context))

        // The first bind has a description; the second, on the same holder, has none.
        adapter.bind(holder, CostItem(CostItem.ItemType.HEADER_TOTAL_PRICE, "3 nights", "€267", "Cleaning included"))
        adapter.bind(holder, CostItem(CostItem.ItemType.HEADER_TOTAL_PRICE, "2 nights", "€178"))

        // Rebinding without a description must clear the click listener left by the first bind.
        assertFalse(holder.itemView.hasOnClickListeners())
    }
}
