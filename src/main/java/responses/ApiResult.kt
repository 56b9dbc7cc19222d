package responses

/** A successful response of HttpClient.request: its content type, flags and the request it answers. */
interface ApiResult {
    val contentType: String
    val flags: Set<ResponseFlag>
    val request: RequestInfo
}
