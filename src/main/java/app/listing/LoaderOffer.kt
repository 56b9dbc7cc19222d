/*
 * Holds an offer id and search parameters together with six separately loaded sections, and moves
 * the whole record through an Android Parcel. Each section has a nullable value, a nullable load
 * timestamp in milliseconds and a completion flag. create() builds the starting state.
 * writeToParcel and LoaderOfferCreator.createFromParcel must keep the same field order, because
 * the parcel carries no field names and each read consumes exactly what the matching write
 * produced. Each nullable value sits behind an int presence flag, which the reader checks before
 * calling that section's creator.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.offer.units.OfferUnits
import app.query.SearchDetailsOfferContainer
import app.search.parameters.SearchParameters
import booking.status.JmDetails
import guests.Guests2
import network.Reviews
import offer.details.OfferDetails as OfferDetails2

/**
 * Only searchDetailsOfferContainerLoadComplete is a var, so that flag can change in place while
 * every other field changes only through copy; because this is a data class, equals and hashCode
 * cover all twenty fields.
 */
data class LoaderOffer(
    val id: String,
    val searchParameters: SearchParameters,

    val searchDetailsOfferContainer: SearchDetailsOfferContainer?,
    val searchDetailsOfferContainerLoadTimestampInMs: Long?,
    var searchDetailsOfferContainerLoadComplete: Boolean,

    val offerDetails: OfferDetails2?,
    val offerDetailsLoadTimestampInMs: Long?,
    val offerDetailsLoadComplete: Boolean,

    val jmDetails: JmDetails?,
    val jmDetailsLoadTimestampInMs: Long?,
    val jmDetailsLoadComplete: Boolean,

    val guests: Guests2?,
    val guestsLoadTimestampInMs: Long?,
    val guestsLoadComplete: Boolean,

    val reviews: Reviews?,
    val reviewsLoadTimestampInMs: Long?,
    val reviewsLoadComplete: Boolean,

    val units: OfferUnits?,
    val unitsLoadTimestampInMs: Long?,
    val unitsLoadComplete: Boolean

): Parcelable {

    /**
     * Returns 0 because no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        // id and searchParameters are never null, so they carry no presence flag; the reader reads
        // them back with !! in this same position.
        parcelOut.writeString(id)
        // writeParcelable records the class as well as the content, so the reader has to pass a
        // class loader. The six sections are written with their own writeToParcel and read with a
        // matching creator, so no class name is stored for them.
        parcelOut.writeParcelable(searchParameters, flags)

        // Example: a null container with a timestamp of 1500 writes int 0, then int 1 and long
        // 1500, then the complete flag as int 0 or 1.
        if (searchDetailsOfferContainer == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            searchDetailsOfferContainer.writeToParcel(parcelOut, flags)
        }
        if (searchDetailsOfferContainerLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(searchDetailsOfferContainerLoadTimestampInMs)
        }
        // A Boolean travels as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcelOut.writeInt(if (searchDetailsOfferContainerLoadComplete) 1 else 0)

        if (offerDetails == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            offerDetails.writeToParcel(parcelOut, flags)
        }
        if (offerDetailsLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(offerDetailsLoadTimestampInMs)
        }
        parcelOut.writeInt(if (offerDetailsLoadComplete) 1 else 0)

        if (jmDetails == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            jmDetails.writeToParcel(parcelOut, flags)
        }
        if (jmDetailsLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(jmDetailsLoadTimestampInMs)
        }
        parcelOut.writeInt(if (jmDetailsLoadComplete) 1 else 0)

        if (guests == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            guests.writeToParcel(parcelOut, flags)
        }
        if (guestsLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(guestsLoadTimestampInMs)
        }
        parcelOut.writeInt(if (guestsLoadComplete) 1 else 0)

        if (reviews == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            reviews.writeToParcel(parcelOut, flags)
        }
        if (reviewsLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(reviewsLoadTimestampInMs)
        }
        parcelOut.writeInt(if (reviewsLoadComplete) 1 else 0)

        // units is written last, so a new field must be added at the same position in both writer
        // and reader, or every later read is misaligned.
        if (units == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            units.writeToParcel(parcelOut, flags)
        }
        if (unitsLoadTimestampInMs == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeLong(unitsLoadTimestampInMs)
        }
        parcelOut.writeInt(if (unitsLoadComplete) 1 else 0)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A presence int of 0 yields null,
     * and any other value leads to reading the section or long.
     */
    class LoaderOfferCreator : Parcelable.Creator<LoaderOffer> {
        /**
         * Throws if id or searchParameters come back null, because of the !! on each.
         */
        override fun createFromParcel(parcel: Parcel): LoaderOffer = LoaderOffer(
            id = parcel.readString()!!,
            searchParameters = parcel.readParcelable<SearchParameters>(LoaderOffer::class.java.classLoader)!!,
            searchDetailsOfferContainer = if (parcel.readInt() == 0) null else parcelableCreator<SearchDetailsOfferContainer>().createFromParcel(parcel),
            searchDetailsOfferContainerLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            searchDetailsOfferContainerLoadComplete = (parcel.readInt() != 0),

            offerDetails = if (parcel.readInt() == 0) null else OfferDetails2.CREATOR.createFromParcel(parcel),
            offerDetailsLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            offerDetailsLoadComplete = (parcel.readInt() != 0),

            jmDetails = if (parcel.readInt() == 0) null else parcelableCreator<JmDetails>().createFromParcel(parcel),
            jmDetailsLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            jmDetailsLoadComplete = (parcel.readInt() != 0),

            guests = if (parcel.readInt() == 0) null else Guests2.CREATOR.createFromParcel(parcel),
            guestsLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            guestsLoadComplete = (parcel.readInt() != 0),

            reviews = if (parcel.readInt() == 0) null else Reviews.CREATOR.createFromParcel(parcel),
            reviewsLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            reviewsLoadComplete = (parcel.readInt() != 0),

            units = if (parcel.readInt() == 0) null else parcelableCreator<OfferUnits>().createFromParcel(parcel),
            unitsLoadTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            unitsLoadComplete = (parcel.readInt() != 0)
        )

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<LoaderOffer?> = arrayOfNulls(size)
    }

    companion object LoaderOfferFactory   {
        @JvmField val CREATOR: Parcelable.Creator<LoaderOffer> = LoaderOfferCreator()

        /**
         * Starting state before any section is loaded: all six values and timestamps are null, and
         * every complete flag is false.
         */
        fun create(id: String, searchParameters: SearchParameters) =
            LoaderOffer(
                id = id,
                searchParameters = searchParameters,

                searchDetailsOfferContainer = null,
                searchDetailsOfferContainerLoadTimestampInMs = null,
                searchDetailsOfferContainerLoadComplete = false,

                offerDetails = null,
                offerDetailsLoadTimestampInMs = null,
                offerDetailsLoadComplete = false,

                jmDetails = null,
                jmDetailsLoadTimestampInMs = null,
                jmDetailsLoadComplete = false,

                guests = null,
                guestsLoadTimestampInMs = null,
                guestsLoadComplete = false,

                reviews = null,
                reviewsLoadTimestampInMs = null,
                reviewsLoadComplete = false,

                units = null,
                unitsLoadTimestampInMs = null,
                unitsLoadComplete = false
            )

    }

}
