/*
 * Builds shortened share links for an offer or a wish list and opens the system share chooser with
 * the result. Offer shares go through shareWithCampaign and createShortLink. createShortLink
 * assembles marketUrl, a rental path, a search query and UTM params, then shortens the URL through
 * ApiService. Wish-list shares build their URL in requestWishListLink. On success, sendShareIntent
 * picks message and subject templates by content and campaign and starts the chooser. Both paths
 * share the shareInProgress flag, which is set on subscribe and cleared on success, error or
 * dispose.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.format.EnvironmentSettings
import app.network.ApiService
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import app.search.util.SearchQueryBuilder
import com.teldevo.data.models.ShortLinkResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers

class ShareLinkBuilder(
	private val environmentSettings: EnvironmentSettings,
	private val api: ApiService
) {

    // Set while a share request runs; further requests then return an empty link.
    @Volatile
    private var shareInProgress = false

    /**
     * Each value is sent as utm_campaign and is also embedded in the combined "campaign"
     * parameter.
     */
    enum class ShareCampaign(val value: String) {
        SHARE_FROM_DETAILS("share_from_details"),
        SHARE_FROM_WISHLIST("share_from_wishlist"),
        SHARE_FROM_CLICKOUT("share_from_clickout")
    }

    enum class ShareContent(val value: String) {
        SINGLE_OFFER("single_offer"),
        WISH_LIST("wish_list")
    }

    private fun requestWishListLink(pinboardId: String): Single<String> {
        val campaign: ShareCampaign = ShareCampaign.SHARE_FROM_WISHLIST
        val content: ShareContent = ShareContent.WISH_LIST
        // Copying into a HashMap means the UTM keys are appended in unspecified order.
        val utmParams: Map<String, String> = HashMap<String, String>(buildUtmParams(campaign, content))
        // marketUrl is joined by plain concatenation, so it needs a trailing slash for the path to
        // attach correctly.
        val searchPageUri: Uri.Builder = Uri.parse(environmentSettings.marketUrl + "search/56a734605eeb5").buildUpon()
        searchPageUri.appendQueryParameter("pinboardId", pinboardId)
        for (utmKey in utmParams.keys) {
            searchPageUri.appendQueryParameter(utmKey, utmParams[utmKey])
        }
        val longUrl: String = searchPageUri.build().toString()
        // Emits only the shortUrl field of the shortening result.
        return api.shortenUrl(longUrl).map({ obj -> obj.shortUrl })
    }

    private fun shareWithCampaign(context: Context, offer: Offer, searchParams: SearchParams?, destination: String?, campaign: ShareCampaign, additionalParams: MutableMap<String, String>): Single<String> {
        // The guard is checked when the Single is built, not at subscribe time. So it only refuses
        // calls made while an earlier subscribed share is still running.
        if (shareInProgress) {
            return Single.just("")
        }
        val content: ShareContent = ShareContent.SINGLE_OFFER
        return createShortLink(offer, searchParams, campaign, content, additionalParams)
            .doOnSuccess({ url: String -> sendShareIntent(context, url, offer, destination, campaign, content) })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe({ disposable -> shareInProgress = true })
            .doOnEvent({ url: String?, throwable: Throwable? -> shareInProgress = false })
            .doOnDispose({ shareInProgress = false })
    }

    private fun createShortLink(offer: Offer, searchParams: SearchParams?, campaign: ShareCampaign, content: ShareContent, additionalParams: MutableMap<String, String>): Single<String> {
        // Single.create defers URL assembly until subscription, so it runs on the io scheduler. An
        // exception thrown inside the lambda reaches the subscriber as an error.
        return Single.create<String>(SingleOnSubscribe { emitter: SingleEmitter<String> ->
            val locationId: String? = if (searchParams != null) searchParams.locationId else offer.locationIds?.get(0)
            val location: String = if (locationId != null) locationId else ""
            val rentalId: String = String.format("rental/%s", offer.id)
            // The caller's map is modified in place and gains the location and UTM keys. Each
            // public entry point therefore passes a fresh map.
            additionalParams.put("location", location)
            additionalParams.putAll(buildUtmParams(campaign, content))
            val searchPath: String = SearchQueryBuilder.buildQueryString(searchParams, additionalParams)
            // For an offer with id 42, the long URL is marketUrl + "rental/42?" + the query string
            // built from searchParams and additionalParams.
            emitter.onSuccess(environmentSettings.marketUrl + rentalId + "?" + searchPath)
        }).flatMap({ longUrl: String -> api.shortenUrl(longUrl) }).map({ obj: ShortLinkResult -> obj.shortUrl })
    }

    fun shareOffer(context: Context, offer: Offer, searchParams: SearchParams?, destination: String?, campaign: ShareCampaign): Single<String> {
        return shareWithCampaign(context, offer, searchParams, destination, campaign, HashMap<String, String>())
    }

    /**
     * There are no search params, so the location comes from the offer. There is no destination,
     * so the subject uses offer.shortLocation.
     */
    fun shareOfferToWishList(context: Context, offer: Offer, wishListId: String): Single<String> {
        val additionalParams: MutableMap<String, String> = HashMap()
        additionalParams.put("listId", wishListId)
        return shareWithCampaign(context, offer, null, null, ShareCampaign.SHARE_FROM_WISHLIST, additionalParams)
    }

    /**
     * Shares the same in-progress guard and flag handling as shareWithCampaign, but runs on the
     * single scheduler instead of io.
     */
    fun shareWishList(context: Context, wishlistId: String): Single<String> {
        if (shareInProgress) {
            return Single.just("")
        }
        return requestWishListLink(wishlistId)
            .doOnSuccess({ url: String ->
                sendShareIntent(
                    context,
                    url,
                    null,
                    null,
                    ShareCampaign.SHARE_FROM_WISHLIST,
                    ShareContent.WISH_LIST
                )
            })
            .subscribeOn(Schedulers.single())
            .doOnSubscribe({ disposable -> shareInProgress = true })
            .doOnEvent({ url: String?, throwable: Throwable? -> shareInProgress = false })
            .doOnDispose({ shareInProgress = false })
    }

    /**
     * For SHARE_FROM_DETAILS with SINGLE_OFFER, "campaign" becomes
     * "app/android/share/share_from_details/single_offer".
     */
    private fun buildUtmParams(campaign: ShareCampaign, content: ShareContent): Map<String, String> {
        return mapOf(
            Pair("utm_source", "example_android"),
            Pair("utm_campaign", campaign.value),
            Pair("utm_medium", "share"),
            Pair("utm_content", content.value),
            Pair("campaign", String.format("app/android/share/%s/%s", campaign.value, content.value))
        )
    }

    private fun sendShareIntent(context: Context, url: String, offer: Offer?, destination: String?, campaign: ShareCampaign, content: ShareContent) {
        val shareText: String
        val subject: String
        val intent: Intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        // Offer shares use the details templates, which replace [LINK], [DESTINATION] and
        // [SIZETYPE]. Wish-list shares use the wish-list templates, which replace only [LINK].
        if (content == ShareContent.SINGLE_OFFER) {
            var text: String? = BrandNameHelper.getStringWithBrandName(context, StringResourceIds.app_details_mail_message)
            shareText = text!!.replace("[LINK]", url)
            var sub: String? = BrandNameHelper.getStringWithBrandName(context, StringResourceIds.app_details_mail_subject)
            // A null or blank destination falls back to the offer's shortLocation, so offer must
            // be non-null on this path.
            sub = sub!!.replace("[DESTINATION]", (if (destination == null || destination.isBlank()) offer!!.shortLocation else destination)!!)
            // With no attributesTitle, [SIZETYPE] is replaced by an empty string.
            val sizeType: String = offer?.attributesTitle ?: ""
            subject = sub.replace("[SIZETYPE]", sizeType)
        } else if (campaign == ShareCampaign.SHARE_FROM_WISHLIST) {
            val text: String = BrandNameHelper.getStringWithBrandName(context, StringResourceIds.app_wishlist_mail_message)
            shareText = text.replace("[LINK]", url)
            subject = context.getString(StringResourceIds.app_wishlist_mail_subject)
        } else {
            val text: String = BrandNameHelper.getStringWithBrandName(context, StringResourceIds.app_list_mail_message)
            shareText = text.replace("[LINK]", url)
            subject = context.getString(StringResourceIds.app_list_mail_subject).replace("[DESTINATION]", (if (destination == null || destination.isBlank()) offer!!.shortLocation else destination)!!)
        }
        intent.setType("text/plain")
        // The subject fills both EXTRA_TITLE and EXTRA_SUBJECT. The message with the link goes in
        // EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TITLE, subject)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.putStringArrayListExtra(Intent.EXTRA_CONTENT_ANNOTATIONS, java.util.ArrayList(listOf("vacation", "holiday")))
        // A chooser is always shown, titled from a string resource, instead of sending straight to
        // a default app.
        context.startActivity(Intent.createChooser(intent, context.getString(StringResourceIds.app_browser_send)))
    }
}
