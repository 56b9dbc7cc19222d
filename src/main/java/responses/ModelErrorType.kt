/*
 * Named identifiers for error subcategories, which matchesSessionError compares with
 * ModelError.subcategory. The companion holds shared instances for connectivity, timeout,
 * server-status and invalid-data failures, and other values can be built from any string.
 */
package responses

import app.sdk.NamedIdentifier

class ModelErrorType(value: String) : NamedIdentifier(value) {
    companion object {
        val noInternet = ModelErrorType("no_internet")
        val timeout = ModelErrorType("timeout")
        val network = ModelErrorType("network")
        val serverUnauthorized = ModelErrorType("server_unauthorized")
        val invalidData = ModelErrorType("invalid_data")
        val serverInvalidJson = ModelErrorType("server_invalid_json")
        val server5xx = ModelErrorType("server_5xx")
        val server4xx = ModelErrorType("server_4xx")
        val uncategorized = ModelErrorType("uncategorized")
    }
}
