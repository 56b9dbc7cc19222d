/*
 * Uses Robolectric to check the kit's custom views on their own, outside any binding. One test
 * scans the layout sources on disk for plain layouts that use a kit view, maps each file name back
 * to a resource id and tries to inflate it. The other tests build a spinner, a text field, a
 * toggle, a reason row delegate and an info group summary directly, then measure, click or rebind
 * them. Each test makes its own themed context, so the tests share no state.
 */
package com.teldevo.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.teldevo.R
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.data.models.details.InfoListItem
import com.teldevo.ui.views.InfoGroupSummaryDetailsView
import com.teldevo.ui.views.ReasonsToBookView
import com.teldevo.ui.views.WatchedEditText
import com.teldevo.ui.views.controls.ContentWrappingSpinner
import com.teldevo.ui.views.controls.TwoStateToggleView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain layouts (no data binding) that place the kit's custom views (com.teldevo.ui.views,
 * com.teldevo.ui.components) inflate under the app's theme; DataBinderMapperImplTest covers the binding layouts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KitViewLayoutsTest {
    /**
     * Collects a failure for each broken layout instead of stopping at the first, so one run names
     * every layout that cannot inflate.
     */
    @Test
    fun plainLayoutsWithKitViewsInflate() {
        // Theme attributes are resolved through this wrapper, so the layouts are inflated under
        // AppTheme rather than the application's default theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the test's working directory, so the test must run from a
        // directory that sits beside src. listFiles gives null when the directory is missing, and
        // the !! then throws. Each file is paired with its name minus ".xml". Files containing
        // "<layout" are data-binding layouts and are dropped. The regex keeps only files that open
        // a tag from the views or components package.
        val layouts = File("../src/main/res/layout").listFiles()!!.map { it.readText() to it.name.removeSuffix(".xml") }
            .filter { (xml, _) -> "<layout" !in xml && Regex("<com\\.teldevo\\.ui\\.(views|components)\\.").containsMatchIn(xml) }
            .map { it.second }.sorted()
        // A name with no layout resource makes getIdentifier return 0, and inflate then throws;
        // that is recorded as a failure like any other. Inflating into a fresh attached
        // FrameLayout gives the layout's root a parent to take its layout params from. Each entry
        // reads "name: exception / cause".
        val failures = layouts.mapNotNull { name ->
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            runCatching { inflater.inflate(id, FrameLayout(context), true) }.exceptionOrNull()?.let { "$name: $it / ${it.cause}" }
        }
        // Comparing against an empty list makes the assertion message print every failing layout.
        assertEquals(emptyList<String>(), failures)
        // Keeps the first assertion from passing with nothing checked when the filter matches no
        // file.
        assert(layouts.isNotEmpty())
    }

    /**
     * Uses the kit controls directly, without a layout, as a screen's code would.
     */
    @Test
    fun kitControlsMeasureAndReportOnPlainUse() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A spinner given an exact width (as under match_parent) takes it on its first measure.
        val spinner = ContentWrappingSpinner(context, null)
        // Two string items give the spinner content to size itself against.
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf("Price", "Rating"))
        // The width is EXACTLY 300 and the height is left unspecified, so only the width result is
        // pinned down.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(300, spinner.measuredWidth)
        // A screen that sets its text listener again hears each change once.
        val input = WatchedEditText(context, null)
        val heard = mutableListOf<String?>()
        // Both listeners append to the same list. Two entries after setText would mean the first
        // listener was still attached; one entry means the second replaced it.
        input.setOnTextChangeListener { heard.add(it) }
        input.setOnTextChangeListener { heard.add(it) }
        input.setText("Berlin")
        assertEquals(listOf<String?>("Berlin"), heard)
    }

    /**
     * Each view is bound or clicked twice so that what is left over from the first state shows up.
     */
    @Test
    fun rebindsShowTheNewStateOnly() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Choosing the second option leaves the first label in its normal weight.
        val toggle = TwoStateToggleView(context, null)
        // Attaches a subscriber to the selection stream before the click.
        toggle.observeSelection().subscribe()
        // Assumes every child of the toggle is a TextView; the cast throws otherwise.
        val labels = (0 until toggle.childCount).map { toggle.getChildAt(it) as TextView }
        labels[1].performClick()
        // After clicking the second label, the expected styles are NORMAL for the first and BOLD
        // for the second.
        assertEquals(listOf(Typeface.NORMAL, Typeface.BOLD), labels.map { it.typeface.style })
        // A reason row reused for a reason without a tooltip opens no tooltip.
        val delegate = ReasonsToBookView.ReasonItemDelegate()
        // A single holder, created with view type 0, is bound twice, so the second bind must undo
        // what the first one set.
        val holder = delegate.createViewHolder(FrameLayout(context), 0)
        delegate.bindViewHolder(holder, ReasonsToBookView.HighlightItem("Free cancellation", "Until 1 May", "check", "Full refund"), 0)
        // Unlike the first item, this item's last text is blank, so the subtitle must lose the
        // click listener the first bind gave it.
        delegate.bindViewHolder(holder, ReasonsToBookView.HighlightItem("Instant booking", "No wait", "check", ""), 1)
        assertFalse(holder.itemView.findViewById<TextView>(R.id.rtbiSubtitle).hasOnClickListeners())
        // A group without items, bound after one with items, shows no items.
        val summary = InfoGroupSummaryDetailsView(context)
        // The first group carries two list items and the second carries a null list. bind is
        // called after each setGroup, so the second bind runs on views that already show two
        // items.
        summary.setGroup(InfoGroup("Amenities", "amenities", null, null, listOf(InfoListItem("Wifi", "wifi"), InfoListItem("Pool", "pool"))), false)
        summary.bind()
        summary.setGroup(InfoGroup("House rules", "house_rules", "No parties", null, null), false)
        summary.bind()
        // Searches only the direct children of the summary's first child. single() fails when
        // there is no GridLayout there or more than one.
        val grid = (summary.getChildAt(0) as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<GridLayout>().single()
        // Zero children means the rebind removed the two item views the first group added.
        assertEquals(0, grid.childCount)
    }
}
