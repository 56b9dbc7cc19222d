package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object DurationOptions : Parcelable, SearchPattern {
    /**
     * A plain number: whole counts such as durations, guests or ratings, and decimal values such
     * as distances ("3", "-1", "2.5").
     */
    override fun pattern(): Regex = "-?\\d+(\\.\\d+)?".toRegex()
}
