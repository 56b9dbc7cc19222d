package app.details2

/**
 * Where a clickout leads, as BookingTypeResolver decides it and ClickOutHandler routes it. The
 * fallbacks are taken when native checkout or the inquiry could not be prepared.
 */
enum class ClickOutResult {
    IN_APP_BROWSER,
    JM_BROWSER,
    NATIVE_CHECKOUT,
    NATIVE_CHECKOUT_FAILBACK,
    INQUIRY,
    INQUIRY_FALLBACK,
}
