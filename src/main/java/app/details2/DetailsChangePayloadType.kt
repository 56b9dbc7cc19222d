package app.details2

/**
 * The parts of a details card that a list update changed; OTHER stands for any change not
 * covered by the rest.
 */
enum class DetailsChangePayloadType {
    OTHER,
    INFO_GROUPS,
    OWNER_INFO,
    GEO_LOCATION,
    GALLERY,
    META_RATINGS,
    PRICE_DETAILS,
}
