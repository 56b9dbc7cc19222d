/*
 * Builds a relative URI string: the form path joined directly to the provider id, plus each
 * exported search parameter as an encoded query parameter.
 */
package app.details2

import android.net.Uri
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap

object ClickOutUrlBuilder {

  fun buildFormUrl(clickOutToFormPath: String, providerId: String, searchParams: SearchParams): String {
    val uri = Uri.Builder()
        .path(clickOutToFormPath + providerId)
    searchParams.toExportMap().forEach{ (key, value) ->
      uri.appendQueryParameter(key, value)
    }
    return uri.toString()
  }

}
