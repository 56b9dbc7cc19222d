/*
 * Extends the shared story element contract with an optional publisher and an optional
 * call-to-action button.
 */
package com.teldevo.feature.story.model.elements

import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.Publisher
import com.teldevo.shared.common.model.BasicStoryElement

interface BasicCoverStoryElement : BasicStoryElement {

    val publisher: Publisher?
    val ctaButton: Cta?
}
