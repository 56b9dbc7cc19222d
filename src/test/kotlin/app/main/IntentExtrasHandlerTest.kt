/*
 * Checks IntentExtrasHandler with a launch intent that carries a powerUserId extra. On a
 * non-release build the id reaches RemoteConfigStorage and is written to the local_config_provider
 * preferences; on a release build the extra is ignored. Each test builds fresh storage over
 * Robolectric's application context.
 */
package app.main

import android.content.Context
import android.content.Intent
import app.config.LocalConfigStorage
import app.config.RemoteConfigStorage
import app.di.ContextResourceNameResolver
import app.format.SettingsFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentExtrasHandlerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun storage(): RemoteConfigStorage {
        val resolver = ContextResourceNameResolver(context)
        return RemoteConfigStorage(resolver, LocalConfigStorage(context, resolver))
    }

    // Stands in for the build's flags (com.teldevo.AppBuildInfo is left out): isRelease() is true
    // on a release build, which takes no overrides from the launch intent.
    private fun buildFlags(release: Boolean) = object : SettingsFlags {
        override fun isBeta() = false
        override fun isRelease() = release
        override fun getVersionInfo() = ""
        override fun isDebug() = !release
    }

    private fun launchIntent() = Intent(Intent.ACTION_MAIN).putExtra("powerUserId", "power-42")

    @Test
    fun releaseBuildIgnoresPowerUserIdExtra() {
        val storage = storage()
        IntentExtrasHandler(buildFlags(release = true), storage).handleIntent(launchIntent())

        // The release build drops the extra, so the id keeps its unset value.
        assertEquals("", storage.powerUserId)
    }

    @Test
    fun nonReleaseBuildStoresPowerUserIdInLocalConfig() {
        val storage = storage()
        IntentExtrasHandler(buildFlags(release = false), storage).handleIntent(launchIntent())

        assertEquals("power-42", storage.powerUserId)
        // The value is also read straight from the preferences file, so the override outlives this
        // storage instance.
        assertEquals(
            "power-42",
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).getString("power_user_id", null)
        )
    }

    @Test
    fun emptyRemoteConfigExtraLeavesTheOtherExtrasApplied() {
        val storage = storage()
        // An empty remoteConfigValues extra must not stop the handler before it applies
        // powerUserId.
        IntentExtrasHandler(buildFlags(release = false), storage)
            .handleIntent(launchIntent().putExtra("remoteConfigValues", ""))

        assertEquals("power-42", storage.powerUserId)
    }
}
