/*
 * Carries a screen's launch arguments into TalsaNiaActivity and back out again for its view model.
 * startFromActivity hands the Parcelable Args to startRouteActivity, and the companion create
 * reads them back from a SavedStateHandle through restoreFromSavedState, casting the result to
 * Args.
 */
package com.teldevo.ui.screens.talsania

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseNavigationRoute
import app.base2.restoreFromSavedState
import app.base2.startRouteActivity
import com.teldevo.shared.common.model.price.PriceDetails
import com.teldevo.shared.common.search.SearchParams
import kotlinx.parcelize.Parcelize

class TalsaNiaNavigator(
    private val args: Args
) : BaseNavigationRoute() {


    companion object {
        /**
         * The view model reads its Args through this, so the handle must hold the Args that
         * startFromActivity passes to TalsaNiaActivity.
         */
        fun create(
            savedStateHandle: SavedStateHandle
        ): Args =
            restoreFromSavedState(savedStateHandle) as Args
    }

    override fun startFromActivity(activity: FragmentActivity) {
        startRouteActivity(
            activity,
            TalsaNiaActivity::class,
            args
        )
    }

    /**
     * Parcelable so it can travel with the launch and be read back from saved state; priceDetails
     * is nullable, and price items open the costs screen only when it is set.
     */
    @Parcelize
    data class Args(
        val offerId: String,
        val niceId: String,
        val offerIdForDetails: String,
        val searchParams: SearchParams,
        val priceDetails: PriceDetails?,
        val isJmOffer: Boolean,
    ) : Parcelable
}
