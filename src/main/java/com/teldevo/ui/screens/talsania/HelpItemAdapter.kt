/*
 * Delegate for help question rows. createBinding inflates a row without attaching it to the
 * parent, and bindItem fills its text and wires a click that passes the item to the supplied
 * callback.
 */
package com.teldevo.ui.screens.talsania

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldevo.ui.screens.talsania.TalsaNiaViewModel.HelpItemModel
import app.databinding.HelpQuestionItemBinding
import app.delegates.DelegateAdapter
import app.context.onClick

class HelpItemAdapter(private val onClicked: (HelpItemModel) -> Unit) : DelegateAdapter<HelpQuestionItemBinding, HelpItemModel> {

    override fun createBinding(parent: ViewGroup): HelpQuestionItemBinding {
        return HelpQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * A string resource id takes priority. The plain title is shown only when titleResourceId is
     * null.
     */
    override fun bindItem(binding: HelpQuestionItemBinding, item: HelpItemModel) {
        if (item.titleResourceId != null) {
            binding.text.setText(item.titleResourceId)
        } else {
            binding.text.text = item.title
        }
        binding.root.onClick { onClicked(item) }
    }
}
