/*
 * Renders a scrolling profile screen from a ProfileScreenState. The header animates between
 * signed-in and signed-out content, and an optional host login panel sits below it. Clickable list
 * entries follow, then a sign-out button and a confirmation menu for signed-in users.
 * ProfileScreen keeps one piece of local state, whether the sign-out menu is open: the sign-out
 * button sets it, and the menu's cancel, confirm and dismiss paths clear it. The lazy list state
 * also drives the top bar's scroll behavior and elevation. ProfileContent assembles a fixed sample
 * state and routes host and entry clicks to toast callbacks.
 */
package com.teldevo.feature.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.toImmutableList as toStableList
import app.ui3.AppButton as Button
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.topBarContent as HtgTopBarLayout
import app.ui3.Image
import components.HtgText
import app.ui3.SizedSpacer
import components.Text
import app.ui3.rememberFractionHeight
import app.ui3.rememberIsScrollable
import app.ui3.rememberTopBarScrollBehavior
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.HtgSelectMenu
import app.ui.text.CustomAnnotatedString
import theme.HtgTheme
import toast.rememberTextToastState
import toast.rememberToastState
import typography.rememberTextStyles

/** Renders the profile screen. */
@Composable
fun ProfileScreen(
    state: ProfileScreenState,
    onSignInClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onHostSignInClick: () -> Unit,
    onListEntryClick: (String) -> Unit,
) {
    // Held with remember, so the open flag survives recomposition but is not saved across
    // configuration changes or process death.
    var isSignOutSheetOpen by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The scroll behavior is told whether the list can scroll at all, so a short list need not
    // react as a scrolling one would.
    val topBarScrollBehavior = rememberTopBarScrollBehavior(listState.rememberIsScrollable())
    // Elevation is derived from the scroll behavior's fraction height, so the top bar's elevation
    // follows how far the list has scrolled.
    HtgTopBarLayout(
        title = state.title,
        elevation = topBarScrollBehavior.rememberFractionHeight(),
        scrollBehavior = topBarScrollBehavior,
    ) {
        HtgLazyColumn(
            modifier = ColumnModifier.fillMaxSize(),
            state = listState,
        ) {
            // The whole header is one lazy item with a fixed key, so the spacers, user block and
            // host panel scroll as a unit and keep their identity across updates.
            item(key = "ProfileInfo", contentType = "ProfileInfoType") {
                SizedSpacer(height = HtgTheme.spacing.medium)
                // Any change to userState to a value not equal to the previous one animates from
                // the old content to the new, for example from the sign-in prompt to the user's
                // name and email.
                AnimatedContent(targetState = state.userState, label = "UserStateAnimation") { userState ->
                    when (userState) {
                        is ProfileScreenState.UserState.SignedInState -> LoggedInUserInfo(userState)
                        is ProfileScreenState.UserState.SignedOutState -> SignedOutContent(userState, onSignInClick)
                    }
                }
                SizedSpacer(height = HtgTheme.spacing.large)
                // The panel and its trailing large spacer appear only together; with a null panel,
                // the header ends after the large spacer above.
                if (state.hostLoginPanel != null) {
                    HostLoginPanel(state.hostLoginPanel, onHostSignInClick)
                    SizedSpacer(height = HtgTheme.spacing.large)
                }
            }
            // Entry ids serve as lazy keys and test tags, so they must be unique within
            // listEntries, because a lazy list rejects duplicate keys. A click reports the id, not
            // the title.
            itemsWithDividers(
                items = state.listEntries,
                key = { it.id },
                contentType = { "ListEntryType" },
            ) { entry ->
                ListItem(
                    headlineContent = { HtgText(CustomAnnotatedString(entry.title).annotatedString) },
                    trailingContent = entry.selectedValue?.let { { HtgText(it.annotatedString, style = HtgTheme.typography.caption) } },
                    modifier = BoxModifier.clickable { onListEntryClick(entry.id) }.padding(horizontal = HtgTheme.spacing.medium).testTag(entry.id),
                )
            }
            // The sign-out item exists only for signed-in users. The cast below repeats this check
            // to read the button title.
            if (state.userState is ProfileScreenState.UserState.SignedInState) {
                item(key = "SignOut", contentType = "SignOutType") {
                    SignOutButton(
                        buttonTitle = (state.userState as ProfileScreenState.UserState.SignedInState).signOutButtonTitle,
                        onSignOutClick = { isSignOutSheetOpen = true },
                    )
                }
            }
            item(key = "BottomSpacerSmall", contentType = "BottomSpacerSmallType") {
                SizedSpacer(height = HtgTheme.spacing.small)
            }
        }
        // The menu sits outside the lazy column. It receives the same userState, so it cannot show
        // once the user is no longer signed in, even if the open flag is still true.
        SignOutMenu(
            expanded = isSignOutSheetOpen,
            userState = state.userState,
            onSignOutClick = onSignOutClick,
            onDismiss = { isSignOutSheetOpen = false },
        )
    }
}

