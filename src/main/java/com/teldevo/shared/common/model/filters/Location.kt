/*
 * Holds a location filter that turns its id into one search parameter and can be parcelled. Fields
 * are written in declaration order, with geoBounds preceded by an int flag, and CREATOR reads them
 * back in exactly that order.
 */
package com.teldevo.shared.common.model.filters

import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParamsKey

data class Location(
    @field:AnalyticsSerialName("active") var isActive: Boolean = false,

    var name: String = "location",

    var id: String? = null,
    var activeLabel: String? = null,
    var activeLocationName: String? = null,
    var geoBounds: GeoBounds? = null
) : Filter, Parcelable {

    /**
     * Builds an active filter whose activeLocationName repeats activeLabel, while name keeps its
     * default of location.
     */
    constructor(id: String?, activeLabel: String?) : this(
        isActive = true,
        id = id,
        activeLabel = activeLabel,
        activeLocationName = activeLabel
    )

    constructor(id: String?) : this(
        isActive = true,
        id = id
    )

    /**
     * Reading output needs a non-null id, because the !! throws otherwise. For example, id "123"
     * gives one entry keyed by SearchParamsKey.LOCATION's value, with the value 123.
     */
    override val output: List<FilterOutput>
        get() = listOf(FilterOutput(SearchParamsKey.LOCATION.value, id!!))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.isActive) 1 else 0)
        dest.writeString(this.name)
        dest.writeString(this.id)
        dest.writeString(this.activeLabel)
        dest.writeString(this.activeLocationName)
        // Writes 0 when there are no bounds, or 1 followed by the bounds' own fields, so the
        // reader knows whether to call GeoBounds.CREATOR.
        if (this.geoBounds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.geoBounds!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }

            // Named arguments are evaluated in the order written, which matches the write order.
            // The name must not have been written as null.
            override fun createFromParcel(source: Parcel): Location {
                return Location(
                    isActive = source.readInt() != 0,
                    name = source.readString()!!,
                    id = source.readString(),
                    activeLabel = source.readString(),
                    activeLocationName = source.readString(),
                    geoBounds = if (source.readInt() == 0)
                        null
                    else
                        GeoBounds.CREATOR.createFromParcel(source)
                )
            }
        }
    }
}
