package app.context

/**
 * Parses "{a=1, b=2}" into a→1, b→2 and "{}" into an empty map; a pair without "=" throws.
 */
fun String.parseKeyValueMap(): Map<String, String> = removeSurrounding("{", "}").split(", ").filter { it.isNotEmpty() }
    .associate { it.split("=").let { (k, v) -> Pair(k, v) } }
