/*
 * Builds a shareable invite link for the rewards referral program through the AppsFlyer share
 * library. createInviteLink fetches the user's invite data from the rewards facade and fills the
 * link builder with campaign, channel and deep-link fields. addShareParameters then adds the
 * preview title, the description and an optional image chosen by language. generateLink suspends
 * the caller until the nested listener resumes it with the URL or an exception.
 */
package app.rewards.invite

import android.content.Context
import android.content.res.Resources
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.EnvironmentProvider
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import rewards.RewardsManager

class InviteLinkGenerator(
        private val rewardsFacadeHandler: RewardsManager,
        private val appContext: Context,
        private val resources: Resources,
        private val remoteConfig: DataLoader,
        private val environmentProvider: EnvironmentProvider
) {

    companion object

    /**
     * Adds the social preview fields. Both texts replace the [AMOUNT] placeholder, so a title "Get
     * [AMOUNT]" with promoAmount "€5" becomes "Get €5".
     */
    private fun addShareParameters(inviteUrl: LinkGenerator, promoAmount: String) {
        val aFogTitle = resources.getString(StringResourceIds.app_af_og_title)
        val af = aFogTitle.replace("[AMOUNT]", promoAmount)
        inviteUrl.addParameter(
                "af_og_title", af
        )
        val af_description = BrandNameHelper.getStringWithBrandName(
                resources.getString(StringResourceIds.app_af_og_description)
        ).replace("[AMOUNT]", promoAmount)

        inviteUrl.addParameter("af_og_description", af_description)

        // Share image is chosen by the session language, with the "default" entry as fallback
        val language = environmentProvider.environment
                ?.state?.settings?.language?.locale?.language
        @Suppress("UNCHECKED_CAST")
        val images = remoteConfig.load(FeatureFlag.RewardInviteLinkImages) as Map<String, String>
        // A known language uses its own image and falls back to the "default" entry. With no
        // language the image parameter is left out entirely, even if a default exists.
        val imageUrl = if (language != null) {
            images[language] ?: images["default"]
        } else {
            null
        }
        imageUrl?.let { url ->
            inviteUrl.addParameter("af_og_image", url)
        }
    }

    /**
     * Suspends until the listener is called, so every parameter has to be on the builder before
     * this runs.
     */
    private suspend fun generateLink(inviteUrl: LinkGenerator): String =
            suspendCoroutine { cont ->
                inviteUrl.generateLink(appContext, InviteLinkResponseListener(cont))
            }

    suspend fun createInviteLink(amount: String): String {
        val rewardsFacade = rewardsFacadeHandler.requireFacade()
        val rewardListReferral = rewardsFacade.getUserInvite()

        val inviteUrl = ShareInviteHelper.generateInviteUrl(appContext)
        inviteUrl.setCampaign(rewardListReferral.campaign)
        inviteUrl.setChannel(rewardListReferral.channel)
        inviteUrl.addParameter("deep_link_value", rewardListReferral.deeplink.value)
        inviteUrl.addParameter("deep_link_sub1", rewardListReferral.referrerType)
        inviteUrl.addParameter("deep_link_sub2", rewardListReferral.referrerUref)

        addShareParameters(inviteUrl, amount)

        return generateLink(inviteUrl)
    }

    private class InviteLinkResponseListener(
            private val continuation: Continuation<String>
    ) : LinkGenerator.ResponseListener {

        override fun onResponse(url: String?) {
            // A null or empty URL counts as failure, so callers only ever receive a non-empty link
            // or an IllegalArgumentException.
            if (url.isNullOrEmpty()) {
                continuation.resumeWithException(IllegalArgumentException("No link generated"))
            } else {
                continuation.resume(url)
            }
        }

        override fun onResponseError(error: String?) {
            continuation.resumeWithException(IllegalArgumentException("Link generated with error $error"))
        }
    }
}
