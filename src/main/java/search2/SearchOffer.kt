/*
 * Holds one search offer (its id, alias ids and coordinates) and moves it through an Android
 * Parcel. writeToParcel and SearchOfferCreator must keep the same field order: the id, the alias
 * count, each alias, and then the GeoPoint's own parcel data.
 */
package search2

import android.os.Parcel
import android.os.Parcelable
import app.data2.GeoPoint

data class SearchOffer(
    val id: String,
    val aliasIds: Set<String>,
    val coordinates: GeoPoint,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = SearchOfferCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeInt(aliasIds.count())
            aliasIds.forEach { aliasId ->
                writeString(aliasId)
            }
            coordinates.writeToParcel(out, flags)
        }
    }

    class SearchOfferCreator : Parcelable.Creator<SearchOffer> {
        override fun createFromParcel(parcel: Parcel): SearchOffer =
            SearchOffer(
                id = parcel.readString()!!,
                aliasIds = buildSet {
                    repeat(parcel.readInt()) {
                        add(parcel.readString())
                    }
                } as Set<String>,
                coordinates = GeoPoint.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SearchOffer?> = arrayOfNulls(size)
    }
}
