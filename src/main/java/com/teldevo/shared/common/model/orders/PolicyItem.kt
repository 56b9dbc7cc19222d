/*
 * Represents one policy entry, made up of a Type, a string value and an external flag, which can
 * be written to and read from a Parcel. The Type is stored by its enum name and restored with
 * valueOf.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable

class PolicyItem(val itemType: Type, val value: String, val isExternal: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Because the name is stored, renaming a Type constant makes valueOf throw for data
            // that was written under the old name.
            writeString(itemType.name)
            writeString(value)
            writeInt(if (isExternal) 1 else 0)
        }
    }

    enum class Type {
        CANCELLATION,
        CANCELLATION_POLICY,
        PAYMENT_POLICY,
        PROVIDER_POLICY
    }

    class Creator : Parcelable.Creator<PolicyItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // valueOf throws for an unknown name, and the !! calls throw if either string was
            // written as null.
            PolicyItem(
                itemType = Type.valueOf(readString()!!),
                value = readString()!!,
                isExternal = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PolicyItem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyItem> = Creator()
    }
}
