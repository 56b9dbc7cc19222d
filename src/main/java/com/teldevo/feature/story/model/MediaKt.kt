/*
 * Builds an Image from links.half, else link, passing it as all three arguments.
 */
@file:JvmName("MediaKt")

package com.teldevo.feature.story.model

import com.teldevo.shared.common.model.Image

val Media.image: Image
    get() {
    val img: String = links?.half ?: link
    return Image(img, img, img)
    }
