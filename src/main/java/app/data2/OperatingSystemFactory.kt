/*
 * Describes the running device as Android with its Build.VERSION.RELEASE version string.
 */
package app.data2

import android.os.Build

object OperatingSystemFactory {

    fun OperatingSystem.Companion.current(): OperatingSystem {
        return OperatingSystem(
            "Android",
            Build.VERSION.RELEASE
        )
    }
}
