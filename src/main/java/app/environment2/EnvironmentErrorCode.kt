package app.environment2

import app.sdk.NamedIdentifier

/**
 * Use the companion accessors rather than constructing codes, so that equal codes share one
 * instance.
 */
class EnvironmentErrorCode(value: String) : NamedIdentifier(value) {
    companion object {
        /**
         * The click id of an environment
         * is invalid
         */
        fun clickId() = CLICK_ID

        /**
         * Application currency is not valid
         */
        fun currencyConfig() = CURRENCY_CONFIG

        /**
         * The api response can not be
         * processed.
         */
        fun apiResponse() = API_RESPONSE

        /**
         * The HTML content as returned from the
         * server seems to be no valid app state.
         */
        fun htmlContent() = HTML_CONTENT

        /**
         * Something in the environment seems to be
         * wrong but the source is not clear.
         */
        fun suspicious() = SUSPICIOUS

        /**
         * Kept private so that callers can reach these codes only through the accessors above.
         * Each call returns the same instance.
         */
        private val HTML_CONTENT = EnvironmentErrorCode("html_content")
        private val SUSPICIOUS = EnvironmentErrorCode("suspicious")
        private val CLICK_ID = EnvironmentErrorCode("click_id")
        private val CURRENCY_CONFIG = EnvironmentErrorCode("currency_config")
        private val API_RESPONSE = EnvironmentErrorCode("api_response")
    }
}
