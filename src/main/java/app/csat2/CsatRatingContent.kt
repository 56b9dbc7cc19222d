/*
 * Compose parts of the CSAT card: a row of tappable stars that reports the chosen rating as a
 * Float, and a full-width button that shows the localized app_csat_entry_cta string and calls its
 * callback.
 */
package app.csat2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.StringResourceIds
import components.HtgText
import layout.HtgRow
import theme.HtgTheme
import theme.localizedString

/**
 * Five stars; tapping the n-th sets the rating to n, and the stars up to the rating are filled.
 */
@Composable
internal fun RatingContent(rating: Float, onRatingChange: (Float) -> Unit) {
    HtgRow {
        for (star in 1..MAX_RATING) {
            // The star's number is passed as the rating, so a tap always gives a whole value from
            // 1 to MAX_RATING.
            IconButton(onClick = { onRatingChange(star.toFloat()) }) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    tint = if (star <= rating) HtgTheme.colors.brand else HtgTheme.colors.outline,
                )
            }
        }
    }
}

@Composable
internal fun SubmitButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        HtgText(text = localizedString(StringResourceIds.app_csat_entry_cta))
    }
}

private const val MAX_RATING = 5
