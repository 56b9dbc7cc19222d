/*
 * Renders a location search screen from an AutocompleteSubcomponent value and reports every user
 * action through callbacks instead of changing that value itself. searchScreen builds a top bar
 * holding the search field, then a lazy list whose content follows a fixed order: either the empty
 * message alone, or the nearby-location row and the recent searches followed by either a loading
 * spinner or the header and results. addPermissionItems and addRecentItems add their rows into
 * that same list scope, and showRationaleMenu draws a menu driven by state.rationale. A footer
 * sits over the bottom end of the list area.
 */
package app.autocomplete2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.BoxWithConstraints as HtgBoxWithConstraints
import androidx.compose.foundation.lazy.LazyRow as HtgLazyRow
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import app.icon.IconIds
import app.theme4.IconSize
import app.ui.icon.AppIcon as HtgIcon
import app.ui.icon.IconTint
import app.ui.layout.itemsWithDividers
import app.ui.material.IconDrawables
import app.ui.material.runOnce as RunOnceEffects
import app.ui.pxToDp
import app.ui3.Button
import app.ui3.ButtonContent
import app.ui3.ButtonStyle
import app.ui3.InputState
import app.ui3.SearchField
import app.ui3.SearchFieldModifier
import app.ui3.SizedSpacer
import app.ui3.SpacingSize
import app.ui3.topBarContent as HtgTopBarLayout
import app.ui3.topBarElevation
import components.HtgText as ClickableString
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.HtgRow
import layout.HtgSelectMenu
import theme.HtgTheme as MaterialUiTheme
import theme.strong
import com.teldevo.feature.autocomplete.LocationItem

