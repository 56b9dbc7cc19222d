package app.autocomplete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Settings of one autocomplete session: how many suggestions (or top locations) each lookup asks
 * the backend for.
 */
@Parcelize
data class AutocompleteConfig(
    val suggestionLimit: Int = 10,
) : Parcelable
