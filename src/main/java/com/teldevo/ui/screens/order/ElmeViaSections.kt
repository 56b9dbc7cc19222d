/*
 * Renders a monthly weather summary card on the order screen from a single `WeatherPeriod.Monthly`
 * value. `WeatherSection` wraps everything in `ContentCard`. Inside are an optional title and a
 * localized line about the yearly average for the month. Below them is a row with a condition
 * icon, the max and min temperatures, and a right-aligned precipitation percentage. Nothing is
 * held as state; every value is read straight from the passed period during composition.
 */
package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import components.Text
import components.TextModifier
import formatting.TemperatureFormatter
import icons.standard
import iconsets.weatherIcons
import iconview.Icon
import app.theme4.IconSize
import iconview.IconTint
import app.ui.layout.AnimatedColumnScope
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import resources.Strings
import style.inactiveStyle
import theme.HtgTheme
import theme.localizedString
import weathericons.rainCloud
import app.icons3.sun
import weathericons.umbrella
import java.time.Month
import java.time.format.TextStyle

/**
 * Gives any caller a full-width, card-shaped, padded column with centered children; the content
 * runs in `AnimatedColumnScope`, so callers can use that scope's modifiers.
 */
@Composable
private fun ContentCard(content: @Composable AnimatedColumnScope.() -> Unit) {
    HtgColumn(
        modifier = ColumnModifier
            .fillMaxWidth()
            .background(
                shape = HtgTheme.shapes.card,
                color = HtgTheme.colors.background
            )
            .padding(HtgTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
fun WeatherSection(weather: OrderViewModel.WeatherPeriod.Monthly) {
    ContentCard {
        // A whitespace-only title counts as blank, so no empty header row is drawn.
        if (!weather.title.isBlank()) {
            Text(
                text = weather.title,
                style = HtgTheme.typography.largeText,
                modifier = TextModifier.fillMaxWidth()
            )
        }

        // Takes the first configured locale so the month name follows the device's primary
        // language.
        val locale = LocalContext.current.resources.configuration.locales[0]
        // The resource text contains a "[MONTH]" placeholder for the localized month name
        val yearlyAverage = localizedString(Strings.app_booking_weather_yearly_average)
        // `Month.of` throws `DateTimeException` for numbers outside 1..12; for example, 3 gives
        // "March" under an English locale.
        val monthName = Month.of(weather.month.number).getDisplayName(TextStyle.FULL, locale)

        Text(
            text = yearlyAverage.replace("[MONTH]", monthName),
            style = HtgTheme.typography.smallText.inactiveStyle(),
            modifier = TextModifier.fillMaxWidth()
        )

        SizedSpacer(height = HtgTheme.spacing.medium)

        HtgRow {
            Icon(
                assetsIcon = when {
                    // The precipitation is truncated before comparing, so 0.7 becomes 0 and shows
                    // the sun, while 1.2 becomes 1 and shows the rain cloud.
                    weather.month.precipitation.toInt() > 0 -> HtgTheme.icons.standard.weatherIcons.rainCloud
                    else -> HtgTheme.icons.standard.weatherIcons.sun
                },
                size = IconSize.Custom(HtgTheme.spacing.large),
                tint = IconTint.Primary,
                contentDescription = null
            )

            SizedSpacer(width = HtgTheme.spacing.medium)

            HtgColumn(
                modifier = ColumnModifier.align(Alignment.CenterVertically)
            ) {
                // Both temperatures are truncated toward zero, so 21.9 is formatted as 21; the max
                // sits above the dimmed min.
                Text(
                    text = TemperatureFormatter.format(LocalContext.current, weather.month.maxTemperature.toInt()),
                    style = HtgTheme.typography.mediumText
                )

                Text(
                    text = TemperatureFormatter.format(LocalContext.current, weather.month.minTemperature.toInt()),
                    style = HtgTheme.typography.regularText.inactiveStyle()
                )
            }

            // The weighted spacer takes the leftover row width, pushing the precipitation group to
            // the right edge.
            SizedSpacer(modifier = SpacerModifier.weight(1f))

            HtgRow(
                modifier = RowModifier.align(Alignment.CenterVertically)
            ) {
                Icon(
                    assetsIcon = HtgTheme.icons.standard.weatherIcons.umbrella,
                    size = IconSize.Small,
                    tint = IconTint.Primary,
                    contentDescription = null
                )

                SizedSpacer(width = HtgTheme.spacing.tiny)

                // Uses the same truncated value as the icon choice, so any shown percentage above
                // 0 always pairs with the rain cloud.
                Text(
                    text = "${weather.month.precipitation.toInt()}%",
                    style = HtgTheme.typography.smallText
                )
            }
        }
    }
}
