package app.csat

import app.data2.AnalyticsContext
import csat.CsatState

/**
 * Ensures the CSAT prompt is triggered at most once per instance.
 */
class CsatPromptGate {
  private var promptShown = false

  /**
   * Returns the analytics event of a completed [CsatState.Data] if a new prompt
   * should be shown, or null if either CSAT is not completed yet or the prompt
   * was already triggered.
   */
  fun claimPrompt(csat: CsatState): AnalyticsContext? {
    // Incomplete or non-data states leave the gate open; only the first complete data state claims
    // it.
    if (csat !is CsatState.Data || !csat.isComplete || promptShown) return null
    promptShown = true
    return csat.toAnalyticsEvent()
  }
}
