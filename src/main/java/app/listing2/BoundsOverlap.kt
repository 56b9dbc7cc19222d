/*
 * Scores the overlap of two geographic bounds as an intersection-over-union ratio. overlap maps
 * each GeoBounds to a GeoRect, taking left and right from corner latitudes and top and bottom from
 * corner longitudes. intersectionOverUnion then returns 0 when the rects are apart on either axis.
 */
package app.listing2

import com.teldevo.shared.common.model.filters.GeoBounds
import kotlin.math.max
import kotlin.math.min

class BoundsOverlap {

    /**
     * Example: rects (0,0,2,2) and (1,1,3,3) give area (1-2)*(1-2)=1 and union 4+4-1=7, so the
     * result is about 0.143.
     */
    private fun intersectionOverUnion(a: GeoRect, b: GeoRect): Double {
        if (isDisjoint(a.left, a.right, b.left, b.right) || isDisjoint(a.top, a.bottom, b.top, b.bottom)) return 0.0
        val area: Double = (max(a.left, b.left) - min(a.right, b.right)) *
                (max(a.top, b.top) - min(a.bottom, b.bottom))

        // Ratios above 1 are mirrored back below 1.
        return (area / ((a.width * a.height).toFloat() + (b.width * b.height).toFloat() - area)).let {
            if (it > 1) 1 - (it - 1) else it
        }
    }

    /**
     * Touching intervals count as overlapping: [0,2] and [2,4] give 2 > 2, which is false.
     */
    private fun isDisjoint(a1: Double, a2: Double, b1: Double, b2: Double): Boolean =
        max(min(a1, a2), min(b1, b2)) > min(max(a1, a2), max(b1, b2))

    private fun GeoBounds.toGeoRect() =
        GeoRect(
            left = bottomRight.lat,
            top = bottomRight.lon,
            right = topLeft.lat,
            bottom = topLeft.lon
        )

    fun overlap(a: GeoBounds, b: GeoBounds): Double {
        return intersectionOverUnion(a.toGeoRect(), b.toGeoRect())
    }

    private data class GeoRect(
        val left: Double,
        val top: Double,
        val right: Double,
        val bottom: Double
    ) {
        val width = right - left
        val height = bottom - top
    }
}
