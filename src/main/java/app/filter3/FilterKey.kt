/*
 * Lists the search parameters that can act as filters. Each constant pairs a
 * SearchParameterDescriptor, built by its value type's factory when the enum initializes, with an
 * enabled flag that defaults to true. DATE_RANGE_MODE and PERSONS are the only constants that pass
 * false. A constant crosses a Parcel as its name and is restored with valueOf. Because of that,
 * reordering or adding constants keeps old parcels readable, but renaming or removing one does
 * not.
 */
package app.filter3

import android.os.Parcel
import android.os.Parcelable
import app.children.ChildAgeValue
import app.children.ChildValue
import app.discount.DiscountFilterValue
import app.extraservices.ExtraServices as ExtraServicesFilterValue
import app.country.CountryCode
import app.filter.sort.SortOption
import app.filters2.BedroomsFilter
import app.model.PropertyFilterValue
import app.occupancy.Adults
import app.occupancy.Persons
import app.pets.PetsFilter
import app.pinboard.PinboardId
import app.rating.RatingValue
import app.search.filter.BoundsFilterValue
import app.search.filter.GpidFilterValue
import app.search.filter.LocationFilterValue
import app.search.filter.MapZoomFilterValue
import app.search.filter2.ArrivalFilter
import app.search.filter2.DateRangeFilter
import app.search.filter2.DateRangeFilter2
import app.search.filter2.DateRangeModeFilter
import app.search.filter2.DayOfWeekFilter
import app.search.filter2.DurationFilter
import app.search.parameters.SearchParameterDescriptor
import accommodation.TypeFilter
import basket2.BasketItemId
import bathrooms.Bathrooms
import dordatix.DordaTixFilter2
import payment.PaymentType2
import pricefilter.FullPriceFilter
import pricefilter.MaxPricePerNightFilter
import pricefilter.MinPricePerNightFilter
import pricefilter.PriceTypeFilter
import route.param.DistanceTypeParam
import route.param.FromLocationParam
import route.param.ToCenterParam
import route.param.ToLocationCoordsParam
import route.param.ToLocationParam
import route.param.ToSkiParam
import route.param.ToWaterParam
import app.tagging.TaggedId
import app.validation.context.ValidationContextValue
import saletype.SaleTypeValue

/**
 * The descriptor and enabled values belong to the constant itself, so they never need to be
 * written into a parcel.
 */
enum class FilterKey(
        val descriptor: SearchParameterDescriptor,
        val enabled: Boolean = true
) : Parcelable {
    LOCATION(LocationFilterValue.createDescriptor()),
    ARRIVAL(ArrivalFilter.createDescriptor()),
    DURATION(DurationFilter.createDescriptor()),
    DATE_RANGE(DateRangeFilter.createDescriptor()),
    DAY_OF_WEEK(DayOfWeekFilter.createDescriptor()),
    /**
     * This is one of the two constants created with enabled set to false; every other constant
     * keeps the default of true.
     */
    DATE_RANGE_MODE(DateRangeModeFilter.createDescriptor(), enabled = false),
    EXTENDED_DATE_RANGE(DateRangeFilter2.createDescriptor()),
    PERSONS(Persons.createDescriptor(), enabled = false),
    ADULTS(Adults.createDescriptor()),
    CHILDREN(ChildValue.createDescriptor()),
    CHILD_AGE(ChildAgeValue.createDescriptor()),
    BEDROOMS(BedroomsFilter.createDescriptor()),
    BATHROOMS(Bathrooms.createDescriptor()),
    PETS(PetsFilter.createDescriptor()),
    MIN_PRICE(MinPricePerNightFilter.createDescriptor()),
    MAX_PRICE(MaxPricePerNightFilter.createDescriptor()),
    PRICE_TYPE(PriceTypeFilter.createDescriptor()),
    FULL_PRICE(FullPriceFilter.createDescriptor()),
    FREE_CANCELLATION(DordaTixFilter2.createDescriptor()),
    DISCOUNTS(DiscountFilterValue.createDescriptor()),
    /**
     * AMENITY is the only constant whose descriptor comes from a factory named descriptor() rather
     * than createDescriptor().
     */
    AMENITY(PropertyFilterValue.descriptor()),
    ACCOMMODATION_TYPE(TypeFilter.createDescriptor()),
    DISTANCE_TO_WATER(ToWaterParam.createDescriptor()),
    DISTANCE_TO_CENTER(ToCenterParam.createDescriptor()),
    DISTANCE_TO_SKI(ToSkiParam.createDescriptor()),
    TOP_OFFER_ID(TaggedId.createDescriptor()),
    GEO_BOUNDS(BoundsFilterValue.createDescriptor()),
    MAP_ZOOM(MapZoomFilterValue.createDescriptor()),
    GOOGLE_PLACE_ID(GpidFilterValue.createDescriptor()),
    SALE_TYPE(SaleTypeValue.createDescriptor()),
    RATING(RatingValue.createDescriptor()),
    PINBOARD(PinboardId.createDescriptor()),
    SORT_TYPE(SortOption.createDescriptor()),
    EXTRA_SERVICES(ExtraServicesFilterValue.createDescriptor()),
    COUNTRY(CountryCode.createDescriptor()),
    PAYMENT_TYPE(PaymentType2.createDescriptor()),
    DISTANCE_TO_LOCATION(ToLocationParam.createDescriptor()),
    DISTANCE_TO_LOCATION_COORDS(ToLocationCoordsParam.createDescriptor()),
    DISTANCE_FROM_LOCATION(FromLocationParam.createDescriptor()),
    DISTANCE_TYPE(DistanceTypeParam.createDescriptor()),
    VALIDATION_CONTEXT(ValidationContextValue.createDescriptor()),
    BASKET_ITEM(BasketItemId.createDescriptor());

    /**
     * Returns 0 because only a string is written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written and flags is ignored. For example, ADULTS is written as
     * the string "ADULTS".
     */
    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterKey> {
            // The name read back is looked up with valueOf. A null string throws
            // NullPointerException at the !!, and a name that matches no constant makes valueOf
            // throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<FilterKey>(size)
        }
    }
}
