/*
 * Shortcut that builds a one-off CampaignUrlBuilder for this URL and client.
 */
package app.data2

fun UrlString.addCampaignUrl(value: String, client: Client): UrlString {
  return CampaignUrlBuilder(client).addCampaign(this, value)
}
