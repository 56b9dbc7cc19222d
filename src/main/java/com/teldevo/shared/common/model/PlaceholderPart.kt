/*
 * Describes one keyed piece of placeholder text with a type and an optional link, serializable
 * with kotlinx.serialization and passable as an Android Parcelable. The parcel holds four strings
 * written and read in the same order: key, text, type, link.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PlaceholderPart(
        val key: String,
        val text: String,
        val type: String,
        val link: String?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<PlaceholderPart> {
        override fun createFromParcel(parcel: Parcel): PlaceholderPart {
            // The !! assertions throw if key, text or type reads back as null; only link may be
            // null.
            return PlaceholderPart(
                key = parcel.readString()!!,
                text = parcel.readString()!!,
                type = parcel.readString()!!,
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaceholderPart?> {
            return arrayOfNulls(size)
        }
    }
}
