/*
 * Renders the invite-friends rewards screen from a view model State and sends every user action
 * back as an Event through one onEvent callback. InviteFriendsScreen puts a scrolling column under
 * a top bar whose elevation follows the same scroll state. The column holds an illustration, a
 * title, a subtitle carrying the bold reward amount, a four-step timeline and the call-to-action
 * buttons. Each timeline row is a RewardStep, and withStepStyle makes its text strong unless the
 * step is Upcoming. InviteCta shows the share button as loading while the invite state is Loading.
 */
package com.teldevo.feature.rewards.invite

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.search.util.BrandNameHelper as BrandNames
import com.teldevo.feature.rewards.invite.RewardsInviteViewModel.Event
import com.teldevo.feature.rewards.invite.RewardsInviteViewModel.InviteState
import com.teldevo.feature.rewards.invite.RewardsInviteViewModel.State
import app.ui3.Button
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer as HorizontalSpacer
import components.HtgTimeline
import app.ui3.SpacerModifier
import app.ui3.StepState
import components.TimelineStepIndicator
import app.ui3.ButtonContent as TopBarAction
import app.ui3.topBarElevation
import components.HtgText as text
import components.timelineStepState
import theme.HtgTheme
import theme.getString
import androidx.compose.ui.layout.ContentScale
import components.HtgImage
import components.HtgImageSource
import layout.ColumnModifier
import layout.HtgColumn
import com.teldevo.R
import androidx.compose.ui.text.AnnotatedString as HtgAnnotatedString
import text.replace
import app.ui3.topBarContent
import androidx.compose.ui.text.TextStyle as HtgFont
import theme.strong
import theme.subdued

@Composable
fun InviteFriendsScreen(
    state: State,
    onEvent: (Event) -> Unit = {},
) {
    // One remembered scroll state feeds both the top bar elevation and the column's
    // verticalScroll, so the bar's elevation tracks how far the content has scrolled.
    val scrollState = rememberScrollState()
    topBarContent(
        title = getString(R.string.app_rewards_list_invite_friends_action),
        elevation = scrollState.topBarElevation(),
        navigationButton = TopBarAction.rememberPrimaryButton {
            // The navigation button does no navigation itself; it only emits Close for the caller
            // to handle.
            onEvent(Event.Close)
        },
    ) {
        // The horizontal padding is chained before fillMaxSize and verticalScroll, so the padding
        // stays outside the scrolling content.
        HtgColumn(
            modifier = ColumnModifier
                .then(ColumnModifier.padding(horizontal = HtgTheme.spacing.medium))
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            HorizontalSpacer(height = HtgTheme.spacing.medium)

            HtgImage(
                source = HtgImageSource.Resource(R.drawable.ill_invite_friends),
                modifier = Modifier.size(160.dp),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )

            text(
                text = getString(R.string.app_rewards_invite_friends_title),
                style = HtgTheme.typography.title,
            )

            val subtitle = HtgAnnotatedString(getString(R.string.app_rewards_invite_friends_subtitle))
            // Builds a styled string holding only the reward amount label, in the strong variant
            // of the body style, so it can be handed to replace alongside the subtitle's [REWARD]
            // marker.
            val rewardText = HtgAnnotatedString.Builder().run {
                val index = pushStyle(HtgTheme.typography.body.strong().toSpanStyle())
                // The try/finally pops the pushed style even if append throws, so the builder is
                // never left with an open style.
                try {
                    append(state.rewardAmountLabel)
                } finally {
                    // pushStyle returned the index of the style just pushed. Popping back to that
                    // index closes this style and nothing pushed before it.
                    pop(index)
                }
                toAnnotatedString()
            }
            text(
                text = subtitle.replace("[REWARD]", rewardText),
                style = HtgTheme.typography.body,
            )

            HorizontalSpacer(height = HtgTheme.spacing.large)

            // The current step is fixed at 0. Each RewardStep passes its own index (0 to 3) and
            // this value to timelineStepState, and the indicator receives the same value, so the
            // rows and the indicator stay consistent.
            val currentStep = 0
            HtgTimeline(
                indicator = { item ->
                    TimelineStepIndicator(
                        item = item,
                        style = HtgTheme.typography.body,
                        currentStep = currentStep,
                    )
                },
                content = {
                    RewardStep(
                        title = getString(R.string.app_rewards_invite_friends_step_title1),
                        subtitle = null,
                        type = timelineStepState(0, currentStep),
                    )
                    RewardStep(
                        title = getString(R.string.app_rewards_invite_friends_step_title2),
                        subtitle = getString(R.string.app_rewards_invite_friends_step_subtitle2),
                        type = timelineStepState(1, currentStep),
                    )
                    RewardStep(
                        title = getString(R.string.app_rewards_invite_friends_step_title3),
                        subtitle = getString(R.string.app_rewards_invite_friends_step_subtitle3),
                        type = timelineStepState(2, currentStep),
                    )
                    RewardStep(
                        title = getString(R.string.app_rewards_invite_friends_step_title4),
                        subtitle = getString(R.string.app_rewards_invite_friends_step_subtitle4),
                        type = timelineStepState(3, currentStep),
                        textSize = Dp.Unspecified,
                    )
                },
            )

            HorizontalSpacer(modifier = SpacerModifier.weight(1f))

            // isLoading is true only when inviteState is InviteState.Loading. Every other invite
            // state shows the share button in its normal state.
            InviteCta(
                onEvent = onEvent,
                isLoading = state.inviteState is InviteState.Loading,
            )
        }
    }
}

