package app.data2

import app.http.HttpRequestConfig
import app.http.newHttpUrlBuilder

fun HttpRequestConfig.flatten(): HttpRequestConfig {
  return newHttpUrlBuilder().apply {
    this@flatten.names().forEach {
      val values = this@flatten.values(it)
      // Names with several values are sent as "name[]", e.g. tag=[a,b] gives tag[]=a and tag[]=b.
      if(values != null && values.size > 1) {
        if(it.endsWith("[]")) addAll(it, values)
        else addAll("$it[]", values)
      } else this@flatten.get(it)?.let { value -> set(it, value) }
    }
  }.build()
}
