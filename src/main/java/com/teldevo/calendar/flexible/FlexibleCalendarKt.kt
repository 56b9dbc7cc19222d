/*
 * Renders a flexible-dates picker in Compose with two bordered cards: one for choosing a range of
 * months and one for choosing a length of stay. FlexibleCalendar takes the view model's State and
 * sends every user choice back as an Event through one callback, so selections only change once
 * the caller feeds back a new State. The UI keeps some state of its own: scroll positions and
 * whether the custom-duration pill is expanded. The month card shows a horizontal row of month
 * pills that snaps to the centre, marks pills that fall inside the range, and shows the year of
 * the centred month below the row. The duration card offers fixed pills for the weekend, one week,
 * two weeks and a month, plus an expandable list of every duration.
 */
package com.teldevo.calendar.flexible

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.HtgText as ClickableText
import components.HtgDivider as DividerLine
import app.ui3.PillButton
import app.ui3.SizedSpacer
import layout.HtgBox as BoxLayout
import layout.BoxModifier
import androidx.compose.foundation.layout.BoxWithConstraints as BoxWithConstraintsLayout
import layout.HtgColumn as ColumnLayout
import layout.HtgColumnScope as ColumnLayoutScope
import layout.ColumnModifier
import androidx.compose.foundation.layout.Box as EmptyBox
import layout.HtgFlowRow as FlowRow
import layout.RowModifier as FlowRowModifier
import layout.HtgLazyColumn as LazyColumnLayout
import androidx.compose.foundation.lazy.LazyRow as LazyRowLayout
import layout.items
import layout.itemsIndexedWithSeparator
import measure.itemMeasurePolicy
import com.teldevo.R.string as SearchString
import app.theme5.ShapeProvider
import theme.strong as highlighted
import theme.subdued as secondary
import app.search.util.BrandNameHelper as Plurals
import theme.HtgTheme as Theme
import androidx.compose.ui.res.stringResource as getString
import app.ui.material.ExpandedStateHolder
import widgets.ExpandablePill
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the first locale of the current configuration, which can be null; callers here apply !! to
 * the result.
 */
@Composable
private fun currentLocale(): Locale? =
    LocalContext.current.resources.configuration.locales.get(0)

/**
 * Maps a duration to its display text; a null duration means nothing is selected and shows the
 * custom-duration label.
 */
@Composable
private fun durationLabel(duration: FlexibleDatesViewModel.Duration?): String {
    return when (duration) {
        null -> {
            getString(SearchString.app_date_picker_flexible_dates_custom_duration)
        }

        is FlexibleDatesViewModel.Duration.Nights -> {
            Plurals.plural(
                getString(SearchString.app_calendar_date_range_duration_part_nights),
                duration.count,
            )
        }

        is FlexibleDatesViewModel.Duration.DefaultDuration -> {
            getString(SearchString.app_date_picker_flexible_dates_weekend_with_day)
        }

        is FlexibleDatesViewModel.Duration.Weeks -> {
            // The Weeks label puts the plural nights text first and the weeks text in parentheses,
            // so it reads as nights (weeks).
            val nights = Plurals.plural(
                getString(SearchString.app_calendar_date_range_duration_part_nights),
                duration.nights,
            )
            // A span of exactly 4 weeks is labelled with the month title instead of a plural,
            // matching the Month pill in DurationSection.
            val weeks = if (duration.weeks == 4) {
                getString(SearchString.app_date_picker_flexible_dates_title_month)
            } else {
                Plurals.plural(
                    getString(SearchString.app_calendar_date_range_duration_part_weeks),
                    duration.weeks,
                )
            }
            "$nights ($weeks)"
        }
    }
}

// A date is in range when it is the start date, or lies between start and end (end included).
private fun isDateInRange(
    date: Date,
    monthRange: FlexibleDatesViewModel.MonthRange,
): Boolean {
    // Checked before the null checks, so a range with only a start date still matches that one
    // date.
    if (date == monthRange.from) {
        return true
    }
    val fromDate = monthRange.from ?: return false
    val toDate = monthRange.to ?: return false
    // Parsed as (after && before) || equal, so the end date matches on its own; for a range from 1
    // March to 1 May, 1 April and 1 May match and 1 February does not.
    return date.after(fromDate) && date.before(toDate) || date == toDate
}

/**
 * Builds a Calendar for this date, so any fields read from it use the default time zone.
 */
