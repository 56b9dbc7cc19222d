/*
 * Adds SdkIdentifier.searchList(), returning a new search list identifier on each call.
 */
package app.searchlist

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.searchList() = SdkIdentifier("search_list")
