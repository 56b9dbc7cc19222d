/*
 * Parcelable enum of validation contexts, each carrying its string form.
 */
package app.validation.context

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ContextType(val value: String) : Parcelable {
    SEARCH(value = "search"),
    STATIC(value = "static")
}