@Composable
fun RewardStep(
    title: String,
    subtitle: String?,
    type: StepState,
    textSize: Dp = HtgTheme.spacing.medium,
) {
    val titleStyle = HtgTheme.typography.body
    val subtitleStyle = HtgTheme.typography.caption.subdued()

    HtgColumn {
        text(
            text = title,
            style = titleStyle.withStepStyle(type),
        )
        // A null subtitle renders no caption row. The first timeline step takes this path.
        if (subtitle != null) {
            // Only the subtitle passes through the brand-name helper; the title is shown exactly
            // as given.
            text(
                text = BrandNames.getStringWithBrandName(subtitle),
                style = subtitleStyle.withStepStyle(type),
            )
        }
        // The trailing gap after each step is textSize, which defaults to medium spacing. The last
        // step passes Dp.Unspecified in place of that default.
        HorizontalSpacer(height = textSize)
    }
}

@Composable
private fun InviteCta(
    onEvent: (Event) -> Unit = {},
    isLoading: Boolean,
) {
    HtgColumn {
        HorizontalSpacer(height = HtgTheme.spacing.large)
        // Emits ShareYourLink on click. It receives the loading flag computed from the invite
        // state.
        Button(
            onClick = { onEvent(Event.ShareYourLink) },
            text = getString(R.string.app_rewards_invite_primary_cta),
            modifier = ButtonModifier.fillMaxWidth(),
            loading = isLoading,
        )
        HorizontalSpacer(height = HtgTheme.spacing.medium)
        // A text-style button that emits OnTermsClick. It is centred horizontally, unlike the
        // full-width share button above it.
        Button(
            onClick = { onEvent(Event.OnTermsClick) },
            text = getString(R.string.app_rewards_terms_and_conditions_cta),
            modifier = ButtonModifier.align(Alignment.CenterHorizontally),
            style = ButtonStyle.Text,
        )
        HorizontalSpacer(height = HtgTheme.spacing.large)
    }
}

/**
 * Completed and Current steps use the strong variant of the given style, and Upcoming steps keep
 * it unchanged. Because the when has no else branch, it must cover every StepState, so adding a
 * state requires a new branch here.
 */
@Composable
private fun HtgFont.withStepStyle(type: StepState): HtgFont {
    return when (type) {
        StepState.Completed, StepState.Current -> strong()
        StepState.Upcoming -> this
    }
}