@Composable
private fun ProfileContent(
    userState: ProfileScreenState.UserState,
    onSignInClick: () -> Unit,
    onSignOutClick: () -> Unit,
) {
    // listOfNotNull drops the Rewards entry unless the user is signed in, so a signed-out user
    // sees five entries with ids 1, 3, 4, 5 and 6.
    val listEntries = listOfNotNull(
        ProfileScreenState.ListEntry(id = "1", title = "Settings"),
        ProfileScreenState.ListEntry(id = "2", title = "Rewards", selectedValue = buildBulletText("2 vouchers"))
            .takeIf { userState is ProfileScreenState.UserState.SignedInState },
        ProfileScreenState.ListEntry(id = "3", title = "List your home"),
        ProfileScreenState.ListEntry(id = "4", title = "Rate the app"),
        ProfileScreenState.ListEntry(id = "5", title = "Help"),
        ProfileScreenState.ListEntry(id = "6", title = "Legal"),
    ).toStableList()

    // The panel is always non-null here, so this sample always shows the host login section.
    val hostLoginPanel = ProfileScreenState.HostLoginPanel(
        title = "Owner login",
        description = "We currently don’t support owner login on this app. You can access your Owner Account on our website",
        buttonTitle = "Owner area",
    )
    ProfileScreen(
        state = ProfileScreenState(
            title = "Account",
            userState = userState,
            listEntries = listEntries,
            hostLoginPanel = hostLoginPanel,
        ),
        onSignInClick = onSignInClick,
        onSignOutClick = onSignOutClick,
        onHostSignInClick = rememberToastState(message = "Host login click"),
        onListEntryClick = rememberTextToastState { id -> "ListEntry click, id: $id" },
    )
}

@Composable
private fun LoggedInUserInfo(state: ProfileScreenState.UserState.SignedInState) {
    HtgColumn(modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium)) {
        Text(
            text = state.userName,
            style = HtgTheme.typography.heading,
        )
        SizedSpacer(height = HtgTheme.spacing.small)
        Text(
            text = state.userEmail,
            style = HtgTheme.typography.caption,
        )
    }
}

/**
 * The image is centred across the full width. The description and the accent sign-in button always
 * show, while the title is optional.
 */
@Composable
private fun SignedOutContent(
    state: ProfileScreenState.UserState.SignedOutState,
    onSignInClick: () -> Unit,
) {
    HtgColumn(modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium)) {
        HtgBox(modifier = BoxModifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(
                imageProvider = state.signInImage,
            )
        }
        SizedSpacer(height = HtgTheme.spacing.medium)
        // With a title there are two medium gaps above it and one below. Without one, a single
        // medium gap separates the image from the description.
        state.signInTitle?.let { title ->
            SizedSpacer(height = HtgTheme.spacing.medium)
            Text(text = title, style = HtgTheme.typography.heading)
            SizedSpacer(height = HtgTheme.spacing.medium)
        }
        Text(text = state.signInDescription, style = HtgTheme.typography.body)
        SizedSpacer(height = HtgTheme.spacing.medium)
        Button(
            onSignInClick,
            text = state.signInButtonTitle,
            modifier = ButtonModifier.fillMaxWidth().testTag("SignInButton"),
            style = ButtonStyle.Accent,
        )
    }
}

