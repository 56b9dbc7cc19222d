package app.reward

import app.data2.UrlString

object ReferralLinkBuilder {

    fun build(
        uref: String,
        referrerType: ReferrerType
    ): UrlString = UrlString("referral://${referrerType.value}?uref=$uref")
}
