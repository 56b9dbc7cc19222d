/*
 * Adds nullable display text, link, item count and tracking properties to StoryElement.
 */
package com.teldevo.shared.common.model

interface BasicStoryElement : StoryElement {

    val title: String?
    val subTitle: String?
    val description: String?
    val link: String?
    val itemsCount: Int?
    val trackingId: String?
    val layoutTypeLabel: String?
}
