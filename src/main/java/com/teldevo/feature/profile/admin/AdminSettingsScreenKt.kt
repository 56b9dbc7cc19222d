/*
 * Renders an admin screen for browsing and editing remote config values and admin actions, split
 * into tabs with a search field and two sort options. adminSettingsScreen builds the top bar,
 * search field and tab row, and a HorizontalPager shows one tabContent per tab. Each tab lists its
 * sections under sticky headers, with rows for actions or remote configs. Search text is passed
 * down so titles can be highlighted and so an overlay can offer to clear the search when a tab has
 * no sections. Row clicks, config edits, sorting and resets are not handled here; they are
 * reported through the callbacks the caller passes in.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString as StyledText
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.collections.immutable.persistentListOf as immutableListOf
import com.teldevo.feature.profile.admin.AdminSettingsViewModel.State.Item.ActionItem
import com.teldevo.feature.profile.admin.AdminSettingsViewModel.State.Item.RemoteConfigItem
import com.teldevo.feature.profile.admin.AdminSettingsViewModel.State.Sorting
import app.debugutil.SettingsProvider as ConfigEntry
import app.debugutil.IntTag as RemoteConfigResource
import app.icon.IconIds
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import app.ui3.ButtonContent
import app.ui3.ControlEvent
import app.ui3.topBarContent as HtgTopBarLayout
import components.HtgDivider
import components.HtgText
import app.ui3.OutlinedTextFieldString
import app.ui3.SizedSpacer
import components.TextFieldModifier
import androidx.compose.material3.Switch as ToggleSwitch
import app.ui3.TopBarActionItem
import app.ui3.topBarActionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui.layout.AnimatedItemScope
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.HtgRow
import layout.RowModifier
import layout.items
import theme.HtgTheme

/**
 * One shared formatter for the date shown next to each config name. The US locale keeps the output
 * in a fixed pattern, and the date is read in the device's default time zone.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

/**
 * Stateless apart from the pager and the coroutine scope. Every change, whether search, sort,
 * config value, reset or back, goes out through a callback, and the caller is expected to send
 * back a new state.
 */
