package app.deeplink.market

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.deeplink2.MarketChangeDialog
import app.di.SingleSource2
import app.format.EnvironmentSettings
import com.teldevo.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 7's gate: a link from another market's site asks to switch markets only while DeepLinkMarketSwitch is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DifferentMarketHandlerTest {
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("unexpected ${method.name}")
    } as T

    @Test
    fun foreignMarketLinkGoesOnWithoutPromptWhileTheSwitchIsOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val flags = DataLoader { flag -> if (flag == FeatureFlag.DeepLinkMarketSwitch) false else error("unexpected $flag") }
        val settings = unused<EnvironmentSettings>()
        val handler = DifferentMarketHandler(settings, MarketChangeDialog(), DifferentMarketFinder(settings, unused<SingleSource2>(), flags))
        var continued = 0
        var switched = 0

        handler.handleDeepLink(activity, DeepLink(Uri.parse("https://de.rentals.example/search/56a734605eeb5"), null), { continued++ }, { switched++ })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, continued)
        assertEquals(0, switched)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
