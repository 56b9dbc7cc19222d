package com.teldevo.data.models

/**
 * value is the map key. Multi keys are stored as indexed entries like "type[0]" and are found by
 * names starting with value.
 */
enum class SearchParamsKey(val value: String, val multi: Boolean = false) {
    LOCATION("location"),
    PINBOARD_ID("pinboardId"),
    ARRIVAL("arrival"),
    DATE_RANGE("dateRange"),
    DURATION("duration"),
    BEDROOMS("bedrooms"),
    BATHROOMS("bathrooms"),
    ADULTS("adults"),
    CHILDREN("children"),
    CHILDREN_AGES("childrenAges", true),
    PETS("pets"),
    PRICE_TYPE("pricetype"),
    PRICE_MIN("minPricePerNight"),
    PRICE_MAX("maxPricePerNight"),
    TYPE("type", true),
    PROPERTIES("properties", true),
    PLACE_ID("gpid"),
    GEO_BOUNDS("bounds"),
    SORT_BY("sot"),
    DISTANCE_TO_WATER("toWater"),
    DISTANCE_TO_CENTER("toCenter"),
    DISTANCE_TO_SKI("toSki"),
    RATING("rating"),
    SALE_TYPE("saleType", true),
    FREE_CANCELLATION("dordaTix")
}
