/*
 * Builds a CSAT session facade from remote config values and the current environment handle,
 * fixing the maximum rating at 5.
 */
package app.csat

import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.EnvironmentProvider
import csat.CsatConfig
import csat.CsatFacade
import csat.CsatSessionFactory

class CsatModule {

  fun createCsatFacade(
    remoteConfig: DataLoader,
    environmentProvider: EnvironmentProvider,
  ): CsatFacade {
    // Each cast throws if the loaded value is null or of another type.
    val config = CsatConfig(
      csatId = remoteConfig.load(FeatureFlag.CsatCampaignId) as String,
      csatRatingMax = 5,
      csatRatingMinForInfluence = remoteConfig.load(FeatureFlag.CsatMinRatingForInfluence) as Int,
      csatSilentDayCount = remoteConfig.load(FeatureFlag.CsatSilentDaysCount) as Int,
    )
    return CsatSessionFactory(
      config = config,
      envHandle = environmentProvider.requireEnvironment().envHandle,
    ).createSession()
  }

}
