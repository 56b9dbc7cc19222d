/*
 * Holds a sorting choice and makes it parcelable. Its query output contains the chosen value only
 * when the option is active and the value is not blank. The options are written as separate
 * parcelables behind a presence flag and a count. The creator reads them back in the same order
 * and rebuilds the object.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

import com.teldevo.shared.common.model.Value

data class SortingOption(
    val name: String,
    val options: List<Value>? = null,
    var active: Boolean,
    var activeValue: String? = null
) : Filter, Parcelable {

    /**
     * Builds an active sorting option named "sot" with an empty, non-null option list.
     */
    constructor(activeValue: String) : this(
        name = "sot",
        options = emptyList(),
        active = true,
        activeValue = activeValue
    )

    override val output: List<FilterOutput>
        get() =
            mutableListOf<FilterOutput>().apply {
                // For example, "price" gives one ("sot", "price") entry, while null, "" or "  "
                // give an empty list.
                if (active && !activeValue.isNullOrBlank())
                    add(FilterOutput(name, activeValue!!))
            }

    /**
     * Order: name, options flag, count, each Value, active, activeValue; createFromParcel must
     * read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                parcel.writeParcelable(option, flags)
            }
        }
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(activeValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val DEFAULT_VALUE = "default"
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SortingOption> = object : Parcelable.Creator<SortingOption> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SortingOption {
                val name = parcel.readString()
                val options = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // readParcelable can return null, so the list is built as Value? and is then
                    // cast to List<Value>? without any check.
                    ArrayList<Value?>(size).apply {
                        repeat(size) {
                            // The class loader of SortingOption is used to resolve the Value class
                            // during unparcelling.
                            add(parcel.readParcelable<Value>(SortingOption::class.java.classLoader))
                        }
                    }
                }
                val active = parcel.readInt() != 0
                val activeValue = parcel.readString()
                return SortingOption(
                    name = name!!,
                    options = options as List<Value>?,
                    active = active,
                    activeValue = activeValue
                )
            }

            override fun newArray(size: Int): Array<SortingOption?> = arrayOfNulls(size)
        }
    }
}
