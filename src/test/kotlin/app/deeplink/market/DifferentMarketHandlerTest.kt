/*
 * Tests whether DifferentMarketHandler asks to switch markets for a link to a country host other
 * than the current market's. The handler is built from EnvironmentSettings, a MarketChangeDialog
 * and a DifferentMarketFinder. Each test passes two counting callbacks: one for going on with the
 * link and one for switching. It then idles the main looper and checks the counts and the latest
 * dialog. Collaborators that a case must not touch are proxies that throw on any call. Any
 * unexpected lookup of settings, countries or flags therefore fails the test.
 */
package app.deeplink.market

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.deeplink2.MarketChangeDialog
import app.di.SingleSource2
import app.format.Country
import app.format.EnvironmentSettings
import com.teldevo.R
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The market switch's gate: a link from another market's site asks to switch markets only while DeepLinkMarketSwitch is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DifferentMarketHandlerTest {
    /**
     * Returns a proxy of interface T in which every method throws an error naming itself. T must
     * be an interface, because Proxy only implements interfaces.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("unexpected ${method.name}")
    } as T

    @Test
    fun foreignMarketLinkGoesOnWithoutPromptWhileTheSwitchIsOff() {
        // The AppCompat theme is set before setup, because an AppCompatActivity needs one to
        // create its views and dialogs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The flag lookup answers false for DeepLinkMarketSwitch and throws for any other flag.
        val flags = DataLoader { flag -> if (flag == FeatureFlag.DeepLinkMarketSwitch) false else error("unexpected $flag") }
        // With the switch off no settings are read, so one throwing proxy serves both the handler
        // and the finder.
        val settings = unused<EnvironmentSettings>()
        val handler = DifferentMarketHandler(settings, MarketChangeDialog(), DifferentMarketFinder(settings, unused<SingleSource2>(), flags))
        var continued = 0
        var switched = 0

        // The link targets the de host. The first lambda counts go-ons and the second counts
        // switches.
        handler.handleDeepLink(activity, DeepLink(Uri.parse("https://de.rentals.example/search/56a734605eeb5"), null), { continued++ }, { switched++ })
        // Idling the main looper runs any posted work before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, continued)
        assertEquals(0, switched)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun foreignMarketLinkAsksToSwitchOnceTheSettingsAreLoadedWhileTheSwitchIsOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // With the switch on, the finder goes on to compare the link's host with the known
        // countries.
        val flags = DataLoader { flag -> if (flag == FeatureFlag.DeepLinkMarketSwitch) true else error("unexpected $flag") }
        // The load state stays open after LOADED, as the app's does.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, method, _ ->
            when (method.name) {
                "observeLoadState" -> Observable.just(EnvironmentSettings.SettingsLoadState.LOADED).concatWith(Observable.never())
                "getMarketUrl" -> "https://www.rentals.example"
                else -> error("unexpected ${method.name}")
            }
        } as EnvironmentSettings
        val countries = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SingleSource2::class.java)) { _, _, _ ->
            Single.just(listOf(Country("Deutschland", "de_DE", "de.rentals.example", "de")))
        } as SingleSource2
        val handler = DifferentMarketHandler(settings, MarketChangeDialog(), DifferentMarketFinder(settings, countries, flags))
        var continued = 0

        // The switch lambda is left empty here. What matters is that the handler shows its dialog
        // instead of going on.
        handler.handleDeepLink(activity, DeepLink(Uri.parse("https://de.rentals.example/search/56a734605eeb5"), null), { continued++ }, { })
        shadowOf(Looper.getMainLooper()).idle()

        // continued stays at 0 because the handler waits for an answer in the dialog rather than
        // letting the link through.
        assertEquals(0, continued)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
