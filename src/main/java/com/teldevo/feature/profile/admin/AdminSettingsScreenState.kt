package com.teldevo.feature.profile.admin

import app.collections.PersistentList

public data class AdminSettingsScreenState(
    public val tabs: PersistentList<Tab>,
    public val searchInput: String,
    public val sorting: AdminSettingsViewModel.State2.Sorting,
) {
    /**
     * The sections list is star-projected, so its elements read as Any? and need a cast to use.
     */
    public data class Tab(
        public val title: String,
        public val sections: PersistentList<*>,
    )
}
