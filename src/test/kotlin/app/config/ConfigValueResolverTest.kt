package app.config

import app.debugutil.FeatureFlag
import com.teldevo.MainApplication
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The feature flags the jobs rest on: once the settings have loaded, the app's DataLoader (ConfigValueResolver over
 * ConfigChain) reads each flag from the settings map by its resource name; a value that does not parse strictly
 * falls back to the resource default.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigValueResolverTest {
    @Test
    fun flagsComeFromTheSettingsMapAndUnparsableValuesFallBackToTheDefault() {
        System.setProperty("stub.settings", "app_1720440700839=4,app_1612508441199=TRUE")
        try {
            StubServer().start().use { server ->
                AppLauncher.start(server)
                val flags = (RuntimeEnvironment.getApplication() as MainApplication).remoteConfig
                // settings.json: "true" over the default false.
                assertEquals(true, flags.load(FeatureFlag.SignIn))
                assertEquals(4, flags.load(FeatureFlag.CsatMinRatingForInfluence))
                // "TRUE" is no strict boolean: the default (false) holds.
                assertEquals(false, flags.load(FeatureFlag.Braze))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
