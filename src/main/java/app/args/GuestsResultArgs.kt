/*
 * Defines four guests result keys and the Arguments that pass search parameters, the search origin
 * and the key through a Parcel. writeToParcel stores searchParams and then the two enums by
 * constant name, and the creator restores them in that order, asserting that each one is present.
 * The listener hands its callback an untyped value.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchParams
import search.result.ResultRequest

interface GuestsResultArgs : NavResultDestination {
    /** Calls back with the guests result (a GuestsResultArgs.Arguments) delivered under resultKey to the fragment. */
    fun registerResultListener(fragment: Fragment, resultKey: GuestsResultKey, callback: (Any?) -> Unit)

    enum class GuestsResultKey(override val value: String) : ResultRequest.ResultKey {
        WISHLIST("guests_to_wishlist_result_key"),
        SERP("guests_to_serp_result_key"),
        FD("guests_to_fd_result_key"),
        MAP("guests_to_map_result_key")
    }

    data class Arguments(
        val searchParams: SearchParams,
        val searchOrigin: SearchOrigin,
        val resultKey: GuestsResultKey
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(searchParams, flags)
            // searchOrigin has no default here, so every caller must pick one; its name string is
            // rebuilt with SearchOrigin.valueOf.
            parcel.writeString(searchOrigin.name)
            parcel.writeString(resultKey.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) =
                Arguments(
                    searchParams = parcel.readParcelable(Arguments::class.java.classLoader)!!,
                    searchOrigin = SearchOrigin.valueOf(parcel.readString()!!),
                    resultKey = GuestsResultKey.valueOf(parcel.readString()!!)
                )

            /**
             * newArray returns size empty slots for the reader to fill; for example, size 3 gives
             * [null, null, null].
             */
            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