private fun Date.toCalendar() = Calendar
    .getInstance()
    .apply {
        time = this@toCalendar
    }

/**
 * Pattern "MMMM" gives only the full month name with no year, so the same month in different years
 * yields the same text. A new formatter is built on every call, so no formatter instance is
 * shared.
 */
private fun formatMonth(
    date: Date,
    locale: Locale,
): String = SimpleDateFormat("MMMM", locale).format(date)

/**
 * Stateless entry point: state flows down into the two sections and events flow up through
 * eventCallback, which does nothing by default.
 */
@Composable
fun FlexibleCalendar(
    state: FlexibleDatesViewModel.State,
    eventCallback: (FlexibleDatesViewModel.Event) -> Unit = {},
) {
    ScrollableColumn {
        MonthRangeSection(
            monthRange = state.monthRange,
            monthsList = state.monthsList,
            eventCallback = eventCallback,
        )

        SizedSpacer(height = Theme.spacing.large)

        DurationSection(
            durations = state.durationList,
            selected = state.selectedDuration,
            eventCallback = eventCallback,
        )
    }
}

@Composable
private fun ScrollableColumn(
    content: @Composable ColumnLayoutScope.() -> Unit,
) {
    // Padding comes after verticalScroll in the chain, so it insets the scrolled content and moves
    // with it instead of staying fixed at the viewport edges.
    ColumnLayout(
        modifier = ColumnModifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = Theme.spacing.large,
                vertical = Theme.spacing.medium,
            ),
        content = content,
    )
}

