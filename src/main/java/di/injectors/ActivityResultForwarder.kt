/*
 * Adapts the fragment into a flow collector, so each emitted activity result is passed unchanged
 * to the fragment's onActivityResult.
 */
package di.injectors

import kotlinx.coroutines.flow.FlowCollector
import navigation.routes.ActivityResultHub

internal class ActivityResultForwarder(
    private val fragment: SingleWishListFragment
) : FlowCollector<ActivityResultHub.ActivityResult> {
    override suspend fun emit(value: ActivityResultHub.ActivityResult) {
        fragment.onActivityResult(value.requestCode, value.resultCode, value.data)
    }
}
