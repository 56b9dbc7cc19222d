package formview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.resources2.LayoutIds

/**
 * A select of a backend-defined form (e.g. the number of persons of the onsite inquiry): a label
 * over a spinner of options, each an integer value with its label.
 */
class FormSelectField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnValueChangeListener {
        fun onValueChanged(field: FormSelectField, value: Int)
    }

    private val labelView = TextView(context)
    private val spinner = AppCompatSpinner(context)
    private val adapter = ArrayAdapter<String>(context, LayoutIds.view_spinner_item)
    private val values = ArrayList<Int>()

    var fieldName: String? = null
        private set
    var fieldType: String? = null
        private set

    var valueChangeListener: OnValueChangeListener? = null

    init {
        orientation = VERTICAL
        adapter.setDropDownViewResource(LayoutIds.view_spinner_list_item)
        spinner.adapter = adapter
        labelView.visibility = GONE
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                valueChangeListener?.onValueChanged(this@FormSelectField, values[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setFieldName(fieldName: String) {
        this.fieldName = fieldName
    }

    fun setFieldType(fieldType: String) {
        this.fieldType = fieldType
    }

    fun addOption(value: Int, label: String) {
        values.add(value)
        adapter.add(label)
    }

    /** The option with this value is selected; a value no option has changes nothing. */
    fun setActiveValue(value: Int) {
        val position = values.indexOf(value)
        if (position >= 0) {
            spinner.setSelection(position)
        }
    }

    /** A value kept from an earlier form (text); selected as setActiveValue does. */
    fun setValue(value: String) {
        value.toIntOrNull()?.let { setActiveValue(it) }
    }

    fun setLabel(label: String) {
        labelView.text = label
        labelView.visibility = VISIBLE
    }

    /** The value of the selected option, null while the select has no options. */
    val selectedValue: Int?
        get() = values.getOrNull(spinner.selectedItemPosition)

    /** The largest option value not above limit, null if every option is above it. */
    fun largestValueUpTo(limit: Int): Int? = values.filter { it <= limit }.maxOrNull()
}
