/*
 * Passes the notification screen's user actions on as posted events, with toggles and clear-all
 * going out separately. The view model keeps no state of its own.
 */
package com.teldevo.ui.screens.profile.settings

import base.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import notifications.ClearAllEvent
import notifications.ItemToggledEvent
import settings.NotificationItem
import tracking.TrackingScreenAnnotation
import tracking.ViewModelDependencies

@TrackingScreenAnnotation(TrackingScreen.NOTIFICATION_SETTINGS)
class NotificationsViewModel(tracker: ViewModelDependencies) : BaseViewModel(tracker) {
    /**
     * The toggled item goes into the event unchanged, so listeners get the item itself.
     */
    fun onItemToggled(item: NotificationItem) {
        post(ItemToggledEvent(item))
    }

    fun onClearAll() {
        post(ClearAllEvent())
    }
}
