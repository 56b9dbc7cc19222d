/*
 * Models an offer summary as either an idle placeholder or a set of loaded text fields, both of
 * which can be written to and rebuilt from a Parcel. OfferIdle writes a single int and its creator
 * reads that int back before returning the singleton. OfferData writes its five strings in
 * declaration order, and its creator reads them in the same order. Parcel fields are positional,
 * so each write order must match its read order.
 */
package domain.repository

import android.os.Parcel
import android.os.Parcelable

sealed class OfferState : Parcelable {

    object OfferIdle : OfferState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This int is written only so there is something to read back, and createFromParcel
            // consumes it to keep the parcel position aligned.
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<OfferIdle> = object : Parcelable.Creator<OfferIdle> {
                override fun createFromParcel(source: Parcel): OfferIdle {
                    source.readInt()
                    // Returning the singleton instead of a new instance keeps identity checks on
                    // OfferIdle valid after unparceling.
                    return OfferIdle
                }

                override fun newArray(size: Int): Array<OfferIdle?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class OfferData(
        val id: String,
        val overview: String?,
        val offerDescription: String?,
        val houseInfo: String?,
        val aboutProperty: String?,
    ) : OfferState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(overview)
            parcel.writeString(offerDescription)
            parcel.writeString(houseInfo)
            parcel.writeString(aboutProperty)
        }

        override fun toString(): String {
            return "Data(id=$id, overview=$overview, offerDescription=$offerDescription, houseInfo=$houseInfo, aboutProperty=$aboutProperty)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferData> = object : Parcelable.Creator<OfferData> {
                override fun createFromParcel(parcel: Parcel): OfferData {
                    // The reads follow writeToParcel's order: id, overview, offerDescription,
                    // houseInfo, aboutProperty. The !! on id throws if that slot held null, while
                    // the other four fields may stay null.
                    return OfferData(
                        id = parcel.readString()!!,
                        overview = parcel.readString(),
                        offerDescription = parcel.readString(),
                        houseInfo = parcel.readString(),
                        aboutProperty = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OfferData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
