package app.installsource

/**
 * Tells which store or installer the app was installed from.
 */
interface InstallationSourceProvider {
    fun getSource(): String
}
