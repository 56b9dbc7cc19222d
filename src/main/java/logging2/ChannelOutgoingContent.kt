/*
 * The results of a() to d() are read from originalContent once, at construction, and are then
 * returned as stored, while e() serves the channel that was passed in.
 */
package logging2

import io.ktor.utils.io.f_2

/** Keeps the metadata of [originalContent] while serving the body from [channel]. */
internal class ChannelOutgoingContent(
    private val originalContent: We.c_2,
    private val channel: f_2,
) : We.c_2.c_3() {
    private val contentType = originalContent.b()

    private val contentLength: Long? = originalContent.a()

    private val headers = originalContent.d()

    private val properties = originalContent.c()

    override fun a(): Long? = contentLength

    override fun b() = contentType

    override fun c() = properties

    override fun d() = headers

    override fun e(): f_2 = channel
}
