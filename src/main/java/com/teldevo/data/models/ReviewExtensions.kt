/*
 * Wraps a review's verification logo in an Image.
 */
package com.teldevo.data.models

import com.teldevo.shared.common.model.Image

fun Ratings.Review.verificationImage(): Image {
    // Passes verificationLogo, which may be null, for all three arguments.
    return Image(
        verificationLogo,
        verificationLogo,
        verificationLogo,
    )
}
