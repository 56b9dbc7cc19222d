/*
 * Stores the version name and code that createVersion turns into a Version; setVersionName must
 * run before createVersion, or reading the lateinit name throws.
 */
package app.data2

private lateinit var versionName: String
private var versionCode: Int = 0

fun setVersionCode(code: Int) {
	versionCode = code
}

fun setVersionName(name: String) {
	versionName = name
}

internal fun Version.Companion.createVersion(): Version {
	return Version(versionName, versionCode)
}
