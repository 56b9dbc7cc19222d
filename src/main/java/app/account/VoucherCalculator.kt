/*
 * Models how a voucher's value is computed, as a fixed amount, a percentage or a list of amount
 * ranges, in a sealed hierarchy that calculateAmount matches exhaustively. Each subtype, and the
 * nested Range.Value, implements Parcelable by hand. It writes its CalculatorType first and then
 * its numbers, and its creator reads the same sequence back. The sealed parent has no CREATOR of
 * its own, so a holder such as Voucher stores a calculator with writeParcelable; that records the
 * concrete class, and its CREATOR is found on read.
 */
package app.account

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

sealed class VoucherCalculator(
    private val type: CalculatorType,
) : Parcelable {

    /**
     * calculateAmount returns value as it is, whatever the order amount is.
     */
    data class Fixed(
        val type: CalculatorType,
        val value: Double,
    ) : VoucherCalculator(type) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeDouble(value)
        }

        class FixedCalculatorCreator : Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel): Fixed {
                return Fixed(
                    parcelableCreator<CalculatorType>().createFromParcel(parcel),
                    parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<Fixed?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Fixed> = FixedCalculatorCreator()
        }
    }

    /**
     * value is a percentage, so calculateAmount gives value * amount / 100; for example, value 15
     * on an amount of 80 gives 12.0.
     */
    data class Percent(
        val type: CalculatorType,
        val value: Double,
    ) : VoucherCalculator(type) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeDouble(value)
        }

        class PercentCalculatorCreator : Parcelable.Creator<Percent> {
            override fun createFromParcel(parcel: Parcel): Percent {
                return Percent(
                    parcelableCreator<CalculatorType>().createFromParcel(parcel),
                    parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<Percent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Percent> = PercentCalculatorCreator()
        }
    }

    /**
     * values holds the bands; it is written after a count so the reader knows how many Value
     * entries to create.
     */
    data class Range(
        val type: CalculatorType,
        val values: List<Value>,
    ) : VoucherCalculator(type) {
        data class Value(
            val from: Double,
            val to: Double?,
            val value: Double,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeDouble(from)
                // to is nullable, so an int flag comes first. A 0 means no upper bound was stored
                // and no double follows. A 1 means the bound's double comes next.
                when (to) {
                    null -> out.writeInt(0)
                    else -> {
                        out.writeInt(1)
                        out.writeDouble(to)
                    }
                }

                out.writeDouble(value)
            }

            class RangeValueCreator : Parcelable.Creator<Value> {
                override fun createFromParcel(parcel: Parcel): Value {
                    return Value(
                        parcel.readDouble(),
                        when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readDouble()
                        },
                        parcel.readDouble(),
                    )
                }

                override fun newArray(size: Int): Array<Value?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Value> = RangeValueCreator()
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            // The list length goes first. RangeCalculatorCreator builds a MutableList of exactly
            // that size and reads one Value per slot, keeping the original order. An empty list
            // writes only 0.
            out.writeInt(values.size)
            values.forEach { it.writeToParcel(out, flags) }
        }

        class RangeCalculatorCreator : Parcelable.Creator<Range> {
            override fun createFromParcel(parcel: Parcel): Range {
                return Range(
                    parcelableCreator<CalculatorType>().createFromParcel(parcel),
                    MutableList(parcel.readInt()) { Value.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<Range?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Range> = RangeCalculatorCreator()
        }
    }
}
