/*
 * Gathers the search filters, map state and free-form extra parameters into one mutable object.
 * The object answers search-parameter lookups and moves between components through Parcels. Every
 * lookup goes through getAllParams, which asks SearchQueryBuilder for the filter parameters,
 * overlays extraParams and drops null keys. writeToParcel and Creator share one field order,
 * numbered 0 to 21. clone relies on both by writing the object into a Parcel and reading it back.
 * The merge extension fills gaps in an incoming Filters from the current one.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.model.Calendar
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import app.search.util.SearchQueryBuilder
import app.errors2.logThrowable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

/**
 * The Gson SerializedName alias gives several fields a JSON name that differs from the property
 * name; for example, dordaTix is read and written as "free_cancellation".
 */
data class Filters(
    var properties: ValueFilter? = null,
    var type: ValueFilter? = null,
    var adults: OptionFilter? = null,
    var children: OptionFilter? = null,
    var bedrooms: OptionFilter? = null,
    var bathrooms: OptionFilter? = null,
    var pets: OptionFilter? = null,
    var distance: Distance? = null,
    @field:AnalyticsSerialName("price_v2")
    var price: PriceFilter? = null,
    var calendar: Calendar? = null,
    var location: Location? = null,
    var bounds: GeoBounds? = null,
    var mapZoom: Int? = null,
    @field:AnalyticsSerialName("live_search")
    var liveSearch: LiveSearch? = null,
    var rating: RatingFilter? = null,
    var saleType: SaleTypeFilters? = null,
    @field:AnalyticsSerialName("free_cancellation")
    var dordaTix: DordaTixFilter? = null,
    @field:AnalyticsSerialName("arrivalRange")
    var dateRange: DateRange? = null,
    @field:AnalyticsSerialName("sortingOptionType")
    var sortingOption: SortingOption? = null,
    @field:AnalyticsSerialName("children_ages")
    var childrenAges: ChildrenAges? = null,
    @field:AnalyticsSerialName("discounts")
    var discounts: Discounts? = null,
    val extraParams: HashMap<String, String> = HashMap(),
) : SearchParams {
    override val locationId: String?
        get() = this.location?.id

    // Deep copy through a Parcel round trip
    override fun clone(): Filters {
        // writeValue records the class before the Parcelable body, so readValue can find CREATOR
        // through this class loader. Rewinding to position 0 is needed because writing leaves the
        // position at the end.
        val parcel = Parcel.obtain()
        parcel.writeValue(this)
        parcel.setDataPosition(0)
        val filters = parcel.readValue(Filters::class.java.classLoader) as Filters
        // The copy is fully built by this point, so the Parcel can go back to the pool before the
        // copy is returned.
        parcel.recycle()
        return filters
    }

    private fun getAllParams(): Map<String, String> {
        // extraParams is applied after the built parameters, so an extra entry replaces a built
        // entry with the same key.
        val filterParams = SearchQueryBuilder.buildFilterParams(this).toMutableMap()
        filterParams.putAll(this.extraParams)

        // Null keys are reported through logThrowable in the model category and then removed
        // below. The lookup still returns the remaining entries.
        val errors = filterParams.filterKeys { it == null }
        if (errors.isNotEmpty()) {
            IllegalStateException("Invalid SearchParams Filters $errors").logThrowable(CommonErrorCategory.model)
        }

        @Suppress("UNCHECKED_CAST")
        return filterParams.filterKeys { it != null } as Map<String, String>
    }

    /**
     * Prefix match on the key: a key value "a" selects both "a" and "a[0]".
     */
    override fun getMultiParam(key: SearchParamsKey): Map<String, String> = getAllParams()
        .filter { it.key.startsWith(key.value) }

    /**
     * Exact key match, unlike getMultiParam. Returns null when neither the built parameters nor
     * extraParams hold the key.
     */
    override fun getParam(key: SearchParamsKey): String? = getAllParams()[key.value]

    fun hasBounds(): Boolean = this.bounds != null

    /**
     * Replaces the map's contents in place rather than the map itself, since extraParams is a val.
     */
    fun setExtraParams(extraParams: Map<String, String>) {
        this.extraParams.clear()
        this.extraParams.putAll(extraParams)
    }

    /**
     * Each call rebuilds the parameters, so the map reflects the current field values, and changes
     * to the returned map do not reach this object.
     */
    override fun toMap(): Map<String, String> = HashMap(getAllParams())

    class Creator : Parcelable.Creator<Filters> {
        // Arguments are read in constructor order. Each must consume exactly the bytes its
        // counterpart in writeToParcel wrote at the same index, or every later field is misread.
        // Fields written with writeParcelable carry their own null marker and class; the others
        // are preceded by a 0/1 presence int.
        override fun createFromParcel(source: Parcel): Filters = Filters(
            source.readParcelable(Filters::class.java.classLoader), // 0
            source.readParcelable(Filters::class.java.classLoader), // 1
            if (source.readInt() == 0) null else OptionFilter.CREATOR.createFromParcel(source), // 2
            if (source.readInt() == 0) null else OptionFilter.CREATOR.createFromParcel(source), // 3
            if (source.readInt() == 0) null else OptionFilter.CREATOR.createFromParcel(source), // 4
            if (source.readInt() == 0) null else OptionFilter.CREATOR.createFromParcel(source), // 5
            if (source.readInt() == 0) null else OptionFilter.CREATOR.createFromParcel(source), // 6
            if (source.readInt() == 0) null else Distance.CREATOR.createFromParcel(source), // 7
            if (source.readInt() == 0) null else PriceFilter.CREATOR.createFromParcel(source), // 8
            source.readParcelable(Filters::class.java.classLoader), // 9
            if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source), // 10
            if (source.readInt() == 0) null else GeoBounds.CREATOR.createFromParcel(source), // 11
            if (source.readInt() == 0) null else source.readInt(), // 12
            if (source.readInt() == 0) null else LiveSearch.CREATOR.createFromParcel(source), // 13
            if (source.readInt() == 0) null else RatingFilter.CREATOR.createFromParcel(source), // 14
            source.readParcelable(Filters::class.java.classLoader), // 15
            if (source.readInt() == 0) null else DordaTixFilter.CREATOR.createFromParcel(source), // 16
            source.readParcelable(Filters::class.java.classLoader), // 17
            if (source.readInt() == 0) null else SortingOption.CREATOR.createFromParcel(source), // 18
            if (source.readInt() == 0) null else ChildrenAges.CREATOR.createFromParcel(source), // 19
            if (source.readInt() == 0) null else Discounts.CREATOR.createFromParcel(source), // 20
            source.readInt().let { count -> // 21
                HashMap<String, String>(count).apply {
                    // Entries arrive as the count, then key and value alternately. A null string
                    // read back becomes "" through orEmpty. For example, {"a":"1"} is written as
                    // 1, "a", "1".
                    repeat(count) {
                        put(source.readString().orEmpty(), source.readString().orEmpty())
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<Filters?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in the same order Creator reads them, so a new field has to be
     * inserted at the same position on both sides. The ?. calls are needed because the properties
     * are var and cannot be smart-cast after the null check.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(properties, flags) // 0
        writeParcelable(type, flags) // 1
        if (adults == null) {
            writeInt(0)
        } else {
            writeInt(1)
            adults?.writeToParcel(dest, flags)
        }
        if (children == null) {
            writeInt(0)
        } else {
            writeInt(1)
            children?.writeToParcel(dest, flags)
        }
        if (bedrooms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bedrooms?.writeToParcel(dest, flags)
        }
        if (bathrooms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bathrooms?.writeToParcel(dest, flags)
        }
        if (pets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pets?.writeToParcel(dest, flags)
        }
        if (distance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            distance?.writeToParcel(dest, flags)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price?.writeToParcel(dest, flags)
        }
        writeParcelable(calendar, flags) // 9
        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location?.writeToParcel(dest, flags)
        }
        if (bounds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bounds?.writeToParcel(dest, flags)
        }
        if (mapZoom == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // mapZoom is written as a bare int after its flag, with no nested object.
            mapZoom?.let { writeInt(it) }
        }
        if (liveSearch == null) {
            writeInt(0)
        } else {
            writeInt(1)
            liveSearch?.writeToParcel(dest, flags)
        }
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rating?.writeToParcel(dest, flags)
        }
        writeParcelable(saleType, flags) // 15
        if (dordaTix == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dordaTix?.writeToParcel(dest, flags)
        }
        writeParcelable(dateRange, flags)
        if (sortingOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sortingOption?.writeToParcel(dest, flags)
        }
        if (childrenAges == null) {
            writeInt(0)
        } else {
            writeInt(1)
            childrenAges?.writeToParcel(dest, flags)
        }
        if (discounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            discounts?.writeToParcel(dest, flags)
        }
        writeInt(extraParams.size)
        extraParams.forEach {
            writeString(it.key)
            writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filters> = Creator()
    }
}


/**
 * Copies map state from the receiver into the incoming filters and returns that same argument, now
 * mutated; a null argument gives null. Bounds and mapZoom are copied only where the argument lacks
 * them, and extraParams only when the argument has none. Location, however, is overwritten
 * whenever the receiver has bounds. Example: a receiver with bounds B and location L1, merged with
 * an argument that has location L2 and no bounds, gives an argument with bounds B and location L1.
 */
fun Filters.merge(filters: Filters?): Filters? {
    return filters?.let {
        if (it.bounds == null) it.bounds = bounds
        if (it.mapZoom == null) it.mapZoom = mapZoom
        if (hasBounds()) it.location = location
        if (it.extraParams.isEmpty()) it.setExtraParams(extraParams)
        it
    }
}
