package app.environment2

import app.data2.Locale2

/**
 * Tells from the device locale's region whether the device is in the EU (the member states'
 * ISO 3166 codes); a locale without a region counts as outside.
 */
class DeviceRegionResolver(private val deviceLocale: Locale2) {

    fun isFromEu(): Boolean = deviceLocale.region.uppercase() in EU_REGIONS

    private companion object {
        val EU_REGIONS = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        )
    }
}
