/*
 * A material card that shows a sales-argument label and an optional icon, fading in each time it
 * is bound. bind stores the tooltip text; when that text is non-blank, the info icon is shown and
 * the card is enabled. setOnClickListener wraps the caller's listener so that a click first opens
 * a dialog with the current tooltip text and then forwards the click. setVariant enlarges the
 * title text, and sets the icon to the xs size, only for DETAILS.
 */
package com.teldevo.ui.views.cards

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.databinding.SalesArgumentViewBinding
import app.dialogs.DialogWithLinks
import app.resources.DimenRes
import com.google.android.material.card.MaterialCardView
import com.teldevo.shared.common.model.offers.SalesArgument

class SalesArgumentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    enum class Variant { SERP, DETAILS, OTHER }

    /**
     * A 500 ms decelerating fade from transparent to opaque; on end it detaches itself from the
     * card through the view's setAnimation.
     */
    private val fadeInAnimation =
        AlphaAnimation(0.0f, 1.0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) {
                    setAnimation(null)
                }

                override fun onAnimationRepeat(animation: Animation) = Unit
            })
        }

    private val binding: SalesArgumentViewBinding
    private var infoText: String? = null
    var salesArgumentClickListener: OnClickListener? = null

    init {
        animate()
        cardElevation = resources.getDimension(DimenRes.elevation_all_cards)
        radius = resources.getDimension(DimenRes.radius_all_card_view)

        val inflater = LayoutInflater.from(context)
        binding = SalesArgumentViewBinding.inflate(inflater, this, true)
    }

    fun bind(salesArgument: SalesArgument?) {
        // Attaches the same fade-in instance on every bind.
        setAnimation(fadeInAnimation)

        binding.titleText.text = salesArgument?.label
        binding.icon.setOptionalIconByName(salesArgument?.iconName)

        // The tooltip field feeds both the click dialog and the enabled state; null or blank text
        // hides the info icon and disables the card.
        infoText = salesArgument?.tootTipText
        val hasInfoText = infoText.isNullOrBlank().not()
        binding.savInfoIcon.isVisible = hasInfoText
        isEnabled = hasInfoText
    }

    /**
     * Passing null clears the click handling; otherwise infoText is read at click time, so a later
     * bind changes which text the dialog shows.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l?.let { listener ->
            OnClickListener {
                infoText?.let { infoText ->
                    val context = binding.root.context
                    DialogWithLinks.DialogFactory.createAgreement(
                        context, infoText
                    ).show()
                }
                listener.onClick(it)
            }
        })
    }

    fun setVariant(variant: Variant) {
        val textSize = when (variant) {
            Variant.DETAILS -> resources.getDimension(DimenRes.text_size_body)
            else -> resources.getDimension(DimenRes.text_size_caption)
        }

        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Only DETAILS touches the icon size, setting it to an xs square; other variants leave
        // whatever size the icon already has.
        if (variant == Variant.DETAILS) {
            val lp = binding.icon.layoutParams
            lp.width = resources.getDimensionPixelSize(DimenRes.xs)
            lp.height = resources.getDimensionPixelSize(DimenRes.xs)
            binding.icon.layoutParams = lp
            binding.icon.requestLayout()
        }
    }
}
