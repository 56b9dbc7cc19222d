/*
 * PollRequest moves across Android Parcels by writing its fields in a fixed order and reading them
 * back in that same order in CREATOR; the search map is written as a count followed by key and
 * value pairs.
 */
package com.teldevo.data.webservices.search.requests

import android.os.Parcel
import android.os.Parcelable

data class PollRequest(
        private val language: String,
        private val search: Map<String, String>,
        private val tokens: List<String>,
        private val properties: List<String>,
        private val type: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        // The size goes first so createFromParcel knows how many key/value pairs to read.
        dest.writeInt(search.size)
        search.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeStringList(tokens)
        dest.writeStringList(properties)
        dest.writeStringList(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollRequest> = object : Parcelable.Creator<PollRequest> {
            override fun createFromParcel(parcel: Parcel): PollRequest {
                val language = parcel.readString()!!
                val searchSize = parcel.readInt()
                val search = mutableMapOf<String, String>()
                for (i in 0 until searchSize) {
                    // The key is read before the value, matching the write order; mutableMapOf
                    // keeps the pairs in the order they were written.
                    search[parcel.readString()!!] = parcel.readString()!!
                }
                // The three lists must be read in the order tokens, properties, type, as they were
                // written.
                val tokens = parcel.createStringArrayList()!!
                val properties = parcel.createStringArrayList()!!
                val type = parcel.createStringArrayList()!!

                return PollRequest(language, search, tokens, properties, type)
            }

            override fun newArray(size: Int): Array<PollRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
