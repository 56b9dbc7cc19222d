package app.contactform.api

import Gg.x_2

class ContactFormApiFactory {

    /**
     * Builds the ContactFormApi from the given instance.
     */
    fun createApi(retrofit: x_2): ContactFormApi =
        retrofit.b(ContactFormApi::class.java)

}
