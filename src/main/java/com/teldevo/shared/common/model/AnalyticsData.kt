/*
 * Holds analytics data (search data and schema settings) that Gson fills from JSON and that is
 * written to and read from an Android Parcel by hand. Each class writes its fields in a fixed
 * order in writeToParcel, and its CREATOR reads them back in that same order. A nullable nested
 * object is preceded by an int flag, so every reader must take the flag before deciding whether to
 * parse the object. Plain strings go through writeString and readString directly, which carry null
 * themselves and need no flag.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class AnalyticsData(
    @AnalyticsSerialName("search", alternate = ["alternativeSearch"])
    val search: SearchAnalytics?,
    @AnalyticsSerialName("settings")
    val settings: Settings?,
) : Parcelable {

    data class SearchAnalytics(
        @AnalyticsSerialName("data")
        val data: String?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SearchAnalytics> = object : Parcelable.Creator<SearchAnalytics> {
                // A null data string survives the round trip through readString, so no presence
                // flag is needed at this level.
                override fun createFromParcel(parcel: Parcel) = SearchAnalytics(parcel.readString())

                override fun newArray(size: Int): Array<SearchAnalytics?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }
    }


    data class Settings(
        @AnalyticsSerialName("schemas")
        val schema: Schema?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                // The int read here is the flag written first by writeToParcel, and Schema fields
                // are read only when it is non-zero.
                override fun createFromParcel(parcel: Parcel) = Settings(
                    if (parcel.readInt() == 0) null else Schema.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (schema == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                schema.writeToParcel(parcel, flags)
            }
        }

        data class Schema(
            val search: String?,
            val contextOffer: String?,
            val altSearch: String?
        ): Parcelable {

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Schema> = object : Parcelable.Creator<Schema> {
                    // The strings are read in the order search, contextOffer, altSearch, matching
                    // writeToParcel; reordering either side would silently swap values.
                    override fun createFromParcel(parcel: Parcel) = Schema(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<Schema?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(search)
                parcel.writeString(contextOffer)
                parcel.writeString(altSearch)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsData> = object : Parcelable.Creator<AnalyticsData> {
            // A leading 0 marks a null value, 1 a present one
            override fun createFromParcel(parcel: Parcel) = AnalyticsData(
                if (parcel.readInt() == 0) null else SearchAnalytics.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Settings.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<AnalyticsData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * With search null and settings holding a schema, the parcel holds 0, then 1, then the
     * settings flag 1 and the three schema strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (search == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            search.writeToParcel(parcel, flags)
        }

        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
    }
}
