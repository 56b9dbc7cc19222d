/*
 * Wraps ktor Parameters as a Body; equality and hash follow the parameters alone.
 */
package responses

import io.ktor.http.Parameters

internal class ContentBody(val content: Parameters) : Body() {
    override fun equals(other: Any?): Boolean {
        return other is ContentBody && content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
