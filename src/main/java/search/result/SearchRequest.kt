/*
 * Result request that carries SearchParams under a calendar result key: startFromActivity, from
 * ResultRequest, posts the Arguments, and register lets a fragment receive them.
 */
package search.result

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.args.CalendarResultArgs
import com.teldevo.shared.common.search.SearchParams

internal class SearchRequest(
    override val resultKey: CalendarResultArgs.CalendarResultKey,
    override val args: Arguments
) : ResultRequest() {

    /**
     * Equality and hash depend only on searchParams, so two instances that wrap equal params are
     * equal.
     */
    class Arguments(
        internal val searchParams: SearchParams
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(searchParams, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Arguments) return false

            if (searchParams != other.searchParams) return false

            return true
        }

        override fun hashCode(): Int {
            return searchParams.hashCode()
        }

        override fun toString(): String {
            return "Arguments(searchParams=$searchParams)"
        }

        companion object {
            @JvmField
            val CREATOR = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            /**
             * Reads with this class's class loader; a null SearchParams in the parcel throws at
             * the assertion.
             */
            override fun createFromParcel(parcel: Parcel) =
                Arguments(
                    parcel.readParcelable<SearchParams>(Arguments::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
        }
    }

    companion object {
        internal fun register(
            owner: Fragment,
            resultKey: CalendarResultArgs.CalendarResultKey,
            callback: (Arguments) -> Unit
        ) {
            // Called inside the companion, so the receiver is this companion object and the bundle
            // key read is SearchRequest's class name.
            registerResultListener(owner, resultKey, callback)
        }
    }
}
