package chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.SizedSpacer
import com.teldevo.R
import components.HtgText
import theme.HtgTheme
import theme.stringResource

/**
 * The conversation screen's shared contents, built once and reused by every caller.
 */
class ConversationComposables private constructor() {

    /** The row above the retry button of a failed AI reply: the error icon, then the error message. */
    val rowContent: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_error), null, Modifier.size(HtgTheme.spacing.large), HtgTheme.colors.error)
        SizedSpacer(width = HtgTheme.spacing.small)
        HtgText(
            text = stringResource(R.string.app_conversation_error_message),
            modifier = Modifier.weight(1f),
            style = HtgTheme.typography.bodyMedium,
        )
    }

    companion object {
        val instance = ConversationComposables()
    }
}
