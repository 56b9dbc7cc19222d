/*
 * Carries the accommodation part of an offer detail and copies it into and out of an Android
 * Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * AccommodationAggregateCreator reads them back in that same order, so the two must change
 * together. Nullable ints and the rating carry a leading 0/1 flag, and each list carries a leading
 * size. Nested values use their own writeToParcel and creators.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.query.OfferTitle
import app.query.OfferUnit2
import app.query.SearchDetailsOfferSalesArgument as SalesArgument
import app.query.SearchDetailsOfferDistance
import app.query.SearchDetailsOfferLocation
import app.query.SearchDetailsOfferNamedItem
import app.query.SearchRating

data class OfferAccommodationAggregate(
    val title: OfferTitle,
    val accommodationTypeLabel: String,
    val squareMeters: String?,
    val maxPersonsCount: Int?,
    val bedroomsCount: Int?,
    val bathroomsCount: Int?,
    val location: SearchDetailsOfferLocation,
    val rating: SearchRating?,
    val media: List<@JvmWildcard Parcelable>,
    val salesArguments: List<@JvmWildcard SalesArgument>,
    val amenities: List<@JvmWildcard SearchDetailsOfferNamedItem>,
    val distances: List<@JvmWildcard SearchDetailsOfferDistance>,
    val unit: OfferUnit2,
) : Parcelable {
    /**
     * The order here is the parcel format: adding, removing or moving a field without mirroring it
     * in createFromParcel shifts every later read and yields wrong values or a crash.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        title.writeToParcel(this, flags)
        writeString(accommodationTypeLabel)
        // squareMeters may be null; writeString records that and readString returns null for it,
        // so it needs no flag.
        writeString(squareMeters)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (maxPersonsCount == null) writeInt(0) else writeInt(1).also { writeInt(maxPersonsCount) }
        if (bedroomsCount == null) writeInt(0) else writeInt(1).also { writeInt(bedroomsCount) }
        if (bathroomsCount == null) writeInt(0) else writeInt(1).also { writeInt(bathroomsCount) }
        location.writeToParcel(this, flags)
        // The rating body follows only after a 1, so a null rating costs just the flag.
        when (rating) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                rating.writeToParcel(this, flags)
            }
        }
        // The size prefix tells the reader how many elements to pull; an empty list writes only 0.
        writeInt(media.size)
        // Media items may be of differing Parcelable types, so writeParcelable also stores each
        // class name, which readParcelable resolves with a class loader.
        media.forEach { writeParcelable(it, flags) }
        writeInt(salesArguments.size)
        salesArguments.forEach { it.writeToParcel(this, flags) }
        writeInt(amenities.size)
        amenities.forEach { it.writeToParcel(this, flags) }
        writeInt(distances.size)
        distances.forEach { it.writeToParcel(this, flags) }
        unit.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    class AccommodationAggregateCreator : Parcelable.Creator<OfferAccommodationAggregate> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val title = parcelableCreator<OfferTitle>().createFromParcel(this)
            // The label is written non-null, so this !! throws only if the read order has drifted
            // from writeToParcel.
            val accommodationTypeLabel = readString()!!
            val squareMeters = readString()
            val maxPersonsCount = if (readInt() == 0) null else readInt()
            val bedroomsCount = if (readInt() == 0) null else readInt()
            val bathroomsCount = if (readInt() == 0) null else readInt()
            val location = parcelableCreator<SearchDetailsOfferLocation>().createFromParcel(this)
            val rating = when (readInt()) {
                0 -> null
                else -> parcelableCreator<SearchRating>().createFromParcel(this)
            }
            val media = mutableListOf<Parcelable>()
            val mediaSize = readInt()
            (0 until mediaSize).forEach {
                // The class name stored by writeParcelable is resolved with this class's loader;
                // !! throws if no item comes back.
                media.add(readParcelable(OfferAccommodationAggregate::class.java.classLoader)!!)
            }
            val salesArguments = mutableListOf<SalesArgument>()
            val salesArgumentsSize = readInt()
            (0 until salesArgumentsSize).forEach {
                salesArguments.add(parcelableCreator<SalesArgument>().createFromParcel(this))
            }
            val amenities = mutableListOf<SearchDetailsOfferNamedItem>()
            val amenitiesSize = readInt()
            (0 until amenitiesSize).forEach {
                amenities.add(parcelableCreator<SearchDetailsOfferNamedItem>().createFromParcel(this))
            }
            val distances = mutableListOf<SearchDetailsOfferDistance>()
            val distancesSize = readInt()
            (0 until distancesSize).forEach {
                distances.add(parcelableCreator<SearchDetailsOfferDistance>().createFromParcel(this))
            }
            val unit = parcelableCreator<OfferUnit2>().createFromParcel(this)
            OfferAccommodationAggregate(
                title,
                accommodationTypeLabel,
                squareMeters,
                maxPersonsCount,
                bedroomsCount,
                bathroomsCount,
                location,
                rating,
                media,
                salesArguments,
                amenities,
                distances,
                unit,
            )
        }

        override fun newArray(size: Int) = Array<OfferAccommodationAggregate?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferAccommodationAggregate> = AccommodationAggregateCreator()
    }
}
