/*
 * Composes under AppTheme.theme in a Robolectric ComponentActivity, copies three colours out of
 * the composition into local variables, and compares them once the main looper has run.
 */
package app.theme5

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme
import app.theme2.CompositionLocals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The style helpers of ThemeFonts under the app's theme: each gives its status look (info is the
 * informational set, i.e. the primary colours).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeFontsTest {

    @Test
    fun infoStyleTakesTheInformationalColourNotTheWarningOne() {
        var info = Color.Unspecified
        var informational = Color.Unspecified
        var warning = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.theme {
                info = CompositionLocals.fonts.textMedium.infoStyle().color
                informational = CompositionLocals.theme.informational.second
                warning = CompositionLocals.fonts.textMedium.warningStyle().color
            }
        }
        // Running pending main-thread work makes sure the composition has run and set the three
        // variables before the asserts.
        ShadowLooper.idleMainLooper()
        assertEquals(informational, info)
        // Differing from the warning colour shows that info is not the warning style under another
        // name.
        assertNotEquals(warning, info)
    }
}
