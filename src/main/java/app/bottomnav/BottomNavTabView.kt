/*
 * A bottom navigation tab item built as a LinearLayout with an inflated layout holding a Lottie
 * icon, a label and a notification dot. setLottieAnimation loads the tab's animation. It then
 * tints the animation's start layer gray and its end layer with the primary colour once the
 * composition loads. setSelected routes selection to activate or deactivate, which set the root's
 * activated state and play, finish or reset the icon animation. The Tab enum pairs each tab with
 * its raw animation and the layer names used for tinting.
 */
package app.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.BottomNavItemBinding
import app.lottie.setLayerColor
import app.resources.ColorRes2
import app.resources.RawRes
import com.airbnb.lottie.LottieAnimationView

class BottomNavTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this tab.
     */
    private val binding = BottomNavItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.label.text = title
    }

    /**
     * Treats the Int as a string resource id.
     */
    fun setTitle(title: Int) {
        setTitle(resources.getString(title))
    }

    /**
     * Resetting progress to 0 lets the next activate pass its progress check and play again.
     */
    private fun deactivate() {
        binding.root.isActivated = false
        binding.bniLottieImage.cancelAnimation()
        binding.bniLottieImage.progress = 0.0f
    }

    private fun activate() {
        binding.root.isActivated = true
        // The animation has already run or shows its end frame.
        if (binding.bniLottieImage.progress > 0.0f) return;

        // Only an attached view plays the animation; a detached one is set straight to the final frame,
        // progress 1.0.
        if (isAttachedToWindow) {
            binding.bniLottieImage.playAnimation()
        } else {
            binding.bniLottieImage.progress = 1.0f
        }
    }

    /**
     * Both colours are resolved from the context when this is called. A listener is added on every
     * call.
     */
    fun bindLottieTheme(view: LottieAnimationView, tab: Tab) {
        val mainColor = ContextCompat.getColor(
            context,
            ColorRes2.primary_normal
        )

        val backgroundColor = ContextCompat.getColor(
            context,
            ColorRes2.gray_dark
        )

        // The layers are coloured once the animation has been loaded.
        view.addLottieOnCompositionLoadedListener {
            applyThemeColors(view, tab, backgroundColor, mainColor)
        }
    }

    private fun applyThemeColors(
        view: LottieAnimationView,
        tab: Tab,
        backgroundColor: Int,
        mainColor: Int
    ) {
        // The layer names must match the ones in the animation file for the tint to apply.
        view.setLayerColor(
            tab.startDescription,
            backgroundColor
        )
        view.setLayerColor(
            tab.endDescription,
            mainColor
        )
    }

    fun setLottieAnimation(tab: Tab) {
        // The animation is set first so the loaded-composition listener tints the composition from
        // tab.iconRes.
        binding.bniLottieImage.setAnimation(tab.iconRes)
        bindLottieTheme(binding.bniLottieImage, tab)
    }

    fun setNotification(flag: Boolean) {
        binding.bniNotification.visibility = if (flag) VISIBLE else GONE
    }

    /**
     * true activates and false deactivates; a tab selected twice keeps progress above 0 and does
     * not replay.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) activate() else deactivate()
    }

    /**
     * Each entry names the layers recoloured in applyThemeColors; startDescription gets the gray
     * colour and endDescription the primary one.
     */
    enum class Tab(
        val iconRes: Int,
        val startDescription: String,
        val endDescription: String
    ) {
        SEARCH(
            RawRes.search,
            "Search Start",
            "Search End"
        ),
        AI_CHAT(
            RawRes.robot,
            "Robot Start",
            "Robot End"
        ),
        WISHLIST(
            RawRes.wishlist,
            "Wishlist Start",
            "Wishlist End"
        ),
        BOOKINGS(
            RawRes.bookings,
            "Bookings Start",
            "Bookings End"
        ),
        PROFILE(
            RawRes.profile,
            "Profile Start",
            "Profile End"
        ),
        EXPLORE(
            RawRes.compass_explore,
            "Explore Icon Start",
            "Explore Icon End"
        ),
    }

    companion object
}
