package app.context

/**
 * Parses "{a=1, b=2}" into a→1, b→2; a pair without "=" throws.
 */
fun String.parseKeyValueMap(): Map<String, String> = removeSurrounding("{", "}").split(", ")
    .associate { it.split("=").let { (k, v) -> Pair(k, v) } }
