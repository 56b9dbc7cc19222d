/*
 * Tests two nested types of OrderViewModel without building the view model. OrderTab.fromName
 * turns a deep link's scroll target into a tab, ignoring case, and returns null for an unknown or
 * null name. State is written to a Parcel and read back, for a state with most fields set and for
 * one that leaves most at their defaults.
 */
package com.teldevo.ui.screens.order

import android.os.Parcel
import app.csat2.CsatSheetPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking-details screen state: the deep link's scroll target and the state kept across process death. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderViewModelStateTest {
    @Test
    fun scrollTargetFromDeepLinkFragmentIgnoresCase() {
        // BookingDeepLinkHandler hands "/user/bookings/{id}#weather" on as scrollTo = "weather".
        assertEquals(OrderViewModel.OrderTab.WEATHER, OrderViewModel.OrderTab.fromName("weather"))
        // The capitalised name still maps, which shows that case is ignored.
        assertEquals(OrderViewModel.OrderTab.RECOMMENDATIONS, OrderViewModel.OrderTab.fromName("Recommendations"))
        // A name that matches no tab gives null instead of throwing.
        assertNull(OrderViewModel.OrderTab.fromName("reviews"))
        assertNull(OrderViewModel.OrderTab.fromName(null))
    }

    @Test
    fun stateReadsBackWhatItWrote() {
        // Sets a tab, a weather value, a URL to save and a complete CSAT state, so all of these go
        // through the parcel.
        val withTab = OrderViewModel.State(
            scrollTo = OrderViewModel.OrderTab.WEATHER,
            weather = OrderViewModel.WeatherPeriod.NoWeather,
            isSharingAvailable = true,
            urlToSave = "https://stub.example/receipt.pdf",
            isMobilityVisible = false,
            isAuthenticated = true,
            csatState = CsatSheetPresenter.CsatState.Data(isComplete = true),
            csatProbability = 42
        )
        // No tab, and most fields left at their defaults, so the null and default paths are
        // written and read too.
        val withoutTab = OrderViewModel.State(
            scrollTo = null,
            externalUriString = "https://stub.example/map",
            isMobilityVisible = true,
            csatProbability = 7
        )

        for (state in listOf(withTab, withoutTab)) {
            val parcel = Parcel.obtain()
            try {
                state.writeToParcel(parcel, 0)
                // Rewinds to the start; without this, reading would begin after the written data.
                parcel.setDataPosition(0)
                // Uses State's equals, so every field that equals compares must come back
                // unchanged.
                assertEquals(state, OrderViewModel.State.createFromParcel(parcel))
            } finally {
                // In finally, so the parcel is recycled even when the assertion fails.
                parcel.recycle()
            }
        }
    }
}
