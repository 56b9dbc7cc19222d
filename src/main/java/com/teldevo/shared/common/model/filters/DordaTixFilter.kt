/*
 * Models a named on/off filter that also has availability and optional text. It exposes its state
 * as one name–value pair and writes itself to Parcels field by field.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class DordaTixFilter(
    val name: String,
    var active: Boolean,
    val available: Boolean,
    val description: String? = null,
    val label: String? = null
) : Filter, Parcelable {
    override val output: List<FilterOutput>
        get() = listOf(FilterOutput(name, activeValue))

    /**
     * Text form of active used by output: true gives "1" and false gives "0". The available flag
     * is not reported.
     */
    val activeValue: String
        get() = if (active) "1" else "0"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(if (active) 1 else 0)
            writeInt(if (available) 1 else 0)
            writeString(description)
            writeString(label)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DordaTixFilter> = DordaTixFilter.Creator()
    }

    class Creator : Parcelable.Creator<DordaTixFilter> {
        override fun createFromParcel(p: Parcel): DordaTixFilter {
            with (p) {
                // Arguments evaluate left to right, matching the write order. name is non-null
                // when written, so the !! holds for parcels produced by writeToParcel.
                return DordaTixFilter(readString()!!, readInt() != 0, readInt() != 0, readString(), readString())
            }
        }
        override fun newArray(size: Int): Array<DordaTixFilter?> = arrayOfNulls(size)
    }
}
