/*
 * Turns a review into an Image whose three sources all use the review's verification logo.
 */
package reviews

import com.teldevo.reviews.model.Ratings
import com.teldevo.shared.common.model.Image

fun Ratings.Review.toImage(): Image {
    return Image(
            verificationLogo,
            verificationLogo,
            verificationLogo,
    )
}
