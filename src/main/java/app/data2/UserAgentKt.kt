/*
 * Builds a UserAgent string from the client name, device model, screen and density values, OS name
 * and version, app version and build, and a SHA-256 hash of the install id. createUserAgent reads
 * screen and density from lateinit fields, so both setters must run first. buildUserAgent takes
 * them as arguments and fills the other inputs from defaults.
 */
package app.data2

import app.crypto.AesCipher
import app.crypto.encodeBytes

private lateinit var screenPixels: String
private lateinit var densityPixels: String

fun setDensityPixels(pixels: String) {
	densityPixels = pixels
}

fun setScreenPixels(pixels: String) {
	screenPixels = pixels
}

fun UserAgent.Companion.createUserAgent(client: Client): UserAgent {
	return UserAgent.buildUserAgent(client, screenPixels = screenPixels, densityPixels = densityPixels)
}

fun UserAgent.Companion.buildUserAgent(
		client: Client,
		device: Device = Device.createDevice(),
		os: OperatingSystem = with(OperatingSystemFactory) { OperatingSystem.current() },
		version: Version = Version.createVersion(),
		installId: InstallId = with(InstallIdStore) { InstallId.getInstallId() },
		screenPixels: String,
		densityPixels: String
): UserAgent {
	// Only the encoded digest of the install id goes into the string, never the id itself.
	val installHash = AesCipher.sha256(installId.value).encodeBytes()
	// For example, client C, model M, screen S, density D, OS name N and version V, and app
	// version 2.1 with build 7 give "C (Model M S D; N V) Version 2.1/7/" followed by the hash.
	val userAgent = "${client.name} (Model ${device.model} $screenPixels $densityPixels; " +
			"${os.name} ${os.version}) Version ${version.name}/${version.build}/$installHash"
	return UserAgent(userAgent)
}
