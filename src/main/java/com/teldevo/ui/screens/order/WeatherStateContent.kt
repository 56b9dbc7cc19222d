package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import components.WeatherHolder

/**
 * Renders weather information based on the provided weather period data.
 *
 * Handles two scenarios:
 * - **Daily weather**: Shows the daily weather card
 * - **Monthly weather**: Shows the monthly weather section
 *
 * Both displays are wrapped in a [WeatherHolder] container. Other periods render nothing.
 */
class WeatherStateContent(
    private val period: OrderViewModel.WeatherPeriod
) {
    @Composable
    fun RenderWeatherState() {
        // Any other period subtype renders nothing, so no empty WeatherHolder appears on screen.
        when (val p = period) {
            is OrderViewModel.WeatherPeriod.Daily ->
                WeatherHolder { WeatherCard(p) }
            is OrderViewModel.WeatherPeriod.Monthly ->
                WeatherHolder { WeatherSection(p) }
            else -> Unit
        }
    }
}
