/*
 * Builds the StoryApi implementation from the Retrofit instance it is given.
 */
package com.teldevo.feature.story.api

import retrofit2.Retrofit

class StoryApiProvider {
    fun createStoryApi(retrofit: Retrofit): StoryApi =
        retrofit.create(StoryApi::class.java)
}
