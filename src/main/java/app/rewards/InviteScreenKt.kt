/*
 * Renders the invite-sharing screen: a top bar with a back action, a centered column holding a
 * description and a square QR card, and a bottom column with share and copy-link buttons. Button
 * clicks go straight to the caller's lambdas, and the only field read from the state is qrData.
 * The QR card measures its inner box, stores that width in remembered state and passes it to
 * rememberQrBitmap. That function keeps one generator per QR string and encodes a bitmap once a
 * width is known. Until the first layout pass reports a width there is no bitmap, so the QR image
 * stays hidden and then animates in.
 */
package app.rewards

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.material.IconDrawables
import app.ui3.AppButton
import app.ui3.ButtonContent
import app.ui3.Image
import app.ui3.topBarContent
import components.HtgImage
import components.HtgImageSource
import app.qrgenerator.QrConfig
import app.qrgenerator.QrGenerator
import app.qrgenerator.QrSize
import com.teldevo.R
import theme.HtgTheme as AppTheme
import theme.stringResource
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.ImageProvider
import app.ui3.SizedSpacer
import components.HtgText as StyledText
import components.TextModifier

/**
 * Invite share screen. Shows a description and the invite QR code, the primary
 * "share link" button and the secondary "copy link" button.
 */
@Composable
internal fun ShareInviteContent(
    state: InviteUiState,
    onShareLinkClicked: () -> Unit,
    onCopyLinkClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    topBarContent(
        elevation = 0.dp,
        title = stringResource(R.string.app_rewards_invite_share_title),
        navigationButton = ButtonContent.rememberPrimaryButton(onBackClicked),
    ) {
        HtgColumn(
            modifier = ColumnModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The width cap keeps content readable on wide screens, and weight(1f) gives this
            // column all the height left over, which pins the button column to the bottom.
            HtgColumn(
                modifier = ColumnModifier
                    .widthIn(max = 600.dp)
                    .padding(horizontal = AppTheme.spacing.medium)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StyledText(
                    text = stringResource(R.string.app_rewards_invite_share_description),
                    modifier = TextModifier.padding(top = AppTheme.spacing.medium),
                    style = AppTheme.typography.body,
                )
                SizedSpacer(size = AppTheme.spacing.large)
                ShowQrCode(state.qrData)
            }
            // navigationBarsPadding keeps both buttons above the system navigation bar.
            HtgColumn(
                modifier = ColumnModifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.large),
            ) {
                AppButton(
                    onClick = onShareLinkClicked,
                    text = stringResource(R.string.app_rewards_invite_share_primary_cta),
                    modifier = ButtonModifier.fillMaxWidth(),
                    style = ButtonStyle.Primary,
                    icon = IconDrawables.of(R.drawable.ic_link),
                )
                SizedSpacer(size = AppTheme.spacing.medium)
                AppButton(
                    onClick = onCopyLinkClicked,
                    text = stringResource(R.string.app_rewards_invite_share_secondary_cta),
                    modifier = ButtonModifier.fillMaxWidth(),
                    style = ButtonStyle.PrimaryOutline,
                    icon = IconDrawables.of(R.drawable.ic_link),
                )
            }
        }
    }
}

/**
 * Draws a square card with a cropped background image and the QR bitmap layered on top, inset by
 * small spacing.
 */
@Composable
private fun ShowQrCode(qrUrl: String) {
    // With matchHeightConstraintsFirst the square is sized from the height the weighted column
    // offers, so it fits vertically before it fills the width.
    HtgBox(
        modifier = BoxModifier
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
            .clip(AppTheme.shapes.card),
    ) {
        HtgImage(
            source = HtgImageSource.Resource(R.drawable.bg_invite_qr),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Zero means the box has not been measured yet.
        var qrSizePx by remember { mutableStateOf(0) }
        // onGloballyPositioned comes after padding, so the reported width excludes the small inset
        // on both sides.
        HtgBox(
            modifier = BoxModifier
                .fillMaxSize()
                .padding(AppTheme.spacing.small)
                .onGloballyPositioned { qrSizePx = it.size.width },
        ) {
            // Writing qrSizePx after layout triggers recomposition, and this call then receives
            // the real width.
            val qrBitmap = rememberQrBitmap(qrUrl, qrSizePx)
            // The image is only shown once encoding has produced a bitmap.
            AnimatedVisibility(visible = qrBitmap != null) {
                HtgBox(
                    modifier = BoxModifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    qrBitmap?.let {
                        Image(
                            imageProvider = it,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun rememberQrBitmap(qrData: String, sizePx: Int): ImageProvider.BitmapImageProvider? {
    // Keyed on qrData alone, so a width change reuses the same generator.
    val qrGenerator = remember(qrData) { QrGenerator(QrConfig(qrData)) }

    // A new generator or a new width re-encodes the bitmap. For example, a 300 px width requests
    // QrSize(600).
    return remember(qrGenerator, sizePx) {
        // A zero or negative width yields null, which keeps the image hidden.
        if (sizePx <= 0) {
            null
        } else {
            // The code is generated at twice the measured width.
            val qrResult = qrGenerator.generate(QrSize(sizePx * 2))
            // Turns the generator's encoded image bytes into an Android Bitmap.
            val nativeBitmap = BitmapFactory.decodeByteArray(
                qrResult.bytes,
                0,
                qrResult.bytes.size,
            )
            val imageBitmap = nativeBitmap.asImageBitmap()
            // FilterQuality.None samples pixels without smoothing, so module edges stay sharp when
            // the double-size bitmap is scaled down to fit.
            ImageProvider.BitmapImageProvider(imageBitmap, FilterQuality.None)
        }
    }
}
