/*
 * Holds a price range filter and converts between stored amounts and displayed ones. A stored
 * amount times the rate of the active price type gives the displayed amount, and the rate is 1.0
 * when no type is active. The slider getters read values and sliderRanges through that rate. The
 * start-value methods keep the two thumbs inside the displayed range, and setValuesAndAdjustByRate
 * divides by the rate before storing. A rate applies only after setActivePriceType has flagged a
 * type. The Parcelable code writes each nullable part behind a 0/1 presence flag, and the reader
 * must follow the same order.
 */
package com.teldevo.shared.common.model.filters

import kotlin.math.roundToInt
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlin.ranges.coerceAtMost

data class PriceFilter(
    private val name: String? = null,
    var active: Boolean = false,
    var values: Values?,
    val sliderRanges: Values? = null,
    var priceType: List<PriceType>? = null
) : Filter, Parcelable {
    /**
     * Falls back to 1.0f when the list is null or empty or nothing is flagged, so every conversion
     * then leaves amounts unchanged.
     */
    private fun obtainPriceRate(): Float {
        val priceType: PriceType? = getActivePriceType()
        return if (priceType != null) priceType.rate else 1.0f
    }

    /**
     * The current min is raised to the range min if it is lower, and pulled to one below the range
     * max if it reaches it. For example, range 0..10 with a current min of 12 gives 9, so the two
     * thumbs stay apart.
     */
    fun calculateMinStartValue(): Int {
        val sliderRangeMinValue: Int = obtainSliderRangeMinValue()
        val sliderRangeMaxValue: Int = obtainSliderRangeMaxValue()
        val minStartValue = Math.max(obtainCurrentMinValue(), sliderRangeMinValue)
        return if (minStartValue >= sliderRangeMaxValue) sliderRangeMaxValue - 1 else minStartValue
    }

    /**
     * Mirrors calculateMinStartValue for the max thumb. For example, range 5..50 with a current
     * max of 3 gives 6, which is the range min plus one.
     */
    fun calculateMaxStartValue(): Int {
        val sliderRangeMinValue: Int = obtainSliderRangeMinValue()
        val sliderRangeMaxValue: Int = obtainSliderRangeMaxValue()
        val maxStartValue = Math.min(obtainCurrentMaxValue(), sliderRangeMaxValue)
        return if (maxStartValue <= sliderRangeMinValue) sliderRangeMinValue + 1 else maxStartValue
    }

    // Clamps the given values to the slider range and converts them back by the active price rate.
    fun setValuesAndAdjustByRate(minValue: Int, maxValue: Int) {
        val priceRate: Float = obtainPriceRate()
        // Clamping compares displayed amounts, so it happens before the value is divided by the
        // rate.
        val adjustedMinValue: Int =
            if (minValue > obtainSliderRangeMinValue()) minValue else obtainSliderRangeMinValue()
        // Dividing by the rate turns a displayed value back into a stored one. A displayed 700 at
        // rate 7 gives 100 before rounding.
        val newMinValue: Int = (adjustedMinValue / priceRate).roundToInt()
        val adjustedMaxValue: Int =
            if (maxValue < obtainSliderRangeMaxValue()) maxValue else obtainSliderRangeMaxValue()
        val newMaxValue: Int = (adjustedMaxValue / priceRate).roundToInt()
        // The !! throws if values is null, so a filter built without values cannot take slider
        // input.
        values!!.min = newMinValue
        values!!.max = newMaxValue
    }

    fun obtainCurrentMinValue(): Int {
        // A null min falls back to 0 and a null max to 1, so an unset pair still spans one unit
        // before the rate is applied.
        val minValue = values?.min ?: 0
        return (minValue * obtainPriceRate()).roundToInt()
    }

    fun obtainCurrentMaxValue(): Int {
        val maxValue = values?.max ?: 1
        return (maxValue * obtainPriceRate()).roundToInt()
    }

    /**
     * Slider bounds go through the same rate as the values. A stored range max of 300 at rate 7
     * gives 2100.
     */
    fun obtainSliderRangeMinValue(): Int {
        val sliderRangeMinValue = sliderRanges?.min ?: 0
        return (sliderRangeMinValue * obtainPriceRate()).roundToInt()
    }

    fun obtainSliderRangeMaxValue(): Int {
        val sliderRangeMaxValue = sliderRanges?.max ?: 1
        return (sliderRangeMaxValue * obtainPriceRate()).roundToInt()
    }

    /**
     * Half the displayed range max, capped at 5. A max of 6 gives 3.0, a max of 1 gives 0.5 and a
     * max of 100 gives 5.0.
     */
    fun obtainSliderSteps(): Float {
        val stepsValue = obtainSliderRangeMaxValue() / 2f
        val MAX_STEPS = 5
        return stepsValue.coerceAtMost(MAX_STEPS.toFloat())
    }

    /**
     * Clears the flag on every listed type, then sets it on the given one, and the filter's active
     * follows whether a type was passed. With a null or empty list nothing changes, not even
     * active.
     */
    fun setActivePriceType(activePriceType: PriceType?) {
        if (hasPriceType()) {
            for (pt in priceType!!) {
                pt.active = false
            }
            activePriceType?.active = true
            active = activePriceType != null
        }
    }

    /**
     * Walks the list in order and returns the first flagged entry, so if several are flagged the
     * earliest wins.
     */
    fun getActivePriceType(): PriceType? {
        if (hasPriceType()) {
            for (pt in priceType!!) {
                if (pt.active) {
                    return pt
                }
            }
        }
        return null
    }

    fun hasPriceType(): Boolean = priceType != null && priceType!!.isNotEmpty()
    /**
     * A bound counts as set only when both it and the matching range bound exist and it lies
     * strictly inside the range. Equal to the range edge counts as unset. These checks compare
     * stored amounts, not rate-converted ones.
     */
    fun hasMinValueSet(): Boolean = values?.min != null
            && !(sliderRanges?.min == null)
            && values!!.min!! > sliderRanges!!.min!!
    fun hasMaxValueSet(): Boolean = values?.max != null
            && !(sliderRanges?.max == null)
            && values!!.max!! < sliderRanges!!.max!!

    data class PriceType(
        val type: String,
        val label: String,
        val rate: Float,
        var active: Boolean
    ) : Parcelable {
        /**
         * Rewrites the two known type keys to camel case and passes any other key through as it
         * is.
         */
        val typeFoTracking: String
            get() = when (type) {
                "total_price" -> "totalPrice"
                "per_night" -> "perNight"
                else -> type
            }

        override fun describeContents(): Int = 0

        /**
         * The write order is two strings, a float, then an int flag, and createFromParcel reads
         * them back in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(label)
            dest.writeFloat(rate)
            dest.writeInt(if (active) 1 else 0)
        }

        override fun toString(): String = label

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceType> =
                object : Parcelable.Creator<PriceType> {
                    override fun createFromParcel(source: Parcel): PriceType {
                        return PriceType(
                            source.readString()!!,
                            source.readString()!!,
                            source.readFloat(),
                            source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<PriceType?> = arrayOfNulls(size)
                }
        }
    }

    data class Values(
        var min: Int? = null,
        var max: Int? = null,
        var currency: String? = null
    ) :
        Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable Int is preceded by a flag, 1 if present and 0 if absent, and the value
            // is written only when present.
            if (min == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(min!!)
            }
            if (max == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(max!!)
            }
            dest.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Values> =
                object : Parcelable.Creator<Values> {
                    override fun createFromParcel(source: Parcel): Values {
                        return Values(
                            if (source.readInt() == 0) null else source.readInt(),
                            if (source.readInt() == 0) null else source.readInt(),
                            source.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<Values?> = arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes name, then active, then values, sliderRanges and priceType, each of the last three
     * behind a presence flag. The list writes its size before its entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (active) 1 else 0)
        if (values == null) dest.writeInt(0) else {
            dest.writeInt(1)
            values!!.writeToParcel(dest, flags)
        }
        if (sliderRanges == null) dest.writeInt(0) else {
            dest.writeInt(1)
            sliderRanges.writeToParcel(dest, flags)
        }
        if (priceType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(priceType!!.size)
            for (pt in priceType!!) {
                pt.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Min and max are emitted as the stored number followed by the currency, with no rate
     * conversion. A bound is left out when hasMinValueSet or hasMaxValueSet is false. The price
     * type is added only when a flagged type has a non-empty key.
     */
    override val output: List<FilterOutput> get() {
        val output: MutableList<FilterOutput> = ArrayList()
        if (hasMinValueSet()) {
            val minValue = "${values!!.min}${values!!.currency}"
            output.add(FilterOutput("minPricePerNight", minValue))
        }
        if (hasMaxValueSet()) {
            val maxValue = "${values!!.max}${values!!.currency}"
            output.add(FilterOutput("maxPricePerNight", maxValue))
        }
        val activePriceType = getActivePriceType()
        if (activePriceType != null && !TextUtils.isEmpty(activePriceType.type)) {
            val priceType = activePriceType.type
            output.add(FilterOutput("pricetype", priceType))
        }
        return output
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceFilter> =
            object : Parcelable.Creator<PriceFilter> {
                override fun createFromParcel(source: Parcel): PriceFilter {
                    val name = source.readString()
                    val active = source.readInt() != 0
                    val values =
                        if (source.readInt() == 0) null else Values.CREATOR.createFromParcel(
                            source
                        )
                    val sliderRanges =
                        if (source.readInt() == 0) null else Values.CREATOR.createFromParcel(
                            source
                        )
                    // Rebuilds the list from the size prefix by reading that many PriceType
                    // entries in order.
                    val priceType: MutableList<PriceType>?
                    if (source.readInt() == 0) {
                        priceType = null
                    } else {
                        val ptSize = source.readInt()
                        priceType = ArrayList()
                        for (i in 0 until ptSize) {
                            priceType.add(PriceType.CREATOR.createFromParcel(source))
                        }
                    }
                    return PriceFilter(name, active, values, sliderRanges, priceType)
                }

                override fun newArray(size: Int): Array<PriceFilter?> = arrayOfNulls(size)
            }

        /**
         * Sets only values and active, leaving name, sliderRanges and priceType null. No rate then
         * applies, and the slider bounds fall back to 0 and 1.
         */
        fun from(values: Values, active: Boolean): PriceFilter = PriceFilter(active = active, values = values)
    }
}
