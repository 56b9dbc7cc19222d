/*
 * An offer kept as immutable fields, with hand-written value equality, hashing, a text form and
 * Parcelable support. writeToParcel and OfferCreator.createFromParcel work as a pair: the writer
 * lays the fields down in one fixed order and the reader takes them back in that same order. Each
 * nullable aggregate is guarded by an int marker, while id, search parameters and status are
 * always written. The companion CREATOR is the OfferCreator the platform uses to rebuild an offer
 * from a parcel.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.data2.AnalyticsContext
import app.search.parameters.SearchParameters
import offers.price.OfferPriceAggregate

class Offer2 constructor(
    val id: String,
    val searchParameters: SearchParameters,
    val status: OfferStatus2,
    val accommodation: OfferAccommodationAggregate?,
    val booking: OfferBookingAggregate?,
    val price: OfferPriceAggregate?,
    val availability: OfferAvailabilityAggregate?,
    val details: OfferDetailsAggregate?,
    val analyticsContext: AnalyticsContext?
) : Parcelable {

    /**
     * Value equality over every field, kept in step with hashCode; a new field belongs in both.
     */
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns at once, before any field is compared.
        if (this === other) return true
        // Null and any object that is not an Offer2 are unequal; Offer2 is final, so passing this
        // check means both have the same class.
        if (other !is Offer2) return false

        if (id != other.id) return false
        if (searchParameters != other.searchParameters) return false
        if (status != other.status) return false
        if (accommodation != other.accommodation) return false
        if (booking != other.booking) return false
        if (price != other.price) return false
        if (availability != other.availability) return false
        if (details != other.details) return false
        if (analyticsContext != other.analyticsContext) return false

        return true
    }

    /**
     * Combines fields with the usual 31 multiplier; null aggregates contribute 0.
     */
    override fun hashCode(): Int {
        // The hash starts from id's hash, and each later field multiplies the running value by 31
        // before adding. Field order therefore changes the result, and Int overflow simply wraps
        // around.
        var result = id.hashCode()
        result = 31 * result + searchParameters.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (accommodation?.hashCode() ?: 0)
        result = 31 * result + (booking?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (analyticsContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text begins with "Offer(" rather than the class name and shows every field through
        // its own toString.
        return "Offer(id=$id, searchParameters=$searchParameters, status=$status, accommodation=$accommodation, booking=$booking, price=$price, availability=$availability, details=$details, analyticsContext=$analyticsContext)"
    }

    /**
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly; each nullable aggregate is preceded by 1
     * when present and 0 when null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Read back with readString()!!, so the id must never be null here.
        out.writeString(id)
        // writeParcelable records the object's class, so readParcelable with Offer2's class loader
        // can rebuild the right SearchParameters.
        out.writeParcelable(searchParameters, flags)
        // Status is non-null, so it has no presence marker and is read straight back by
        // OfferStatus2.CREATOR.
        status.writeToParcel(out, flags)
        // Example: with accommodation null and booking set, the parcel holds 0, then 1 followed by
        // the booking's data. On reading, 0 yields null without consuming anything further, and 1
        // is followed by a createFromParcel call.
        if (accommodation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accommodation.writeToParcel(out, flags)
        }
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking.writeToParcel(out, flags)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The price is read back through parcelableCreator<OfferPriceAggregate>(), which looks
            // up that class's CREATOR.
            price.writeToParcel(out, flags)
        }
        if (availability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availability.writeToParcel(out, flags)
        }
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            details.writeToParcel(out, flags)
        }
        // The reader tests this marker the other way round (!= 0 gives the object), but 0 still
        // means null.
        if (analyticsContext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analyticsContext.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer2> = OfferCreator()
    }

    class OfferCreator : Parcelable.Creator<Offer2> {

        override fun createFromParcel(parcel: Parcel): Offer2 {
            // Reads in write order; the !! calls rely on id and search parameters having been
            // written non-null.
            return Offer2(
                parcel.readString()!!,
                parcel.readParcelable<SearchParameters>(Offer2::class.java.classLoader)!!,
                OfferStatus2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferAccommodationAggregate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferBookingAggregate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<OfferPriceAggregate>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferAvailabilityAggregate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferDetailsAggregate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) AnalyticsContext.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Offer2?> {
            return arrayOfNulls(size)
        }
    }
}
