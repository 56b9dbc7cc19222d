package app.auth.navigation

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.maps.HelpIntentFactory
import com.teldevo.ui.screens.authentication.failure.SignUpFailureActivity

class ShowSignUpFailureRoute : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        // Builds a back stack with the failure screen on top and the help-factory screen below it;
        // the flags clear the old task.
        TaskStackBuilder.create(activity)
            .addNextIntent(
                HelpIntentFactory.createIntent(
                    context = activity,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            .addNextIntent(
                SignUpFailureActivity.createIntent(activity)
            )
            .startActivities()
    }
}
