/*
 * Serializable location entry holding an id, a label and its images.
 */
package com.teldevo.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TopLocation(
    val id: String,
    val images: TopLocationImages,
    val label: String,
)