@Composable
fun adminSettingsScreen(
    state: AdminSettingsScreenState,
    onSearchInputChange: (String) -> Unit,
    onConfigChange: (ConfigEntry, Any) -> Unit,
    onItemClick: (String) -> Unit,
    onResetToDefaultClick: () -> Unit,
    onSortingClick: (Sorting) -> Unit,
    onBackClick: () -> Unit
) {
    // The page count is read lazily from the current tabs, so the pager follows the list of tabs
    // when it changes.
    val pagerState = rememberPagerState { state.tabs.size }
    // The back navigation button is remembered with onBackClick and placed in the top bar's
    // navigation slot.
    val navigation = ButtonContent.rememberPrimaryButton(onBackClick)
    HtgTopBarLayout(
        elevation = HtgTheme.elevations.small,
        title = "Admin Settings",
        navigationButton = navigation,
        actionItems = immutableListOf(
            topBarActionItem(
                icon = IconDrawables.of(IconIds.ic_check),
                title = "By date",
                visibility = TopBarActionItem.Visibility.Always,
                actionType = if (state.sorting == Sorting.ByDate) {
                    TopBarActionItem.ActionType.IconAndText
                } else {
                    TopBarActionItem.ActionType.TextOnly
                },
                onClick = { onSortingClick(Sorting.ByDate) }
            ),
            topBarActionItem(
                icon = IconDrawables.of(IconIds.ic_check),
                title = "By name",
                visibility = TopBarActionItem.Visibility.Always,
                actionType = if (state.sorting == Sorting.ByName) {
                    TopBarActionItem.ActionType.IconAndText
                } else {
                    TopBarActionItem.ActionType.TextOnly
                },
                onClick = { onSortingClick(Sorting.ByName) }
            )
        ),
        bottomContent = {
            HtgColumn(modifier = ColumnModifier.fillMaxWidth()) {
                // The search field is fully controlled: it shows state.searchInput and reports
                // each keystroke, so it only changes once the caller updates the state.
                OutlinedTextFieldString(
                    value = state.searchInput,
                    onValueChange = onSearchInputChange,
                    modifier = TextFieldModifier.fillMaxWidth()
                )
                // Tab clicks run in this scope because animateScrollToPage suspends and onClick
                // cannot.
                val scope = rememberCoroutineScope()
                // The selected tab is read from the pager's current page, so swiping between pages
                // and tapping a tab both move the indicator.
                TabRow(selectedTabIndex = pagerState.currentPage) {
                    state.tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            text = { HtgText(text = tab.title) }
                        )
                    }
                }
            }
        }
    ) {
        // Each page gets the same search text and callbacks, and only the tab's sections differ.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            tabContent(
                state.tabs[page],
                state.searchInput,
                onSearchInputChange,
                onConfigChange,
                onItemClick,
                onResetToDefaultClick
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun tabContent(
    tab: AdminSettingsScreenState.Tab,
    search: String,
    onSearchInputChange: (String) -> Unit,
    onConfigChange: (ConfigEntry, Any) -> Unit,
    onItemClick: (String) -> Unit,
    onResetToDefaultClick: () -> Unit
) {
    // The bottom padding joins the keyboard and navigation bar insets, so the last rows can scroll
    // clear of both.
    HtgLazyColumn(
        modifier = ColumnModifier.fillMaxSize(),
        contentPadding = WindowInsets.ime.union(WindowInsets.navigationBars).asPaddingValues()
    ) {
        for (section in tab.sections) {
            // Lazy keys must be unique across the whole list. Joining tab and section titles, for
            // example "Flags" and "Ads" into "FlagsAds", keeps header keys apart from one another.
            stickyHeader(key = tab.title + section.title, contentType = "Section") {
                StickyHeader(section.title, section.isModifiedSection, onResetToDefaultClick)
            }
            // Item keys join the section title with the item id, so the same id in two sections
            // still gives two keys. The content type is the item's class name, so action rows and
            // config rows are reused separately.
            items(
                section.items,
                key = { item -> section.title + item.uniqueItemId },
                contentType = { item -> item::class.simpleName }
            ) { item ->
                when (item) {
                    is ActionItem -> Display(item, search, onItemClick)
                    is RemoteConfigItem -> Display(item, search, onConfigChange)
                }
            }
        }
    }
    // Emitted after the list. When the tab has no sections, it fades in and covers the list with
    // the opaque background.
    emptySearchOverlay(tab, search, onSearchInputChange)
}

@Composable
private fun emptySearchOverlay(
    tab: AdminSettingsScreenState.Tab,
    search: String,
    onSearchInputChange: (String) -> Unit
) {
    // The visibility test is whether the tab has any sections at all, not any items, so a section
    // that is present but empty still hides the overlay.
    AnimatedVisibility(
        visible = tab.sections.isEmpty(),
        modifier = Modifier.fillMaxSize().background(HtgTheme.colors.background.primary),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        HtgBox(
            modifier = BoxModifier.fillMaxSize()
                .padding(horizontal = HtgTheme.spacing.large)
                .navigationBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.Center
        ) {
            HtgColumn(modifier = ColumnModifier) {
                HtgText(text = "No settings matching \"$search\" in ${tab.title}")
                // Clearing only sends an empty string back through onSearchInputChange. The
                // overlay goes away once the caller sends back tabs with sections.
                TextButton(onClick = { onSearchInputChange("") }) {
                    HtgText(text = "Clear search")
                }
            }
        }
    }
}

@Composable
private fun AnimatedItemScope.StickyHeader(
    title: String,
    isResettable: Boolean,
    onResetToDefaultClick: () -> Unit
) {
    // The animateItem modifier from AnimatedItemScope lets the header animate when sections are
    // added, removed or reordered.
    HtgColumn(modifier = ColumnModifier.animateItem()) {
        HtgDivider()
        var headerModifier = RowModifier.fillMaxWidth()
        // The shadow is added only in the light theme. In the dark theme the header relies on its
        // opaque background alone.
        if (HtgTheme.colors.isLight()) {
            headerModifier = headerModifier.shadow(HtgTheme.elevations.small)
        }
        // Sticky: the header is drawn opaque over the rows scrolling under it.
        headerModifier = headerModifier.background(HtgTheme.colors.background.primary)
        HtgRow(modifier = headerModifier.clickable(false) {}) {
            HtgText(text = title, style = HtgTheme.typography.title)
            // The reset button appears only for the section flagged as modified, and it calls
            // onResetToDefaultClick with no arguments.
            if (isResettable) {
                TextButton(onClick = onResetToDefaultClick) {
                    HtgText(text = "Reset to default")
                }
            }
        }
        HtgDivider()
    }
}

@Composable
private fun Display(item: ActionItem, search: String, onItemClick: (String) -> Unit) {
    // Only the title is highlighted for the search. The subtitle is shown plain, and a click
    // reports the item's unique id.
    HtgListItem(
        title = rememberHighlightedText(item.title, search),
        subtitle = item.subtitle?.let { StyledText(it) },
        trailing = item.trailing(),
        modifier = BoxModifier.padding(horizontal = HtgTheme.spacing.medium),
        onClick = { onItemClick(item.uniqueItemId) }
    )
}

@Composable
private fun Display(item: RemoteConfigItem, search: String, onConfigChange: (ConfigEntry, Any) -> Unit) {
    // The title is the config id's class name, so search highlighting applies to that name and not
    // to the resource name in the subtitle.
    val title = rememberHighlightedText(item.configTypeName(), search)
    // Flag tags show a switch that reflects the current value, so currentValue must be a Boolean
    // for them. The other three tags show a chevron and open the edit dialog.
    val trailing = when (item.remoteConfigId.getSettings() as RemoteConfigResource) {
        is RemoteConfigResource.IntTagOne -> ListItemTrailing.Switch(item.currentValue as Boolean)
        is RemoteConfigResource.IntTagThree,
        is RemoteConfigResource.IntTagTwo,
        is RemoteConfigResource.IntTagFour -> ListItemTrailing.Chevron
    }
    // Boolean values are not shown as text because the switch already shows them. Other values
    // appear next to the trailing control; for example, 42 shows as "42".
    val value = item.currentValue.takeUnless { it is Boolean }?.let { StyledText(it.toString()) }
    // A value that differs from its default, such as 5 against 3, tints the row with the warning
    // colour at 20% alpha so overrides stand out.
    val isChanged = item.currentValue != item.defaultValue
    // HandleChange is a composable call, so it runs on every recomposition of the row. It returns
    // the click callback and, while open, shows the dialog.
    val onClick = HandleChange(item, onConfigChange)
    HtgListItem(
        onClick = onClick,
        title = title,
        trailing = trailing,
        subtitle = StyledText(item.configLabelWithDate()),
        value = value,
        modifier = (if (isChanged) BoxModifier.background(HtgTheme.colors.warning.copy(alpha = 0.2f)) else BoxModifier)
            .padding(horizontal = HtgTheme.spacing.medium)
    )
}

/**
 * Feature flags are toggled right away when the returned callback is invoked,
 * any other config opens an edit dialog.
 */
@Composable
private fun HandleChange(
    item: RemoteConfigItem,
    onConfigChange: (ConfigEntry, Any) -> Unit
): () -> Unit {
    // Open state is saved per resource name, so an open dialog survives configuration changes and
    // stays tied to its own config.
    var isOpened by rememberSaveable(item.resourceName) { mutableStateOf(false) }
    if (isOpened) {
        // For flags, the opened state is only a one-shot trigger. On the recomposition after a
        // click, the negated value is sent and the state is closed again, so no dialog ever
        // appears.
        if (item.remoteConfigId.getSettings() is RemoteConfigResource.IntTagOne) {
            onConfigChange(item.remoteConfigId, !(item.currentValue as Boolean))
            isOpened = false
        } else {
            // A null result from the dialog means cancel or dismiss, and only a non-null parsed
            // value is reported before the dialog closes.
            DisplayEditDialog(item, isOpened) { configValue ->
                if (configValue != null) {
                    onConfigChange(item.remoteConfigId, configValue)
                }
                isOpened = false
            }
        }
    }
    // The callback is remembered once and only sets the saved state, so the row gets the same
    // lambda instance on every recomposition.
    return remember { { isOpened = true } }
}

@Composable
private fun DisplayEditDialog(item: RemoteConfigItem, isOpened: Boolean, onClose: (Any?) -> Unit) {
    // Edits are kept as text, whatever the value's type. The buffer is remembered keyed on the
    // current value's text, so a new value from outside resets any draft.
    val value = item.currentValue.toString()
    var updatedValue by remember(value) { mutableStateOf(value) }
    val context = LocalContext.current

    // Dismissing by tapping outside or pressing back closes the dialog only when nothing was
    // edited. Otherwise a toast asks the user to save or cancel and the dialog stays open.
    fun onDismissRequest() {
        if (updatedValue == value) {
            onClose(null)
        } else {
            Toast.makeText(context, "Please save or cancel your changes", Toast.LENGTH_SHORT).show()
        }
    }

    // Saving parses the text again. A valid value closes the dialog with the parsed value, for
    // example 7 for "7" on an integer tag, and invalid text only shows a toast.
    fun handleSaveRequest() {
        if (item.isConfigValueValid(updatedValue)) {
            onClose(parseConfigValue(item, updatedValue))
        } else {
            Toast.makeText(context, "Content can't be saved, check if input type is correct", Toast.LENGTH_SHORT).show()
        }
    }

    // Outside taps and back presses go through onDismissRequest, so unsaved edits are not lost by
    // accident.
    AdminSettingsDialog(onDismissRequest = ::onDismissRequest) {
        HtgText(text = item.configTypeName(), style = HtgTheme.typography.title)
        HtgText(text = item.configLabelWithDate())
        SizedSpacer(size = HtgTheme.spacing.xSmall)
        // The type label is the settings class's simple name with any "Config" suffix removed.
        HtgText(text = "Type: " + item.remoteConfigId.getSettings()::class.simpleName?.removeSuffix("Config"))
        SizedSpacer(size = HtgTheme.spacing.small)
        HtgText(text = "Default: " + item.defaultValue)
        SizedSpacer(size = HtgTheme.spacing.medium)
        when (item.remoteConfigId.getSettings()) {
            is RemoteConfigResource.IntTagOne -> {
                // A flag's value is stored in the buffer as "true" or "false", which the strict
                // Boolean parse accepts.
                ToggleSwitch(
                    checked = updatedValue.toBoolean(),
                    onCheckedChange = { checked -> updatedValue = checked.toString() }
                )
            }
            is RemoteConfigResource.IntTagTwo,
            is RemoteConfigResource.IntTagFour,
            is RemoteConfigResource.IntTagThree -> {
                OutlinedTextFieldString(
                    value = updatedValue,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = when (item.remoteConfigId.getSettings()) {
                            is RemoteConfigResource.IntTagTwo -> KeyboardType.Number
                            is RemoteConfigResource.IntTagFour,
                            is RemoteConfigResource.IntTagThree -> KeyboardType.Ascii
                            else -> KeyboardType.Text
                        },
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { handleSaveRequest() }),
                    modifier = TextFieldModifier.fillMaxWidth(),
                    onValueChange = { newValue -> updatedValue = newValue }
                )
            }
            else -> {}
        }
        SizedSpacer(size = HtgTheme.spacing.medium)
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            // Cancel closes the dialog with null even when there are unsaved edits, unlike
            // dismissing.
            TextButton(onClick = { onClose(null) }) {
                HtgText(text = "Cancel")
            }
            // Save is disabled while the buffer does not parse, so invalid text can only reach
            // handleSaveRequest through the Done key.
            TextButton(
                onClick = { handleSaveRequest() },
                enabled = item.isConfigValueValid(updatedValue)
            ) {
                HtgText(text = "Save")
            }
        }
    }
}

