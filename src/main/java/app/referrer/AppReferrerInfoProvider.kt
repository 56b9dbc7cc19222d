package app.referrer

/**
 * The user's referrer info: [collectReferrer] fetches it, [state] is the latest one fetched
 * (None until then).
 */
interface AppReferrerInfoProvider {
    val state: AppReferrerInfo

    suspend fun collectReferrer()
}
