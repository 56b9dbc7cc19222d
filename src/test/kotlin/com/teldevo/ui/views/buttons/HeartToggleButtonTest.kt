package com.teldevo.ui.views.buttons

import app.resources.RawRes
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The heart shows the filled end of its animation when checked (the offer is in a wish list) and rests at 75% when not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeartToggleButtonTest {
    @Test
    fun checkedShowsTheEndAndUncheckedTheRestingFrame() {
        val context = RuntimeEnvironment.getApplication()
        // Loaded into Lottie's cache first, so the button's setAnimation takes the composition at once.
        LottieCompositionFactory.fromRawResSync(context, RawRes.add_to_wishlist)
        val heart = HeartToggleButton(context)
        heart.setCheckedWithoutAnimation(true)
        assertEquals(1.0f, heart.progress, 0.001f)
        heart.setCheckedWithoutAnimation(false)
        assertEquals(0.75f, heart.progress, 0.001f)
    }
}
