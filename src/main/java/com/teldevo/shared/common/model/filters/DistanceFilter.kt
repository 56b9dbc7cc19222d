/*
 * Holds one distance filter and carries it across Android Parcels. The filter is a named set of
 * options, an index to the selected option and an on/off flag. The companion factories build
 * unlabeled filters under fixed names. output turns the selected index into a single name–value
 * pair. Creator rebuilds an instance by reading the fields in exactly the order writeToParcel
 * writes them.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class DistanceFilter(val name: String? = null,
                          val labelTitle: String? = null,
                          val labelDefault: String? = null,
                          val options: List<Option>? = null,
                          var activeKey: Int = 0,
                          var active: Boolean = false) : Filter, Parcelable {

    /**
     * Reports only name and the selected index as text; for example, activeKey 2 gives (name,
     * "2"). The active flag does not change the output.
     */
    override val output: List<FilterOutput>
        get() {
            val output = mutableListOf<FilterOutput>()
            output.add(FilterOutput(name, activeKey.toString()))
            return output
        }

    /**
     * Returns null when options is null, which is the case for every factory-built filter.
     * Otherwise it indexes the list directly, so an activeKey outside 0 until options.size throws.
     */
    fun getActiveOption() = options?.get(activeKey)

    companion object {
        @JvmStatic
        fun toCenter(active: Boolean, activeKey: Int): DistanceFilter {
            // Labels and options stay null, so output works but getActiveOption returns null.
            return DistanceFilter("toCenter", active = active, activeKey = activeKey)
        }

        @JvmStatic
        fun toSki(active: Boolean, activeKey: Int): DistanceFilter {
            return DistanceFilter("toSki", active = active, activeKey = activeKey)
        }

        @JvmStatic
        fun toWater(active: Boolean, activeKey: Int): DistanceFilter {
            return DistanceFilter("toWater", active = active, activeKey = activeKey)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DistanceFilter> = DistanceFilter.Creator()
    }

    class Creator : Parcelable.Creator<DistanceFilter> {
        /**
         * Reads name and both labels, then a presence flag for options followed by their count and
         * each Option, then activeKey, then the active flag as 0 or 1.
         */
        override fun createFromParcel(source: Parcel): DistanceFilter = DistanceFilter(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    ArrayList<Option>().apply {
                        repeat (source.readInt()) {
                            add(Option.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                source.readInt(),
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<DistanceFilter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(name)
            writeString(labelTitle)
            writeString(labelDefault)
            // The 0/1 flag keeps a null list distinct from an empty one when it is read back.
            if (options == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(options.size)
                options.forEach({
                    it.writeToParcel(this, flags)
                })
            }
            writeInt(activeKey)
            writeInt(if (active) 1 else 0)
        }
    }

    data class Option(val labelTitle: String?) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(this@Option.labelTitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Option.Creator()
        }

        class Creator : Parcelable.Creator<Option> {
            override fun createFromParcel(source: Parcel): Option = Option(source.readString())
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
