package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object DateValueType : Parcelable, SearchPattern {
    /**
     * A calendar date as CalendarDate writes it, yyyy-MM-dd, e.g. "2024-03-05".
     */
    override fun pattern(): Regex = "\\d{4}-\\d{2}-\\d{2}".toRegex()
}
