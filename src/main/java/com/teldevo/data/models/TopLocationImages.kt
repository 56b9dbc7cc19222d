package com.teldevo.data.models

import com.teldevo.shared.common.model.Media
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable for decoding and Parcelize for passing in a Bundle; each getter returns the url
 * after processUrl, never the raw string.
 */
@Serializable
@Parcelize
data class TopLocationImages(
    val small: ImageUrl,
    val medium: ImageUrl,
    val large: ImageUrl
) : Media() {
    // Processed URL strings for each image size
    override fun getLarge(): String = processUrl(large.url)

    override fun getMedium(): String = processUrl(medium.url)

    override fun getSmall(): String = processUrl(small.url)
}
