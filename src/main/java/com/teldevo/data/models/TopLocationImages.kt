/*
 * Stores small, medium and large ImageUrl values read from the "small", "medium" and "large" keys,
 * and exposes each as a string passed through processUrl.
 */
package com.teldevo.data.models

import com.teldevo.shared.common.model.Media
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TopLocationImages(
    @SerialName("small") private val smallImage: ImageUrl,
    @SerialName("medium") private val mediumImage: ImageUrl,
    @SerialName("large") private val largeImage: ImageUrl
) : Media() {
    // Processed URL strings for each image size
    val large: String get() = processUrl(largeImage.url)

    /**
     * These getters call processUrl again on every read, because nothing is cached.
     */
    val medium: String get() = processUrl(mediumImage.url)

    val small: String get() = processUrl(smallImage.url)
}
