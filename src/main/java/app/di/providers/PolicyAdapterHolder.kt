/*
 * Wraps an ItemAdapter that renders PolicyItem entries through a PolicyListAdapter, which receives
 * the click listener.
 */
package app.di.providers

import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.policy.PolicyListAdapter
import app.policy.PolicyListAdapter.PolicyClickListener
import com.teldevo.shared.common.model.orders.PolicyItem

class PolicyAdapterHolder(listener: PolicyClickListener) {

    val adapter = ItemAdapter()

    init {
        registerPolicyDelegate(listener)
        // Stable ids are enabled right after the delegate is registered.
        adapter.setHasStableIds(true)
    }

    private fun registerPolicyDelegate(listener: PolicyClickListener) {
        adapter.register(PolicyItem::class.java, PolicyListAdapter(listener))
    }

    fun submitItems(items: Collection<*>) {
        adapter.setItems(GalleryItemsDelegate(items))
        // The whole list is redrawn on each submit; no per-item change notice is sent.
        adapter.notifyDataSetChanged()
    }
}
