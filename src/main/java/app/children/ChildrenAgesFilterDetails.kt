/*
 * Describes a children-ages filter: a label, the active age values, the options they are drawn
 * from, a name and an active flag. The init block rejects active values that are not among the
 * options, so both the JSON parser and the Parcel constructor fail on an invalid combination.
 * Parceling writes each list as a count followed by its items.
 */
package app.children

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

data class ChildrenAgesFilterDetails(
    val label: String,
    val activeOptionValues: List<Int>,
    val availableOptions: List<ChildAgeOption>,
    override val name: String,
    override val isActive: Boolean,
) : FilterDetails2, Parcelable {
    init {
        // every active value must be one of the available options
        val activeValues = activeOptionValues.toSet()
        val availableValues = availableOptions.map { it.value }
        // Subset test: active [3, 5] with options [3, 4, 5] passes, while active [7] throws
        // IllegalArgumentException. Duplicate active values are ignored, and an empty active list
        // always passes.
        require(activeValues.intersect(availableValues) == activeValues)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildrenAgesFilterDetails> {
            override fun createFromParcel(parcel: Parcel): ChildrenAgesFilterDetails {
                return ChildrenAgesFilterDetails(parcel)
            }

            override fun newArray(size: Int): Array<ChildrenAgesFilterDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(activeOptionValues.size)
        activeOptionValues.forEach(out::writeInt)
        out.writeInt(availableOptions.size)
        // Options are written inline through their own writeToParcel, so the reader must call
        // ChildAgeOption.CREATOR at the same position.
        availableOptions.forEach { it.writeToParcel(out, flags) }
        out.writeString(name)
        out.writeInt(if (isActive) 1 else 0)
    }

    protected constructor(input: Parcel) : this(
        label = input.readString()!!,
        activeOptionValues = input.readInt().let { size ->
            ArrayList<Int>(size).apply {
                repeat(size) { add(input.readInt()) }
            }
        },
        availableOptions = input.readInt().let { size ->
            ArrayList<ChildAgeOption>(size).apply {
                repeat(size) { add(ChildAgeOption.CREATOR.createFromParcel(input)) }
            }
        },
        name = input.readString()!!,
        isActive = input.readInt() != 0,
    )
}
