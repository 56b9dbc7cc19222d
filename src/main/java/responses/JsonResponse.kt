/*
 * ApiResult carrying a parsed kotlinx JsonElement, with content type fixed to application/json;
 * toString prints the type, the flags, then the element.
 */
package responses

import kotlinx.serialization.json.JsonElement

internal class JsonResponse(val value: JsonElement,
                            override val flags: Set<ResponseFlag>,
                            override val request: RequestInfo,
) : ApiResult {
    override val contentType: String = "application/json"

    override fun toString(): String {
        return "$contentType; ${flags}; $value"
    }
}
