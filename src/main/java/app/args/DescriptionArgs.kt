/*
 * Carries a title, optional content and short description, a list of label/icon items and a
 * tracking screen as a Parcelable argument object. Args writes its fields to a Parcel in a fixed
 * order, and its Parcel constructor reads them back in that same order. Each list entry is written
 * and read by DescriptionListItem itself. Both CREATOR companions rebuild instances from a Parcel,
 * so a field added on the write side must be read at the same position.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.tracking.TrackingScreen

interface DescriptionArgs : RouteFactory<DescriptionArgs.Args> {
    data class Args(
        val title: String,
        val content: String?,
        val shortDescription: String? = null,
        val list: List<DescriptionListItem> = listOf(),
        val trackingScreen: TrackingScreen
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them; title and the tracking-screen name
         * are asserted with !!, so a null there throws NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            mutableListOf<DescriptionListItem>().apply {
                // The list is length-prefixed: the count written by writeToParcel decides how many
                // items are read, e.g. a count of 2 reads two label/icon pairs, and 0 yields an
                // empty list.
                repeat(parcel.readInt()) {
                    add(DescriptionListItem.CREATOR.createFromParcel(parcel))
                }
            },
            TrackingScreen.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(shortDescription)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The enum is stored by its name, so a parcel holding a name that is no longer a
            // TrackingScreen constant fails in valueOf with IllegalArgumentException.
            parcel.writeString(trackingScreen.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DescriptionListItem(
        val label: String?,
        val icon: String?
    ) : Parcelable {
        /**
         * Both strings may read back as null; the order label then icon matches writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DescriptionListItem> {
            override fun createFromParcel(parcel: Parcel): DescriptionListItem {
                return DescriptionListItem(parcel)
            }

            override fun newArray(size: Int): Array<DescriptionListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
