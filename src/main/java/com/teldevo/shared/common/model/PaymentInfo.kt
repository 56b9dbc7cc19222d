/*
 * Carries an optional list of payment options through an Android Parcel. writeToParcel writes a
 * presence flag, then a count, then each Option's three strings; createFromParcel reads in that
 * same order, so the two must change together. A null list and an empty list stay distinct after
 * the round trip: null writes only flag 0, while an empty list writes flag 1 and count 0.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable

class PaymentInfo constructor(val options: List<Option>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        (options != null).let { hasOptions ->
            dest.writeInt(if (hasOptions) 1 else 0)
            // For two options the parcel gets 1, then 2, then six strings, label, value and
            // description for each option in turn.
            if (hasOptions) {
                dest.writeInt(options!!.size)
                options!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    val optionList = mutableListOf<Option>()
                    repeat(count) { optionList.add(Option.createFromParcel(parcel)) }
                    optionList
                } else null
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    data class Option(
        val label: String? = null,
        val value: String? = null,
        val description: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes must match the read order in Option.createFromParcel; a null field is written as
         * null and read back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(value)
            dest.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    label = parcel.readString(),
                    value = parcel.readString(),
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
