/*
 * Holds the room list for the room information screen in an observable field seeded from the
 * constructor. The class is annotated for screen tracking under DETAILS_ROOM_INFORMATION.
 */
package com.teldevo.ui.screens.details.screens

import android.os.Parcelable
import androidx.databinding.ObservableField
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui4.BaseViewModel
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.DETAILS_ROOM_INFORMATION)
class RoomInfoViewModel(
    tracker: Tracker,
    rooms: List<Parcelable>
) : BaseViewModel(tracker) {

    @JvmField
    val rooms: ObservableField<List<Parcelable>> = ObservableField(rooms)
}
