/*
 * Draws a weather summary card: a padded, shaped column that holds a six-column grid. The first
 * grid row holds the title and five fixed cells. Each day then adds a row of placeholder cells and
 * a data row with the date, icon, high and low temperatures. Dates take their text from the first
 * locale in the context's configuration. Temperatures are truncated to whole numbers and formatted
 * through CsatRating.
 */
package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.order.di.OrderPreviewLambdas
import app.ui3.CellData
import components.ClickableAnnotatedTextDefaults
import components.ClickableStringDefaults
import components.ComponentModifier
import app.ui3.GridLayout
import components.RowData
import app.ui3.SizedSpacer
import app.ui.material.IconDrawables
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import layout.HtgColumn
import layout.HtgColumnScope
import layout.HtgModifier
import layout.HtgRow
import app.context.toLocalDate
import app.resources.IconResolver
import app.ui.text.CustomAnnotatedString
import style.forMaxTemperature
import style.forMinTemperature
import app.theme2.CompositionLocals
import util.CsatRating
import weather.WeatherDay
import java.time.format.TextStyle
import java.util.Locale

/**
 * Fills the width, paints the card background clipped to the theme's card shape, pads the inside
 * and centres each child horizontally.
 */
@Composable
private fun Card(
    content: @Composable HtgColumnScope.() -> Unit
) {
    val shape = CompositionLocals.shapes.card
    HtgColumn(
        modifier = HtgModifier.fillMaxWidth()
            .background(CompositionLocals.colors.cardBackground, shape)
            .padding(CompositionLocals.spacing.cardPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * Every row holds exactly six cells, which matches the 6 passed to GridLayout and
 * createPlaceholders(6). With n days the grid has 1 + 2n rows, so three days give seven rows.
 */
@Composable
fun WeatherCard(
    weather: OrderViewModel.WeatherPeriod.WeatherUiState
) = Card {
    // Header row, then a placeholder row and a data row for every day.
    GridLayout(
        cells = listOf(
            RowData(
                listOf(
                    CellData(content = {
                        ClickableStringDefaults(text = weather.title, style = CompositionLocals.textStyles.title)
                    }),
                    CellData(content = OrderPreviewLambdas.previewLambda2),
                    CellData(content = OrderPreviewLambdas.previewLambda3),
                    CellData(alignment = Alignment.Center, content = OrderPreviewLambdas.previewLambda4),
                    CellData(content = OrderPreviewLambdas.previewLambda5),
                    CellData(alignment = Alignment.Center, content = OrderPreviewLambdas.previewLambda6),
                )
            )
        ).plus(
            weather.days.map {
                // Each day maps to a two-row list with the placeholder row first. flatten then
                // joins these lists in day order, so the rows for one day stay next to each other.
                listOf(
                    createPlaceholders(6),
                    RowData(
                        listOf(
                            CellData(content = {
                                renderDate(it)
                            }),
                            CellData(alignment = Alignment.Center, content = {
                                HtgRow {
                                    // The gap comes before the icon inside the row, so the icon is
                                    // shifted away from the cell's leading edge.
                                    SizedSpacer(width = CompositionLocals.spacing.iconGap)
                                    renderIcon(it)
                                }
                            }),
                            CellData(content = OrderPreviewLambdas.previewLambda7),
                            CellData(content = {
                                HtgRow {
                                    renderHighTemperature(it)
                                }
                            }),
                            CellData(content = OrderPreviewLambdas.previewLambda8),
                            CellData(content = {
                                renderLowTemperature(it)
                            }),
                        )
                    ),
                )
            }.flatten()
        ),
        6,
        0
    )
}

@Composable
private fun renderDate(
    item: WeatherDay
) {
    // The builder collects styled text. Only the span between pushStyle and pop gets the bold
    // primary font.
    val builder = CustomAnnotatedString.Builder()
    val cmpDate = item.date.toLocalDate()
    val locale = currentLocale()
    // pushStyle returns the style index, and the matching pop below closes that same span.
    val index = builder.pushStyle(CompositionLocals.fonts.primary.bold.toSpanStyle())
    // The pop sits in finally, so the bold span is closed even when append throws.
    try {
        // For day 5 this adds "5 ", the short month name in the current locale, and then a bullet
        // separator.
        builder.append(
            "${cmpDate.dayOfMonth} ${cmpDate.month.getDisplayName(TextStyle.SHORT, locale)} \u2022 "
        )
    } finally {
        builder.pop(index)
    }
    // The full weekday name is appended after the pop, so it uses the body style without bold.
    builder.append(cmpDate.dayOfWeek.getDisplayName(TextStyle.FULL, currentLocale()))
    val date = builder.toAnnotatedString()

    ClickableAnnotatedTextDefaults(
        text = date,
        style = CompositionLocals.textStyles.body
    )
}

@Composable
private fun renderIcon(
    item: WeatherDay
) = drawIconWithSize(
    drawable = IconDrawables.of(
        IconResolver.resourceIdFor(item.icon)
    ),
    size = ButtonStyle2.IconSize.Medium,
    color = ContentColor.PrimaryColor,
    contentDescription = null
)

@Composable
private fun renderHighTemperature(item: WeatherDay) {
    val context = LocalContext.current
    // If the value has a fraction, toInt truncates it toward zero: 21.8 becomes 21 and -3.6
    // becomes -3.
    val text = CsatRating.formatTemperature(context, item.maxTemperature.toInt())
    val style = CompositionLocals.textStyles.label.forMaxTemperature()
    ClickableStringDefaults(
        text = text,
        modifier = ComponentModifier.padding(horizontal = CompositionLocals.spacing.temperaturePadding),
        style = style
    )
}

@Composable
private fun renderLowTemperature(item: WeatherDay) {
    val context = LocalContext.current
    // The low temperature is truncated the same way and uses the minimum-temperature label style.
    val text = CsatRating.formatTemperature(context, item.minTemperature.toInt())
    val style = CompositionLocals.textStyles.label.forMinTemperature()
    ClickableStringDefaults(
        text = text,
        modifier = ComponentModifier.padding(horizontal = CompositionLocals.spacing.temperaturePadding),
        style = style
    )
}

// Builds a row of [count] placeholder cells.
private fun createPlaceholders(
    count: Int
): RowData = RowData(
    (1..count).map {
        // Every placeholder cell shares one content lambda. A count of 0 or less gives an empty
        // row, because 1..count is then empty.
        CellData(content = OrderPreviewLambdas.previewLambda9)
    }
)

/**
 * Reads the first entry of the configuration's locale list. Because it reads LocalContext, it can
 * only be called from composable code.
 */
@Composable
private fun currentLocale(): Locale =
    LocalContext.current.resources.configuration.locales[0]
