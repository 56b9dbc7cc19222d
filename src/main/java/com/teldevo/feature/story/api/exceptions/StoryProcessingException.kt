/*
 * Story processing error that can be built only through the factories, since both constructors are
 * private. ofCause keeps the original exception as the cause, while of carries just the message.
 */
package com.teldevo.feature.story.api.exceptions

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
class StoryProcessingException : RuntimeException, Serializable {
    private constructor(message: String) : super(message)
    private constructor(message: String, cause: Throwable) : super(message, cause)

    companion object {
        fun ofCause(exception: Exception, message: String): StoryProcessingException {
            return StoryProcessingException(message, exception)
        }

        fun of(message: String): StoryProcessingException {
            return StoryProcessingException(message)
        }
    }
}
