package login

import app.di.UserSession
import app.holder.ScreenTracker
import app.theme.AppTheme

/**
 * Maps ScreenTracker onto UserSession: the screen name is the session id and the tracker is the
 * stored theme.
 */
class UserSettingsAdapter(private val userSession: UserSession) : ScreenTracker {
    override fun getScreenName(): String? {
        return userSession.id
    }

    override fun getTracker(): AppTheme? {
        return userSession.getSettings()
    }

    override fun setTracker(tracker: AppTheme?) {
        userSession.saveSettings(tracker)
    }
}
