/*
 * AppInfoRequest and its nested AppData and UserInfo move across Android Parcels by each writing
 * its fields in a fixed order. A child's fields are written inline into the same Parcel rather
 * than as a separate Parcelable. Reading mirrors this: each CREATOR reads its own fields and then
 * calls the child's CREATOR at the same position, so AppInfoRequest's parcel holds exactly
 * AppData's fields followed by UserInfo's. Any change to a field's order or type must be made in
 * writeToParcel and createFromParcel together.
 */
package com.teldevo.data.webservices.user.requests

import android.os.Parcel
import android.os.Parcelable

data class AppInfoRequest(
        private val appData: AppData
) : Parcelable {

    data class AppData (
            private val installId: String,
            private val deviceToken: String,
            private val market: String,
            private val locale: String,
            private val currency: String?,
            private val uref: String?,
            private val userInfo: UserInfo
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(installId)
            dest.writeString(deviceToken)
            dest.writeString(market)
            dest.writeString(locale)
            // currency and uref may be null; writeString records the null and readString returns
            // it, so the reader leaves these two without !!.
            dest.writeString(currency)
            dest.writeString(uref)
            // UserInfo is written inline with no class marker, so the reader must call
            // UserInfo.CREATOR directly right after uref.
            userInfo.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppData> = object : Parcelable.Creator<AppData> {
                override fun createFromParcel(parcel: Parcel): AppData {
                    // !! throws if one of the four required strings comes back null.
                    val installId = parcel.readString()!!
                    val deviceToken = parcel.readString()!!
                    val market = parcel.readString()!!
                    val locale = parcel.readString()!!
                    val currency = parcel.readString()
                    val uref = parcel.readString()
                    val userInfo = UserInfo.CREATOR.createFromParcel(parcel)
                    return AppData(installId, deviceToken, market, locale, currency, uref, userInfo)
                }

                override fun newArray(size: Int): Array<AppData?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class UserInfo (
            private val os: String,
            private val version: String,
            private val build: String,
            private val deviceLocale: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(os)
            dest.writeString(version)
            dest.writeString(build)
            dest.writeString(deviceLocale)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
                override fun createFromParcel(parcel: Parcel): UserInfo {
                    val os = parcel.readString()!!
                    val version = parcel.readString()!!
                    val build = parcel.readString()!!
                    val deviceLocale = parcel.readString()!!
                    return UserInfo(os, version, build, deviceLocale)
                }

                override fun newArray(size: Int): Array<UserInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only AppData is written; AppInfoRequest adds nothing of its own to the parcel.
        appData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfoRequest> = object : Parcelable.Creator<AppInfoRequest> {
            override fun createFromParcel(parcel: Parcel): AppInfoRequest {
                // Reads from the start of this object's data, since AppData's fields are the first
                // and only ones written.
                val appData = AppData.CREATOR.createFromParcel(parcel)
                return AppInfoRequest(appData)
            }

            override fun newArray(size: Int): Array<AppInfoRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
