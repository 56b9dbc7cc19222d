package app.details2

/**
 * Where a clickout leads: the in-app or partner browser, native checkout or the onsite inquiry.
 * The fallbacks are taken when native checkout or the inquiry could not be prepared.
 */
enum class ClickOutResult {
    IN_APP_BROWSER,
    JM_BROWSER,
    NATIVE_CHECKOUT,
    NATIVE_CHECKOUT_FAILBACK,
    INQUIRY,
    INQUIRY_FALLBACK,
}
