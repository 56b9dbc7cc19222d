/*
 * Applies kotlinx serialization strategies to OkHttp bodies, so the Retrofit request and response
 * converters share one implementation. The sealed base looks up serializers by reflected type in
 * the format's serializers module. Its one subclass encodes values to text request bodies and
 * decodes response bodies from their full text.
 */
package app.network.converter

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

@OptIn(ExperimentalSerializationApi::class)
internal sealed class Serializer {

    protected abstract fun format(): StringFormat

    /**
     * The lookup throws if no serializer is registered or generated for the given type.
     */
    fun serializerFor(type: Type): KSerializer<Any> = format().serializersModule.serializer(type)

    abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> serialize(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody

    class FormatBasedConverter(private val format: StringFormat) : Serializer() {
        override fun format(): StringFormat = format

        /**
         * body.string() reads the whole body into memory and consumes it, so each response body
         * can be decoded only once.
         */
        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T =
            format().decodeFromString(loader, body.string())

        override fun <T> serialize(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody =
            RequestBody.create(contentType, format().encodeToString(saver, value))

    }
}
