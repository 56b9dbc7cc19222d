// Stand-in for com.github.PhilJay:MPAndroidChart (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();
    private boolean highlightEnabled = true;

    public void addDataSet(BarDataSet dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public void clearValues() {
        dataSets.clear();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * This stub only stores a flag; MPAndroidChart sets highlighting on every data set, and
     * reports it enabled only when all sets have it.
     */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
