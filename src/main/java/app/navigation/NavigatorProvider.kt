package app.navigation

/**
 * An activity or fragment that hosts a [Navigator]; routes navigate inside it instead of starting
 * a new activity.
 */
interface NavigatorProvider {
    val navigator: Navigator
}
