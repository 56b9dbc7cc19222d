/*
 * Holds search analytics data and settings schemas that Gson reads from JSON by their
 * SerializedName keys, and lets every level be passed in an Android Parcel. Each class writes its
 * fields in a fixed order, and its CREATOR reads them back in the same order. A nullable nested
 * object is preceded by an int flag, 0 for null and 1 for present, and its fields follow only when
 * the flag is 1.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnalyticsData(
    @SerializedName("search") val search: SearchAnalytics?,
    @SerializedName("settings") val settings: Settings?) : Parcelable {
    /**
     * The parcel form is one string, which may be null because writeString and readString both
     * carry null.
     */
    data class SearchAnalytics(@SerializedName("data") val data: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }

        companion object {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<SearchAnalytics> = object : Parcelable.Creator<SearchAnalytics> {
                override fun createFromParcel(parcel: Parcel): SearchAnalytics {
                    return SearchAnalytics(parcel.readString())
                }

                override fun newArray(size: Int): Array<SearchAnalytics?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Settings(@SerializedName("schemas") val schema: Schema?) : Parcelable {
        data class Schema(@SerializedName("search") val search: String?,
            @SerializedName("contextOffer") val contextOffer: String?) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order must match createFromParcel, which passes the two strings to the
             * constructor by position. Swapping one side alone would swap search and contextOffer.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(search)
                parcel.writeString(contextOffer)
            }

            companion object {
                @JvmField
                @Suppress("UNUSED")
                val CREATOR: Parcelable.Creator<Schema> = object : Parcelable.Creator<Schema> {
                    override fun createFromParcel(parcel: Parcel): Schema {
                        return Schema(
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Schema?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag tells the reader whether Schema's two strings follow. Without it, a null
            // schema could not be told apart from a schema whose strings are null.
            if (schema == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                schema.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    // The flag is read first. When it is 0, nothing more is read for this
                    // Settings, so the next reader starts at the right position.
                    return Settings(
                        if (parcel.readInt() == 0) null else Schema.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: search null and settings holding Schema("a", "b") are written as 0, 1, 1, "a", "b".
     * The outer flag comes first, then Settings' own flag, then the strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (search == null) {
            parcel.writeInt(0)
        } else {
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

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AnalyticsData> = object : Parcelable.Creator<AnalyticsData> {
            override fun createFromParcel(parcel: Parcel): AnalyticsData {
                // Kotlin evaluates arguments left to right, so the search flag and its fields are
                // read before the settings flag, matching writeToParcel. The second test is
                // written as != 0 but keeps the same rule: 0 means null.
                return AnalyticsData(
                    if (parcel.readInt() == 0) null else SearchAnalytics.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) Settings.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<AnalyticsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
