package app.tracking.attribute

/**
 * The user attributes sent to the trackers; key() is the name the last sent value is stored under.
 */
enum class TrackingParam {
    TEXT_INSTALL_ID,
    TEXT_MARKET,
    TEXT_CURRENCY,
    TEXT_LOCALE,
    NUMBER_LAUNCH_COUNT,
    NUMBER_VERSION_CODE,
    FLAG_USER_LOGGED_IN;

    fun key(): String = "user_attribute_" + name.lowercase()
}
