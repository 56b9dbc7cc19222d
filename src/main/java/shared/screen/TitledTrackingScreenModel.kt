/*
 * View model that exposes a title and content as observable fields for data binding and reports
 * its tracking screen, giving that screen a random UUID id at construction when it has none.
 */
package shared.screen

import androidx.databinding.ObservableField
import app.search.util.IdGenerator
import app.tracking.Tracker
import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen

class TitledTrackingScreenModel constructor(
    tracker: Tracker,
    title: String,
    content: String,
    private val trackingScreen: TrackingScreen
) : BaseViewModel(tracker) {
    init {
        // Replaces a null or blank screenId on the passed-in TrackingScreen itself, so the
        // caller's instance sees the new id.
        when {
            trackingScreen.screenId.isNullOrBlank() -> trackingScreen.screenId =
                IdGenerator.randomUuid()
        }
    }

    private val title = ObservableField(title)
    private val content = ObservableField(content)

    fun getContent(): ObservableField<String> = content

    fun getTitle(): ObservableField<String> = title

    override fun getTrackingScreen(): TrackingScreen = trackingScreen
}
