/*
 * Holds one search suggestion parsed by Gson, where SearchParamsAsMapAdapter turns searchParams
 * into a string map, and carries it across Android Parcels. writeToParcel writes htmlTitle, id,
 * the meta list and shortTitle, then the map as a count followed by key and value pairs. The
 * private constructor reads the same fields in the same order, so both sides must change together.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.teldevo.shared.common.util.StringFormat
import com.teldevo.shared.common.util.typeadapters.SearchParamsAsMapAdapter

data class Suggestion(
    @SerializedName("htmlTitle") val htmlTitle: String?,
    @SerializedName("id") val id: String,
    @SerializedName("meta") val meta: List<String>?,
    @SerializedName("shortTitle") val shortTitle: String?,
    @JsonAdapter(SearchParamsAsMapAdapter::class)
    @SerializedName("searchParams") val searchParams: Map<String, String>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Suggestion> {
            override fun createFromParcel(parcel: Parcel) = Suggestion(parcel)

            override fun newArray(size: Int): Array<Suggestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True only when meta is present and still has entries after StringFormat.clearEmptyValues
     * processes it.
     */
    fun hasMetaData() = meta != null && StringFormat.clearEmptyValues(meta.toTypedArray()).isNotEmpty()

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString(),
        mutableMapOf<String?, String?>().also { map ->
            repeat(parcel.readInt()) { _ ->
                map.put(parcel.readString(), parcel.readString())
            }
        }.toMap() as Map<String, String>
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(htmlTitle)
        dest.writeString(id)
        dest.writeStringList(meta)
        dest.writeString(shortTitle)
        dest.writeInt(searchParams.size)
        searchParams.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }
}
