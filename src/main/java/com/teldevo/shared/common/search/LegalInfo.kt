/*
 * Holds a legal notice text and an optional page link, and flattens them into an Android Parcel as
 * two strings.
 */
package com.teldevo.shared.common.search

import android.os.Parcel
import android.os.Parcelable

data class LegalInfo(
    val description: String,
    val pageLink: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the strings back in this same order, so both sides must change
        // together.
        dest.writeString(description)
        dest.writeString(pageLink)
    }

    companion object CREATOR : Parcelable.Creator<LegalInfo> {
        override fun createFromParcel(parcel: Parcel): LegalInfo {
            return LegalInfo(
                description = parcel.readString()!!,
                pageLink = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LegalInfo?> = arrayOfNulls(size)
    }
}
