package app.checkout4

import io.ktor.http.Url

// http(s) URLs yield only the path, other schemes are prefixed with the host
fun Url.buildFullUrl(): String {
    // For non-http schemes the host is part of the string that suffix checks match against.
    return if (protocol.name.lowercase().startsWith("http")) {
        encodedPath
    } else {
        host + encodedPath
    }
}
