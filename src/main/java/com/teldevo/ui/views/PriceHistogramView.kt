/*
 * Draws a price histogram as a bar chart with axes, legend, zoom and touch turned off, colouring
 * bars inside the selected price range with the primary colour and the rest gray.
 * setPriceHistogram and setPriceRange both rebuild the two entry lists and push them through
 * updateChart; only a new histogram animates, for 500 ms on each axis. With no histogram, or one
 * without any positive percentage, 31 gray placeholder bars of height 25 are shown.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources.ColorRes2
import com.github.mikephil.charting.charts.BarChart
import com.teldevo.shared.common.model.PriceHistogram
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class PriceHistogramView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BarChart(context, attributeSet, defStyleAttrs) {

    private val primaryColor =
        ContextCompat.getColor(context, ColorRes2.primary_extra_light)
    private val grayColor =
        ContextCompat.getColor(context, ColorRes2.gray_light)
    private val inRangeEntries = ArrayList<BarEntry>()
    private val outOfRangeEntries = ArrayList<BarEntry>()
    private val barData = BarData()

    private var histogram = PriceHistogram()
    private var minPrice = Float.MIN_VALUE
    private var maxPrice = Float.MAX_VALUE

    init {
        isDoubleTapToZoomEnabled = false
        legend.setEnabled(false)
        description.setEnabled(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setEnabled(false)
        xAxis.setDrawGridLines(false)
        xAxis.setLabelCount(0)
        axisRight.setEnabled(false)
        // Both y axes are fixed at 0 to 100, so bar heights read as percentages and do not rescale
        // per histogram.
        axisRight.setAxisMinimum(0f)
        axisRight.setAxisMaximum(100f)
        axisLeft.setEnabled(false)
        axisLeft.setAxisMinimum(0f)
        axisLeft.setAxisMaximum(100f)

        isClickable = false
        setNoDataText(null)
        setPinchZoom(false)
        setScaleEnabled(false)
        setDrawMarkers(false)
        setDrawGridBackground(false)
        setDrawBarShadow(false)
        setDrawGridBackground(false)
        setFitBars(true)

        resetHistogram()
    }

    private fun styleDataSet(dataSet: BarDataSet, inRange: Boolean): BarDataSet {
        dataSet.setColor(if (inRange) primaryColor else grayColor)
        dataSet.setDrawValues(false)
        return dataSet
    }

    private fun updateChart(animated: Boolean) {
        // New data sets are built from the shared entry lists on each call; the in-range set is
        // added first.
        val primaryDataSet = styleDataSet(BarDataSet(inRangeEntries, ""), true)
        val secondaryDataSet = styleDataSet(BarDataSet(outOfRangeEntries, ""), false)

        barData.clearValues()
        barData.addDataSet(primaryDataSet)
        barData.addDataSet(secondaryDataSet)

        data = barData
        data.setHighlightEnabled(false)

        if (animated) {
            this.animateXY(500, 500)
        } else {
            invalidate()
        }
    }

    private fun buildEntries() {
        // A histogram with no positive percentage, including an empty one, falls back to the
        // placeholder bars.
        if (!histogram.any { it.percentage > 0 }) {
            fillDefaultEntries()
            return
        }
        inRangeEntries.clear()
        outOfRangeEntries.clear()
        histogram.forEachIndexed { index, priceBarEntry ->
            val price = priceBarEntry.price
            // Negative percentages are drawn at height 25.
            val count = priceBarEntry.percentage.takeIf { it >= 0 }?.toFloat() ?: 25f
            val barEntry = BarEntry(index.toFloat(), count)

            // The first bar counts as in range when its price exceeds either bound, the last when
            // its price is below either. Example: with range 5 to 8, a first bar priced 10 is in
            // range although the general check would exclude it; with range 12 to 20, a last bar
            // priced 10 is in range.
            if (index == 0 && (price > minPrice || price > maxPrice)) {
                inRangeEntries.add(barEntry)
            } else if (index == histogram.size - 1 && (price < minPrice || price < maxPrice)) {
                inRangeEntries.add(barEntry)
            } else if (price <= maxPrice && minPrice <= price) {
                inRangeEntries.add(barEntry)
            } else {
                outOfRangeEntries.add(barEntry)
            }
        }
    }

    private fun fillDefaultEntries() {
        inRangeEntries.clear()
        outOfRangeEntries.clear()
        // The range 0..30 is inclusive, giving 31 bars, all in the gray set.
        for (i in 0..30) {
            val entry = BarEntry(i.toFloat(), 25f)
            outOfRangeEntries.add(entry)
        }
    }

    fun resetHistogram() {
        histogram.clear()
        fillDefaultEntries()
        updateChart(false)
    }

    fun setPriceRange(minPrice: Float, maxPrice: Float) {
        // Skips the rebuild when both bounds are unchanged.
        if (minPrice == this.minPrice && maxPrice == this.maxPrice) return

        this.minPrice = minPrice
        this.maxPrice = maxPrice
        buildEntries()
        updateChart(false)
    }

    fun setPriceHistogram(histogram: PriceHistogram) {
        this.histogram = histogram
        buildEntries()
        updateChart(true)
    }
}
