/*
 * Builds CsatSheetPresenter instances, holding the shared collaborators itself and taking the
 * per-screen pieces (coroutine context, navigation callback and tracking screen) at create time.
 */
package app.csat2

import app.args.OpenCsatSheetRouteFactory
import app.csat.CsatPromptGate
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import csat.CsatFacade
import kotlin.coroutines.CoroutineContext

class CsatSheetPresenterFactory(
    private val openCsatSheetRouteFactory: OpenCsatSheetRouteFactory,
    private val facade: CsatFacade,
    private val csatContextProvider: CsatPromptGate,
    private val tracker: Tracker,
) {

    /**
     * Each call returns a new presenter that starts observing and loading CSAT state immediately.
     */
    fun create(
        coroutineContext: CoroutineContext,
        navigate: (Any) -> Unit,
        trackingScreen: TrackingScreen,
    ): CsatSheetPresenter {
        return CsatSheetPresenter(
            openCsatSheetRouteFactory = openCsatSheetRouteFactory,
            facade = facade,
            csatContextProvider = csatContextProvider,
            tracker = tracker,
            trackingScreen = trackingScreen,
            navigate = navigate,
            coroutineContext = coroutineContext,
        )
    }
}
