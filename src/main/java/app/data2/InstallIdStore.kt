/*
 * Holds one process-wide install id; setInstallId must run before getInstallId, or lateinit access
 * throws.
 */
package app.data2

object InstallIdStore {

    private lateinit var installId: String

    fun setInstallId(value: String) {
        installId = value
    }

    fun InstallId.Companion.getInstallId() = InstallId(installId)
}
