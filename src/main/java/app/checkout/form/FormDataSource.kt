package app.checkout.form

import responses.HttpClient

/**
 * Loads the checkout form of an offer (the fields the booking asks for).
 */
interface FormDataSource {
    suspend fun fetch(key: String, httpClient: HttpClient): CheckoutForm
}
