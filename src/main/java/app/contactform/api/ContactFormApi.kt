/*
 * Retrofit interface for the contact form. A GET loads the form for an optional property id, and a
 * form-encoded POST sends the filled fields. Both calls send a caller-supplied "version" header.
 */
package app.contactform.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import com.teldevo.feature.contactform.api.model.ContactFormSendResponse

interface ContactFormApi {

    /**
     * When propertyId is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("/customers_support/contact/form/get")
    suspend fun fetchContactForm(
        @Query("propertyId") propertyId: String?,
        @Header("version") v: String
    ): ContactFormGetResponse


    /**
     * Each map entry is sent as one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST("/customers_support/contact/form/send")
    suspend fun submitContactForm(
        @FieldMap fields: Map<String, String>,
        @Header("version") v: String
    ): ContactFormSendResponse

}
