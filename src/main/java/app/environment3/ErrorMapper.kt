/*
 * Classifies a throwable into one of five SessionError2 categories by its type, and anything
 * unrecognised falls to other.
 */
package app.environment3

import io.ktor.client.network.sockets.ConnectTimeoutException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object ErrorMapper {

    fun map(error: Throwable): SessionError2 {
        // Order matters here: UnknownHostException and SocketTimeoutException are IOException
        // subclasses, so moving the IOException branch up would report them as network.
        return when (error) {
            is UnknownHostException -> SessionError2.noInternet
            is ConnectTimeoutException, is SocketTimeoutException -> SessionError2.timeout
            is CancellationException -> SessionError2.cancelled
            is IOException -> SessionError2.network
            else -> SessionError2.other
        }
    }
}
