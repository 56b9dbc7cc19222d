package com.teldevo.feature.checkout.error

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.args.ErrorNavigation
import app.tracking.Tracker
import di.payment.PaymentErrorViewModelFactory
import di.payment.PaymentErrorViewModelProvider
import fragmentviewmodel.FragmentState
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A failed payment: the error sheet opens with the error id its route was given, a dismiss
 * request closes it, and the closed state is kept in the saved state so a recreated screen does not
 * open the sheet again. The view model is built the way FragmentInjectorModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentErrorSheetViewModelTest {

    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, _, _ -> null } as Tracker

    private val viewModels = PaymentErrorViewModelProvider.createProvider(
        PaymentErrorViewModelFactory.create(Provider { tracker })
    ).get() as FragmentState

    // The route puts its ErrorArgs under its own class name (BaseNavigationRoute.routeName).
    private fun routeHandle(errorId: String?) = SavedStateHandle(
        mapOf(PaymentErrorSheetFactory::class.java.name to ErrorNavigation.ErrorArgs(errorId))
    )

    private fun viewModel(handle: SavedStateHandle) =
        viewModels.create(handle) as PaymentErrorSheetViewModel

    @Test
    fun opensWithErrorIdFromRouteArgs() {
        val viewModel = viewModel(routeHandle("card_declined"))

        assertEquals(PaymentErrorSheetViewModel.State("card_declined", isOpen = true), viewModel.state.value)
    }

    @Test
    fun dismissRequestClosesSheetAndKeepsErrorId() {
        val viewModel = viewModel(routeHandle("card_declined"))

        viewModel.dispatchEvent(PaymentErrorSheetViewModel.PaymentErrorSheetEvent.OnDismissRequest)

        assertEquals(PaymentErrorSheetViewModel.State("card_declined", isOpen = false), viewModel.state.value)
    }

    @Test
    fun closedSheetStaysClosedWhenRecreatedFromSavedState() {
        val handle = routeHandle("card_declined")
        val first = viewModel(handle)
        first.dispatchEvent(PaymentErrorSheetViewModel.PaymentErrorSheetEvent.OnDismissRequest)
        shadowOf(Looper.getMainLooper()).idle()

        val recreated = viewModel(handle)

        assertEquals(PaymentErrorSheetViewModel.State("card_declined", isOpen = false), recreated.state.value)
    }
}
