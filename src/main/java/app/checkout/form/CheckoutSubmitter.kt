package app.checkout.form

import Ve.B_2
import Ve.o_2
import Ve.w_2
import app.checkout4.CheckoutErrorType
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
        // The form is requested with version 2.1.0.
        val query = o_2().run {
            f("version", "2.1.0")
            n()
        }
        val resource = "/booking/api/form/checkout/$key"
        val result = httpClient.fetch(w_2.b.a(), resource, B_2.b.a(), NoBody, query, null)

        // A response that is not JSON fails with the resource path and the result in the message.
        if (result !is JsonResponse) {
            throw CheckoutError(CheckoutErrorType.apiResponse(), "$resource:$result")
        } else {
            val resp = JsonValues.of(result.value, resource)

            // An error in the body is thrown before any form parsing, so a response with an error
            // never yields a form.
            resp.parseError()
                ?.let { throw CheckoutError(CheckoutErrorType.apiResponse(), apiError = it) }

            return FormFields.parseForm(JsonValues.of(result.value, resource))
        }
    }
}
