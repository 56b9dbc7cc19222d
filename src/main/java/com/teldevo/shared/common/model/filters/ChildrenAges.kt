/*
 * Holds a children-ages filter, turns its chosen ages into request parameters and flattens it to
 * and from an Android Parcel. The output getter emits one FilterOutput per chosen age, all under
 * the same array-style key. A null age list gives an empty output. writeToParcel and CREATOR must
 * agree on field order: name, active flag, the nullable age list as a presence flag plus count,
 * then the options with their count, then the label.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

import com.teldevo.shared.common.search.SearchParamsKey

data class ChildrenAges(
    val name: String,
    val active: Boolean,
    val activeValue: List<Int>?,
    val options: List<Option>,
    val label: String? = null
) : Filter,
    Parcelable {

    override val output: List<FilterOutput>
        get() {
            val result = mutableListOf<FilterOutput>()
            activeValue?.let { it ->
                for(value in it) {
                    // Ages [3, 7] give two outputs, with values "3" and "7", both keyed with "[]"
                    // appended to the children-ages key.
                    result.add(FilterOutput("${SearchParamsKey.CHILDREN_AGES.value}[]", "$value"))
                }
            }
            return result
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        activeValue.also {
            // The presence flag keeps null apart from an empty list, and the reader checks it
            // before it reads a count.
            parcel.writeInt(if (it != null) 1 else 0)
            if (it != null) {
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }
        parcel.writeInt(options.size)
        options.forEach { option ->
            option.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildrenAges> {
            // Reads fields in exactly the order writeToParcel writes them, and any nonzero int
            // counts as true or as present.
            override fun createFromParcel(parcel: Parcel) = ChildrenAges(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) mutableListOf<Int>().also { list -> repeat(parcel.readInt()) { list.add(parcel.readInt()) } } else null,
                mutableListOf<Option>().apply { repeat(parcel.readInt()) { add(Option.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ChildrenAges>(size)
        }
    }
}
