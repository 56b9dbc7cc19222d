/*
 * Declares the user-session contract: sign-in state, account details, per-feature dismissal and
 * promotion flags, and counters keyed by order id. SessionStatus reports the overall state,
 * observeChanges streams SessionEvent values, and SessionReason is set through setReason.
 * Implementations decide the storage and when events fire; the interface fixes only the types.
 */
package app.di;

import app.theme.AppTheme;
import com.teldevo.shared.common.model.User;

import io.reactivex.Observable;

import java.util.Set;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface UserSession {

    /**
     * Events emitted by observeChanges(); the ENTRIES field lists them in declaration order.
     */
    public static enum SessionEvent {
        SIGN_IN,
        SIGN_OUT,
        EMAIL_CHANGED;

        private static final EnumEntries ENTRIES;

        static {
            SessionEvent[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    /**
     * Values accepted by setReason(); NONE and LATER are the only options.
     */
    public static enum SessionReason {
        NONE,
        LATER;

        private static final EnumEntries ENTRIES;

        static {
            SessionReason[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    /**
     * States returned by getStatus(); these three values are the full set, so a switch over them
     * covers every case.
     */
    public static enum SessionStatus {
        NEW_USER,
        SIGNED_IN,
        SIGNED_OUT;

        private static final EnumEntries ENTRIES;

        static {
            SessionStatus[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    int getNewsletterOptIn();

    /**
     * Counts are kept per order id and rise through incrementPropertyReviewDismissCount; how an
     * unknown id is answered is left to implementations.
     */
    int getPropertyReviewDismissCount(String orderId);

    /**
     * Takes no argument, so any moment recorded for getUpdatePromotionSilencedAt() is chosen by
     * the implementation.
     */
    void silenceUpdatePromotion();

    void endSession();

    void silencePostBookingNotification();

    String getToken();

    long getSignUpPromotionSilencedAt();

    Set<String> getFavourites();

    String getId();

    String getVouchersFingerprint();

    long getUpdatePromotionSilencedAt();

    String getUserEmail();

    AppTheme getTheme();

    SessionStatus getStatus();

    String getEmail();

    String getUserName();

    boolean isInlineFiltersShown();

    boolean isFortuneBannerDismissed();

    /**
     * Per-order counter paired with incrementUpcomingTripDismissCount(String).
     */
    int getUpcomingTripDismissCount(String orderId);

    boolean isAgreementCardDismissed();

    boolean hasOpenedDetails();

    boolean isSignedIn();

    boolean hasClickedOut();

    boolean isLoggedIn();

    boolean isEarthWeekPromotionSilenced();

    boolean isFortuneBannerViewed();

    boolean isConversationTabOpened();

    boolean isPostBookingNotificationSilenced();

    boolean isSignUpPromptDue();

    boolean isCredentialPickerDismissed();

    /**
     * Observable of SessionEvent values; how implementations deliver them, and on which thread, is
     * not fixed here.
     */
    Observable<SessionEvent> observeChanges();

    void markFirstClickOut();

    void silenceSignUpPromotion();

    void silenceEarthWeekPromotion();

    void signOut();

    void setTheme(AppTheme theme);

    void setInlineFiltersShown(boolean shown);

    void setVouchersFingerprint(String fingerprint);

    void incrementUpcomingTripDismissCount(String orderId);

    void setFortuneBannerDismissed(boolean dismissed);

    void setFavourites(Set<String> favourites);

    void setCredentialPickerDismissed(boolean dismissed);

    void setEmail(String email);

    void setNewsletterOptIn(boolean optIn);

    void signIn(String token);

    void setConversationTabOpened(boolean opened);

    void setReason(SessionReason reason);

    void incrementPropertyReviewDismissCount(String orderId);

    void setUser(User user);

    void setFortuneBannerViewed(boolean viewed);

    void markDetailsOpened();
}
