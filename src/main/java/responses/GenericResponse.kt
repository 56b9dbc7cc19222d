/*
 * ApiResult holding raw text of any content type; a null content type becomes "undefined", and
 * toString includes the request config.
 */
package responses

internal class GenericResponse(
    private val value: String?,
    contentType: String?,
    override val flags: Set<ResponseFlag>,
    override val request: RequestInfo,
) : ApiResult {
    override val contentType: String = contentType ?: "undefined"

    override fun toString(): String {
        return "$contentType; ${flags}; ${request.config}; $value"
    }
}
