/*
 * Loads the checkout form for a key from the booking API and converts the JSON reply into a
 * CheckoutForm. The GET request carries a "version" entry. Any non-JSON result, or a JSON body
 * that parseError recognises as an error, is thrown as CheckoutError.
 */
package app.checkout.form

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.checkout4.CheckoutSource
import app.checkout4.parseError
import app.json.JsonValues
import com.teldevo.sdk.model.checkout.CheckoutError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class CheckoutSubmitter : FormDataSource {

    /**
     * Fetches a form for specific checkout ID. Throws an error in case of any problems.
     */
    override suspend fun fetch(key: String, httpClient: HttpClient): CheckoutForm {
        val query = HeadersBuilder().run {
            append("version", "2.1.0")
            build()
        }
        val resource = "/booking/api/form/checkout/$key"
        val result = httpClient.request(HttpMethod.Get, resource, Parameters.Empty, NoBody, query, null)

        // Any result other than JsonResponse is reported with the resource path and the result's
        // string form as details.
        if (result !is JsonResponse) {
            throw CheckoutError(CheckoutSource.apiResponse, "$resource:$result")
        } else {
            val resp = JsonValues.of(result.value, resource)

            // An error payload wins over form parsing. parseForm runs only when parseError returns
            // null.
            resp.parseError()
                ?.let { throw CheckoutError(CheckoutSource.apiResponse, details = it) }

            return JsonValues.of(result.value, resource).parseForm()
        }
    }
}
