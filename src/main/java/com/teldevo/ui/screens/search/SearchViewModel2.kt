/*
 * Keeps one flag recording that navigation was handled, in a Parcelable State restored under the
 * key mviSearchViewModelState. The flag is exposed read-only as state, and markNavigationHandled
 * sets it through update.
 */
package com.teldevo.ui.screens.search

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context.toStateAdapter
import app.context.update
import app.lifecycle2.NonNullLiveData as MutableNonNullLiveData
import livedata.NonNullLiveData
import app.screen.ScreenTracking
import app.screen.TrackedViewModel

class SearchViewModel2(savedStateHandle: SavedStateHandle) :
    TrackedViewModel(savedStateHandle) {

    data class State(val isNavigationHandled: Boolean = false) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "State(isNavigationHandled=$isNavigationHandled)"
        }

        /**
         * Parceling is hand-written: the flag goes out as 1 or 0 and createFromParcel reads any
         * non-zero int as true, so both sides must keep the same field order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(if (isNavigationHandled) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    private val mviState = MutableNonNullLiveData(State()).restoreLoadingState(
        "mviSearchViewModelState"
    )

    val state: NonNullLiveData<State> = mviState.toStateAdapter()

    private var _navigationHandled = false

    fun markNavigationHandled() {
        mviState.update {
            it.copy(isNavigationHandled = true)
        }
    }

    /**
     * Tracking follows the private _navigationHandled field, which starts false.
     */
    override val isTrackingEnabled get() = _navigationHandled

    override val trackingState: ScreenTracking
        get() = TrackingScreen.UNKNOWN.remember()
}
