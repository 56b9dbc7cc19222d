/*
 * Binds plain strings as label rows in the offer unit list by setting the label text on each bind.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.delegates.ItemDelegate
import app.databinding.OfferUnitListLabelItemBinding

class TextItemDelegate : ItemDelegate<OfferUnitListLabelItemBinding, String> {

    override fun createBinding(parent: ViewGroup): OfferUnitListLabelItemBinding {
        return OfferUnitListLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindBinding(binding: OfferUnitListLabelItemBinding, item: String) {
        binding.label.text = item
    }
}
