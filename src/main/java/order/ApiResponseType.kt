/*
 * Names the identifier for API responses, with api_response as its shared default.
 */
package order

import app.sdk.NamedIdentifier

public class ApiResponseType(value: String) : NamedIdentifier(value) {
    public companion object {

        /**
         * Default [ApiResponseType]
         */
        public val default: ApiResponseType = ApiResponseType("api_response")

    }
}
