/*
 * Holds one optional detail object per search filter and turns the whole set into a Parcel by
 * hand. writeToParcel writes the 20 fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, passing each result by position to the constructor. The
 * field order is the only contract between the two. Adding, removing or reordering a field on one
 * side without the other shifts every later read. Some fields are rebuilt through an explicit
 * CREATOR and others through parcelableCreator, which looks up the creator that kotlinx.parcelize
 * generates for that type.
 */
package app.filter3

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import accommodation.AccommodationTypeFilterDetails
import app.children.ChildrenAgesFilterDetails
import app.discount.DiscountFilterDetails
import app.filter.sort.SortTypesFilterDetails
import app.model.AmenityFilterDetails
import app.rating.RatingsFilterDetails
import app.search.filter.LocationFilterDetails
import app.search.filter2.CalendarFilterDetails
import app.search.filter2.DateRangeFilterDetails
import dordatix.DordaTixFilterDetails
import pricefilter.PriceFilterDetails
import saletype.SaleTypesFilterDetails

/**
 * Every field is nullable, and a null field costs only a single 0 marker in the parcel. Because
 * this is a data class, equals, hashCode and copy cover all 20 fields.
 */
data class FilterDetails(
    val location: LocationFilterDetails?,
    val calendar: CalendarFilterDetails?,
    val adults: NumericOptionsFilter?,
    val children: NumericOptionsFilter?,
    val childrenAges: ChildrenAgesFilterDetails?,
    val bedrooms: NumericOptionsFilter?,
    val bathrooms: NumericOptionsFilter?,
    val pets: NumericOptionsFilter?,
    val price: PriceFilterDetails?,
    val dordaTix: DordaTixFilterDetails?,
    val discount: DiscountFilterDetails?,
    val amenities: AmenityFilterDetails?,
    val accommodations: AccommodationTypeFilterDetails?,
    val toCenter: NumericOptionsFilter?,
    val toSki: NumericOptionsFilter?,
    val toWater: NumericOptionsFilter?,
    val saleTypes: SaleTypesFilterDetails?,
    val sortTypes: SortTypesFilterDetails?,
    val ratings: RatingsFilterDetails?,
    val dateRange: DateRangeFilterDetails?
) : Parcelable {
    /**
     * Returns 0 to report no special contents such as file descriptors; it does not ask the nested
     * filter objects for their own flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are passed unchanged to each nested writer. For example, if only location and
     * price are set, the parcel holds 1, the location data, seven 0 markers (calendar through
     * pets), 1, the price data, then eleven 0 markers (dordaTix through dateRange): 20 markers in
     * all.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Each value is preceded by a marker: 0 for null, 1 when the value follows
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its data without any class name, so the reader has to know
            // the concrete type at each position; createFromParcel supplies it through a fixed
            // creator per argument.
            location.writeToParcel(out, flags)
        }
        if (calendar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            calendar.writeToParcel(out, flags)
        }
        if (adults == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adults.writeToParcel(out, flags)
        }
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Adults, children, bedrooms, bathrooms and pets all share NumericOptionsFilter. If
            // the reader swapped two of them, parsing would still succeed and the values would be
            // silently exchanged, so the order must match the constructor exactly.
            children.writeToParcel(out, flags)
        }
        if (childrenAges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            childrenAges.writeToParcel(out, flags)
        }
        if (bedrooms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bedrooms.writeToParcel(out, flags)
        }
        if (bathrooms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bathrooms.writeToParcel(out, flags)
        }
        if (pets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pets.writeToParcel(out, flags)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        if (dordaTix == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dordaTix.writeToParcel(out, flags)
        }
        if (discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discount.writeToParcel(out, flags)
        }
        if (amenities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amenities.writeToParcel(out, flags)
        }
        if (accommodations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accommodations.writeToParcel(out, flags)
        }
        if (toCenter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The three distance filters also share NumericOptionsFilter, so the same silent-swap
            // risk applies to their order here and in createFromParcel.
            toCenter.writeToParcel(out, flags)
        }
        if (toSki == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            toSki.writeToParcel(out, flags)
        }
        if (toWater == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            toWater.writeToParcel(out, flags)
        }
        if (saleTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            saleTypes.writeToParcel(out, flags)
        }
        if (sortTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sortTypes.writeToParcel(out, flags)
        }
        if (ratings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ratings.writeToParcel(out, flags)
        }
        if (dateRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dateRange.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterDetails> {
            // Kotlin evaluates arguments left to right, so each readInt and the nested read that
            // follows happen in parameter order, mirroring writeToParcel. A marker of 0 yields
            // null. Any other value is treated as present, and the matching creator then consumes
            // that field's data.
            override fun createFromParcel(parcel: Parcel) = FilterDetails(
                if (parcel.readInt() == 0) null else LocationFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<CalendarFilterDetails>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChildrenAgesFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PriceFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DordaTixFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscountFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<AmenityFilterDetails>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<AccommodationTypeFilterDetails>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NumericOptionsFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SaleTypesFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SortTypesFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RatingsFilterDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DateRangeFilterDetails>().createFromParcel(parcel)
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for typed array reads.
            override fun newArray(size: Int) = arrayOfNulls<FilterDetails>(size)
        }
    }
}
