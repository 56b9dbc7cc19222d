/*
 * Holds the screen's current search text and sorting, plus titled tabs that each carry their own
 * list of sections.
 */
package com.teldevo.feature.profile.admin

import kotlinx.collections.immutable.ImmutableList

public data class AdminSettingsScreenState(
    public val tabs: ImmutableList<Tab>,
    public val searchInput: String,
    public val sorting: AdminSettingsViewModel.State.Sorting,
) {
    public data class Tab(
        public val title: String,
        public val sections: ImmutableList<AdminSettingsViewModel.State.Section>,
    )
}
