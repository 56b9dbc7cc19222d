/*
 * Carries a filters result key and search parameters into a Parcel and back, and declares how a
 * fragment gets called back with the filters result under that key. Unlike the other argument
 * classes here, the key is written before searchParams, so the creator reads it first too.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.teldevo.shared.common.search.SearchParams
import search.result.ResultRequest

interface FiltersResultArgs : NavResultDestination {
    /** Calls back with the filters result (an Arguments) delivered under resultKey to the fragment. */
    fun setResultListener(fragment: Fragment, resultKey: FiltersResultKey, callback: (Arguments) -> Unit)

    enum class FiltersResultKey(override val value: String) : ResultRequest.ResultKey {
        SERP("filters_to_serp_result_key"),
        MAP("filters_to_map_result_key")
    }

    data class Arguments(val resultKey: FiltersResultKey, val searchParams: SearchParams) :
        Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Swapping these two writes without swapping the reads would make the creator misread
            // both fields.
            dest.writeString(resultKey.name)
            dest.writeParcelable(searchParams, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) = Arguments(
                resultKey = FiltersResultKey.valueOf(parcel.readString()!!),
                searchParams = parcel.readParcelable(Arguments::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