/**
 * Returns null when the text does not parse. Flags accept only "true" or "false" exactly. Integers
 * are parsed as an Int (the type RemoteConfigStorage stores), so "42" gives 42 and "4.2" gives null.
 * String and text tags never fail.
 */
private fun parseConfigValue(item: RemoteConfigItem, value: Any): Any? =
    when (item.remoteConfigId.getSettings() as RemoteConfigResource) {
        is RemoteConfigResource.IntTagOne -> value.toString().toBooleanStrictOrNull()
        is RemoteConfigResource.IntTagTwo -> value.toString().toIntOrNull()
        is RemoteConfigResource.IntTagFour -> value.toString()
        is RemoteConfigResource.IntTagThree -> value.toString()
    }

/**
 * A value counts as valid exactly when parseConfigValue gives a non-null result, so validation and
 * saving cannot disagree.
 */
private fun RemoteConfigItem.isConfigValueValid(value: Any): Boolean =
    parseConfigValue(this, value) != null

// The config name holds a millisecond timestamp after the "app_" prefix.
private fun RemoteConfigItem.formatConfigDate(): String {
    // replace removes every "app_" in the name, not just a leading one. The digits that remain are
    // read as milliseconds since the epoch.
    return dateFormat.format(Date(resourceName.replace("app_", "").toLong()))
}

