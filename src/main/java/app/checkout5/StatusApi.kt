package app.checkout5

import app.checkout.form.CheckoutForm
import app.data2.UrlString
import responses.HttpClient

/**
 * Saves a booking from the checkout form, and reads the state of a saved booking from the status
 * url the save returned.
 */
interface StatusApi {
    suspend fun saveBooking(
        form: CheckoutForm,
        input: CheckoutSaveApiInput,
        client: HttpClient
    ): CheckoutSave

    suspend fun submitBooking(
        url: UrlString,
        input: CheckoutSaveApiInput,
        client: HttpClient
    ): CheckoutSave
}
