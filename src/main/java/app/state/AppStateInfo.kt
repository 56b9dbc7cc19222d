/*
 * Exposes the launch count as the version and the install id as the name, both captured once when
 * the object is built.
 */
package app.state

import app.holder.ResourceText

class AppStateInfo(appPersistentState: AppPersistentState) : ResourceText {
    private val installId = appPersistentState.installId
    private val launches = appPersistentState.launches

    override fun getVersion(): Int = launches
    override fun getName(): String = installId
}
