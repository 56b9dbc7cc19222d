/*
 * Maps a Uri to a java.io.File when it passes isLocalFile, and to null otherwise. The Uri must not
 * be excluded by UriUtils, must have no scheme or the "file" scheme, and must have a path with a
 * '/' and a first path segment.
 */
package app.fetch.uri

import android.net.Uri
import app.fetch.FetchContext
import app.util.UriUtils
import java.io.File

class LocalFileFetcher : UriFetcher<Uri, File> {
    override fun fetch(
        requestedUri: Uri,
        context: FetchContext,
    ): File? {
        return fetchFile(requestedUri, context)
    }

    fun fetchFile(requestedUri: Uri, context: FetchContext): File? {
        if (!requestedUri.isLocalFile()) return null

        return if (requestedUri.scheme == "file") {
            requestedUri.path?.let { File(it) }
        } else {
            // Reached only for a scheme-less Uri such as "/data/a.jpg", so the whole string is
            // used as the path.
            File(requestedUri.toString())
        }
    }

    private fun Uri.isLocalFile(): Boolean {
        if (UriUtils.isExcludedUri(this)) return false

        // Check that this is a file URI
        if (scheme != null && scheme != "file") return false

        // Require a path that contains '/'
        if (path?.contains('/') != true) return false

        return UriUtils.firstPathSegment(this) != null
    }
}
