// Stand-in for com.github.PhilJay:MPAndroidChart (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;

    /**
     * Null entries stay null here, while MPAndroidChart's DataSet substitutes an empty list.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}
