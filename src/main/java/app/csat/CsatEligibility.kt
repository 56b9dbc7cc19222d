package app.csat

import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.holder.ResourceText
import csat.CsatFacade
import csat.CsatState
import kotlinx.coroutines.runBlocking

/**
 * Decides whether the CSAT prompt may be shown to the user, based on:
 * - Feature toggles (enabled / probability)
 * - A value from the persisted app state (must be > 1)
 */
class CsatEligibility(
  private val csatFacade: CsatFacade,
  private val remoteConfig: DataLoader,
  private val appPersistentStateInteractor: ResourceText,
) {

  fun isEligible(
    featureToggle: FeatureFlag,
    probabilityToggle: FeatureFlag,
    threshold: Int,
  ): Boolean {
    if (!remoteConfig.isConfigEnabled(featureToggle)) return false
    // Threshold 50 with a loaded value of 30 makes the user ineligible.
    if ((remoteConfig.load(probabilityToggle) as Number).toInt() < threshold) return false
    // Version 1 or below is never eligible.
    if (appPersistentStateInteractor.version <= 1) return false
    return true
  }

  /** Refreshes the CSAT state if none is present, blocking the caller, and returns whether CSAT data is available. */
  fun isCsatAvailable(): Boolean = runBlocking {
    // runBlocking blocks the calling thread until refresh finishes.
    val state = csatFacade.getState()
    if (state is CsatState.None) {
      // Refresh only when there is no state; state is read again afterwards.
      csatFacade.load()
    }
    csatFacade.getState() is CsatState.Data
  }
}
