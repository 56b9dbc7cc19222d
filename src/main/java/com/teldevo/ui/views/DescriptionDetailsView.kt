/*
 * A vertical, centered LinearLayout that shows a title and an HTML-rendered description, plus a
 * button that passes the current data to onShowMoreListener. Assigning non-null
 * descriptionDetailsData rebinds all views. The button's visibility is decided in a posted step
 * after layout, because overflow can only be measured once the text has been laid out.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.databinding.DescriptionViewBinding

class DescriptionDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = DescriptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onShowMoreListener: ((DescriptionDetailsData) -> Unit)? = null

    /**
     * Setting null leaves the views as they are; only non-null data rebinds them.
     */
    var descriptionDetailsData: DescriptionDetailsData? = null
        set(value) {
            field = value
            value?.let {
                bindData(it)
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.actionButton.setOnClickListener(::onShowMoreClick)
    }

    /**
     * Does nothing if no data has been set or no listener is registered; the listener receives the
     * data that is current at click time.
     */
    private fun onShowMoreClick(view: View) {
        descriptionDetailsData?.let {
            onShowMoreListener?.invoke(it)
        }
    }

    /**
     * The layout is null until the text view has been laid out, so this returns false before then.
     */
    private fun hasMoreLines(view: TextView): Boolean {
        return view.layout?.let {
            it.lineCount > view.maxLines
        } ?: false
    }

    private fun bindData(data: DescriptionDetailsData) {
        binding.apply {
            bodyText.visibility = if (data.isLoading) View.VISIBLE else GONE_VISIBILITY
            hintText.setText(data.title)
            titleText.apply {
                visibility = if (data.isLoading) GONE_VISIBILITY else View.VISIBLE
                // Loadable data fixes both text views to exactly five lines; otherwise the title
                // is only capped at five lines.
                if (data.isLoadable) {
                    setLines(5)
                    binding.bodyText.setLines(5)
                } else {
                    setMaxLines(5)
                }
                // A null or empty shortDescription falls back to content. The chosen text is
                // rendered only when it is not blank and data is not loading.
                val description = if (data.shortDescription.isNullOrEmpty()) {
                    data.content
                } else {
                    data.shortDescription
                }
                text = if (description.isNullOrBlank() || data.isLoading) null else HtmlCompat.fromHtml(
                    description,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // line count is only known after layout
            post { updateShowMoreVisibility(data, this@DescriptionDetailsView, binding) }
        }
    }

    private fun updateShowMoreVisibility(
        data: DescriptionDetailsData,
        view: DescriptionDetailsView,
        binding: DescriptionViewBinding
    ) {
        // The order matters. Loading hides the button but keeps its space, and a non-empty short
        // description always shows it. Otherwise the button shows only when the rendered text
        // needs more than maxLines lines, which is five in both branches of bindData.
        this@DescriptionDetailsView.binding.actionButton.visibility = when {
            data.isLoading -> View.INVISIBLE
            !data.shortDescription.isNullOrEmpty() -> View.VISIBLE
            view.hasMoreLines(binding.titleText) -> View.VISIBLE
            else -> GONE_VISIBILITY
        }
    }

    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }

    data class DescriptionDetailsData(
        val title: String,
        val content: String,
        val shortDescription: String?,
        val isLoading: Boolean,
        val isLoadable: Boolean
    )
}
