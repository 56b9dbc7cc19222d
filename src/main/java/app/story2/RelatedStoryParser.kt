package app.story2

import app.json.JsonValue

/**
 * storyId, position and itemCount come from the caller, not the JSON. A missing "id" or
 * "trackingId" fails through requireString, and mapNotNull drops labels that parse to null.
 */
fun JsonValue.parseRelatedStory(storyId: String, position: Int, itemCount: Int): RelatedStory {
    // Tags are parsed before the other fields
    val tags = child("tags").arrayOrNull().value.mapNotNull { it.parseStoryLabel() }
    return RelatedStory(
        storyId = storyId,
        id = child("id").requireString(),
        trackingId = child("trackingId").requireString(),
        title = child("title").stringOrNull(),
        subTitle = child("subTitle").stringOrNull(),
        description = child("description").stringOrNull(),
        ctaButton = child("ctaButton").parseStoryCtaButton(),
        publisher = child("publisher").parseStoryPublisher(),
        image = child("image").parseStoryImage(),
        locationPrice = child("locationPrice").stringOrNull(),
        tags = tags,
        dates = child("dates").stringOrNull(),
        guests = child("guests").stringOrNull(),
        filters = child("filters").arrayOrNull().value.mapNotNull { it.parseStoryLabel() },
        position = position,
        itemCount = itemCount,
    )
}
