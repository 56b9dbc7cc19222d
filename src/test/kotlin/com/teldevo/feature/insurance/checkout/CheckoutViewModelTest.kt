/*
 * Checks the travel insurance add-on checkout view model, built through CheckoutViewModelProvider
 * and CheckoutViewModelFactory, against a BasketFacadeCache that each test fills first. The saved
 * state carries an offer id and an order id, and the view model uses them to look up the cached
 * BasketFacadeInstance when it starts. The BasketSession object returns a fixed basket and counts
 * calls to save. Results are read from state and from the first value of the navigation flow,
 * after the main looper has been idled.
 */
package com.teldevo.feature.insurance.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.args.OfferOrderNav
import app.args.PaymentUrlNav
import app.basket.BasketSession
import app.basket.BasketState
import app.basket.BasketStateUpdate
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.config2.IntentFactory
import app.data2.UrlString
import app.search.parameters.EmptySearchParameters
import app.tracking.Tracker
import basket.BasketItem
import basket.BasketItems
import basket.BasketItemsBanner
import basket.BasketSave
import basket.CheckoutStage
import com.teldevo.feature.insurance.payment.PaymentRoute
import fragmentviewmodel.FragmentState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.routes.BackRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Travel insurance add-on: the add-on checkout shows the basket the booking screen put into
 * the shared BasketFacadeCache for its offer and order, keeping only the items added to the basket;
 * "next" saves the basket and opens the payment page at the URL the save returned. Without a cached
 * basket the screen goes back. Built the way FragmentInjectorModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutViewModelTest {

    /**
     * Every Tracker call returns null, so tracking calls from the view model are absorbed and
     * never recorded or checked.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker
    /**
     * Both the offer provider and the payment presenter get this factory, which makes an Intent
     * for a plain Activity.
     */
    private val intentFactory = IntentFactory { activity: Activity -> Intent(activity, Activity::class.java) }
    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty cache.
     */
    private val cache = BasketFacadeCache()
    private var saves = 0

    /**
     * Only the added flag differs between items; each one is a POST_BOOKING item with the same
     * banner and no further entries.
     */
    private fun item(id: String, added: Boolean) =
        BasketItem(id, CheckoutStage.POST_BOOKING, false, added, BasketItemsBanner("Protect your trip", null, null), emptyList())

    /**
     * One added item and one not added, so the screen should show just CoverGenius.
     */
    private val items = BasketItems(listOf(item("CoverGenius", true), item("Other", false)), null, null)

    private val session = object : BasketSession {
        // A flow with no emitter, so the basket shown comes only from the fixed basket below.
        override val state: SharedFlow<BasketStateUpdate> = MutableSharedFlow()
        override val basket: BasketState = BasketState.BasketStateData(items, EmptySearchParameters)
        override suspend fun load() = Unit
        override suspend fun changePaymentType(paymentType: String) = Unit
        override suspend fun addItem(basketItemId: String) = Unit
        // Counts saves and always returns transaction tx1 with its payment URL, which the test
        // expects to see in the payment route.
        override suspend fun save(): BasketSave {
            saves++
            return BasketSave("tx1", UrlString("https://stub.example/pay/tx1"))
        }
    }

    private fun viewModel(): CheckoutViewModel {
        val viewModels = app.checkout7.CheckoutViewModelProvider.provideFactory(
            app.checkout7.CheckoutViewModelFactory.create(
                Provider { cache },
                app.feature.payment.OfferProviderFactory.create(Provider { intentFactory }),
                app.payment2.PresenterFactory.create(Provider { intentFactory }),
                Provider { tracker })
        ).get() as FragmentState
        // The screen's arguments are stored under CheckoutFragmentKey's class name; offer o1 and
        // order 42 form the key used to look up the cached basket.
        val handle = SavedStateHandle(mapOf(CheckoutFragmentKey::class.java.name to OfferOrderNav.ConfirmationArgs("o1", "42")))
        return viewModels.create(handle) as CheckoutViewModel
    }

    /**
     * Runs the coroutines queued on the main looper, such as the basket lookup at start and the
     * save after a tap, before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsAddedItemsOfCachedBasketAndNextOpensPaymentAtSavedUrl() {
        // Cached under the same offer and order the screen is given, so the lookup finds this
        // session.
        cache.putBasketFacade("o1", "42", BasketFacadeInstance(session, "ann@example.com", BasketFacadeInstance.InteractionPage.OrderBookingDetails))

        val viewModel = viewModel()
        idle()
        // The item that was not added is left out of the state.
        assertEquals(listOf("CoverGenius"), viewModel.state.value.basketItems!!.items.map { it.id })

        viewModel.dispatchEvent(CheckoutViewModel.Action.NextClick)
        idle()

        // A single tap on next leads to exactly one save.
        assertEquals(1, saves)
        val route = runBlocking { viewModel.navigation.first() } as PaymentRoute
        // The route carries the offer, the order and the exact URL the save returned.
        assertEquals(PaymentUrlNav.PaymentUrlArgs("o1", "42", "https://stub.example/pay/tx1"), route.argument)
    }

    @Test
    fun noCachedBasketGoesBack() {
        // Cached under offer o2 while the screen asks for o1 with order 42, so the lookup finds
        // nothing.
        cache.putBasketFacade("o2", "42", BasketFacadeInstance(session, "ann@example.com", BasketFacadeInstance.InteractionPage.OrderBookingDetails))

        val viewModel = viewModel()
        idle()

        // With no basket found, the first navigation is a BackRoute, and the basket items in state
        // stay null.
        assertTrue(runBlocking { viewModel.navigation.first() } is BackRoute)
        assertEquals(null, viewModel.state.value.basketItems)
    }
}
