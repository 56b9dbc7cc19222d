package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object DurationValidator : Parcelable, SearchPattern {
    /**
     * A whole count of zero or more, such as "2".
     */
    override fun pattern(): Regex = "\\d+".toRegex()
}
