package app.search.filter2

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object DateRangeOptions : Parcelable, SearchPattern {
    /**
     * Two calendar dates joined by "~" as DateRange2 writes them, e.g. "2024-03-05~2024-03-09".
     */
    override fun pattern(): Regex = "\\d{4}-\\d{2}-\\d{2}~\\d{4}-\\d{2}-\\d{2}".toRegex()
}
