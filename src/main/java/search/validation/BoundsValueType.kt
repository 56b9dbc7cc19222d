package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object BoundsValueType : Parcelable, SearchPattern {
    /**
     * A box as BoundingBox writes it, top-left and bottom-right corners as "lat,lon;lat,lon",
     * e.g. "52.5,13.3;52.4,13.5".
     */
    override fun pattern(): Regex {
        val number = CoordinatesValidator.NUMBER
        return "$number,$number;$number,$number".toRegex()
    }
}
