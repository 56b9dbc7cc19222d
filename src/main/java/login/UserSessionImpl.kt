package login

import app.di.AppConfig
import app.di.RegionPreferences
import app.di.UserSession
import app.di.UserSession.SessionEvent
import app.di.UserSession.SessionReason
import app.di.UserSession.SessionStatus
import app.signin.SignInProvider
import app.theme.AppTheme
import auth.credentials2.CredentialFlowController
import android.content.Context
import com.teldevo.shared.common.model.User
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.HashSet
import timber.log.Timber

/**
 * Session state lives in the private "session" preferences, except the banner flags held in
 * localSettingsStorage. Writes use apply(), so later reads see them at once while the disk write
 * finishes asynchronously.
 */
class UserSessionImpl(
    private val context: Context,
    private val localConfig: AppConfig,
    private val identityProvider: SignInProvider,
    private val credentialStore: CredentialFlowController,
    private val localSettingsStorage: RegionPreferences
) : UserSession {

    private companion object

    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val sessionSubject = BehaviorSubject.create<SessionEvent>()
    private var promptShown = false
    private var cachedToken: String? = null

    init {
        // Seeds the subject so the first subscriber gets the stored state at once; isSignedIn needs
        // preferences and cachedToken, which are declared above.
        sessionSubject.onNext(if (isSignedIn) SessionEvent.SIGN_IN else SessionEvent.SIGN_OUT)
    }

    // Timestamp of last sign-up prompt
    private val signUpPromptTimestamp: Long
        get() = preferences.getLong("sing_up_prefenrece_timetamp", 0)

    // Returns the stored answer to the sign-up prompt
    val signUpPreference: SessionReason
        get() {
            // A missing key yields "NONE"; a stored name that is not a SessionReason constant
            // makes valueOf throw.
            val reason = preferences.getString("sing_up_prefenrece", "NONE")
            return SessionReason.valueOf(reason!!)
        }

    // Returns the current user session status
    override fun getStatus(): SessionStatus {
            // A missing key yields "NEW_USER"; an unknown stored name makes valueOf throw.
            val status = preferences.getString("status", "NEW_USER")
            return SessionStatus.valueOf(status!!)
        }

    // Returns the current authenticated user identifier
    override fun getId(): String? =
        preferences.getString("user_id", null)

    // Returns the stored email
    override fun getEmail(): String? =
        preferences.getString("email", null)

    // Returns the session token, cached after the first read
    override fun getToken(): String? {
            // Reads "token" only while the cache is null; signIn and signOut update the
            // cache together with the stored value.
            if (cachedToken == null) {
                cachedToken = preferences.getString("token", null)
            }
            return cachedToken
        }

    // Returns the current authenticated user email
    override fun getUserEmail(): String? =
        preferences.getString("user_email", null)

    // Returns true if signed out and the sign-up prompt was never answered or was postponed long enough ago
    override fun isSignUpPromptDue(): Boolean =
        !isSignedIn && when (signUpPreference) {
            SessionReason.NONE -> true
            // Converts hours to milliseconds, so 24 hours gives 86,400,000 ms, measured from the
            // timestamp setReason stored.
            SessionReason.LATER -> System.currentTimeMillis() - signUpPromptTimestamp > localConfig.signUpPromotionSilenceInHours * 60 * 60 * 1000
            else -> false
        }

    // Returns true if the conversation tab was opened (MainTabsViewModel's conversation badge; setConversationTabOpened stores it)
    override fun isConversationTabOpened(): Boolean =
        preferences.getBoolean("was_conversation_tab_opened", false)

    // Returns true if a session token is present
    override fun isSignedIn(): Boolean =
        token != null

    // Observes session status updates
    override fun observeChanges(): Observable<SessionEvent> {
        // The log runs per subscriber for each event, including the latest event replayed on
        // subscribe.
        return sessionSubject.doOnNext(this::logStatusChange)
    }

    // Logs a session status change
    private fun logStatusChange(event: SessionEvent) {
        Timber.tag("UserSession").i("Status changed: %s", event)
    }

    // Applies session status to the shared preferences
    private fun saveStatus(status: SessionStatus) {
        preferences.edit().putString("status", status.name).apply()
    }

    // Stores the new token and marks the session as signed in
    override fun signIn(newToken: String) {
        Timber.tag("UserSession").i("Sign in")
        // Cache and preferences change before the event is emitted, so observers reading isSignedIn
        // already see the new token.
        cachedToken = newToken
        preferences.edit().putString("token", newToken).apply()
        saveStatus(SessionStatus.SIGNED_IN)
        sessionSubject.onNext(SessionEvent.SIGN_IN)
    }

    // Stores the user's email, identifier and name
    override fun setUser(user: User) {
        Timber.tag("UserSession").i("Set user: %s", user)
        preferences.edit()
            .putString("user_email", user.email)
            .putString("user_id", user.userId)
            .putString("user_name", user.userName)
            .apply()
        sessionSubject.onNext(SessionEvent.EMAIL_CHANGED)
    }

    /**
     * The timestamp is stored with the reason so that the LATER check in isSignUpPromptDue counts from
     * this moment.
     */
    override fun setReason(preference: SessionReason) {
        preferences
            .edit()
            .putString("sing_up_prefenrece", preference.name)
            .putLong("sing_up_prefenrece_timetamp", System.currentTimeMillis())
            .apply()
    }

    /**
     * promptShown is kept in memory only and starts false for every new instance.
     */
    override fun isInlineFiltersShown(): Boolean {
        return this.promptShown
    }

    override fun setInlineFiltersShown(shown: Boolean) {
        this.promptShown = shown
    }

    override fun markFirstClickOut() {
        preferences.edit().putLong("first_clickout_timestamp", System.currentTimeMillis()).apply()
    }

    override fun hasClickedOut(): Boolean {
        // With the key missing the default Long.MAX_VALUE keeps this false until markFirstClickOut stores a
        // timestamp.
        return preferences.getLong("first_clickout_timestamp", Long.MAX_VALUE) <= System.currentTimeMillis()
    }

    override fun isEarthWeekPromotionSilenced(): Boolean {
        // False until silenceEarthWeekPromotion stores a timestamp; the missing-key default is Long.MAX_VALUE.
        return preferences.getLong("earthweek_promotion_silence_timestamp", Long.MAX_VALUE) <= System.currentTimeMillis()
    }

    override fun hasOpenedDetails(): Boolean {
        // False until markDetailsOpened stores a timestamp; the missing-key default is Long.MAX_VALUE.
        return preferences.getLong("first_details_open_timestamp", Long.MAX_VALUE) <= System.currentTimeMillis()
    }

    override fun markDetailsOpened() {
        preferences.edit().putLong("first_details_open_timestamp", System.currentTimeMillis()).apply()
    }

    override fun isAgreementCardDismissed(): Boolean {
        return preferences.getBoolean("dismiss_agreement_card", false)
    }

    override fun incrementUpcomingTripDismissCount(orderId: String) {
        // Counter kept per orderId: the first call stores 1, the next 2.
        preferences.edit().putInt("${orderId}_upcoming_trip_promotion_dismiss_count", getUpcomingTripDismissCount(orderId) + 1).apply()
    }

    override fun getUpcomingTripDismissCount(orderId: String): Int {
        return preferences.getInt("${orderId}_upcoming_trip_promotion_dismiss_count", 0)
    }

    override fun incrementPropertyReviewDismissCount(orderId: String) {
        // Counter kept per orderId and read by getPropertyReviewDismissCount; the first call stores 1.
        preferences.edit().putInt("${orderId}_property_review_promotion_dismiss_count", getPropertyReviewDismissCount(orderId) + 1).apply()
    }

    // Silences the update promotion from now on
    override fun silenceUpdatePromotion() {
        preferences.edit().putLong("update_promotion_silence_timestamp", System.currentTimeMillis()).apply()
    }

    // Returns the fingerprint of the last active vouchers
    override fun getVouchersFingerprint(): String {
        // A missing key yields an empty string, so the result is never null.
        return preferences.getString("last_active_vouchers_fingerprint", "")!!
    }

    // Saves the email
    override fun setEmail(email: String?) {
        preferences.edit().putString("email", email).apply()
    }

    // Saves the fingerprint of the last active vouchers
    override fun setVouchersFingerprint(value: String) {
        preferences.edit().putString("last_active_vouchers_fingerprint", value).apply()
    }

    override fun setFortuneBannerDismissed(dismissed: Boolean) {
        // Kept in localSettingsStorage, not in the session preferences.
        localSettingsStorage.isFortuneBannerDismissed = dismissed
    }

    override fun isFortuneBannerDismissed(): Boolean {
        return localSettingsStorage.isFortuneBannerDismissed
    }

    // Returns true if the post-booking notification was silenced within the last day
    override fun isPostBookingNotificationSilenced(): Boolean {
        // True only within 24 hours (86,400,000 ms) after silencePostBookingNotification; the 0 default keeps it
        // false when nothing is stored.
        return preferences.getLong("post_booking_notification_silence_timestamp", 0) > System
            .currentTimeMillis() - 24 * 60 * 60 * 1000
    }

    // Returns when the update promotion was silenced
    override fun getUpdatePromotionSilencedAt(): Long {
        // 0 when the update promotion was never silenced.
        return preferences.getLong("update_promotion_silence_timestamp", 0)
    }

    // Silences the Earth Week promotion from now on
    override fun silenceEarthWeekPromotion() {
        preferences.edit().putLong("earthweek_promotion_silence_timestamp", System.currentTimeMillis()).apply()
    }

    // Returns current theme from shared preferences
    override fun getTheme(): AppTheme? {
        val theme = preferences.getString("app_theme", null)
        // Null when no theme is stored; an unknown stored name makes valueOf throw.
        return theme?.let { AppTheme.valueOf(it) }
    }

    // Saves the theme to shared preferences
    override fun setTheme(theme: AppTheme?) {
        preferences.edit().putString("app_theme", theme?.toString()).apply()
    }

    // Returns the stored user name
    override fun getUserName(): String? {
        return preferences.getString("user_name", null)
    }

    // Returns the stored deals choice, -1 if none was made
    override fun getNewsletterOptIn(): Int {
        // -1 keeps "no choice yet" apart from the stored 0 and 1.
        return preferences.getInt("user_deals", -1)
    }

    // Saves the deals choice as 1 or 0
    override fun setNewsletterOptIn(optIn: Boolean) {
        preferences.edit().putInt("user_deals", if (optIn) 1 else 0).apply()
    }

    override fun getPropertyReviewDismissCount(orderId: String): Int {
        return preferences.getInt("${orderId}_property_review_promotion_dismiss_count", 0)
    }

    // Returns the latest used wish list identifiers
    override fun getFavourites(): MutableSet<String> {
        return preferences.getStringSet("latest_used_wish_list_ids", HashSet())!!
    }

    // Saves the latest used wish list identifiers
    override fun setFavourites(favs: Set<String>) {
        preferences.edit().putStringSet("latest_used_wish_list_ids", favs).apply()
    }

    // Returns true if the user identifier, email and name are present (signed in)
    override fun isLoggedIn(): Boolean {
        return id != null && userEmail != null && getUserName() != null
    }

    // Saves whether the conversation tab was opened
    override fun setConversationTabOpened(opened: Boolean) {
        preferences.edit().putBoolean("was_conversation_tab_opened", opened).apply()
    }

    // Saves whether the credential picker was dismissed
    override fun setCredentialPickerDismissed(dismissed: Boolean) {
        preferences.edit().putBoolean("credential_picker_dismiss", dismissed).apply()
    }

    // Returns true if the credential picker was dismissed
    override fun isCredentialPickerDismissed(): Boolean {
        return preferences.getBoolean("credential_picker_dismiss", false)
    }

    override fun isFortuneBannerViewed(): Boolean {
        // Kept in localSettingsStorage, not in the session preferences.
        return localSettingsStorage.isFortuneBannerViewed
    }

    override fun setFortuneBannerViewed(value: Boolean) {
        localSettingsStorage.isFortuneBannerViewed = value
    }

    override fun getSignUpPromotionSilencedAt(): Long {
        // Timestamp written by silenceSignUpPromotion; 0 if never silenced.
        return preferences.getLong("signup_promotion_silence_timestamp", 0)
    }

    // Silences the sign-up promotion from now on
    override fun silenceSignUpPromotion() {
        preferences.edit().putLong("signup_promotion_silence_timestamp", System.currentTimeMillis()).apply()
    }

    override fun silencePostBookingNotification() {
        // Starts the 24-hour window that isPostBookingNotificationSilenced checks.
        preferences.edit().putLong("post_booking_notification_silence_timestamp", System.currentTimeMillis()).apply()
    }

    // Signs out, same as [signOut]
    override fun endSession() {
        signOut()
    }

    // Signs out: clears the token and user data, the identity provider session and the stored credentials
    override fun signOut() {
        Timber.tag("UserSession").i("Sign out")
        // The cache is cleared first so token and isSignedIn read null from here on.
        cachedToken = null
        preferences.edit().putString("token", null).apply()
        preferences.edit().putString("user_email", null).apply()
        preferences.edit().putString("user_name", null).apply()
        preferences.edit().putString("last_active_vouchers_fingerprint", null).apply()
        identityProvider.signOut(context)
        // Errors from clearing credentials are ignored, and sign-out does not wait for it to
        // finish.
        credentialStore.disableAutoSignIn(context).subscribe({}, {})
        // Status is saved before the event is emitted, so observers already read SIGNED_OUT.
        saveStatus(SessionStatus.SIGNED_OUT)
        sessionSubject.onNext(SessionEvent.SIGN_OUT)
    }
}
