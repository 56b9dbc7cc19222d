/*
 * Renders a contact form message as text views in a linear layout, one per content part, each text
 * built by the formatter with onPartClicked as its click action. Rows are compared by full
 * equality for both identity and contents.
 */
package app.contactform.delegate

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import app.contactform.InfoMessageFormatter
import app.databinding3.LinearLayoutBinding
import app.delegates.BindingDelegate
import app.delegates.DiffCallback
import contactform.ContactLayouts
import contactform.MessageItem
import com.teldevo.shared.common.model.PlaceholderPart

class MessageDelegate(
    private val onPartClicked: (PlaceholderPart) -> Unit,
    private val placeholderPartFormatter: InfoMessageFormatter
) : BindingDelegate<MessageItem, LinearLayoutBinding>(),
    DiffCallback<MessageItem> {

    override fun areContentsTheSame(
        oldItem: MessageItem,
        newItem: MessageItem
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: MessageItem,
        newItem: MessageItem
    ) = oldItem == newItem

    override val layoutId: Int = ContactLayouts.contact_form_message_item

    override fun populateField(binding: LinearLayoutBinding, item: MessageItem) {
        // Views from an earlier bind of this reused layout are removed first; without this,
        // rebinding would append a second copy of the parts.
        binding.linearLayout.removeAllViews()
        item.message.content.forEach { part ->
            val messageView = LayoutInflater.from(binding.root.context).inflate(
                ContactLayouts.contact_form_message_item_text,
                binding.linearLayout,
                false
            )

            with(messageView as TextView) {
                this.text = placeholderPartFormatter.format(
                    content = part,
                    onClick = onPartClicked
                )
                // LinkMovementMethod lets clickable spans in the formatted text respond to taps.
                movementMethod = LinkMovementMethod()
            }

            binding.linearLayout.addView(messageView)
        }
    }
}
