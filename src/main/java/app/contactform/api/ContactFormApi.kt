package app.contactform.api

import Ig.d_2
import Ig.e
import Ig.f_2
import Ig.i_2
import Ig.o_2
import Ig.t_2

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import com.teldevo.feature.contactform.api.model.ContactFormSendResponse

/**
 * Both calls are suspend functions and send the version as a parameter.
 */
interface ContactFormApi {

    @f_2("/customers_support/contact/form/get")
    suspend fun fetchContactForm(
        @t_2("propertyId") propertyId: String?,
        @i_2("version") v: String
    ): ContactFormGetResponse


    @e
    @o_2("/customers_support/contact/form/send")
    suspend fun submitContactForm(
        @d_2 fields: Map<String, String>,
        @i_2("version") v: String
    ): ContactFormSendResponse

}
