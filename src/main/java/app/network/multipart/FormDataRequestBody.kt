/*
 * Ktor outgoing content that holds form fields URL-encoded as UTF-8 bytes. The bytes are computed
 * once at construction, so the reported length always matches what is sent.
 */
package app.network.multipart

import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.formUrlEncode
import io.ktor.http.withCharset
import io.ktor.utils.io.core.toByteArray
import kotlin.text.Charsets

class FormDataRequestBody(private val formData: Parameters) : OutgoingContent.ByteArrayContent() {
    private val bytes = formData.formUrlEncode().toByteArray(Charsets.UTF_8)

    override val contentLength = bytes.size.toLong()
    /**
     * The declared UTF-8 charset matches the encoding used for the bytes.
     */
    override val contentType = ContentType.Application.FormUrlEncoded.withCharset(Charsets.UTF_8)

    override fun bytes(): ByteArray = bytes
}