private fun RemoteConfigItem.configLabelWithDate(): String =
    "$resourceName (${formatConfigDate()})"

/**
 * The name comes from the config id's runtime class, and it is empty when the class has no simple
 * name.
 */
fun RemoteConfigItem.configTypeName(): String =
    remoteConfigId::class.simpleName.orEmpty()

// Highlights every case-insensitive occurrence of the search input in the text.
@Composable
private fun rememberHighlightedText(text: String, search: String): StyledText {
    // The highlight is the brand colour at 30% alpha. It is part of the remember key, so a theme
    // change rebuilds the styled text.
    val highlightColor = HtgTheme.colors.brand.copy(alpha = 0.3f)
    return remember(text, search, highlightColor) {
        // A blank search returns the text unstyled, which also keeps the loop below from matching
        // an empty string forever.
        if (search.isBlank()) {
            StyledText(text)
        } else {
            val builder = StyledText.Builder()
            builder.append(text)
            var index = 0
            var startIndex = 0
            // Each pass searches from the end of the last match, so matches never overlap. For
            // "Dark mode" and "mo", a span covers positions 5 to 7, the next search starts at 7,
            // finds nothing, and ends the loop.
            while (index != -1) {
                index = text.indexOf(search, startIndex, ignoreCase = true)
                startIndex = index + search.length
                if (index != -1) {
                    builder.addStyle(SpanStyle(background = highlightColor), index, index + search.length)
                }
            }
            builder.toAnnotatedString()
        }
    }
}

