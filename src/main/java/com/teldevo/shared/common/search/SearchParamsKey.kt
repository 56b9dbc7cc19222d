/*
 * Lists every search parameter the editor handles, pairing each with the text used as its key in
 * the params map. The multi flag marks parameters stored as indexed entries "text[i]", which the
 * map helpers find and remove by prefix; four keys have it. The export flag decides which side of
 * toExportMap and toNotExportableMap a key falls on, and only DATE_RANGE_MODE is not exported.
 */
package com.teldevo.shared.common.search

enum class SearchParamsKey(val value: String, val multi: Boolean = false, val export: Boolean = true) {

    LOCATION("location", multi = false, export = true),
    PINBOARD_ID("pinboardId", multi = false, export = true),
    ARRIVAL("arrival", multi = false, export = true),
    DATE_RANGE("dateRange", multi = false, export = true),
    DAY_OF_WEEK("dow", multi = false, export = true),
    DATE_RANGE_MODE("dateRangeMode", multi = false, export = false),
    DURATION("duration", multi = false, export = true),

    BEDROOMS("bedrooms", multi = false, export = true),
    BATHROOMS("bathrooms", multi = false, export = true),
    ADULTS("adults", multi = false, export = true),
    /**
     * Holds only the number of children; each age is kept under CHILDREN_AGES with its own index.
     */
    CHILDREN("children", multi = false, export = true),
    CHILDREN_AGES("childrenAges", multi = true, export = true),
    PETS("pets", multi = false, export = true),
    PRICE_TYPE("pricetype", multi = false, export = true),
    PRICE_MIN("minPricePerNight", multi = false, export = true),
    PRICE_MAX("maxPricePerNight", multi = false, export = true),
    TYPE("type", multi = true, export = true),

    PROPERTIES("properties", multi = true, export = true),

    PLACE_ID("gpid", multi = false, export = true),
    GEO_BOUNDS("bounds", multi = false, export = true),
    MAP_ZOOM("mapZoom", multi = false, export = true),

    SORT_BY("sot", multi = false, export = true),

    DISTANCE_TO_WATER("toWater", multi = false, export = true),
    DISTANCE_TO_CENTER("toCenter", multi = false, export = true),
    DISTANCE_TO_SKI("toSki", multi = false, export = true),
    RATING("rating", multi = false, export = true),
    SALE_TYPE("saleType", multi = true, export = true),
    FREE_CANCELLATION("dordaTix", multi = false, export = true),

    EXTRA_SERVICES("extraServices", multi = false, export = true),

    ID("id", multi = false, export = true),
    DISCOUNTS("discounts", multi = false, export = true),

    STORY_ID("storyId", multi = false, export = true),

    TO_LOCATION_COORDS("toLocationCoords", multi = false, export = true),
    TO_LOCATION("toLocation", multi = false, export = true),
}
