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
    val config = CsatConfig(
      campaignId = remoteConfig.load(FeatureFlag.CsatCampaignId),
      minRatingForSaving = 5,
      minRatingForInfluence = remoteConfig.load(FeatureFlag.CsatMinRatingForInfluence).toInt(),
      silentDaysCount = remoteConfig.load(FeatureFlag.CsatSilentDaysCount).toInt(),
    )
    // Config is read at creation; later remote changes need a new facade.
    return CsatSessionFactory(
      csatConfig = config,
      envHandle = environmentProvider.requireEnvironment().envHandle,
    ).createSession()
  }

}
