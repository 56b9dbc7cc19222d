package mapui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.resources.RawRes
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import theme.HtgTheme

/**
 * The map screens' GoogleMap settings: the night map style in dark themes, and no Google map
 * controls (compass, toolbar, zoom buttons, my-location) nor rotate/tilt gestures.
 */
object MapDefaults {

    @Composable
    fun properties(): MapProperties {
        val context = LocalContext.current
        val isDark = !HtgTheme.colors.isLight()
        return remember(context, isDark) {
            MapProperties(
                mapStyleOptions = if (isDark) MapStyleOptions.loadRawResourceStyle(context, RawRes.googlemap_style_night) else null,
            )
        }
    }

    @Composable
    fun uiSettings(): MapUiSettings = remember {
        MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
        )
    }
}
