package app.di

import android.os.Parcel
import app.data2.ParcelableValue

/**
 * The id is read from the cookies on every call, never stored here.
 */
class PowerUserValue(private val powerUser: PowerUserCookies) : ParcelableValue {

    override fun getValue(): String? {
        return if (powerUser.disabled) {
            powerUser.powerUserId
        } else null
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }
}
