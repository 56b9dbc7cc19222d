/*
 * Supplies the pattern .*, which matches any single-line text, including empty text.
 */
package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object SearchParameterSuccessValidator: Parcelable, SearchPattern {
    override fun pattern(): Regex =
        ".*".toRegex()
}
