/*
 * Sealed hierarchy for image content; its one case wraps an ImageProvider.
 */
package app.ui3

sealed class ImageContent {
    data class Image(
        val imageProvider: ImageProvider,
    ) : ImageContent()
}
