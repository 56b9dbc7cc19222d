package app.environment2

import android.os.Parcelable
import app.data2.AuthToken
import app.data2.UserAgent
import app.settings.AbValue
import app.settings.Settings
import kotlinx.parcelize.Parcelize

/**
 * Immutable snapshot of the environment configuration.
 *
 * @property userAgent User agent information for HTTP requests
 * @property settings Settings from the settings API, with language and currency overrides applied
 * @property activeAbTests Set of A/B test values active for this client
 * @property longTailAbValueNames Names of the active long-tail A/B test values
 * @property authToken Authentication token, or null
 * @property isFromEu Whether the device region is in the EU
 */
@Parcelize
public data class Environment(
  val userAgent: UserAgent,
  val settings: Settings,
  val activeAbTests: Set<AbValue>,
  val longTailAbValueNames: Set<String>,
  val authToken: AuthToken?,
  val isFromEu: Boolean,
) : Parcelable
