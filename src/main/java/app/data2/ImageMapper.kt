/*
 * Builds ImageSet and HlsStreams values from JSON nodes. Each strict function throws JsonError
 * when a required child is absent or malformed. Each OrNull twin returns null for a JSON null
 * node, or logs the JsonError at ERROR level and returns null, so callers can treat optional media
 * as absent instead of failing the whole parse.
 */
package app.data2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object ImageMapper {

    @Throws(JsonError::class)
    fun JsonValue.toImageSet() = ImageSet(
            getChild("small").parseUrlValue(),
            getChild("medium").parseUrlValue(),
            getChild("large").parseUrlValue(),
            getChild("aspectRatio").doubleOrNull()?.toFloat()
    )

    /**
     * Returns null instead of throwing when the receiver is some other MediaBase subtype.
     */
    fun MediaBase.asImageSet(): ImageSet? = try {
        this as ImageSet
    } catch (_: ClassCastException) {
        null
    }

    fun JsonValue.toImageSetOrNull() = if (isNull()) {
        null
    } else {
        try {
            toImageSet()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    @Throws(JsonError::class)
    fun JsonValue.toUniformImageSet() = parseUrlValue().run { ImageSet(this, this, this, null) }

    fun JsonValue.toUniformImageSetOrNull() = if (isNull()) {
        null
    } else {
        try {
            toUniformImageSet()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    @Throws(JsonError::class)
    internal fun JsonValue.toHlsStreams() = HlsStreams(
            getChild("hlsUrl").parseUrlValue(),
            getChild("thumbnail").parseUrlValueOrNull()
    )

    internal fun JsonValue.toHlsStreamsOrNull() = if (isNull()) {
        null
    } else {
        try {
            toHlsStreams()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}
