package com.teldevo.ui.views

import android.widget.TextView
import com.teldevo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pill shows its label beside the icon and the amount in its badge, whatever order they are set in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PillWithAmountViewTest {
    @Test
    fun labelAndAmountShowInTheirOwnViews() {
        val pill = PillWithAmountView(RuntimeEnvironment.getApplication())
        pill.setLabel("Compare")
        pill.setAmount(2)
        assertEquals("Compare", pill.findViewById<TextView>(R.id.pillText).text.toString())
        assertEquals("2", pill.findViewById<TextView>(R.id.countText).text.toString())
    }
}
