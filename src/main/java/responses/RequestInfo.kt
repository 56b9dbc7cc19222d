package responses

import io.ktor.http.Url

/** The request a response answers, given by its full URL. */
data class RequestInfo(val config: Url)
