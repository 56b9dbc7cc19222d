/*
 * Renders a select-type contact form field as an input view and lets the user pick a value from a
 * popup menu. populateField fills in several things: the label from the formatter as the hint, the
 * chosen option's label as the value, a down-arrow end icon with padding, and a PopupMenu that
 * opens on field click. Picking a menu entry goes through selectOption. That method copies the
 * field with the new value and passes the copy to onFieldValueUpdated; it does not change the view
 * itself.
 */
package app.contactform.delegate

import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.content.res.AppCompatResources
import app.contactform.ContactFormLabelFormatter
import app.databinding3.InputFieldLastBinding
import com.teldevo.shared.view.android.setIconDrawables
import com.teldevo.shared.view.android.setIconPaddings
import app.delegates.BindingDelegate
import app.resources.DimenRes
import app.resources.DrawableRes2
import contactform.ContactLayouts
import contactform.FieldInput

class ContactFormSelectItem(
    private val onFieldValueUpdated: (FieldInput.Select) -> Unit,
    private val decorator: ContactFormLabelFormatter
) :
    BindingDelegate<FieldInput.Select, InputFieldLastBinding>(),
    ContactFormItemComparator {
    override val layoutId: Int = ContactLayouts.contact_form_select_item

    private fun showPopupMenu(popupMenu: PopupMenu) = popupMenu.show()

    // Menu item ids are the numeric option values, so the clicked id identifies the option.
    private fun selectOption(
        inputItem: FieldInput.Select,
        item: MenuItem
    ): Boolean {
        // Each option's value must parse as an Int, because toInt throws on anything else.
        val optin = inputItem.field.options?.find { item.itemId == it.value.toInt() }
        if (optin != null) {
            onFieldValueUpdated(
                inputItem.copy(
                    field = inputItem
                        .field
                        .copy(fieldValue = optin.value)
                )
            )
        }
        // Returning true tells PopupMenu the click was handled; it returns false when no option
        // matches, including when options is null.
        return optin != null
    }

    override fun populateField(binding: InputFieldLastBinding, item: FieldInput.Select) {
        binding.run {
            inputField.run {
                setHint(item.field.run {
                    decorator.getLabel(this, context)
                })

                setShouldUpdateEmptyValue(true)
                // The stored value is shown through its option's label: fieldValue "3" with an
                // option ("3", "Mr") shows "Mr". If nothing matches or options is null, an empty
                // string is set.
                setValue(item.field.options?.find { it.value == item.field.fieldValue }?.label
                    ?: "")

                setIconDrawables(
                    drawableEnd = AppCompatResources.getDrawable(context, DrawableRes2.ic_arrow_down_black)
                )
                setIconPaddings(
                    paddingEnd = resources.getDimensionPixelSize(
                        DimenRes.xs
                    )
                )

                // A new menu is built on every populate call and anchored to this input view.
                // Every entry goes in group 1 with its option value as id, and Menu.NONE keeps the
                // options in list order.
                PopupMenu(context, this)
                    .apply {
                        item.field.options?.let { opt ->
                            opt.forEach { item ->
                                menu.add(1, item.value.toInt(), Menu.NONE, item.label)
                            }
                        }
                        // The listener captures the item from this populate call, so the copy sent
                        // upward starts from the field as it was bound then.
                        setOnMenuItemClickListener {
                            selectOption(
                                item,
                                it
                            )
                        }
                    }.let { p ->
                        setOnFieldClickListener {
                            showPopupMenu(p)
                        }
                    }
            }
        }
    }

    private companion object
}
