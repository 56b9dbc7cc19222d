/*
 * Joins the values with | into one regex; an empty list yields an empty pattern.
 */
package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchParameterAnyValidator(
    val values: List<String>
) : SearchPattern, Parcelable {
    override fun pattern(): Regex =
        values.joinToString(separator = "|").toRegex()
}
