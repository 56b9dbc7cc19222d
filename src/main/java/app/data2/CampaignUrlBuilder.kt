package app.data2

class CampaignUrlBuilder(private val client: Client) {
  companion object {}

  fun addCampaign(url: UrlString, value: String): UrlString {
    val builder = Ve.N_2.a(url.parseHttpUrl())

    // A URL that already has a campaign entry keeps it unchanged.
    if (!builder.k().contains("campaign")) {
      val clientName = kotlin.text.j_2.c1(client.campaignId, '/')
      val platformName = platformName()
      val valueName = kotlin.text.j_2.d1(value, '/')

      // The parameter has the form <client part>/android/<value part>.
      val parameter = "$clientName/$platformName/$valueName"

      builder.k().f("campaign", parameter)
    }

    return UrlString(builder.c())
  }
}
