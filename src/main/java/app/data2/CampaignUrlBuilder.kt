/*
 * Adds a campaign query parameter to a URL, built from the client's campaign id, the platform name
 * and a value from the caller.
 */
package app.data2

import io.ktor.http.URLBuilder

class CampaignUrlBuilder(private val client: Client) {
  companion object {}

  fun addCampaign(url: UrlString, value: String): UrlString {
    val builder = URLBuilder(url.parseHttpUrl())

    // An existing campaign parameter is left untouched. Otherwise, id "c1/" and value "/home" give
    // "c1/android/home".
    if (!builder.parameters.contains("campaign")) {
      val clientName = client.campaignId.trimEnd('/')
      val platformName = platformName()
      val valueName = value.trimStart('/')

      val parameter = "$clientName/$platformName/$valueName"

      builder.parameters.append("campaign", parameter)
    }

    return UrlString(builder.buildString())
  }
}
