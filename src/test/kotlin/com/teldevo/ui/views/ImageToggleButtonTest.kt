/*
 * Builds ImageToggleButton with a null AttributeSet and reads, through the drawable's shadow,
 * which resource its current image was made from, before and after checking.
 */
package com.teldevo.ui.views

import com.teldevo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Without icon attributes the button shows the normal wish-list icon unchecked and the active one checked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageToggleButtonTest {
    @Test
    fun defaultIconsFollowTheCheckedState() {
        // The null attributes are what leave the icons at their defaults.
        val button = ImageToggleButton(RuntimeEnvironment.getApplication(), null)
        // createdFromResId is Robolectric's record of the resource id the drawable was loaded
        // from.
        assertEquals(R.drawable.ic_wishlist_normal_white_24dp, shadowOf(button.drawable).createdFromResId)
        button.setChecked(true)
        assertEquals(R.drawable.ic_wishlist_active_24dp, shadowOf(button.drawable).createdFromResId)
    }
}
