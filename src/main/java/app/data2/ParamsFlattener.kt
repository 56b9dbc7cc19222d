/*
 * Rebuilds parameters so that multi-valued names end in [], e.g. id=[1,2] becomes id[]=[1,2].
 * Single values keep their name, and names with no value are dropped.
 */
package app.data2

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

fun Parameters.flatten(): Parameters {
  return ParametersBuilder().apply {
    this@flatten.names().forEach {
      val values = this@flatten.getAll(it)
      if(values != null && values.size > 1) {
        if(it.endsWith("[]")) appendAll(it, values)
        else appendAll("$it[]", values)
      } else this@flatten.get(it)?.let { value -> set(it, value) }
    }
  }.build()
}
