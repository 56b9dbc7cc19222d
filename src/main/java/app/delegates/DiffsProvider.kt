package app.delegates

import kotlin.reflect.KClass

/**
 * The diffs registered per item class.
 */
interface DiffsProvider {
    val diffs: List<Pair<KClass<*>, DiffCallback<*>>>
}
