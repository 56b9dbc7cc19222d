package app.serial

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for the KotlinX library that serializes a [Date] into its
 * [Date.getTime] in milliseconds and saves it into a number. 
 */
public object DateSerializer : KSerializer<Date> {
    /**
     * The [SerialDescriptor] of the serializer.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)

    /**
     * Serializes a [Date] into a long number.
     *
     * @param encoder The [Encoder] to serialize the [Date] into.
     * @param value The [Date] to serialize.
     */
    public override fun serialize(encoder: Encoder, value: Date): Unit =
        encoder.encodeLong(value.time)

    /**
     * De-serializes a long number to a [Date].
     *
     * @param decoder The [Decoder] containing a long number to deserialize
     * into a [Date].
     * @return The de-serialized [Date] instance.
     */
    public override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
}
