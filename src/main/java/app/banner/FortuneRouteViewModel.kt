/*
 * Decides whether the fortune banner's sign-in bottom sheet is shown, using remote config flags,
 * the launch count and flags kept in the user session, and builds the routes the banner opens.
 * updateSignInSheetVisibility writes its result into a private state flow that callers observe
 * through signInSheetVisible. dismissSignInSheet hides the sheet and stores the dismissal, so
 * later updates keep it hidden.
 */
package app.banner

import app.args.OpenFortuneRouteFactory
import app.args.TitleNav
import app.args.TitleNav.TitleArgs
import app.base2.Route
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context.toBroadcastFlow
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.resources.StringResourceIds
import app.state.AppPersistentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FortuneRouteViewModel(
        private val openFortuneRouteFactory: OpenFortuneRouteFactory,
        private val signInBottomSheetDialogRouteFactory: TitleNav,
        private val remoteConfig: DataLoader,
        private val userSession: UserSession,
        private val appPersistentState: AppPersistentState,
    ) {
        private val _signInSheetVisible = MutableStateFlow(false)
        val signInSheetVisible = _signInSheetVisible.toBroadcastFlow()

        /**
         * Re-evaluate the sign-in bottom sheet visibility based on the current configuration.
         */
        fun updateSignInSheetVisibility() {
            val isFortuneBannerEnabled = remoteConfig.isConfigEnabled(FeatureFlag.FortuneBanner)
            val isFirstOpenEnabled = remoteConfig.isConfigEnabled(FeatureFlag.FortuneBannerNoLaunchCountLimit)
            // The no-launch-count-limit flag skips the launch check; otherwise only launches of 0
            // or 1 pass, so launches = 2 with that flag off gives false.
            val isFirstAppOpenAfterInstallOrUpdate = isFirstOpenEnabled || appPersistentState.launches <= 1
            val isNewUsersScenario = remoteConfig.isConfigEnabled(FeatureFlag.FortuneBannerNewUsersEnrollment) &&
                                isFirstAppOpenAfterInstallOrUpdate
            // Requires the banner and rewards flags and no stored dismissal, then either the
            // new-users case or a banner already marked viewed.
            val isSignedInSheetVisible = isFortuneBannerEnabled &&
                    remoteConfig.isConfigEnabled(FeatureFlag.Rewards) &&
                    !userSession.isFortuneBannerDismissed() &&
                    (isNewUsersScenario ||
                            userSession.isFortuneBannerViewed)
            _signInSheetVisible.update { isSignedInSheetVisible }
        }

        /**
         * Dismiss the sign-in bottom sheet manually.
         */
        fun dismissSignInSheet() {
            _signInSheetVisible.update { false }
            userSession.setFortuneBannerDismissed(true)
        }

        fun markFortuneRouteSeen() {
            // Once set, later visibility updates can show the sheet even outside the new-users
            // case.
            userSession.setFortuneBannerViewed(true)
        }

        fun openFortuneRoute(): Route = openFortuneRouteFactory.create(Unit)

        fun signInBottomSheetRoute(): Route =
            signInBottomSheetDialogRouteFactory.create(
                TitleArgs(
                    StringResourceIds.app_fortune_sign_in_title,
                ),
            )
    }
