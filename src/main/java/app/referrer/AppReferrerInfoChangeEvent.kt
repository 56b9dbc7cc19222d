/*
 * Referrer event carrying the referrer info that has just become current.
 */
package app.referrer

data class AppReferrerInfoChangeEvent(
    val appReferrerInfo: AppReferrerInfo,
) : ReferrerEvent()
