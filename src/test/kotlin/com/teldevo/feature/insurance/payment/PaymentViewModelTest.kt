/*
 * Checks how the insurance add-on payment ends. The payment view model is built through
 * PaymentViewModelFactory with offer o1, order 42 and the payment URL. A PaymentUrlInterceptor
 * inside a NavigationCommandDispatcher decides, for each URI, whether it may load. When the
 * interceptor cancels a load, its cancel action sends PaymentSuccess to the view model, which then
 * reloads the cached basket session and navigates to the success screen. The test counts the
 * session's loads to check that only the bookings page starts this path.
 */
package com.teldevo.feature.insurance.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.args.OrderIdNav
import app.args.PaymentUrlNav
import app.basket.BasketSession
import app.basket.BasketState
import app.basket.BasketStateUpdate
import app.booking.summary.NavigationCommandDispatcher
import app.booking.summary.NavigationCommandDispatcher.NavigationResult
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.config2.IntentFactory
import app.data2.UrlString
import app.format.EnvironmentSettings
import app.payment2.PaymentUrlInterceptor
import app.search.parameters.EmptySearchParameters
import app.tracking.Tracker
import basket.BasketItem
import basket.BasketItems
import basket.BasketItemsBanner
import basket.BasketSave
import basket.CheckoutStage
import com.teldevo.feature.insurance.success.SuccessFragmentHolder
import fragmentviewmodel.FragmentState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The travel insurance add-on's end: the add-on payment page is done when it leads to the market's bookings page;
 * the payment screen's interceptor (as PaymentFragment installs it) stops that load, and the view model reloads the
 * paid basket and opens the success screen for the offer and order. Pages of the payment provider load on. Built the
 * way FragmentInjectorModule builds the payment screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {

    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker
    /**
     * Only getMarketUrl has an answer; the interceptor compares URIs with this market URL.
     */
    private val settings = Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, m, _ ->
        if (m.name == "getMarketUrl") "https://www.rentals.example/" else null
    } as EnvironmentSettings
    private val intentFactory = IntentFactory { activity: Activity -> Intent(activity, Activity::class.java) }
    /**
     * A new cache for each test instance; the single test fills it under offer o1 and order 42.
     */
    private val cache = BasketFacadeCache()
    /**
     * Counts reloads of the basket, which should happen only once the payment has ended.
     */
    private var loads = 0

    private val session = object : BasketSession {
        override val state: SharedFlow<BasketStateUpdate> = MutableSharedFlow()
        override val basket: BasketState = BasketState.BasketStateData(
            BasketItems(listOf(BasketItem("CoverGenius", CheckoutStage.POST_BOOKING, false, true, BasketItemsBanner("Protect your trip", null, null), emptyList())), null, null),
            EmptySearchParameters)
        // Each load adds one, so the count shows how many times the paid basket was reloaded.
        override suspend fun load() { loads++ }
        override suspend fun changePaymentType(paymentType: String) = Unit
        override suspend fun addItem(basketItemId: String) = Unit
        override suspend fun save() = BasketSave("tx1", UrlString("https://www.rentals.example/pay/tx1"))
    }

    @Test
    fun bookingsPageEndsThePaymentWithTheSuccessScreenOtherPagesLoadOn() {
        cache.putBasketFacade("o1", "42", BasketFacadeInstance(session, "ann@example.com", BasketFacadeInstance.InteractionPage.OrderBookingDetails))
        // Arguments are stored under PaymentRoute's class name and hold offer o1, order 42 and the
        // URL from the earlier save.
        val viewModel = (app.payment2.PaymentViewModelFactory.provideFactory(
            app.payment2.PaymentViewModelProvider.create(Provider { cache }, app.insurance.SuccessPresenterFactory.create(Provider { intentFactory }), Provider { tracker })
        ).get() as FragmentState).create(SavedStateHandle(mapOf(PaymentRoute::class.java.name to PaymentUrlNav.PaymentUrlArgs("o1", "42", "https://www.rentals.example/pay/tx1")))) as PaymentViewModel
        // This wiring makes a cancelled load lead straight to a PaymentSuccess event.
        val interceptor = PaymentUrlInterceptor(settings).apply { setOnCancelAction { viewModel.dispatchEvent(PaymentViewModel.PaymentAction.PaymentSuccess) } }
        // The dispatcher asks its single interceptor about each URI the page would load.
        val pages = NavigationCommandDispatcher(listOf(interceptor))

        // A page of the payment provider loads normally.
        assertEquals(NavigationResult.Continue, pages.canLoadUri(Uri.parse("https://pay.provider.example/3ds?tx=tx1")))
        // A market page other than the bookings page also loads, so being on the market host alone
        // does not end the payment.
        assertEquals(NavigationResult.Continue, pages.canLoadUri(Uri.parse("https://www.rentals.example/help")))
        shadowOf(Looper.getMainLooper()).idle()
        // Even after idling, no reload has happened, so none of the earlier pages triggered the
        // success path.
        assertEquals(0, loads)

        // The bookings page for order 42 is blocked, which fires the cancel action.
        assertEquals(NavigationResult.Cancel, pages.canLoadUri(Uri.parse("https://www.rentals.example/user/bookings/42")))
        shadowOf(Looper.getMainLooper()).idle()
        // PaymentSuccess reloads the basket exactly once.
        assertEquals(1, loads)
        val route = runBlocking { viewModel.navigation.first() } as SuccessFragmentHolder
        // The success route gets the same offer and order that the payment screen was given.
        assertEquals(OrderIdNav.OrderDetailsArgs("o1", "42"), route.argument)
    }
}
