/*
 * Lets a RecyclerView list show mixed item types by routing each item to an AdapterDelegate
 * registered for its Kotlin class. registerDelegate must run for each item class before items of
 * that class are shown. It stores the delegate in delegates and the diff callback in diffs, which
 * this adapter exposes as a DiffsProvider to the item callback attached to it. getItemViewType,
 * onCreateViewHolder and the bind methods find the delegate by the class or its hash code, and
 * each miss is logged as an invalid-state error instead of throwing.
 */
package app.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.context.callIfNotNull
import app.errors2.logThrowable
import com.teldevo.feature.shared.FeatureSharedErrorCategory
import kotlin.reflect.KClass

class DelegateListAdapter(
    delegateDiffItemCallback: DelegateItemCallback = DelegateItemCallback()
) : ListAdapter<Any, RecyclerView.ViewHolder>(delegateDiffItemCallback), DiffsProvider {

    init {
        // The callback handed to the superclass is linked back to this adapter here.
        delegateDiffItemCallback.attach(this)
    }

    override val diffs: ArrayList<Pair<KClass<*>, DiffCallback<*>>> = arrayListOf()
    private val delegates = ArrayList<Pair<KClass<*>, AdapterDelegate<*, *>>>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no delegate matches the item's class, binding is skipped and the holder is left as it
        // is.
        findDelegate(position)?.apply {
            bindViewHolder(holder, getItem(position), position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        findDelegate(position)?.apply {
            bindViewHolder(holder, getItem(position), position, payloads)
        }
    }

    /**
     * Matches by the class's hash code rather than class equality, in step with the view types
     * that onCreateViewHolder also looks up by hash code.
     */
    private fun findDelegate(position: Int): AdapterDelegate<*, *>? =
        delegates.find { it.first.hashCode() == getItem(position)::class.hashCode() }?.second

    // View types are the hash codes of the registered item classes.
    override fun getItemViewType(position: Int): Int {
        // On a miss the error is logged and 0 is returned as the view type, which
        // onCreateViewHolder then resolves only if some registered class hashes to 0.
        return delegates.find { it.first == getItem(position)::class }?.first?.hashCode()
            ?: run {
                reportError("Unable to find delegate for item in position $position, with type: ${getItem(position)::class.qualifiedName}")
                0
            }
    }

    private fun reportError(message: String) =
        RuntimeException(message).logThrowable(
            FeatureSharedErrorCategory.invalidState
        )

    fun registerDelegate(
        delegate: AdapterDelegate<*, *>,
        kClass: KClass<*>,
        diff: DiffCallback<*>
    ) {
        // A class registered twice keeps its first delegate and logs an error. The delegate and
        // diff lists are checked separately, so one can be added while the other is reported.
        delegates
            .find { it.first == kClass }
            .callIfNotNull(
                onNull = { delegates.add(kClass to delegate) },
                trueCallback = {
                    reportError("ListDelegate for type ${kClass.simpleName} is already registered")
                }
            )
        diffs
            .find { it.first == kClass }
            .callIfNotNull(
                onNull = { diffs.add(kClass to diff) },
                trueCallback = {
                    reportError("DelegateDiff for type ${kClass.simpleName} is already registered")
                }
            )
    }

    /**
     * An unmatched view type logs an error and yields a holder around an empty plain View, so the
     * list shows a blank row instead of crashing.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = delegates
        .find { (viewType == it.first.hashCode()) }
        ?.second
        ?.createViewHolder(parent, viewType)
        ?: run {
            reportError("Unable to find delegate for viewType: $viewType")
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
}
