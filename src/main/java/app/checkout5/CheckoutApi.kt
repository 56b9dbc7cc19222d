/*
 * Sends a booking to the checkout backend and turns the JSON reply into a CheckoutSave.
 * saveBooking posts to /booking/save with the offer, click, optional seen price and search query,
 * plus the form and meta parameters. submitBooking issues a GET to the encoded path of a given URL
 * with no body. Both pass version 2.0.0 and throw CheckoutError with the parsed details when the
 * JSON carries an error; otherwise they parse the reply with a descriptor built from the input.
 * Any non-JSON reply throws CheckoutError with the path and the response.
 */
package app.checkout5

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.checkout.form.CheckoutForm
import app.checkout.form.CheckoutFormHttpParametersFactory
import app.checkout4.parseError
import app.checkout4.CheckoutSource
import app.data2.UrlString
import app.data2.parseHttpUrl
import app.json.JsonValues
import app.search4.buildQuery
import com.teldevo.sdk.model.checkout.CheckoutError
import responses.ContentBody
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class CheckoutApi : StatusApi {

    override suspend fun saveBooking(
        form: CheckoutForm,
        input: CheckoutSaveApiInput,
        client: HttpClient
    ): CheckoutSave {
        // Built as Headers yet passed in the query-parameter position of request; submitBooking
        // sends the same single version entry.
        val queryParameters = Headers.build {
            append("version", "2.0.0")
        }
        // Holds the checkout form fields and the meta form body, and is sent wrapped in
        // ContentBody as the fourth argument of request, apart from body below.
        val headers = Parameters.build {
            appendAll(CheckoutFormHttpParametersFactory(form).buildHttpParameters())
            appendAll(input.meta.toFormBody())
        }
        val body = Parameters.build {
            append("unitId", input.offerId)
            append("clickId", input.clickId)
            // seenPrice is left out entirely when null rather than sent empty; a price of 12.5
            // goes out as "12.5".
            if (input.seenPrice != null) {
                append("seenPrice", input.seenPrice.toString())
            }
            appendAll(input.searchParameters.buildQuery())
        }
        val endpoint = HttpMethod.Post
        val path = "/booking/save"
        val response = client.request(endpoint, path, body, ContentBody(headers), queryParameters, null)
        if (response is JsonResponse) {
            val json = JsonValues.of(response.value, path)
            // The error check runs before parsing, so a reply carrying an error never becomes a
            // CheckoutSave.
            val error = json.parseError()
            if (error != null) {
                throw CheckoutError(CheckoutSource.apiResponse, details = error)
            }
            return JsonValues.of(response.value, path).parseCheckoutSave(descriptor = input.toDescriptor())
        }
        // Reached for any response that is not a JsonResponse; the message is the path, a colon
        // and the response's string form.
        throw CheckoutError(CheckoutSource.apiResponse, "$path:$response")
    }

    override suspend fun submitBooking(
        url: UrlString,
        input: CheckoutSaveApiInput,
        client: HttpClient
    ): CheckoutSave {
        val queryParameters = Headers.build {
            append("version", "2.0.0")
        }
        // Only the encoded path of the URL is used, and its scheme, host and query are dropped, so
        // the request is made against that path alone.
        val path = url.parseHttpUrl().encodedPath
        val endpoint = HttpMethod.Get
        val response = client.request(
            endpoint,
            path,
            Parameters.Empty,
            NoBody,
            queryParameters,
            null
        )
        if (response is JsonResponse) {
            val json = JsonValues.of(response.value, path)
            val error = json.parseError()
            if (error != null) {
                throw CheckoutError(CheckoutSource.apiResponse, details = error)
            }
            return JsonValues.of(response.value, path).parseCheckoutSave(descriptor = input.toDescriptor())
        }
        throw CheckoutError(CheckoutSource.apiResponse, "$path:$response")
    }
}
