package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.util.Locale
import layout.HtgBox
import theme.HtgTheme
import theme.inverse
import theme.strong

/** The text sizes of a rating badge. */
enum class RatingBadgeSize {
    Small12;

    val textStyle: TextStyle
        get() = when (this) {
            Small12 -> HtgTheme.typography.caption
        }
}

/**
 * A rating as a small filled badge in the brand colour: the value with one decimal.
 */
@Composable
fun HtgRatingBadge(
    rating: Float,
    size: RatingBadgeSize = RatingBadgeSize.Small12,
    modifier: Modifier = Modifier,
) {
    HtgBox(
        modifier = modifier
            .background(HtgTheme.colors.brand, HtgTheme.shapes.small)
            .padding(horizontal = HtgTheme.spacing.xxSmall, vertical = HtgTheme.spacing.tiny),
    ) {
        HtgText(
            text = String.format(Locale.getDefault(), "%.1f", rating),
            style = size.textStyle.strong().inverse(),
        )
    }
}
