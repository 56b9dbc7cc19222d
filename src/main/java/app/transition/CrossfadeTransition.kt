/*
 * Decides whether an image result fades into its view. For anything other than a successful result
 * that did not come from the memory cache, the factory returns the NONE factory's transition;
 * otherwise it returns a CrossfadeTransition. That transition packs the view, drawable, hardware
 * flags, duration and force flag into a TransitionRequest. It then hands the request to the
 * target's success or error callback. Both classes reject a duration of zero or less at
 * construction.
 */
package app.transition

import app.crossfade.TransitionRequest
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.SuccessResult
import app.source.DataSource

class CrossfadeTransition(
    private val target: ImageViewTarget,
    private val request: ImageRequest,
    val durationMillis: Int,
    val forceCrossFade: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // forceDisableHardware is false only for a SuccessResult whose placeholder is cached. An
        // ErrorResult, for example, yields true.
        val transitionRequest = TransitionRequest(
            target = target.view,
            drawable = request.data,
            isHardwareAllowed = request.options.allowHardware,
            durationMillis = durationMillis,
            forceDisableHardware = !(request is SuccessResult && request.isPlaceholderCached),
            forceCrossFade = forceCrossFade,
        )

        // The when has no else branch, so a request that is neither a SuccessResult nor an
        // ErrorResult reaches neither callback.
        when (request) {
            is SuccessResult -> {
                target.onSuccess(transitionRequest)
            }

            is ErrorResult -> {
                target.onError(transitionRequest)
            }
        }
    }

    /** A [Transition.Factory] that returns a [CrossfadeTransition]. * * @param durationMillis The duration of the crossfade animation in milliseconds. */
    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val forceCrossFade: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ImageViewTarget, request: ImageRequest): Transition {
            if (request !is SuccessResult) {
                // Only successful results are cross-faded.
                return Transition.Factory.NONE.create(target, request)
            }

            // Images served from the memory cache are shown through the NONE factory rather than
            // faded.
            if (request.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, request)
            }
            return CrossfadeTransition(target, request, durationMillis, forceCrossFade)
        }

        /**
         * Two factories with the same duration and force flag count as equal, whatever their
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                    durationMillis == other.durationMillis &&
                    forceCrossFade == other.forceCrossFade
        }

        /**
         * With the defaults, 100 * 31 + false.hashCode() gives 3100 + 1237 = 4337.
         */
        override fun hashCode() = durationMillis * 31 + forceCrossFade.hashCode()
    }
}