@Composable
private fun SignOutButton(
    buttonTitle: String,
    onSignOutClick: () -> Unit,
) {
    // The large spacer above the button is emitted inside the same lazy item, so it appears and
    // disappears with the button.
    SizedSpacer(height = HtgTheme.spacing.large)
    HtgBox(
        modifier = BoxModifier.padding(horizontal = HtgTheme.spacing.medium)
    ) {
        Button(
            onSignOutClick,
            text = buttonTitle,
            modifier = ButtonModifier.testTag("SignOutButton"),
            style = ButtonStyle.Text,
        )
    }
}

@Composable
private fun SignOutMenu(
    expanded: Boolean,
    userState: ProfileScreenState.UserState,
    onSignOutClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet can only be shown while a user is signed in.
    HtgSelectMenu(
        visible = expanded && userState is ProfileScreenState.UserState.SignedInState,
        onDismissRequest = onDismiss,
    ) {
        // Content is built only for a signed-in user, whose state supplies the confirmation title
        // and the button labels.
        if (userState is ProfileScreenState.UserState.SignedInState) {
            item {
                HtgColumn(
                    modifier = ColumnModifier.fillMaxWidth().padding(horizontal = HtgTheme.spacing.medium)
                ) {
                    Text(text = userState.signOutConfirmationTitle, style = HtgTheme.typography.caption)
                    SizedSpacer(height = HtgTheme.spacing.large)
                    // Confirming runs the sign-out callback first, then dismisses, so the screen's
                    // open flag is reset after every confirmation.
                    Button(
                        onClick = {
                            onSignOutClick()
                            onDismiss()
                        },
                        text = userState.signOutButtonTitle,
                        modifier = ButtonModifier.fillMaxWidth(),
                        style = ButtonStyle.Neutral,
                    )
                    SizedSpacer(height = HtgTheme.spacing.medium)
                    // Cancelling only dismisses and leaves the user signed in.
                    Button(
                        onDismiss,
                        text = userState.signOutCancelTitle,
                        modifier = ButtonModifier.fillMaxWidth(),
                        style = ButtonStyle.Text,
                    )
                    SizedSpacer(height = HtgTheme.spacing.medium)
                }
            }
        }
    }
}

@Composable
fun buildBulletText(text: String): CustomAnnotatedString {
    // Builds a bullet prefix in its own span style followed by unstyled text, e.g. "2 vouchers"
    // becomes "• 2 vouchers" with only "• " styled. It is composable because the style comes from
    // rememberTextStyles.
    val builder = CustomAnnotatedString.AnnotatedStringBuilder()
    // The bullet is styled separately from the text that follows it.
    val styleIndex = builder.pushSpanStyle(rememberTextStyles(HtgTheme.typography.heading).regular.toSpanStyle())
    // Popping in finally closes the style even if the append throws, so the style never spreads to
    // the text appended after it.
    try {
        builder.append("• ")
    } finally {
        builder.pop(styleIndex)
    }
    builder.append(text)
    return builder.build()
}

@Composable
private fun HostLoginPanel(
    hostLoginPanel: ProfileScreenState.HostLoginPanel,
    onHostSignInClick: () -> Unit,
) {
    // Shows the panel's title, description and an outlined full-width button, with medium gaps
    // between them. Clicks go straight to onHostSignInClick.
    HtgColumn(
        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium).fillMaxWidth()
    ) {
        Text(text = hostLoginPanel.title, style = HtgTheme.typography.heading)
        SizedSpacer(height = HtgTheme.spacing.medium)
        Text(text = hostLoginPanel.description, style = HtgTheme.typography.body)
        SizedSpacer(height = HtgTheme.spacing.medium)
        Button(
            onHostSignInClick,
            text = hostLoginPanel.buttonTitle,
            modifier = ButtonModifier.fillMaxWidth().testTag("HostSignInButton"),
            style = ButtonStyle.PrimaryOutline,
        )
    }
}
