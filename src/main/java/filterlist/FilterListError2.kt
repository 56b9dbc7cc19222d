/*
 * Defines named filter-list error identifiers as shared companion instances, each built by passing
 * a fixed snake_case string to NamedIdentifier.
 */
package filterlist

import app.sdk.NamedIdentifier

internal class FilterListError2(value: String) : NamedIdentifier(value) {
    /**
     * Each constant is created once with the companion object, so every reference reuses the same
     * instance.
     */
    companion object {
        val notLoaded: FilterListError2 = FilterListError2("not_loaded")
        val unrecognisedFilter: FilterListError2 = FilterListError2("unrecognised_filter")
        val unrecognisedFilterName: FilterListError2 = FilterListError2("unrecognised_filter_name")
        val unrecognisedNumericFilter: FilterListError2 = FilterListError2("unrecognised_numeric_filter")
        val unrecognisedFreeTextFilter: FilterListError2 = FilterListError2("unrecognised_free_text_filter")
        val incompatiblePatchHelperUsed: FilterListError2 =
            FilterListError2("incompatible_patch_helper_used")
    }
}