@Composable
private fun ContentCard(
    content: @Composable ColumnLayoutScope.() -> Unit,
) {
    val shape = Theme.shapes.card
    // Draws a hairline border in the card shape and centres children horizontally; it does not
    // clip its content.
    ColumnLayout(
        modifier = ColumnModifier
            .fillMaxWidth()
            .border(BorderStroke(Theme.spacing.hairline, Theme.colors.border), shape),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

@Composable
private fun DurationSection(
    durations: List<FlexibleDatesViewModel.Duration>,
    selected: FlexibleDatesViewModel.Duration?,
    eventCallback: (FlexibleDatesViewModel.Event) -> Unit,
) {
    ContentCard {
        // Selects the first duration of the list that matches the predicate, if any.
        fun selectDuration(predicate: (FlexibleDatesViewModel.Duration) -> Boolean) {
            durations.firstOrNull(predicate)?.let {
                eventCallback(
                    FlexibleDatesViewModel.Event.OnDurationSelect(
                        duration = it,
                    ),
                )
            }
        }

        val defaultDurationSelected =
            selected is FlexibleDatesViewModel.Duration.DefaultDuration
        val weeks1Selected =
            selected is FlexibleDatesViewModel.Duration.Weeks && selected.weeks == 1
        val weeks2Selected =
            selected is FlexibleDatesViewModel.Duration.Weeks && selected.weeks == 2
        val weeks4Selected =
            selected is FlexibleDatesViewModel.Duration.Weeks && selected.weeks == 4
        // True for any selected duration that none of the four fixed pills covers, such as
        // Nights(3) or Weeks(3); the expandable custom pill is then highlighted instead.
        val customNightsSelected = selected != null && !(defaultDurationSelected ||
            weeks1Selected ||
            weeks2Selected ||
            weeks4Selected)

        SizedSpacer(height = Theme.spacing.medium)

        ClickableText(
            text = getString(SearchString.app_date_picker_flexible_dates_length_section_title),
            style = Theme.typography.heading,
        )

        SizedSpacer(height = Theme.spacing.small)

        ClickableText(
            text = durationLabel(
                duration = selected,
            ),
            style = Theme.typography.body,
        )

        SizedSpacer(height = Theme.spacing.large)

        FlowRow(
            modifier = FlowRowModifier
                .padding(horizontal = Theme.spacing.medium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.medium),
        ) {
            // Remembered so the expanded flag survives recomposition; it starts collapsed.
            val expandedState = remember { ExpandedStateHolder(false) }
            ExpandablePill(
                expandedState = expandedState,
                text = getString(SearchString.app_date_picker_flexible_dates_custom_duration),
                selected = customNightsSelected,
            ) {
                LazyColumnLayout {
                    // Lists every duration, including those that also have a fixed pill, and
                    // highlights the entry equal to the current selection.
                    items(durations) { duration ->
                        val isSelected = selected == duration
                        val modifier = BoxModifier.fillMaxWidth().let {
                            if (isSelected) {
                                it.background(Theme.colors.background.secondary)
                            } else {
                                it
                            }
                        }
                        // Keyed on the callback, the duration and the holder, so the click lambda
                        // is rebuilt only when one of them changes. Each click sends the selection
                        // and then collapses the pill.
                        val onClick = remember(eventCallback, duration, expandedState) {
                            {
                                eventCallback(
                                    FlexibleDatesViewModel.Event.OnDurationSelect(
                                        duration = duration,
                                    ),
                                )
                                expandedState.setExpanded(false)
                            }
                        }
                        BoxLayout(
                            modifier = modifier
                                .clickable(onClick = onClick)
                                .padding(
                                    vertical = Theme.spacing.medium,
                                    horizontal = Theme.spacing.large,
                                ),
                        ) {
                            ClickableText(
                                text = durationLabel(
                                    duration = duration,
                                ),
                                style = Theme.typography.heading.run {
                                    // The selected entry uses the strong text style and all others
                                    // keep the plain heading style.
                                    if (isSelected) highlighted() else this
                                },
                            )
                        }
                    }
                }
            }
            PillButton(
                onClick = {
                    selectDuration { it is FlexibleDatesViewModel.Duration.DefaultDuration }
                },
                text = getString(SearchString.app_date_picker_flexible_dates_weekend_with_day),
                selected = defaultDurationSelected,
            )
        }

        SizedSpacer(height = Theme.spacing.medium)

        FlowRow(
            modifier = FlowRowModifier
                .padding(horizontal = Theme.spacing.medium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.medium),
        ) {
            // The weeks pills find their duration by week count alone, so any Weeks value with
            // that count in the list is sent.
            PillButton(
                onClick = {
                    selectDuration { it is FlexibleDatesViewModel.Duration.Weeks && it.weeks == 1 }
                },
                text = Plurals.plural(
                    getString(SearchString.app_calendar_date_range_duration_part_weeks),
                    1,
                ),
                selected = weeks1Selected,
            )
            PillButton(
                onClick = {
                    selectDuration { it is FlexibleDatesViewModel.Duration.Weeks && it.weeks == 2 }
                },
                text = Plurals.plural(
                    getString(SearchString.app_calendar_date_range_duration_part_weeks),
                    2,
                ),
                selected = weeks2Selected,
            )
            // Uses the same month title that durationLabel shows for a 4-week duration, so the
            // pill and the subtitle match.
            PillButton(
                onClick = {
                    selectDuration { it is FlexibleDatesViewModel.Duration.Weeks && it.weeks == 4 }
                },
                text = getString(SearchString.app_date_picker_flexible_dates_title_month),
                selected = weeks4Selected,
            )
        }

        SizedSpacer(height = Theme.spacing.large)
    }
}

// Year of the month item that covers the horizontal center of the viewport.
private fun monthLabel(
    state: LazyListState,
    monthsList: List<FlexibleDatesViewModel.SelectableDate>,
): String {
    // Only items currently laid out are searched, and the returned index is the item's position in
    // the lazy row.
    val info = state.layoutInfo.visibleItemsInfo
    val centerOffset = state.layoutInfo.viewportSize.width / 2
    // Picks the first item whose extent contains the centre. With a viewport width of 400, the
    // centre is 200, and an item at offset 150 with size 80 covers 150 to 230, so it is chosen.
    val firstCenteredVisibleItem = info.firstOrNull {
        it.offset + it.size >= centerOffset && it.offset <= centerOffset
    }
    // Falls back to index 0 when nothing covers the centre, so monthsList must not be empty.
    val index = firstCenteredVisibleItem?.index ?: 0

    return monthsList[index].date.toCalendar().get(Calendar.YEAR).toString()
}

@Composable
private fun MonthRangeSection(
    monthRange: FlexibleDatesViewModel.MonthRange,
    monthsList: List<FlexibleDatesViewModel.SelectableDate>,
    eventCallback: (FlexibleDatesViewModel.Event) -> Unit,
) {
    ContentCard {
        SizedSpacer(height = Theme.spacing.medium)

        ClickableText(
            text = getString(SearchString.app_date_picker_flexible_dates_period_section_title),
            style = Theme.typography.heading,
        )

        SizedSpacer(height = Theme.spacing.small)

        val locale = currentLocale()
        // The subtitle has three cases: no start gives the prompt text, a start without an end
        // gives one month name, and both give the short-range template.
        ClickableText(
            text = when {
                monthRange.from == null -> {
                    getString(
                        SearchString.app_date_picker_flexible_dates_period_section_subtitle,
                    )
                }

                monthRange.to == null -> {
                    formatMonth(
                        monthRange.from,
                        locale!!,
                    )
                }

                else -> getString(
                    SearchString.app_date_picker_flexible_dates_title_short_range_template,
                ).replace(
                    "[START_DATE]",
                    formatMonth(
                        monthRange.from,
                        locale!!,
                    ),
                ).replace(
                    "[END_DATE]",
                    formatMonth(
                        monthRange.to,
                        locale,
                    ),
                )
            },
            style = Theme.typography.body,
        )

        SizedSpacer(height = Theme.spacing.small)

        DividerLine()

        // Drawn directly under the divider to point down at the month row.
        PointerShape(
            width = 20.dp,
            height = 10.dp,
            color = Theme.colors.surface,
        )

        SizedSpacer(height = Theme.spacing.small)

        // Shared by the row, the snap fling and the year label below, which all read the same
        // scroll position.
        val state = rememberLazyListState()

        BoxWithConstraintsLayout {
            // Centre snapping makes a month settle at the viewport centre after a fling, which is
            // the item monthLabel reads.
            val flingBehavior = rememberSnapFlingBehavior(
                SnapLayoutInfoProvider(
                    state,
                    SnapPosition.Center,
                ),
            )
            // Pairs each month name with whether it falls in the range, and rebuilds the pairs
            // when the locale, the list or the range changes. Indexes line up with monthsList
            // because this is a one-to-one map.
            val months by remember(
                locale,
                monthsList,
                monthRange,
            ) {
                mutableStateOf(
                    value = monthsList.map { date ->
                        formatMonth(date.date, locale!!) to isDateInRange(date.date, monthRange)
                    },
                )
            }

            LazyRowLayout(
                state = state,
                flingBehavior = flingBehavior,
            ) {
                // The month name serves as the item key, and Compose lazy keys must be unique, so
                // monthsList must not hold two months with the same name.
                itemsIndexedWithSeparator(
                    items = months,
                    key = { _, month -> month },
                    separator = {
                        SizedSpacer(width = Theme.spacing.small)
                    },
                ) { position, (month, selected) ->
                    Layout(
                        content = {
                            PillButton(
                                onClick = {
                                    eventCallback(
                                        FlexibleDatesViewModel.Event.OnMonthClick(
                                            month = monthsList[position].date,
                                        ),
                                    )
                                },
                                text = month,
                                selected = selected,
                            )
                        },
                        measurePolicy = itemMeasurePolicy(
                            this@BoxWithConstraintsLayout,
                            months,
                            position,
                        ),
                    )
                }
            }
        }

        SizedSpacer(height = Theme.spacing.large)

        // Keyed on monthsList only. The derived state re-reads the scroll layout by itself and
        // updates the text only when the computed year changes.
        val label by remember(
            monthsList,
        ) {
            derivedStateOf {
                monthLabel(
                    state = state,
                    monthsList = monthsList,
                )
            }
        }
        ClickableText(
            text = label,
            style = Theme.typography.heading.secondary(),
        )

        SizedSpacer(height = Theme.spacing.large)
    }
}

// Downward-pointing triangle.
@Composable
private fun PointerShape(
    width: Dp,
    height: Dp,
    color: Color,
) {
    // Remembered once, so the same shape provider is reused on every recomposition.
    val pointerShape by remember {
        mutableStateOf(
            object : ShapeProvider {
                // The path starts at the top-left corner, goes down to the bottom middle and back
                // up to the top-right; filling it closes the triangle along the top edge.
                override fun getShape(): Shape = GenericShape { size, _ ->
                    lineTo(
                        size.width / 2,
                        size.height,
                    )
                    lineTo(
                        size.width,
                        0f,
                    )
                }
            },
        )
    }

    // The clip follows the size set by the layout, so the triangle spans the full width and height
    // given.
    EmptyBox(
        modifier = BoxModifier
            .clip(pointerShape.shape)
            .size(width, height)
            .background(color),
    )
}
