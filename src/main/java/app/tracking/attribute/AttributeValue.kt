/*
 * Holds one tracking attribute value that carries text, a number, an optional date and a flag
 * together, with value-based equality and both a Parcelable and a serializable form.
 */
package app.tracking.attribute

import android.os.Parcelable
import app.serial.DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type tag the same wherever the class lives; the date
 * is written through DateSerializer.
 */
@Serializable
@SerialName("com.teldevo.shared.common.tracking.attribute.AttributeValue")
@Parcelize
class AttributeValue(
    val text: String,
    val number: Int,
    val date: @Serializable(with = DateSerializer::class) Date?,
    val flag: Boolean
) : Parcelable {

    /**
     * Each single-value constructor sets the other fields to fixed defaults: zero, a null date and
     * false.
     */
    constructor(text: String) : this(text, 0, null, false)
    constructor(number: Int) : this("", number, null, false)
    constructor(flag: Boolean) : this("", 0, null, flag)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeValue) return false

        if (text != other.text) return false
        if (number != other.number) return false
        if (date != other.date) return false
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttributeValue(text=$text, number=$number, date=$date, flag=$flag)"
    }
}
