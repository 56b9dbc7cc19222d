/*
 * ApiResult carrying an HTML string, with content type fixed to text/html; toString leaves out the
 * request.
 */
package responses

internal class HtmlResponse(
    val value: String,
    override val flags: Set<ResponseFlag>,
    override val request: RequestInfo,
                           ) : ApiResult {
    override val contentType: String = "text/html"

    override fun toString(): String {
        return "$contentType; ${flags}; $value"
    }
}
