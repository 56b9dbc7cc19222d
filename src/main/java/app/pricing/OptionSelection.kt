/*
 * Describes one bookable service where a single choice is made from a list of options, and copies
 * it across an Android Parcel by hand. The options are written as a count and then each
 * ServiceOption in turn. The read side must use the same layout.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable

data class OptionSelection(
    val id: String,
    val label: String,
    val options: List<ServiceOption>,
) : ServiceSelection() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OptionSelection> = object : Parcelable.Creator<OptionSelection> {
            override fun createFromParcel(parcel: Parcel): OptionSelection {
                return OptionSelection(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    options = mutableListOf<ServiceOption>().apply {
                        repeat(parcel.readInt()) {
                            add(ServiceOption.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<OptionSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "JmBookableServiceOptionSelection(id=$id, label=$label, options=$options)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // The count goes first so the reader knows where the option entries end and any following
        // data begins.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
