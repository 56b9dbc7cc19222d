/*
 * Parcelable event whose payload is the latest autocomplete state.
 */
package app.autocomplete

import kotlinx.parcelize.Parcelize

@Parcelize
data class AutocompleteChangeEvent(
    val autocomplete: AutocompleteState
) : AutocompleteEvent()
