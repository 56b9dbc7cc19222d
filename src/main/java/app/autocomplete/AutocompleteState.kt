/*
 * Autocomplete state is either None, or Data holding the query, its suggestions and a
 * powered-by-Google flag.
 */
package app.autocomplete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AutocompleteState : Parcelable {
    @Parcelize
    data object None : AutocompleteState()

    @Parcelize
    data class Data(
        val query: String,
        val suggestions: List<Suggestion>,
        val isPoweredByGoogle: Boolean
    ) : AutocompleteState()
}
