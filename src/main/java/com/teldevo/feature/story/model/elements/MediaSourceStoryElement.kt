/*
 * Lets an element expose its optional media and whether that media shows as a backdrop.
 */
package com.teldevo.feature.story.model.elements

import com.teldevo.feature.story.model.Media

interface MediaSourceStoryElement {

    fun hasBackdrop(): Boolean
    fun retrieveMedia(): Media?
}
