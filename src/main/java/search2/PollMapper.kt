package search2

import app.json.JsonValue

/**
 * Maps a poll JSON reply into a Poll.
 */
fun JsonValue.parsePoll(): Poll {
    // Widened to Long before multiplying, so repeatIn 30 gives 30000. A missing or non-int value
    // leaves it null.
    val repeatMs = getChild("repeatIn")
        .intOrNull()
        ?.toInt()
        ?.toLong()
        ?.times(1_000)
    return Poll(
        offers = getChild("offers").arrayOrEmpty().mapNotNull { it.toSearchOfferOrNull() },
        repeatInMs = repeatMs,
    )
}
