/*
 * Bar chart state: enabled, highlighted and animated flags plus the value of getBarData.
 */
package chart;

public interface BarChartState extends HighlightableChart {
    boolean isEnabled();

    boolean isHighlighted();

    boolean isAnimated();

    n1.a_2 getBarData();
}
