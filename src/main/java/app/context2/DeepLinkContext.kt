/*
 * Collects deep-link tracking fields into a named context: source and medium come from the caller,
 * and the rest come from the tracking parameters.
 */
package app.context2

import app.tracking.NamedContext
import com.teldevo.shared.common.model.DeepLinkData

class DeepLinkContext private constructor(
    val source: String?,
    val medium: String?,
    val adword: String?,
    val campaign: String?,
    val newsletter: String?,
    val mktasp: String?,
    val gclid: String?,
) : NamedContext {

    /**
     * Holds the class name once per instance for getName.
     */
    private val contextName = DeepLinkContext::class.java.name

    override fun getName(): String = contextName

    companion object {
        fun fromTrackingParameters(
            source: String?,
            medium: String?,
            params: DeepLinkData.TrackingParameters?,
        ): DeepLinkContext? {
            // Without tracking parameters no context is built, even when source or medium are
            // given.
            return if (params != null) {
                DeepLinkContext(
                    source = source,
                    medium = medium,
                    adword = params.adword,
                    campaign = params.campaign,
                    newsletter = params.newsletter,
                    mktasp = params.mktasp,
                    gclid = params.gclid,
                )
            } else {
                null
            }
        }
    }
}
