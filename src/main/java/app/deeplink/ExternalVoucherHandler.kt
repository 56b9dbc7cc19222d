/*
 * Recognises external voucher claim links and, when a supported voucher provider is found, hands
 * the link to the assigned-voucher repository and ends the resolver chain; otherwise the link goes
 * on to the next resolver. For a recognised link, a tracking event is sent if tracking is on, the
 * repository is set up for the provider, and then the full link is submitted for assignment.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.banner.AssignedVoucherRepository
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.data2.UrlString
import app.debugutil.FeatureFlag
import app.session.ExternalVoucherParser
import app.session.VoucherProvider
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

class ExternalVoucherHandler(
    tracker: Tracker,
    private val remoteConfig: DataLoader,
    private val externalVoucherFacadeHandler: AssignedVoucherRepository,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, deepLinkData, subject)

        val claimLink = UrlString(uri.toString())

        // Any exception thrown while parsing is treated the same as an unrecognised link, giving
        // null.
        val voucherProvider =
            try {
                ExternalVoucherParser.parseVoucherName(
                    UrlString(uri.toString()),
                )
            } catch (e: Exception) {
                null
            }

        // && binds tighter than ||, so the link is skipped when no provider was found or when it
        // is KOMOOT with its flag off; other providers go ahead whatever the flag says.
        if (voucherProvider == null ||
            voucherProvider == VoucherProvider.KOMOOT && !remoteConfig.isConfigEnabled(FeatureFlag.KomootVoucher)
        ) {
            passToNext(activity, uri, deepLinkData, subject)
            return
        }

        if (isTrackingEnabled) {
            val context = tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
            val params = context.withCategoryActionLabel("deeplink_invocation", "deeplink_external_voucher", uri.toString())
            params.send()
        }
        // The repository is set up for the parsed provider before the claim link is submitted to
        // it.
        externalVoucherFacadeHandler.initFacade(voucherProvider)

        externalVoucherFacadeHandler.assignVoucher(claimLink)
        end(subject)
    }
}
