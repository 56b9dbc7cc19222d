/*
 * Describes how to open PaymentFragment: the route gives the fragment class, the intent factory
 * that builds the holder activity intent, and the Args to pass along. Args travel as a
 * hand-written Parcelable, and fromSavedState rebuilds them from a SavedStateHandle on the
 * receiving side.
 */
package com.teldevo.feature.checkout.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.search.SearchParams
import app.config2.IntentFactory
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState

class PaymentFragmentLauncher(
    val args: Args,
    val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val fragmentClass = PaymentFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: Args
        get() = args

    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): Args {
            return restoreFromSavedState(savedStateHandle)
        }
    }

    data class Args(
        val offerId: String,
        val clickId: String,
        val params: SearchParams,
        val orderId: String,
        val urlString: String,
        val isProviderBookingComplete: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order, and createFromParcel must read them back in that
         * same order. The Boolean is written as 1 for true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(offerId)
                writeString(clickId)
                writeParcelable(params, flags)
                writeString(orderId)
                writeString(urlString)
                writeInt(if (isProviderBookingComplete) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                // Reads fields in write order. A null string or null params throws
                // NullPointerException through !!, and any nonzero int counts as true.
                // SearchParams is resolved with the class loader of Args.
                return Args(
                    offerId = parcel.readString()!!,
                    clickId = parcel.readString()!!,
                    params = parcel.readParcelable<SearchParams>(Args::class.java.classLoader)!!,
                    orderId = parcel.readString()!!,
                    urlString = parcel.readString()!!,
                    isProviderBookingComplete = parcel.readInt() != 0,
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
