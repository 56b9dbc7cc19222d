/*
 * Exposes the power user id as a parcelable value, null while the cookies are disabled. Only the
 * id string goes into the parcel, and CREATOR rebuilds it as a Snapshot, a fixed copy that no
 * longer follows the provider.
 */
package app.di

import android.os.Parcel
import android.os.Parcelable
import app.data2.ParcelableValue

class PowerUserValue(private val powerUser: PowerUserCookies) : ParcelableValue {

    override fun getValue(): String? {
        // powerUserId is read on each call, so the value tracks the provider's current id.
        return if (!powerUser.disabled) {
            powerUser.powerUserId
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A disabled instance writes null, which reads back as a Snapshot holding null.
        dest.writeString(getValue())
    }

    /** The value a parcel carried: the id as it was when the parcel was written. */
    class Snapshot(private val value: String?) : ParcelableValue {

        override fun getValue(): String? = value

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Snapshot> = object : Parcelable.Creator<Snapshot> {
                override fun createFromParcel(source: Parcel): Snapshot = Snapshot(source.readString())
                override fun newArray(size: Int): Array<Snapshot?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /** The cookies don't travel: a parcel gives back the id it was written with. */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableValue> = object : Parcelable.Creator<ParcelableValue> {
            override fun createFromParcel(source: Parcel): ParcelableValue = Snapshot.CREATOR.createFromParcel(source)
            override fun newArray(size: Int): Array<ParcelableValue?> = arrayOfNulls(size)
        }
    }
}
