/*
 * Draws up to four items from left to right: a success check icon, an error outline icon, a
 * downward angle icon and a close link that clears the text. Each flag shows its item on its own,
 * and a spacer of the theme's icon spacing follows an item only when some later item is also
 * shown, so no gap trails the last item.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.icons.getIcons
import app.icons2.getAngleDownMediumIcon
import app.icons2.getCheckRoundedIcon
import app.icons2.getCloseIcon
import app.icons2.getErrorOutlineIcon
import app.iconsets.getRegularIcons
import app.theme2.CompositionLocals
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.DrawIcon
import app.ui.layout.RowLayoutScope

/** Status icons and a clear button laid out in a row, separated by spacers. */
internal class FilterRowItems(
    private val showSearchIcon: Boolean,
    private val showFilterIcon: Boolean,
    private val showSortIcon: Boolean,
    private val showCloseIcon: Boolean,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    fun RowLayoutScope.Content() {
        // Example: with only the search and close flags set, this draws check, spacer, close, and
        // the filter and sort blocks add nothing.
        if (showSearchIcon) {
            DrawIcon(
                getCheckRoundedIcon(getRegularIcons(getIcons(CompositionLocals.getTypography()))),
                ButtonStyle2.IconSize,
                ContentColor.SuccessColor,
                null,
            )
            if (showFilterIcon || showSortIcon || showCloseIcon) {
                SizedSpacer(size = CompositionLocals.getSpacing().iconSpacing())
            }
        }
        // The spacer check here skips the search flag, because the search item sits before this
        // one and already placed its own spacer.
        if (showFilterIcon) {
            DrawIcon(
                getErrorOutlineIcon(getRegularIcons(getIcons(CompositionLocals.getTypography()))),
                ButtonStyle2.IconSize,
                ContentColor.ErrorColor,
                null,
            )
            if (showSortIcon || showCloseIcon) {
                SizedSpacer(size = CompositionLocals.getSpacing().iconSpacing())
            }
        }
        if (showSortIcon) {
            DrawIcon(
                getAngleDownMediumIcon(getRegularIcons(getIcons(CompositionLocals.getTypography()))),
                ButtonStyle2.IconSize,
                ContentColor.GrayExtraDarkColor,
                null,
            )
            if (showCloseIcon) {
                SizedSpacer(size = CompositionLocals.getSpacing().iconSpacing())
            }
        }
        // Only the close item takes input: its action calls onValueChange with an empty string so
        // the caller can clear the field.
        if (showCloseIcon) {
            LinkStyle(
                actionTextColor = ContentColor.GrayDarkColor,
                icon = getCloseIcon(getRegularIcons(getIcons(CompositionLocals.getTypography()))),
                actionTextSize = ButtonStyle2.Compact,
                onAction = { onValueChange("") },
            )
        }
    }
}
