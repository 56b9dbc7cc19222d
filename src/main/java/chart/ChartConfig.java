/*
 * Exposes a chart's data, its maximum highlight distance and its maximum visible count.
 */
package chart;

import n1.h_2;

public interface ChartConfig {
    h_2 getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
