package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object DefaultOptions : Parcelable, SearchPattern {
    /** The same validator, for callers that name the default instance. */
    val DEFAULT: DefaultOptions
        get() = this

    /**
     * Any non-empty value on one line, such as an id or a location name.
     */
    override fun pattern(): Regex = ".+".toRegex()
}
