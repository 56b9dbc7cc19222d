/*
 * Retrofit converter that encodes a value with its serialization strategy through the shared
 * Serializer and tags the resulting body with the fixed content type.
 */
package app.network.converter

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody =
        serializer.serialize(contentType, saver, value)
}
