/*
 * Holds cookie entries grouped by group name, together with a timestamp in milliseconds, and moves
 * them through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep
 * exactly the same field order, so a change to one needs the same change to the other.
 */
package app.settings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CookieCollection(
    val timestampInMs: Long,
    val groups: Map<CookieGroupName, List<Cookie>>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookieCollection> {
            override fun createFromParcel(parcel: Parcel): CookieCollection {
                val timestampInMs = parcel.readLong()
                val size = parcel.readInt()
                // associate builds an insertion-ordered map, so groups come back in the order they
                // were written, and a repeated key keeps only its last list.
                val groups = (0 until size).associate {
                    val key = CookieGroupName.CREATOR.createFromParcel(parcel)
                    val entrySize = parcel.readInt()
                    val entry = (0 until entrySize).map {
                        parcelableCreator<Cookie>().createFromParcel(parcel)
                    }
                    key to entry
                }

                return CookieCollection(
                    timestampInMs = timestampInMs,
                    groups = groups
                )
            }

            override fun newArray(size: Int): Array<CookieCollection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timestampInMs)
        out.writeInt(groups.size)
        // Each group is written as its name, then its cookie count, then its cookies. For example,
        // "analytical" with two cookies gives the name, 2, cookie, cookie.
        groups.forEach { (key, value) ->
            key.writeToParcel(out, flags)
            out.writeInt(value.size)
            value.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
