/*
 * Holds a rating filter and makes it parcelable, so it can be handed between Android components
 * and rebuilt on the other side. Its query output is always a single name/key pair, and the key
 * falls back to 1 when no active value or key is set. Each nested type writes its fields to the
 * parcel in a fixed order, and its reading constructor or creator reads them back in that same
 * order. Nullable members get a 0/1 presence flag in front of them. Because of this, any change to
 * one side of the serialisation must be made on the other side too.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class RatingFilter(
    val name: String,
    var active: Boolean,
    val title: String? = null,
    var activeValue: ActiveValue? = null,
    val activeLabel: String? = null,
    val options: List<Option>? = null
): Filter, Parcelable {

    /**
     * Falls back to 1 when either activeValue or its key is null.
     */
    val activeKey: Int
        get() = activeValue?.key ?: 1

    /**
     * Always returns exactly one entry, whether or not the filter is active; for example a key of
     * 4 gives ("rating", "4").
     */
    override val output: List<FilterOutput>
        get() = listOf(FilterOutput(name, activeKey.toString()))

    /**
     * Builds an active filter named "rating"; the key is applied through setActiveKey once the
     * primary constructor has run.
     */
    constructor(key: Int, activeLabel: String?, title: String?) : this("rating", true, title, activeLabel = activeLabel) {
        setActiveKey(key)
    }

    fun setActiveKey(key: Int) {
        // An existing activeValue is left as it is, so the key passed in only takes effect when
        // none was set yet.
        if (activeValue == null) {
            activeValue = ActiveValue(key)
        }
        active = true
    }

    data class Option(
        val label: String,
        val isActive: Boolean = false,
        val value: Double,
        val link: Link,
    ) : Parcelable {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the order used by
         * writeToParcel, and the Link's int is read last.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readDouble(),
            Link(parcel)
        )

        val keyValue: Int
            get() = link.rating

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeDouble(value)
            // The Link is written inline as its bare int, with no presence flag, so it must never
            // be null here.
            link.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option = Option(parcel)
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }

    data class Link(
        val rating: Int
    ): Parcelable {

        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rating)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link = Link(parcel)
            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }

    data class ActiveValue(
        val key: Int? = null,
        val title: String? = null,
    ) : Parcelable {
        /**
         * The presence flag is read before the key; a flag of 0 means no key int follows.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag followed by the key itself
            if (key == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(key)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ActiveValue> {
            override fun createFromParcel(parcel: Parcel): ActiveValue {
                return ActiveValue(parcel)
            }

            override fun newArray(size: Int): Array<ActiveValue?> = arrayOfNulls(size)
        }
    }

    /**
     * Order: name, active, title, flagged activeValue, activeLabel, flagged options; for example,
     * two options give 1, 2, then two Option records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(title)
        val value = activeValue
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeString(activeLabel)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RatingFilter> {
        /**
         * The named arguments are evaluated in the order they are written, which matches
         * writeToParcel; a null name makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): RatingFilter = RatingFilter(
            name = parcel.readString()!!,
            active = parcel.readInt() != 0,
            title = parcel.readString(),
            activeValue = if (parcel.readInt() == 0) null else ActiveValue.CREATOR.createFromParcel(parcel),
            activeLabel = parcel.readString(),
            options = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<RatingFilter?> = arrayOfNulls(size)
    }
}
