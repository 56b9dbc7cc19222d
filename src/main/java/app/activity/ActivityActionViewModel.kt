/*
 * Holds a LiveData of activity actions: callers post through postActivityAction, and observers
 * read the read-only actions view.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.lifecycle2.SingleEventLiveData
import app.navigation2.ActivityAction

class ActivityActionViewModel {
    private val _actions = SingleEventLiveData<ActivityAction>()

    val actions: LiveData<ActivityAction>
        get() = _actions

    fun postActivityAction(activityAction: ActivityAction) {
        _actions.postValue(activityAction)
    }
}
