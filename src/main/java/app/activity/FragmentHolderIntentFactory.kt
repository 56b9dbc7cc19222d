/*
 * Supplies the Intent that opens FragmentHolderActivity, using the given activity as context, for
 * the IntentFactory contract.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import app.config2.IntentFactory
import com.teldevo.feature.shared.base.activity.FragmentHolderActivity

class FragmentHolderIntentFactory : IntentFactory {
    override fun createIntent(activity: Activity): Intent {
        return Intent(activity, FragmentHolderActivity::class.java)
    }
}
