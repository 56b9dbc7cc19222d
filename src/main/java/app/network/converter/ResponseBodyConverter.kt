/*
 * Retrofit converter that decodes a response body with its deserialization strategy; convert only
 * delegates to convertBody, which hands the work to the Serializer.
 */
package app.network.converter

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T = convertBody(value)

    fun convertBody(value: ResponseBody): T = serializer.deserialize(loader, value)
}
