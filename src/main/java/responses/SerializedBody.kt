/*
 * Body holding a value with its KSerializer; equality and hash use only the value, never the
 * serializer.
 */
package responses

import kotlinx.serialization.KSerializer

internal class SerializedBody(val value: Any?, private val serializer: KSerializer<*>) : Body() {
    override fun equals(other: Any?): Boolean {
        return other is SerializedBody && value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
