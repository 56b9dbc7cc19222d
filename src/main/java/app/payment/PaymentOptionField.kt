/*
 * Describes one input that a payment option asks for: name, kind, label, optional preset value,
 * required flag and optional validation pattern. Equality and hashing cover all six properties.
 * The parcel layout writes them in declaration order, handing the type to PaymentFieldType's own
 * writer so that its CREATOR reads it back at the same position.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

class PaymentOptionField(
    val name: String,
    val type: PaymentFieldType,
    val label: String,
    val value: String?,
    val isRequired: Boolean,
    val validationRegexPattern: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionField) return false
        return name == other.name &&
            type == other.type &&
            label == other.label &&
            value == other.value &&
            isRequired == other.isRequired &&
            validationRegexPattern == other.validationRegexPattern
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + label.hashCode()
        // Nullable properties contribute 0 to the hash when they are null.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + isRequired.hashCode()
        result = 31 * result + (validationRegexPattern?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "JmPaymentOptionField(" +
            "name=$name, " +
            "type=$type, " +
            "label=$label, " +
            "value=$value, " +
            "isRequired=$isRequired, " +
            "validationRegexPattern=$validationRegexPattern)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Writes the enum constant's name string, which PaymentFieldType.CREATOR expects to find
        // at this same position when reading.
        type.writeToParcel(dest, flags)
        dest.writeString(label)
        dest.writeString(value)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeString(validationRegexPattern)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionField> {
        override fun createFromParcel(parcel: Parcel) = PaymentOptionField(
            name = parcel.readString()!!,
            type = PaymentFieldType.CREATOR.createFromParcel(parcel),
            label = parcel.readString()!!,
            value = parcel.readString(),
            isRequired = parcel.readInt() != 0,
            validationRegexPattern = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PaymentOptionField?> = arrayOfNulls(size)
    }
}
