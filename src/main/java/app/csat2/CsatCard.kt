/*
 * Shows a customer-satisfaction card: an optional bordered wrapper around a panel with a close
 * button, an animated illustration, a title, a subtitle, a star picker and a submit button. The
 * panel keeps the chosen rating as its own remembered state. The caller owns the submitted flag in
 * CsatCardState. Each recomposition maps the rating and that flag to an animation resource and
 * localized strings through the resolve helpers.
 */
package app.csat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.unit.dp
import app.resources.RawRes
import app.resources.StringResourceIds
import app.ui3.SpacerModifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import components.HtgText
import layout.HtgBox
import layout.HtgColumn
import layout.HtgModifier
import layout.HtgRow
import theme.HtgTheme
import theme.localizedString
import theme.subdued

@Composable
fun CsatCard(showBorder: Boolean, state: CsatCardState, onSubmit: (Int) -> Unit, onDismiss: () -> Unit) {
    var modifier: HtgModifier = HtgModifier
    if (showBorder) {
        // Padding is chained after the border, so the content is inset inside the drawn outline
        // rather than the outline hugging the content.
        modifier = modifier
            .border(
                1.dp,
                HtgTheme.colors.outline,
                HtgTheme.shapes.card,
            )
            .padding(HtgTheme.spacing.medium)
    }

    HtgBox(modifier = modifier) {
        CsatPanel(onSubmit, onDismiss, state)
    }
}

@Composable
private fun CsatPanel(onSubmit: (Int) -> Unit, onDismiss: () -> Unit, state: CsatCardState) {
    HtgColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        // Selected star rating; 0 means nothing has been chosen yet.
        var rating by remember { mutableFloatStateOf(0f) }
        HtgRow {
            Spacer(SpacerModifier.weight(1f))
            // Dismissal is only forwarded to the caller and does not reset the local rating.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // The resource is recomputed on every recomposition, so changing the rating swaps the
        // animation. The float is truncated with toInt, so 3.7 would select stars3.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resolveIcon(rating.toInt(), state.isSubmitted)))
        val progress by animateLottieCompositionAsState(composition)
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = HtgModifier.height(CSAT_IMAGE_HEIGHT),
            contentScale = ContentScale.Crop,
        )
        Spacer(SpacerModifier.height(HtgTheme.spacing.medium))
        HtgText(
            text = resolveTitle(state.isSubmitted),
            style = HtgTheme.typography.title.copy(color = HtgTheme.colors.neutral),
            textAlign = TextAlign.Center,
        )
        Spacer(SpacerModifier.height(HtgTheme.spacing.small))
        HtgText(
            text = resolveSubtitle(rating.toInt(), state.isSubmitted),
            style = HtgTheme.typography.body.subdued(),
            textAlign = TextAlign.Center,
        )
        Spacer(SpacerModifier.height(HtgTheme.spacing.medium))

        // The rating stays in remembered state when the picker animates away, so the submitted
        // value is still held after hiding.
        AnimatedVisibility(visible = !state.isSubmitted) {
            RatingContent(rating = rating, onRatingChange = { rating = it })
        }
        // The button appears only once a rating above zero exists and the card is not yet
        // submitted. With rating 0 it stays hidden.
        AnimatedVisibility(visible = rating > 0f && !state.isSubmitted) {
            HtgColumn {
                // The panel never sets isSubmitted itself. The caller must update state after
                // onSubmit for the thank-you title, subtitle and image to show.
                SubmitButton(onClick = { onSubmit(rating.toInt()) })
            }
        }
        Spacer(SpacerModifier.height(HtgTheme.spacing.medium))
    }
}

// Illustration for the current rating, or the thank-you image once submitted.
private fun resolveIcon(rating: Int, submitted: Boolean): Int {
    // The submitted flag takes priority over the rating, so any rating yields hands_up after
    // submission.
    return if (submitted) {
        RawRes.hands_up
    } else {
        // The else branch covers 0 (nothing chosen) and any value outside 1..5, such as 6 or -1,
        // all showing the neutral stars image.
        when (rating) {
            1 -> RawRes.stars1
            2 -> RawRes.stars2
            3 -> RawRes.stars3
            4 -> RawRes.stars4
            5 -> RawRes.stars5
            else -> RawRes.stars
        }
    }
}

@Composable
private fun resolveTitle(submitted: Boolean): String {
    // Submission switches the title from the entry text to the closing text regardless of rating.
    if (submitted) {
        return localizedString(StringResourceIds.app_csat_end_title)
    }
    return localizedString(StringResourceIds.app_csat_entry_title)
}

@Composable
private fun resolveSubtitle(rating: Int, submitted: Boolean): String {
    if (submitted) {
        return localizedString(StringResourceIds.app_csat_end_subtitle)
    }
    // Before submission the subtitle labels the chosen star count. An unset rating of 0 falls
    // through to the entry subtitle.
    return when (rating) {
        1 -> localizedString(StringResourceIds.app_csat_rating_label_one)
        2 -> localizedString(StringResourceIds.app_csat_rating_label_two)
        3 -> localizedString(StringResourceIds.app_csat_rating_label_three)
        4 -> localizedString(StringResourceIds.app_csat_rating_label_four)
        5 -> localizedString(StringResourceIds.app_csat_rating_label_five)
        else -> localizedString(StringResourceIds.app_csat_entry_subtitle)
    }
}

/**
 * Fixed height for the animation; with ContentScale.Crop the image fills this height and any
 * overflow is cropped.
 */
private val CSAT_IMAGE_HEIGHT = 120.dp
