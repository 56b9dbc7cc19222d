/*
 * Pairs a link's Uri with its DeepLinkData, which may be null.
 */
package app.deeplink.market

import android.net.Uri
import com.teldevo.shared.common.model.DeepLinkData

data class DeepLink(val uri: Uri, val deepLinkData: DeepLinkData?)
