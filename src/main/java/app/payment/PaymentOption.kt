/*
 * Describes one selectable payment option, with its input fields, optional group and optional
 * legal text, and gives it value equality and Parcel support. equals and hashCode cover every
 * property, and fields are compared as lists, which relies on PaymentOptionField's own equals. The
 * parcel layout is label, value, description, a flag int, a field count and the fields, a presence
 * int with the group, and then legal. createFromParcel reads back in that same order, so any
 * change to one side must be mirrored on the other.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

class PaymentOption(
    val label: String,
    val value: String,
    val description: String,
    val hasPaymentStep: Boolean,
    val fields: List<PaymentOptionField>,
    val group: ApiGroup?,
    val legal: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOption) return false
        return label == other.label &&
            value == other.value &&
            description == other.description &&
            hasPaymentStep == other.hasPaymentStep &&
            fields == other.fields &&
            group == other.group &&
            legal == other.legal
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + hasPaymentStep.hashCode()
        result = 31 * result + fields.hashCode()
        // A null group or legal adds 0, keeping the hash consistent with equals, which treats two
        // nulls as equal.
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (legal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "JmPaymentOption(" +
            "label=$label, " +
            "value=$value, " +
            "description=$description, " +
            "hasPaymentStep=$hasPaymentStep, " +
            "fields=$fields, " +
            "group=$group, " +
            "legal=$legal)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(description)
        dest.writeInt(if (hasPaymentStep) 1 else 0)
        dest.writeInt(fields.size)
        fields.forEach { it.writeToParcel(dest, flags) }

        when {
            // A 0/1 marker comes before the group because ApiGroup is written inline with no null
            // form of its own; the reader uses this marker to decide whether to read one.
            group == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                group.writeToParcel(dest, flags)
            }
        }

        // legal may be null; writeString accepts null and readString later returns it as null.
        dest.writeString(legal)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel): PaymentOption {
            return PaymentOption(
                label = parcel.readString()!!,
                value = parcel.readString()!!,
                description = parcel.readString()!!,
                hasPaymentStep = parcel.readInt() != 0,
                fields = List(parcel.readInt()) {
                    // Reads exactly as many fields as the count written before them, each one
                    // consuming its own parcel layout in turn.
                    PaymentOptionField.createFromParcel(parcel)
                },
                group = when (parcel.readInt()) {
                    // Any nonzero marker means a group follows, which matches the 1 written above.
                    0 -> null
                    else -> ApiGroup.createFromParcel(parcel)
                },
                legal = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentOption?> = arrayOfNulls(size)
    }
}
