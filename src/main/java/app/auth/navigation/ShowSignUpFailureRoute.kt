package app.auth.navigation

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity
import com.teldevo.ui.screens.authentication.failure.SignUpFailureActivity

class ShowSignUpFailureRoute : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        // Builds a back stack with the failure screen on top and the home screen below it;
        // the flags clear the old task.
        TaskStackBuilder.create(activity)
            .addNextIntent(
                MainActivity.newIntent(activity).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            .addNextIntent(
                SignUpFailureActivity.createIntent(activity)
            )
            .startActivities()
    }
}
