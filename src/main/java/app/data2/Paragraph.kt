/*
 * Pairs a text template with its parts and parcels them as the template, then a part count, then
 * each part in order.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class Paragraph(
    val template: String,
    val parts: List<ParagraphPart>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(template)
        writeInt(parts.size)
        parts.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Paragraph> {
        override fun createFromParcel(parcel: Parcel): Paragraph {
            val template = parcel.readString()!!
            // The count written before the parts says how many ParagraphPart records to read, so
            // reading must follow the write order exactly.
            val size = parcel.readInt()
            val parts = ArrayList<ParagraphPart>(size)
            repeat(size) {
                parts.add(ParagraphPart.CREATOR.createFromParcel(parcel))
            }
            return Paragraph(template, parts)
        }

        override fun newArray(size: Int) = arrayOfNulls<Paragraph>(size)
    }
}
