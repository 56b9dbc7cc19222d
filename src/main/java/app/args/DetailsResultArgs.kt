/*
 * Pairs a details result key with the search parameters sent to that screen, and declares how a
 * fragment registers to receive the details result under that key. Arguments writes searchParams
 * and then the key's constant name, and ArgumentsCreator reads them back in that order, failing on
 * a null value or an unknown name.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.teldevo.shared.common.search.SearchParams
import search.result.ResultRequest

interface DetailsResultArgs : NavResultDestination {
    /** Calls back with the details result delivered under resultKey to the fragment. */
    fun registerResultListener(fragment: Fragment, resultKey: DetailsResultKey, callback: (Any?) -> Unit)

    enum class DetailsResultKey(override val value: String) : ResultRequest.ResultKey {
        DETAILS("jm_guests_to_details_result_key"),
    }

    data class Arguments(val searchParams: SearchParams, val resultKey: DetailsResultKey) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(searchParams, flags)
            parcel.writeString(resultKey.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) = Arguments(
                searchParams = parcel.readParcelable(Arguments::class.java.classLoader)!!,
                resultKey = DetailsResultKey.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
