/*
 * Builds a RelatedStory from one JSON item, with storyId, position and itemCount supplied by the
 * caller. Required strings go through requireString, optional text goes through stringOrNull, and
 * nested objects go through their own parse functions.
 */
package app.story2

import app.json.JsonValue

/**
 * mapNotNull drops any entry for which parseLabel returns null. As a result, tags and filters can
 * be shorter than their JSON arrays.
 */
fun JsonValue.parseRelatedStory(storyId: String, position: Int, itemCount: Int): RelatedStory {
    // Tags are parsed before the other fields
    val tags = getChild("tags").arrayOr().asList().mapNotNull { it.parseLabel() }
    return RelatedStory(
        storyId = storyId,
        id = getChild("id").requireString(),
        trackingId = getChild("trackingId").requireString(),
        title = getChild("title").stringOrNull(),
        subTitle = getChild("subTitle").stringOrNull(),
        description = getChild("description").stringOrNull(),
        ctaButton = getChild("ctaButton").parseStoryCtaButton(),
        publisher = getChild("publisher").parsePublisher(),
        image = getChild("image").parseStoryImage(),
        locationPrice = getChild("locationPrice").stringOrNull(),
        tags = tags,
        dates = getChild("dates").stringOrNull(),
        guests = getChild("guests").stringOrNull(),
        filters = getChild("filters").arrayOr().asList().mapNotNull { it.parseLabel() },
        position = position,
        itemCount = itemCount,
    )
}
