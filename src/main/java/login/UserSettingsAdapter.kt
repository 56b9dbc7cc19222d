package login

import app.di.UserSession
import app.holder.ScreenTracker
import app.theme.AppTheme

/**
 * Maps ScreenTracker onto UserSession: the session id is the session's id and the theme is the
 * stored theme.
 */
class UserSettingsAdapter(private val userSession: UserSession) : ScreenTracker {
    override fun getSessionId(): String? {
        return userSession.id
    }

    override fun getTheme(): AppTheme? {
        return userSession.getTheme()
    }

    override fun setTheme(theme: AppTheme?) {
        userSession.setTheme(theme)
    }
}