/**
 * Keeps no search state of its own beyond scroll position and focus: the field shows state.query
 * and sends each edit to onUserInput, so typed text appears only once the caller passes a state
 * holding it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun searchScreen(
    onBackClick: () -> Unit,
    onNearbyClick: () -> Unit,
    onLocationClick: (locationId: String) -> Unit,
    onRecentLocationClick: (locationId: String) -> Unit,
    onUserInput: (String) -> Unit,
    onLocationPermissionUpdate: (Boolean) -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onLocationPermissionRequest: () -> Unit,
    onCloseRationale: () -> Unit,
    onKeyboardSearch: () -> Unit,
    openAppSettings: () -> Unit,
    state: AutocompleteSubcomponent,
) {
    // The same list state feeds topBarElevation below, so the top bar's elevation follows how far
    // this list is scrolled.
    val listState = rememberLazyListState()
    // Remembered so the same requester instance stays attached to the search field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Runs on every recomposition before the top bar; the menu's display follows whether
    // state.rationale is non-null, not any local flag.
    state.rationale.showRationaleMenu(
        dismissRationale = onCloseRationale,
        openAppSettings = openAppSettings,
    )

    val backNavigation = ButtonContent.rememberPrimaryButton(onBackClick)
    HtgTopBarLayout(
        elevation = listState.topBarElevation(),
        title = state.title,
        navigationButton = backNavigation,
        bottomContent = {
            HtgColumn {
                // The modifier chain attaches focusRequester to this field, which makes it the
                // target of the focus request below; the testTag gives tests a fixed handle on it.
                SearchField(
                    modifierScope = SearchFieldModifier(Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialUiTheme.spacing.medium)
                        .testTag("searchField")
                        .focusRequester(focusRequester)),
                    placeholder = state.placeholder,
                    htgSearchFieldType = InputState.Input(
                        value = state.query,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(
                            onSearch = { onKeyboardSearch() },
                        ),
                        onValueChange = { onUserInput(it) },
                    ),
                )

                SizedSpacer(height = MaterialUiTheme.spacing.medium)

                // The focus request goes through RunOnceEffects instead of being called directly
                // during composition.
                RunOnceEffects { focusRequester.requestFocus() }
            }
        },
    ) {
        // navigationBarsPadding and imePadding keep both the list and the footer above the system
        // bar and the on-screen keyboard.
        HtgBox(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            HtgLazyColumn(
                state = listState,
                contentPadding = PaddingValues(vertical = MaterialUiTheme.spacing.medium),
            ) {
                // An empty result replaces the whole list
                if (state.emptyMessage != null) {
                    item {
                        HtgColumn(
                            modifier = Modifier
                                .animateItemPlacement()
                                .padding(horizontal = MaterialUiTheme.spacing.medium)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            HtgIcon(
                                IconDrawables.of(IconIds.ic_search_crossed),
                                IconSize.XxLarge40,
                                IconTint.Default,
                                null,
                            )
                            SizedSpacer(height = MaterialUiTheme.spacing.medium)
                            ClickableString(
                                text = state.emptyMessage,
                                style = MaterialUiTheme.typography.body,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    // Leaving the lambda here means no nearby, recent, loading, header or result
                    // rows are added, although the footer outside the list can still show.
                    return@HtgLazyColumn
                }

                // Nearby and recent rows are added before the loading check, so they stay on
                // screen while results load.
                addPermissionItems(
                    state = state,
                    onNearbyClick = onNearbyClick,
                    onRequestLocation = onLocationPermissionRequest,
                    onPermissionUpdate = onLocationPermissionUpdate,
                    onPermissionDenied = onLocationPermissionDenied,
                )

                addRecentItems(
                    state = state,
                    onRecentSearchClick = onRecentLocationClick,
                )

                // While loading, the spinner is the last row: the early return skips the header
                // and every result, and only nearby and recent rows appear above it.
                if (state.isLoading) {
                    item { ProgressIndicator() }
                    return@HtgLazyColumn
                }

                // The header is added only when the list is neither empty nor loading, and is
                // skipped when null even if results exist.
                if (state.recentHeader != null) {
                    item {
                        ClickableString(
                            modifier = Modifier
                                .padding(horizontal = MaterialUiTheme.spacing.medium)
                                .animateItemPlacement(),
                            text = state.recentHeader,
                            style = MaterialUiTheme.typography.headline.strong(),
                        )
                        SizedSpacer(height = MaterialUiTheme.spacing.medium)
                    }
                }

                // Modifier order matters: the first large padding sits outside the clip and click
                // area, and the second sits inside it. With large at 16 dp, the pressed area is
                // inset 16 dp from each list edge and the row content 32 dp.
                itemsWithDividers(
                    items = state.results,
                    divider = { SizedSpacer(height = MaterialUiTheme.spacing.medium) },
                ) { result ->
                    LocationItem(
                        result,
                        modifier = Modifier
                            .padding(horizontal = MaterialUiTheme.spacing.large)
                            .clip(MaterialUiTheme.shapes.medium)
                            .animateItemPlacement()
                            .clickable { onLocationClick(result.id) }
                            .padding(horizontal = MaterialUiTheme.spacing.large)
                            .fillMaxWidth(),
                    )
                }
            }

            // Drawn inside the Box after the list, so it overlays the list's bottom end rather
            // than scrolling with it.
            if (state.footer != null) {
                ClickableString(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(MaterialUiTheme.spacing.small),
                    text = state.footer,
                    style = MaterialUiTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Called on state.rationale; it reads only message and actionLabel from its receiver, falling back
 * to empty strings when the receiver is null.
 */
