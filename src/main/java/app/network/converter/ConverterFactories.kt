/*
 * Wraps this string format in a FormatBasedConverter and passes it with the content type to
 * RequestBodyConverterFactory, giving a Retrofit converter factory.
 */
package app.network.converter

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

fun StringFormat.createConverterFactory(contentType: MediaType): Converter.Factory {
    return RequestBodyConverterFactory(contentType, Serializer.FormatBasedConverter(this))
}
