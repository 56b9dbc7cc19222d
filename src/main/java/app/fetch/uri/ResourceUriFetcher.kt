package app.fetch.uri

import android.content.ContentResolver
import android.net.Uri
import app.fetch.FetchContext

class ResourceUriFetcher : UriFetcher<Uri, Uri> {
    override fun fetch(
        requestedUri: Uri,
        context: FetchContext,
    ): Uri? {
        return fetchResource(requestedUri, context)
    }

    fun fetchResource(requestedUri: Uri, context: FetchContext): Uri? {
        if (!requestedUri.isResourceUri()) return null

        // isResourceUri has already rejected a blank authority, so the empty fallback is never
        // reached.
        val resourcePackage = requestedUri.authority ?: ""

        // isResourceUri guarantees exactly two segments, so indices 0 and 1 always exist.
        val parts = requestedUri.pathSegments
        val resourceType = parts[0]
        val resourceName = parts[1]

        // Throws NameNotFoundException when the package is not installed.
        val packageResources = context.androidContext.packageManager.getResourcesForApplication(resourcePackage)
        val resourceIdentifier = packageResources.getIdentifier(resourceName, resourceType, resourcePackage)
        // getIdentifier returns 0 for an unknown type or name, which fails here with
        // IllegalStateException.
        check(resourceIdentifier != 0) { "Invalid android.resource URI: $requestedUri" }
        return Uri.parse("android.resource://$resourcePackage/$resourceIdentifier")
    }

    /** Gets whether this URI is a well-formed android.resource URI. */
    private fun Uri.isResourceUri(): Boolean {
        if (scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return false
        // Check that the authority (application package name) is present.
        if (authority.isNullOrBlank()) return false
        // Check that the URI path contains exactly two segments (resource type and name).
        return pathSegments.size == 2
    }
}