@Composable
private fun PriceTypeOptionsFilter?.showRationaleMenu(
    dismissRationale: () -> Unit,
    openAppSettings: () -> Unit,
) {
    // The menu's first argument is whether the receiver is non-null, and dismissRationale is
    // handed over as its dismiss callback.
    HtgSelectMenu(this != null, dismissRationale) {
        item {
            HtgRow(
                modifier = Modifier.padding(MaterialUiTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ClickableString(
                    modifier = Modifier.weight(1f),
                    text = this@showRationaleMenu?.message.orEmpty(),
                    style = MaterialUiTheme.typography.small,
                )

                SizedSpacer(width = MaterialUiTheme.spacing.medium)

                // Opens the app settings first, then dismisses the menu through the same callback
                // used for outside dismissal.
                Button(
                    text = this@showRationaleMenu?.actionLabel.orEmpty(),
                    style = ButtonStyle.PrimaryOutline,
                    spacingSize = SpacingSize.Small,
                    onClick = {
                        openAppSettings()
                        dismissRationale()
                    },
                )
            }
        }
    }
}

/**
 * Adds the nearby-location row only when state.nearbyLocation is non-null; tapping it never calls
 * onNearbyClick directly but routes through the permission helper.
 */
private fun LazyListScope.addPermissionItems(
    state: AutocompleteSubcomponent,
    onNearbyClick: () -> Unit,
    onRequestLocation: () -> Unit,
    onPermissionUpdate: (Boolean) -> Unit,
    onPermissionDenied: () -> Unit,
) {
    if (state.nearbyLocation != null) {
        item {
            // Built inside the item's composable content, so it is created during composition of
            // the row. Its callbacks map grant to onNearbyClick, denial to onPermissionDenied and
            // a request to onRequestLocation, with every update also passed to onPermissionUpdate.
            val permissionHandler = com.teldevo.feature.autocomplete.initializePermissionRequestHelper(
                permission = "android.permission.ACCESS_COARSE_LOCATION",
                onPermissionUpdate = onPermissionUpdate,
                onDenied = { onPermissionDenied() },
                onGranted = { onNearbyClick() },
                onRequested = { onRequestLocation() },
            )

            // Same double-padding and clip layout as the result rows, but the click starts a
            // coarse-location permission request instead of selecting a location.
            LocationItem(
                state.nearbyLocation,
                modifier = Modifier
                    .padding(horizontal = MaterialUiTheme.spacing.large)
                    .clip(MaterialUiTheme.shapes.medium)
                    .clickable { permissionHandler.request() }
                    .padding(horizontal = MaterialUiTheme.spacing.large)
                    .fillMaxWidth(),
            )

            SizedSpacer(height = MaterialUiTheme.spacing.xLarge)
        }
    }
}

/**
 * The whole recent-searches section, including its title and horizontal row, is one item of the
 * outer list, so it scrolls away as a single block.
 */
private fun LazyListScope.addRecentItems(
    state: AutocompleteSubcomponent,
    onRecentSearchClick: (locationId: String) -> Unit,
) {
    if (state.recentSearches.isNotEmpty()) {
        item {
            ClickableString(
                modifier = Modifier.padding(horizontal = MaterialUiTheme.spacing.medium),
                text = state.recentSearchesTitle,
                style = MaterialUiTheme.typography.headline.strong(),
            )

            SizedSpacer(height = MaterialUiTheme.spacing.medium)

            // A separate scroll state for the horizontal row, remembered inside the item so it is
            // independent of the outer list's state.
            val listState = rememberLazyListState()

            // The box provides constraints.maxWidth, in pixels, which caps each recent item's
            // width below.
            HtgBoxWithConstraints {
                HtgLazyRow(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = MaterialUiTheme.spacing.large),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each recent item is limited to 80 percent of the available width after
                    // converting pixels to dp; for example, 1000 px at a density of 2.5 gives 400
                    // dp, so the cap is 320 dp.
                    itemsWithDividers(
                        items = state.recentSearches,
                        divider = { SizedSpacer(width = MaterialUiTheme.spacing.medium) },
                    ) { recentSearch ->
                        LocationItem(
                            recentSearch,
                            modifier = Modifier
                                // Leaves part of the next item visible
                                .widthIn(max = constraints.maxWidth.toFloat().pxToDp() * 0.8f)
                                .clip(MaterialUiTheme.shapes.medium)
                                .clickable { onRecentSearchClick(recentSearch.id) }
                                .padding(MaterialUiTheme.spacing.large),
                        )
                    }
                }
            }

            // Spacing after the row separates this section from whatever follows, whether the
            // spinner, the header or the results.
            SizedSpacer(height = MaterialUiTheme.spacing.medium)
        }
    }
}
