package app.theme2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme5.LocalColorScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The kit's theme picks its palette by the configuration's night mode (theme.ThemePalettes: gray
 * from #262626 text on light, from #F6F4F7 text on dark), and Material 3 parts follow the same mode; in night
 * mode the view screens' page background is the dark palette's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppThemeModeTest {

    private var background = Color.Unspecified
    private var pageBackground = Color.Unspecified

    /** The kit's text gray and Material 3's surface under the app's theme; keeps the palette's and the views' page backgrounds. */
    private fun themed(): Pair<Color, Color> {
        var text = Color.Unspecified
        var surface = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.theme {
                text = LocalColorScheme.current.gray.baseColor
                surface = MaterialTheme.colorScheme.surface
                background = LocalColorScheme.current.gray.fifth
            }
        }
        ShadowLooper.idleMainLooper()
        pageBackground = Color(activity.getColor(com.teldevo.R.color.gray_background))
        return text to surface
    }

    @Test
    fun lightModeGivesTheLightPalette() {
        val (text, surface) = themed()
        assertEquals(Color(0xFF262626), text)
        assertTrue(surface.luminance() > 0.5f)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeGivesTheDarkPalette() {
        val (text, surface) = themed()
        assertEquals(Color(0xFFF6F4F7), text)
        assertTrue(surface.luminance() < 0.5f)
        // The view screens' page background (BaseFragment's gray_background) is the dark palette's background.
        assertEquals(background, pageBackground)
    }
}
