/*
 * Converts an ImageSet into the shared Image model by unwrapping each size's URL value.
 */
package app.mapping

import app.data2.ImageSet
import com.teldevo.shared.common.model.Image

fun ImageSet.toImage(): Image {
    return Image(
        smallUrl =  small.value,
        mediumUrl =  medium.value,
        largeUrl =  large.value,
        aspectRatio =  aspectRatio
    )
}
