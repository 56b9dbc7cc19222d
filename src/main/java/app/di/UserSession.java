package app.di;

import app.theme.AppTheme;
import com.teldevo.shared.common.model.User;

import io.reactivex.Observable;

import java.util.Set;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface UserSession {

    /**
     * Enums nested in an interface are implicitly public and static, so these modifiers change
     * nothing.
     */
    public static enum SessionEvent {
        SIGN_IN,
        SIGN_OUT,
        EMAIL_CHANGED;

        /**
         * Built once from values() during class initialization, so it lists the constants in
         * declaration order.
         */
        private static final EnumEntries ENTRIES;

        static {
            SessionEvent[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    public static enum SessionReason {
        NONE,
        LATER;

        /**
         * Same pattern as SessionEvent: built once, in declaration order.
         */
        private static final EnumEntries ENTRIES;

        static {
            SessionReason[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    public static enum SessionStatus {
        NEW_USER,
        SIGNED_IN,
        SIGNED_OUT;

        /**
         * Also built once, in declaration order.
         */
        private static final EnumEntries ENTRIES;

        static {
            SessionStatus[] allValues = values();
            ENTRIES = EnumEntriesKt.enumEntries(allValues);
        }
    }

    int count();

    int countOf(String email);

    void clear();

    void clearCache();

    void clearSession();

    String getEmail();

    long getExpiry();

    Set<String> getFavourites();

    String getId();

    String getLocale();

    long getLastSync();

    String getName();

    AppTheme getSettings();

    SessionStatus getStatus();

    String getToken();

    String getUserAgent();

    boolean hasConsent();

    boolean hasPermission();

    int indexOf(String email);

    boolean isActive();

    boolean isBlocked();

    boolean isDirty();

    boolean isGuest();

    boolean isLoggedIn();

    boolean isVerified();

    boolean isMuted();

    boolean isPremium();

    boolean isReady();

    boolean isSignedIn();

    boolean isTrusted();

    /**
     * This is an RxJava Observable, so nothing is delivered until someone subscribes.
     */
    Observable<SessionEvent> observeChanges();

    void logout();

    void refresh();

    void reload();

    void resetState();

    void saveSettings(AppTheme theme);

    void setActive(boolean isActive);

    void setCurrency(String cur);

    void setEmail(String email);

    void setEnabled(boolean isEnabled);

    void setFavourites(Set<String> favourites);

    void setFlag(boolean hasFlag);

    void setLocale(String locale);

    void setNotified(boolean isNotified);

    void setRegion(String region);

    void setRemembered(boolean isRemembered);

    void setReason(SessionReason reason);

    void setToken(String token);

    void setUser(User user);

    void setVerified(boolean isVerified);

    void markSeen();
}
