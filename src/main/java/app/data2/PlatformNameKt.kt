/*
 * Fixed platform segment that CampaignUrlBuilder places in the middle of campaign parameters.
 */
package app.data2

fun CampaignUrlBuilder.Companion.platformName(): String {
  return "android"
}
