package app.deeplink.market

import javax.inject.Inject

/**
 * Extracts an id, a string of 13 hexadecimal characters, from a link.
 */
class DeepLinkIdExtractor @Inject constructor() {
    /**
     * Returns the first run of 13 lowercase hex characters anywhere in the string, or null.
     */
    fun extractId(uri: String) = ID_REGEXP.toRegex().find(uri)?.value

    private companion object {
        const val ID_REGEXP = """[a-f0-9]{13}"""
    }
}
