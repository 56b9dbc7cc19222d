/*
 * Wraps an optional list of search token strings so it can travel in a Parcel. The list is written
 * with writeStringList and rebuilt with createStringArrayList.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class LiveSearch(
    val liveSearchTokens: List<String>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveSearch> = object : Parcelable.Creator<LiveSearch> {
            override fun newArray(size: Int): Array<LiveSearch?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): LiveSearch {
                return LiveSearch(source.createStringArrayList())
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null token list is written as a length marker only and comes back as null, not as an empty
     * list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(this.liveSearchTokens)
    }
}