/** What a row shows at its end: a switch with its state, or a chevron to a detail. */
private sealed class ListItemTrailing {
    class Switch(val checked: Boolean) : ListItemTrailing()
    data object Chevron : ListItemTrailing()
}

/** An action row's trailing control follows its type: a switch shows its state, the rest a chevron. */
private fun ActionItem.trailing(): ListItemTrailing = when (val control = type) {
    is ControlEvent.Switch -> ListItemTrailing.Switch(control.isChecked)
    is ControlEvent.RadioButton -> ListItemTrailing.Switch(control.isSelected)
    // Radio buttons are shown as a switch reflecting isSelected, and navigation actions get a
    // chevron.
    ControlEvent.Navigation -> ListItemTrailing.Chevron
}

/** A clickable settings row: title, optional subtitle, and at its end the value and the trailing control. */
@Composable
private fun HtgListItem(
    title: StyledText,
    trailing: ListItemTrailing,
    modifier: Modifier,
    onClick: () -> Unit,
    subtitle: StyledText? = null,
    value: StyledText? = null,
) {
    // The click modifier goes outside the caller's modifier, so the whole row, including its
    // padding and any tint, responds to clicks.
    ListItem(
        headlineContent = { HtgText(text = title) },
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        supportingContent = subtitle?.let { text -> { HtgText(text = text, style = HtgTheme.typography.caption) } },
        trailingContent = {
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                // The optional value text sits before the trailing control in the same vertically
                // centred row.
                value?.let { HtgText(text = it, style = HtgTheme.typography.bodyMedium) }
                when (trailing) {
                    // The row's click toggles it, so the switch itself takes no clicks.
                    is ListItemTrailing.Switch -> Switch(checked = trailing.checked, onCheckedChange = null)
                    // The chevron is decorative and has no content description.
                    ListItemTrailing.Chevron -> AppIcon(IconDrawables.of(IconIds.ic_arrow_right), IconSize.Medium, IconTint.Default, null)
                }
            }
        },
    )
}
