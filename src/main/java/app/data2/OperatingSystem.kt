package app.data2

/**
 * The platform name and release that the user agent reports (see OperatingSystemFactory.current).
 */
data class OperatingSystem(val name: String, val version: String) {

	/**
	 * Empty companion so the factory can declare current() on it.
	 */
	companion object
}
