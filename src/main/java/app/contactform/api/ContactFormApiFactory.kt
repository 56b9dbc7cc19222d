/*
 * Builds the ContactFormApi implementation from a caller-supplied Retrofit instance.
 */
package app.contactform.api

import retrofit2.Retrofit

class ContactFormApiFactory {

    fun createApi(retrofit: Retrofit): ContactFormApi =
        retrofit.create(ContactFormApi::class.java)

}
