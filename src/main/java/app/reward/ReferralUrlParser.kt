/*
 * Turns a referral URL into a Referral holding its referrer type and optional uref; isReferralUrl
 * is only a non-null check on that parse.
 */
package app.reward

import app.data2.UrlString

object ReferralUrlParser {

    fun isReferralUrl(urlString: UrlString): Boolean = parseReferral(urlString) != null

    fun parseReferral(urlString: UrlString): Referral? {
        // Group 1 holds the referrer type, group 3 the optional uref query value
        val matchResult = Regex("referral://([^?]+)(\\?.*uref=([^&]+)&?.*)?")
            .find(urlString.value)

        if (matchResult == null ||
            matchResult.groups.size < 2
        ) {
            return null
        }

        val referrerType = matchResult.groups[1]?.value?.let {
            ReferrerType.values().find { rt -> rt.value == it }
        } ?: return null

        val uref = if (matchResult.groups.size >= 4) { matchResult.groups[3]?.value } else { null }

        return if (referrerType == ReferrerType.APP &&
            uref == null) {
            null
        }
        else {
            Referral(
                urlString = urlString,
                referrerType = referrerType,
                referrerUref = uref
            )
        }
    }

    data class Referral(
        val urlString: UrlString,
        val referrerType: ReferrerType,
        val referrerUref: String?
    )
}
