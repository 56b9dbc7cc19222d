/*
 * Holds one cancellation time frame as date and text strings plus an optional type, and writes and
 * reads it through an Android Parcel in a fixed field order.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcel
import android.os.Parcelable

data class CancellationItem(
        val date: String?,
        val text: String?,
        val type: CancellationType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(text)
        // The type goes in as a presence flag then its constant name, and reading rebuilds it with
        // valueOf, which throws if the name matches no constant.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    class Creator : Parcelable.Creator<CancellationItem> {
        override fun createFromParcel(source: Parcel): CancellationItem {
            val date = source.readString()
            val text = source.readString()
            val type =
                if (source.readInt() == 0) null else CancellationType.valueOf(source.readString()!!)
            return CancellationItem(date, text, type)
        }

        override fun newArray(size: Int): Array<CancellationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CancellationItem> = Creator()
    }
}
